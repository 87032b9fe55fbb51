// Stand-in for the android-wheel library (kankan.wheel.widget), written for this project:
// the wheel's changed listener.
package kankan.wheel.widget;

public interface OnWheelChangedListener {

	/** The current item changed from oldValue to newValue. */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
