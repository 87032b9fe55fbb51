// Stand-in for the android-wheel library (kankan.wheel.widget), written for this project:
// the wheel's changed listener under its obfuscated name; OnWheelChangedListener is the same
// listener with the readable method name.
package kankan.wheel.widget;

public interface b_2 {

	/** The current item changed from oldValue to newValue. */
	void a(WheelView wheel, int oldValue, int newValue);
}
