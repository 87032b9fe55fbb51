// Stand-in: the support library's FragmentManager under its obfuscated name (a.a.b.a.u),
// handing on to the real android.support.v4.app.FragmentManager.
package a.a.b.a;

import android.support.v4.app.FragmentManager;

public class u {
	final FragmentManager manager;

	public u(FragmentManager manager) {
		this.manager = manager;
	}

	/** beginTransaction() */
	public F a() {
		return new F(manager.beginTransaction());
	}

	/** findFragmentById(int) */
	public n a(int id) {
		return (n) manager.findFragmentById(id);
	}
}
