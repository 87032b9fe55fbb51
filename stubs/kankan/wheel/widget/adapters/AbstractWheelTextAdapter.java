// Stand-in for the android-wheel library (kankan.wheel.widget.adapters), written for this
// project: a wheel adapter whose items are texts, shown in a plain TextView or in a layout
// (setItemResource(int)) with the text view setItemTextResource(int).
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kankan.wheel.widget.a.a_2;

public abstract class AbstractWheelTextAdapter extends a_2 {
	protected final Context context;
	private int itemResource;
	private int itemTextResource;
	private int textSize = 24;

	protected AbstractWheelTextAdapter(Context context) {
		this(context, 0, 0);
	}

	/**
	 * @param itemResource layout of an item, 0 for a plain TextView
	 * @param itemTextResource id of the TextView in that layout, 0 if the item view is the TextView
	 */
	protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
		this.context = context;
		this.itemResource = itemResource;
		this.itemTextResource = itemTextResource;
	}

	protected abstract CharSequence getItemText(int index);

	@Override
	public View a(int index, View convertView, ViewGroup parent) {
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		View view = convertView;
		if (view == null) {
			// Here itemResource 0 means a plain TextView; in the library 0 means no view, and a
			// plain TextView is asked for with -1.
			view = itemResource == 0 ? new TextView(context)
					: LayoutInflater.from(context).inflate(itemResource, parent, false);
		}
		TextView text = itemTextResource == 0 ? (TextView) view : (TextView) view.findViewById(itemTextResource);
		if (text != null) {
			CharSequence itemText = getItemText(index);
			text.setText(itemText == null ? "" : itemText);
			if (itemResource == 0) {
				a(text);
			}
		}
		return view;
	}

	/** Styles a plain item TextView; adapters override it to mark an item. */
	protected void a(TextView view) {
		// Here the text is 0xFF111111 with 6 dp vertical padding; the library uses 0xFF585858 and
		// adds no padding.
		view.setTextColor(0xFF111111);
		view.setGravity(Gravity.CENTER);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		view.setLines(1);
		view.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
		view.setPadding(0, padding, 0, padding);
	}

	public void setItemResource(int itemResource) {
		this.itemResource = itemResource;
	}

	public void setItemTextResource(int itemTextResource) {
		this.itemTextResource = itemTextResource;
	}

	/** In sp. */
	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}
}
