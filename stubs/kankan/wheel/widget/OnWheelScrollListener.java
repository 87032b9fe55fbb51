// Stand-in for the android-wheel library (kankan.wheel.widget), written for this project:
// the scrolling listener under its readable name; same methods as d_2.
package kankan.wheel.widget;

public interface OnWheelScrollListener extends d_2 {
}
