// Stand-in for the android-wheel library (kankan.wheel.widget), written for this project:
// the wheel's scrolling listener.
package kankan.wheel.widget;

public interface OnWheelScrollListener {

	/** Scrolling has finished; the wheel stands on its current item. */
	void a(WheelView wheel);

	/** Scrolling has started (by touch or by an animated move). */
	void b(WheelView wheel);
}
