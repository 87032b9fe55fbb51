// Stand-in for the android-wheel library (kankan.wheel.widget.a), written for this project:
// the array adapter under its obfuscated name: one item per array element.
package kankan.wheel.widget.a;

import android.content.Context;

public class c_2<T> extends b_2 {
	private final T[] items;

	public c_2(Context context, T[] items) {
		super(context);
		this.items = items;
	}

	@Override
	public int a() {
		return items.length;
	}

	@Override
	protected CharSequence a(int index) {
		T item = items[index];
		return item instanceof CharSequence ? (CharSequence) item : String.valueOf(item);
	}
}
