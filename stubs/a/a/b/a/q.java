// Stand-in: the support library's FragmentActivity under its obfuscated name (a.a.b.a.q).
// It is the real android.support.v4.app.FragmentActivity; b() hands out its fragment manager.
package a.a.b.a;

import android.support.v4.app.FragmentActivity;

public class q extends FragmentActivity {

	/** getSupportFragmentManager() */
	public u b() {
		return new u(getSupportFragmentManager());
	}
}
