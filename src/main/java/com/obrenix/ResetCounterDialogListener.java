/*
 * Sets the shared static NavigationActivity.lastIndex back to 0 when the dialog button it is
 * attached to is clicked.
 */
package com.obrenix;

import android.content.DialogInterface;

// Class represents an OnClickListener that resets NavigationActivity.lastIndex
class ResetCounterDialogListener implements DialogInterface.OnClickListener {
	
	final UpdateCheckTask2 enclosedObject;
	
	ResetCounterDialogListener(UpdateCheckTask2 updateCheckTask2) {
		enclosedObject = updateCheckTask2;
	}
	public void onClick(DialogInterface dialog, int which) {
		NavigationActivity.lastIndex = 0;
	}

}
