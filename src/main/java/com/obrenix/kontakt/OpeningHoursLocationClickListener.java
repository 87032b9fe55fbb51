package com.obrenix.kontakt;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.obrenix.NavigationActivity;

class OpeningHoursLocationClickListener implements OnClickListener {

	Oeffnungszeiten host;
	
	OpeningHoursLocationClickListener ( Oeffnungszeiten _host ) {
		host = _host;
	}
	
	@Override
	public void onClick ( View v ) {
		// Closes the host downward (goBack) before the location screen opens.
		host.goBack( "down" );
		Intent intent = new Intent ( host, Standort.class );
		// Set before startActivity so the flag is already in place when the new screen starts.
		NavigationActivity.navLaunched = 1;
		host.startActivity ( intent );
	}
}
