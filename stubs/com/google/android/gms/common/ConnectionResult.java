// Stand-in for Google Play services (common): the result of connecting to a Google service.
// The stand-in services always connect, so no result has a resolution.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public class ConnectionResult {
	public static final int SUCCESS = 0;

	/**
	 * Play services gives true where the result holds a pending intent.
	 */
	public boolean hasResolution() {
		return false;
	}

	public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
		throw new IntentSender.SendIntentException("Keine Lösung");
	}
}
