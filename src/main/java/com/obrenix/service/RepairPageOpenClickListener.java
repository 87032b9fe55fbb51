/*
 * Click handler that opens the Reparaturanfrage activity with a slide-left transition, setting
 * NavigationActivity.navLaunched to 1 first.
 */
package com.obrenix.service;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class RepairPageOpenClickListener implements OnClickListener {

	VorseiteReparaturanfrage host;
	
	RepairPageOpenClickListener ( VorseiteReparaturanfrage _host ) {
		host = _host;
	}
	
	@Override
	public void onClick ( View v ) {
		Intent intent = new Intent ( host.getApplicationContext(), Reparaturanfrage.class );
		// Set before startActivity, so the value is already in place when the new activity starts.
		NavigationActivity.navLaunched = 1;
		host.startActivity ( intent );
		host.overridePendingTransition ( R.anim.slide_left, R.anim.push_left_out );
	}
}
