/*
 * Button handler for the alert shown when the detail search has no brand chosen; it does nothing,
 * so the press only closes the dialog.
 */
package com.obrenix.verkauf;

import android.content.DialogInterface;

class DetailSearchDialogListener implements DialogInterface.OnClickListener {
	final DetailSearchClickListener parent;

	DetailSearchDialogListener(DetailSearchClickListener parent) {
		this.parent = parent;
	}// DetailSearchDialogListener constructor

	@Override
	/**
	 * No Op
	 */
	public void onClick(DialogInterface dialog, int which) {
		//do nothing
	}// onClick
}// DetailSearchDialogListener
