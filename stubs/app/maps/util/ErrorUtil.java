// Stand-in for Google Play services (common), part of the maps copy in app.maps: the error
// shown where a map can't be made - its code, its text, and the way to fix it (none: the
// stand-in services need no install or update).
package app.maps.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.GooglePlayServicesUtil;

public final class ErrorUtil {
	private ErrorUtil() {
	}

	public static int getErrorCode(Context context) {
		return GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
	}

	public static String getErrorMessage(Context context, int errorCode, int requestCode) {
		return "Karte wird geladen (Google Play-Dienste: " + errorCode + ")";
	}

	/** The text of the button that fixes the error; null, as there is nothing to install. */
	public static String getResolveButtonText(Context context, int errorCode) {
		return null;
	}

	public static Intent getErrorResolutionIntent(Context context, int errorCode, int requestCode) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms"));
	}
}
