/*
 * Handles the call button of the dialog built by ContactCallDialogOpener, and reads the number
 * from the list screen through the owner chain.
 */
package com.obrenix.kontakt;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens dialing intent to call chosen phone number
 * 
 */
class AnsprechpartnerCallDialogClick implements android.content.DialogInterface.OnClickListener {
	
	final ContactCallDialogOpener owner;
	
	AnsprechpartnerCallDialogClick(ContactCallDialogOpener owner) {
		this.owner = owner;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		
		// ACTION_CALL places the call directly instead of opening the dialer, so it needs call
		// permission. For example, selectedPhone 0301234 gives tel:0301234.
		owner.owner.startActivity(new Intent(
				Intent.ACTION_CALL,
				Uri.parse("tel:" + owner.owner.selectedPhone)
						));
	}
}
