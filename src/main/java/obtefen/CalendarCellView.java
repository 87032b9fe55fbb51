/*
 * Colours a day cell from its flags and its selected state. Each setter stores its flag and
 * recomputes the whole look, so the order of the setter calls does not matter.
 */
package obtefen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A day cell of the month grid. Its colours tell its state: selected days are blue with white text,
 * today is orange, days outside the shown month are grey.
 */
public class CalendarCellView extends TextView {
  private boolean isSelectable;
  private boolean isCurrentMonth;
  private boolean isToday;
  /**
   * Starts as NONE, so a new cell is not drawn as part of a range.
   */
  private MonthCellDescriptor.RangeState rangeState = MonthCellDescriptor.RangeState.NONE;

  public CalendarCellView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setSelectable(boolean isSelectable) {
    this.isSelectable = isSelectable;
    updateLook();
  }

  public void setCurrentMonth(boolean isCurrentMonth) {
    this.isCurrentMonth = isCurrentMonth;
    updateLook();
  }

  public void setToday(boolean isToday) {
    this.isToday = isToday;
    updateLook();
  }

  public void setRangeState(MonthCellDescriptor.RangeState rangeState) {
    this.rangeState = rangeState;
    updateLook();
  }

  /**
   * Selection also goes through updateLook, so it takes precedence over the other flags at once.
   */
  @Override public void setSelected(boolean selected) {
    super.setSelected(selected);
    updateLook();
  }

  /**
   * Precedence: a selected cell, or one with any range state other than NONE, is blue; otherwise
   * today is orange; otherwise the background is white, with light grey text outside the month,
   * black if selectable, grey if not.
   */
  private void updateLook() {
    // Also reached from TextView's constructor, before rangeState is set.
    if (isSelected() || (rangeState != null && rangeState != MonthCellDescriptor.RangeState.NONE)) {
      setBackgroundColor(Color.rgb(0x1F, 0x6F, 0xD0));
      setTextColor(Color.WHITE);
    } else if (isToday) {
      setBackgroundColor(Color.rgb(0xFF, 0xB7, 0x4D));
      setTextColor(Color.BLACK);
    } else {
      setBackgroundColor(Color.WHITE);
      setTextColor(!isCurrentMonth ? Color.LTGRAY : isSelectable ? Color.BLACK : Color.GRAY);
    }
    // Today keeps bold text even when it is drawn blue as selected.
    setTypeface(null, isToday ? Typeface.BOLD : Typeface.NORMAL);
  }
}
