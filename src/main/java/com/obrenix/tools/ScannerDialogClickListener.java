package com.obrenix.tools;

import android.content.DialogInterface;

/**
 ******************************************
 * Dialog button listener of the scanner that does nothing.
 ******************************************
 */
class ScannerDialogClickListener implements DialogInterface.OnClickListener
{
	/**
	 * Owner is stored but never used; the button only closes the dialog.
	 */
	final Scanner owner;

	ScannerDialogClickListener(Scanner owner)
	{
		this.owner = owner;
	}
	/**
	 * The dialog closes on its own after a button click, so no action is needed.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Do nothing
	}
}
