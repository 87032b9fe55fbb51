/*
 * Dialog button handler that opens the app store page for the package named in
 * host.activity.diagnosePackage and plays a slide-left transition; it reaches the activity only
 * through the host passed in.
 */
package com.obrenix.service;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.net.Uri;

import com.kbm.R;

/**
 * "Ja" when the diagnosis app is missing: opens its page in the app store so it can be installed.
 */
class DiagnoseNotInstalledJaListener implements OnClickListener {
	DiagnoseAppCheckListener host;

	DiagnoseNotInstalledJaListener ( DiagnoseAppCheckListener _host ) {
		host = _host;
	}

	@Override
	public void onClick ( DialogInterface dialog, int which ) {
		// The market scheme needs an installed store app; without one, startActivity throws
		// ActivityNotFoundException.
		Intent store = new Intent ( Intent.ACTION_VIEW, Uri.parse ( "market://details?id=" + host.activity.diagnosePackage ) );
		host.activity.startActivity ( store );
		host.activity.overridePendingTransition ( R.anim.slide_left, R.anim.push_left_out );
	}
}
