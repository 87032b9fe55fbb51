/*
 * Confirm-button handler for the police dialog; it places the call through the owning screen.
 */
package com.obrenix.service;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallPoliceListener implements DialogInterface.OnClickListener
{

	final PoliceClickListener dialog;
	
	CallPoliceListener(PoliceClickListener vb)
	{
		dialog = vb;
	}

	/**
	 * ACTION_CALL dials at once rather than opening the dialer, so the dialog is the only
	 * confirmation step.
	 */
	@Override
	public void onClick(DialogInterface di, int w) 
	{
		
		
		// call the police once the user has confirmed
		dialog.screen.startActivity(new Intent(
				Intent.ACTION_CALL,
				Uri.parse("tel:110")));
	}
}
