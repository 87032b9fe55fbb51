/*
 * Cancels the dialog whose button was pressed; the host reference is stored but never read.
 */
package com.obrenix.kontakt;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {

	final RatingDialogClickListener host;

	CancelDialogClickListener(final RatingDialogClickListener host) {

		this.host = host;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {

		dialog.cancel();
	}
}
