// Stand-in: the support library's FragmentPagerAdapter under its obfuscated name (a.a.b.a.E),
// on the real android.support.v4.app.FragmentPagerAdapter.
package a.a.b.a;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class E extends FragmentPagerAdapter {

	public E(u manager) {
		super(manager.manager);
	}

	@Override
	public final int getCount() {
		return a();
	}

	@Override
	public final Fragment getItem(int position) {
		return b(position);
	}

	/** getCount() */
	public abstract int a();

	/** getItem(int) */
	public abstract n b(int position);
}
