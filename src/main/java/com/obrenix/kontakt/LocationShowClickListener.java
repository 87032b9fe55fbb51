/*
 * Click listener that makes the host's navigationBackground visible and then calls the host's
 * toggleNavigation, in that order.
 */
package com.obrenix.kontakt;

import android.view.View;
import android.view.View.OnClickListener;

class LocationShowClickListener implements OnClickListener {

	Standort host;
	
	LocationShowClickListener ( Standort _host ) {
		host = _host;
	}
	
	@Override
	public void onClick ( View v ) {
		host.navigationBackground.setVisibility ( View.VISIBLE );
		host.toggleNavigation();
	}
}
