package com.obrenix.kontakt;

import android.view.View;
import android.view.View.OnClickListener;

class OpeningHoursLocationClickListener implements OnClickListener {

	Oeffnungszeiten host;
	
	OpeningHoursLocationClickListener ( Oeffnungszeiten _host ) {
		host = _host;
	}
	
	@Override
	public void onClick ( View v ) {
		// Closes the host downward: goBack opens the location screen it came from.
		host.goBack( "down" );
	}
}
