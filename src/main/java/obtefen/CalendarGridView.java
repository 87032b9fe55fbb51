/*
 * A vertical LinearLayout that records how many week rows the month needs and asks for a new
 * layout only when that count changes.
 */
package obtefen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The grid of a month: child 0 is the weekday header, children 1 to 6 the week rows. MonthView hides
 * the rows past the month's week count.
 */
public class CalendarGridView extends LinearLayout {
  private int numRows;

  public CalendarGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  /** The month shown needs this many week rows; the grid is laid out again when it changes. */
  public void setNumRows(int numRows) {
    // Setting the same count again does nothing, so repeated calls do not force a layout pass.
    if (this.numRows != numRows) {
      this.numRows = numRows;
      requestLayout();
    }
  }
}
