/*
 * Shows an alert with a fixed German notice on the scope of the fine catalogue, using the builder
 * passed in. Each click sets the same title, message, icon and an "Okay" button whose listener
 * does nothing.
 */
package com.obrenix.tools;

import android.app.AlertDialog;
import android.view.View;

import com.kbm.R;

/* Shows a notice about the scope of the fine catalogue */
class BussgeldKatalogInfoClickListener implements View.OnClickListener {
	final Bussgeldrechner bussgeldrechner;
	final AlertDialog.Builder builder;

	BussgeldKatalogInfoClickListener(final Bussgeldrechner pbussgeldrechner,
			final AlertDialog.Builder pbuilder) {
		bussgeldrechner = pbussgeldrechner;
		builder = pbuilder;
	}

	@Override
	public void onClick(final View view) {
		builder.setTitle("Hinweis");
		builder.setMessage("Der Bußgeldkatalog bezieht sich auf PKW ohne Anhänger."
				+ " Auszüge aus dem aktuellem Verwarnungs- und Bußgeldkatalog 2018."
				+ " Änderungen möglich."
				+ " Angaben ohne Gewähr.");
		builder.setNegativeButton("Okay", new BussgeldDialogOkListener(this));
		builder.setIcon(R.drawable.mylauncher);
		// show() creates a new dialog from the shared builder each time, so every click opens its
		// own dialog.
		builder.show();
	}
}
