// Stand-in: the support library's PagerAdapter seen under obfuscated method names
// (android.support.v4.view.G); it is the real android.support.v4.view.PagerAdapter and hands
// each call on to the obfuscated method the project's adapters override.
package android.support.v4.view;

import android.os.Parcelable;
import android.view.View;

public abstract class G extends PagerAdapter {

	@Override
	public int getCount() {
		return a();
	}

	@Override
	public void startUpdate(View container) {
		a(container);
	}

	@Override
	public Object instantiateItem(View container, int position) {
		return a(container, position);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		a(container, position, object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return a(view, object);
	}

	@Override
	public void finishUpdate(View container) {
		b(container);
	}

	@Override
	public Parcelable saveState() {
		return b();
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		a(state, loader);
	}

	/** getCount() */
	public abstract int a();

	/** startUpdate(View) */
	public void a(View container) {
	}

	/** instantiateItem(View, int) */
	public Object a(View container, int position) {
		return super.instantiateItem(container, position);
	}

	/** destroyItem(View, int, Object) */
	public void a(View container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

	/** isViewFromObject(View, Object) */
	public abstract boolean a(View view, Object object);

	/** finishUpdate(View) */
	public void b(View container) {
	}

	/** saveState() */
	public Parcelable b() {
		return null;
	}

	/** restoreState(Parcelable, ClassLoader) */
	public void a(Parcelable state, ClassLoader loader) {
	}
}
