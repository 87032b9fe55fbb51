/*
 * Cancel handler of the copy-e-mail dialog; it does nothing, so the dialog just closes and no
 * request is sent.
 */
package com.obrenix.service;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener
{

	final SubmitFormClickListener owner;
	
	CancelDialogListener(SubmitFormClickListener v)
	{
		owner = v;
	}

	@Override
	public void onClick(DialogInterface di, int w) 
	{
		
	}
}
