// Stand-in: the support library's ContextCompat under its obfuscated name (a.a.b.b.a_2),
// handing on to the real android.support.v4.content.ContextCompat.
package a.a.b.b;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public final class a_2 {
	private a_2() {
	}

	/** checkSelfPermission(Context, String) */
	public static int a(Context context, String permission) {
		return ContextCompat.checkSelfPermission(context, permission);
	}
}
