// Stand-in for the android-wheel library (kankan.wheel.widget.a), written for this project:
// the base of every wheel adapter (item count and item view), under its obfuscated name.
package kankan.wheel.widget.a;

import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike the library's adapter, this one has no empty item and no data-set observers.
 */
public abstract class a_2 {

	/** Number of items. */
	public abstract int getItemsCount();

	/** The view for the item at index; convertView is an earlier item view to reuse, or null. */
	public abstract View a(int index, View convertView, ViewGroup parent);
}
