// Stand-in for the android-wheel library (kankan.wheel.widget.adapters), written for this
// project: the numeric adapter under its readable name (the same as kankan.wheel.widget.a.d_2).
package kankan.wheel.widget.adapters;

import android.content.Context;

import kankan.wheel.widget.a.d_2;

public class NumericWheelAdapter extends d_2 {

	public NumericWheelAdapter(Context context, int minValue, int maxValue) {
		super(context, minValue, maxValue);
	}
}
