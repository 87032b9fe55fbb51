// Stand-in for Google Play services (common): the stand-in services of stubs/ are always
// there, so the check answers SUCCESS; the error dialog only tells the error code.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public final class GooglePlayServicesUtil {
	private GooglePlayServicesUtil() {
	}

	/**
	 * Play services itself checks that its app is installed, enabled and recent enough.
	 */
	public static int isGooglePlayServicesAvailable(Context context) {
		return ConnectionResult.SUCCESS;
	}

	public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
		return new AlertDialog.Builder(activity)
				.setMessage("Google Play-Dienste nicht verfügbar (Fehler " + errorCode + ")")
				.setPositiveButton("OK", null)
				.create();
	}
}
