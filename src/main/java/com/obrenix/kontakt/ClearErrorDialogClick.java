/*
 * Closes the validation error dialog and empties the Empfehlung message. SendMessageClick treats a
 * non-empty message as an error, so the next send attempt starts clean.
 */
package com.obrenix.kontakt;

import android.content.DialogInterface;

/**
 * Dismisses error dialog
 * 
 */
class ClearErrorDialogClick implements android.content.DialogInterface.OnClickListener {
	
	final SendMessageClick owner;
	
	ClearErrorDialogClick(SendMessageClick owner) {
		this.owner = owner;
	}
	
	public void onClick(DialogInterface dialog, int whichButton) {
		
		owner.owner.message = "";
		dialog.cancel();
	}
}
