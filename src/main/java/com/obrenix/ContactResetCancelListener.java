/*
 * Cancel handler for a contact-reset dialog created from a SendClickListener. Clicking it changes
 * nothing, and the dialog simply closes.
 */
package com.obrenix;

import android.content.DialogInterface;

class ContactResetCancelListener implements DialogInterface.OnClickListener{  
	final SendClickListener sendListener;

	ContactResetCancelListener(SendClickListener sendListener) {
		this.sendListener = sendListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {         

		// Do nothing                     
	}
}
