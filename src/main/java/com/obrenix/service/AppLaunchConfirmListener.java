/*
 * Confirm listener that launches the package named by the host activity's diagnosePackage, then
 * applies the slide-left transition.
 */
package com.obrenix.service;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

import com.kbm.R;

class AppLaunchConfirmListener implements OnClickListener {

	DiagnoseAppCheckListener host;
	
	AppLaunchConfirmListener ( DiagnoseAppCheckListener _host ) {
		host = _host;
	}
	
	@Override
	public void onClick ( DialogInterface dialog, int which ) {
		// getLaunchIntentForPackage returns null when the package has no launchable activity, so
		// startActivity here needs diagnosePackage to be installed.
		Intent diagnoseApp = host.activity.getPackageManager().getLaunchIntentForPackage ( host.activity.diagnosePackage );
	    host.activity.startActivity ( diagnoseApp );
	    host.activity.overridePendingTransition ( R.anim.slide_left, R.anim.push_left_out );
	}
}
