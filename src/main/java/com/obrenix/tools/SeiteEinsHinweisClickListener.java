/*
 * Builds and shows a new alert on each click. It explains that the damage-report service only
 * records and submits the report, and points to the 'Unfallhilfe' menu item for immediate help.
 */
package com.obrenix.tools;

import android.app.AlertDialog;
import android.view.View;

import com.kbm.R;

class SeiteEinsHinweisClickListener implements View.OnClickListener {
	final Schadenmeldung_Seite_Eins eins;

	SeiteEinsHinweisClickListener(final Schadenmeldung_Seite_Eins peins) {
		eins = peins;
	}

	@Override
	public void onClick(final View arg0) {
		final AlertDialog alertDialog = new AlertDialog.Builder(eins).create();
		alertDialog.setTitle("Hinweis");
		alertDialog.setMessage("Bitte beachten Sie, dass dieser Service auschließlich zur Erfassung und Übermittlung der "
						+ "Schadenmeldung dient. Wenn Sie sofort Hilfe benötigen, nutzen Sie den Menüpunkt 'Unfallhilfe'.");
		// setButton with a label and a listener gives the dialog a single "Okay" button.
		alertDialog.setButton("Okay", new DialogHostCancelListener(this));
		alertDialog.setIcon(R.drawable.mylauncher);
		alertDialog.show();
	}
}
