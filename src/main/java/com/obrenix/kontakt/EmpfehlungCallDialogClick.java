/*
 * Calls the owner's selectedPhone when the positive button of EmpfehlungCallDialog is pressed,
 * reaching the list screen through the owner chain.
 */
package com.obrenix.kontakt;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens dialing intent to call chosen phone number
 * 
 */
class EmpfehlungCallDialogClick implements android.content.DialogInterface.OnClickListener {
	
	final EmpfehlungCallDialog owner;
	
	EmpfehlungCallDialogClick(EmpfehlungCallDialog owner) {
		this.owner = owner;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		
		// ACTION_CALL dials without the dialer screen. The tel URI is the string tel: followed by
		// selectedPhone as it stands.
		owner.owner.startActivity(new Intent(
				Intent.ACTION_CALL, 
				Uri.parse("tel:" + owner.owner.selectedPhone)
						));
	}
}
