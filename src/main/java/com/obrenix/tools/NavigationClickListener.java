/*
 * Starts turn-by-turn navigation in the Google Maps app to a fixed coordinate pair, using the
 * host's activity to launch the intent.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 ******************************************
 * Bei einem Klick auf den Button wird eine Routenplanung direkt in Google Maps gestartet.
 ******************************************
 */
class NavigationClickListener implements View.OnClickListener
{
	final LocationUpdateListener host;
	final double latitude;
	final double longitude;

	NavigationClickListener(LocationUpdateListener host, double latitude, double longitude)
	{
		this.host = host;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public void onClick(View v)
	{
		// Concatenating a double uses Double.toString, which always writes a dot as the decimal
		// separator. For example, 48.1 and 11.5 give "google.navigation:q=48.1,11.5".
		Uri uri = Uri.parse("google.navigation:q=" + latitude + "," + longitude);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// The package restriction makes only the Maps app handle the intent, with no chooser.
		intent.setPackage("com.google.android.apps.maps");
		host.activity.startActivity(intent);
	}
}
