/*
 * Dialog button listener that takes no action. On an AlertDialog button, a press therefore only
 * dismisses the dialog.
 */
package com.obrenix.service;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class AppLaunchCancelListener implements OnClickListener {

	DiagnoseAppCheckListener host;
	
	AppLaunchCancelListener ( DiagnoseAppCheckListener _host ) {
		host = _host;
	}
	
	@Override
	public void onClick ( DialogInterface dialog, int which ) {
	}
}
