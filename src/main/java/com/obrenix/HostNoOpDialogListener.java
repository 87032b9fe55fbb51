/*
 * Dialog button handler that performs no action, so pressing its button only dismisses the dialog.
 */
package com.obrenix;

import android.content.DialogInterface;

class HostNoOpDialogListener implements DialogInterface.OnClickListener {
	final BaseScreen host;

	HostNoOpDialogListener(BaseScreen host) {
		this.host = host;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		// Do nothing
	}		    
}
