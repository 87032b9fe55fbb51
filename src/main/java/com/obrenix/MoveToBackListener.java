/*
 * Dialog handler that sets NavigationActivity.navLaunched to 1, sets the host's logoutPending to
 * true, and passes that true to moveTaskToBack, so the task goes back even from a non-root
 * activity.
 */
package com.obrenix;

import android.app.Activity;
import android.content.DialogInterface;

class MoveToBackListener implements DialogInterface.OnClickListener {
	final BaseScreen host;

	MoveToBackListener(BaseScreen host) {
		this.host = host;
	}
	        
	@Override
	public void onClick(DialogInterface dialog, int which) {

		NavigationActivity.navLaunched = 1;

    	// Move application to background
		host.logoutPending = true;
		((Activity) host.context).moveTaskToBack(host.logoutPending);
	}
}
