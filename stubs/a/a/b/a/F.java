// Stand-in: the support library's FragmentTransaction under its obfuscated name (a.a.b.a.F),
// handing on to the real android.support.v4.app.FragmentTransaction.
package a.a.b.a;

import android.support.v4.app.FragmentTransaction;

public class F {
	final FragmentTransaction transaction;

	F(FragmentTransaction transaction) {
		this.transaction = transaction;
	}

	/** add(int, Fragment) */
	public F a(int containerId, n fragment) {
		transaction.add(containerId, fragment);
		return this;
	}

	/** hide(Fragment) */
	public F a(n fragment) {
		transaction.hide(fragment);
		return this;
	}

	/** show(Fragment) */
	public F c(n fragment) {
		transaction.show(fragment);
		return this;
	}

	/** setCustomAnimations(int, int) */
	public F a(int enter, int exit) {
		transaction.setCustomAnimations(enter, exit);
		return this;
	}

	/** commit() */
	public int a() {
		return transaction.commit();
	}
}
