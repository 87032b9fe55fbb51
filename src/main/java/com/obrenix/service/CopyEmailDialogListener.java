/*
 * Confirm handler of the copy-e-mail dialog; it stores the typed address on the screen and then
 * sends the request.
 */
package com.obrenix.service;

import android.content.DialogInterface;
import android.widget.EditText;

class CopyEmailDialogListener implements DialogInterface.OnClickListener
{

	final SubmitFormClickListener owner;
	final EditText emailInput;
	
	CopyEmailDialogListener(SubmitFormClickListener v, EditText t)
	{
		
		owner = v;
		emailInput = t;
	}

	@Override
	public void onClick(DialogInterface di, int w) 
	{
		
		owner.screen.copyEmail = ""+emailInput.getText().toString();
		owner.screen.sendRequest();
	}
}
