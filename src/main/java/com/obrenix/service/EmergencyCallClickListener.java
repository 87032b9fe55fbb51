/*
 * Click listener that ignores which view was clicked and calls the host's goBack with "down".
 */
package com.obrenix.service;

import android.view.View;
import android.view.View.OnClickListener;

class EmergencyCallClickListener implements OnClickListener {

	Servicerufnummer_Notruf host;
	
	EmergencyCallClickListener ( Servicerufnummer_Notruf _host ) {
		host = _host;
	}
	
	@Override
	public void onClick ( View v ) {
		host.goBack( "down" );
	}
}
