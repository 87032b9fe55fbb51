/*
 * Dialog button handler for an alert raised by a ParkplatzlisteCompareClickListener; it does
 * nothing, so the press only closes the dialog.
 */
package com.obrenix.verkauf;

import android.content.DialogInterface;

class EmptyDialogClickListener2 implements DialogInterface.OnClickListener {
	final ParkplatzlisteCompareClickListener dialogOwner;

	EmptyDialogClickListener2(ParkplatzlisteCompareClickListener dialogOwner) {
		this.dialogOwner = dialogOwner;
	}// EmptyDialogClickListener2 constructor

	@Override
	/**
	 * No Op
	 */
	public void onClick(DialogInterface dialog, int which) {
		//do nothing
	}// onClick
}// EmptyDialogClickListener2
