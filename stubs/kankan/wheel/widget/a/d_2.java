// Stand-in for the android-wheel library (kankan.wheel.widget.a), written for this project:
// the numeric adapter under its obfuscated name: the numbers minValue..maxValue, optionally
// formatted (e.g. "%02d").
package kankan.wheel.widget.a;

import android.content.Context;

public class d_2 extends b_2 {
	private final int minValue;
	private final int maxValue;
	private final String format;

	public d_2(Context context, int minValue, int maxValue) {
		this(context, minValue, maxValue, null);
	}

	public d_2(Context context, int minValue, int maxValue, String format) {
		super(context);
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	@Override
	public int a() {
		return maxValue - minValue + 1;
	}

	@Override
	protected CharSequence a(int index) {
		int value = minValue + index;
		return format != null ? String.format(format, value) : Integer.toString(value);
	}
}
