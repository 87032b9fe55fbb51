// Stand-in: the support library's ActivityCompat under its obfuscated name (a.a.b.a.b_2),
// handing on to the real android.support.v4.app.ActivityCompat.
package a.a.b.a;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

public final class b_2 {
	private b_2() {
	}

	/** finishAffinity(Activity) */
	public static void a(Activity activity) {
		ActivityCompat.finishAffinity(activity);
	}

	/** requestPermissions(Activity, String[], int) */
	public static void a(Activity activity, String[] permissions, int requestCode) {
		ActivityCompat.requestPermissions(activity, permissions, requestCode);
	}
}
