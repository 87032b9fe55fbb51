/*
 * Handles the negative button of the call dialog from ContactCallDialogOpener. The AlertDialog
 * closes itself after the button press, so no call is made.
 */
package com.obrenix.kontakt;

import android.content.DialogInterface;

/**
 * Dismisses the dialing dialog
 * 
 */
class AnsprechpartnerDialogDismissClick implements android.content.DialogInterface.OnClickListener {
	
	final ContactCallDialogOpener owner;
	
	AnsprechpartnerDialogDismissClick(ContactCallDialogOpener owner) {
		this.owner = owner;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
