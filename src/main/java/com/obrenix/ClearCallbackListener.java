package com.obrenix;

import android.content.DialogInterface;

// Class represents a dialog OnClickListener that leaves the form without saving
class ClearCallbackListener implements DialogInterface.OnClickListener {

	public void onClick(DialogInterface dialog, int which) {
    	// The cast makes the null call pick the String overload of goBack.
    	this.owner.host.goBack((String) null);
    }
	
	ClearCallbackListener(ContactSaveClickListener saveClickListener) {
		this.owner = saveClickListener;
	}

	final ContactSaveClickListener owner;
}
