/*
 * Click handler for the notice dialog's "Okay" button; it does nothing itself, so pressing the
 * button only closes the dialog.
 */
package com.obrenix.tools;

import android.content.DialogInterface;

class BussgeldDialogOkListener implements DialogInterface.OnClickListener {
	final BussgeldKatalogInfoClickListener owner;

	BussgeldDialogOkListener(final BussgeldKatalogInfoClickListener powner) {
		owner = powner;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
	}
}
