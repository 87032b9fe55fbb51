/*
 * Negative-button handler for the parking-spot delete dialog; a click does nothing beyond the
 * dialog's usual dismissal.
 */
package com.obrenix.tools;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
	final ParkplatzDeleteClickListener parent;
	
	DialogCancelListener(ParkplatzDeleteClickListener d) {
		this.parent = d;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		//nothing to do.
	}
}
