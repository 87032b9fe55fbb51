/*
 * Listener for the info dialog's Okay button; pressing it cancels the dialog.
 */
package com.obrenix.service;

import android.content.DialogInterface;

class InfoDialogCancelListener implements DialogInterface.OnClickListener {
	final InfoDialogClickListener holder;

	InfoDialogCancelListener(InfoDialogClickListener holder) {
		this.holder = holder;
	}


	@Override
	public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
		
	}

}
