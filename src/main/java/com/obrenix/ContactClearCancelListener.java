/*
 * Handler for the "Nein" button of the delete-contacts dialog. It performs no action, so the
 * dialog just closes and all data stays as it is.
 */
package com.obrenix;

import android.content.DialogInterface;

class ContactClearCancelListener implements DialogInterface.OnClickListener {
	final SaveContactDialogListener dialogListener;

	ContactClearCancelListener(SaveContactDialogListener dialogListener) {
		this.dialogListener = dialogListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
