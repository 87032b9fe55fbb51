// Stand-in for the android-wheel library (kankan.wheel.widget.a), written for this project:
// the text adapter under its obfuscated name, whose subclasses give a() (count) and a(int) (text).
package kankan.wheel.widget.a;

import android.content.Context;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public abstract class b_2 extends AbstractWheelTextAdapter {

	protected b_2(Context context) {
		super(context);
	}

	protected b_2(Context context, int itemResource, int itemTextResource) {
		super(context, itemResource, itemTextResource);
	}

	@Override
	public abstract int a();

	protected abstract CharSequence a(int index);

	@Override
	public int getItemsCount() {
		return a();
	}

	@Override
	protected CharSequence getItemText(int index) {
		return a(index);
	}
}
