/*
 * On each click, builds and shows a new alert dialog titled "Hinweis" that asks the user to note
 * every witness's name and contact details. It has an Okay button handled by DialogOkClickListener
 * and the launcher icon.
 */
package com.obrenix.tools;

import android.app.AlertDialog;
import android.view.View;

import com.kbm.R;

class ZeugenHinweisClick implements View.OnClickListener {

	final Schadenmeldung_Seite_Eins owner;

	ZeugenHinweisClick(Schadenmeldung_Seite_Eins owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// The owning screen serves as the context, because a dialog window must be tied to an
		// activity.
		AlertDialog alertDialog = new AlertDialog.Builder(owner).create();
		alertDialog.setTitle("Hinweis");
		alertDialog
				.setMessage("Bitte notieren Sie Namen und Kontaktdaten aller Zeugen.");
		alertDialog.setButton("Okay", new DialogOkClickListener(this));
		alertDialog.setIcon(R.drawable.mylauncher);
		alertDialog.show();
	}
}
