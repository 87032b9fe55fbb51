// Stand-in for the android-wheel library (kankan.wheel.widget.a), written for this project:
// the array adapter under its obfuscated name: one item per array element.
package kankan.wheel.widget.a;

import android.content.Context;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class c_2<T> extends AbstractWheelTextAdapter {
	private final T[] items;

	public c_2(Context context, T[] items) {
		super(context);
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	protected CharSequence getItemText(int index) {
		// A null element gives "null" here, where the library would throw.
		T item = items[index];
		return item instanceof CharSequence ? (CharSequence) item : String.valueOf(item);
	}
}
