// Stand-in for the android-wheel library (kankan.wheel.widget), written for this project:
// the changed listener with its readable method name; the wheel calls it as b_2.
package kankan.wheel.widget;

public interface OnWheelChangedListener extends b_2 {

	void onChanged(WheelView wheel, int oldValue, int newValue);

	@Override
	default void a(WheelView wheel, int oldValue, int newValue) {
		onChanged(wheel, oldValue, newValue);
	}
}
