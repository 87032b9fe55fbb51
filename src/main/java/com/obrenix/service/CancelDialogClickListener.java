/*
 * Dialog button listener that cancels the dialog it belongs to, which dismisses it and fires any
 * cancel listener set on it.
 */
package com.obrenix.service;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
	final Gutschein_login holder;

	CancelDialogClickListener(Gutschein_login holder) {
		this.holder = holder;
	}


	@Override
	public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
		
	}

}
