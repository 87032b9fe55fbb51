/*
 * Stops the location tracker of Schadenmeldung_Unfallort and then sends the screen back through
 * goBack with a null view, so location updates end before navigation.
 */
package com.obrenix.tools;

import android.view.View;

class UnfallortResetClickListener implements View.OnClickListener {
	final Schadenmeldung_Unfallort unfallort;

	UnfallortResetClickListener(final Schadenmeldung_Unfallort punfallort) {
		unfallort = punfallort;
	}

	@Override
	public void onClick(final View arg0) {
		unfallort.locationTracker.stopLocationUpdates();
		unfallort.goBack(null);
	}
}
