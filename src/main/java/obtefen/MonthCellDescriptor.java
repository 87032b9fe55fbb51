/*
 * Holds the state of one day cell in a month grid: its date, the displayed day number and fixed
 * flags for current month, today and selectability, plus selection and range state, which setters
 * can change later. MonthView reads these getters to style each cell view and stores the
 * descriptor as that view's tag.
 */
package obtefen;

import java.util.Date;

public class MonthCellDescriptor {

  public enum RangeState {
    NONE, FIRST, MIDDLE, LAST
  }


  private final Date date;
  /**
   * Day number shown as the cell text; MonthView converts it with Integer.toString.
   */
  private final int value;
  private final boolean isCurrentMonth;
  private final boolean isToday;
  private final boolean isSelectable;
  private boolean isSelected;

  private RangeState rangeState;

  /**
   * Parameter order differs from field order: isSelected precedes isToday, and value comes after
   * all the booleans, so check call sites when editing this signature.
   */
  public MonthCellDescriptor(Date date, boolean isCurrentMonth, boolean isSelectable,
                             boolean isSelected, boolean isToday, int value,
                             RangeState rangeState) {
    this.date = date;
    this.isCurrentMonth = isCurrentMonth;
    this.isSelectable = isSelectable;
    this.isSelected = isSelected;
    this.isToday = isToday;
    this.value = value;
    this.rangeState = rangeState;
  }

  public Date getDate() {
    return date;
  }

  public void setRangeState(RangeState rangeState) {
    this.rangeState = rangeState;
  }

  public void setSelected(boolean selected) {
    this.isSelected = selected;
  }

  public RangeState getRangeState() {
    return rangeState;
  }

  public int getValue() {
    return value;
  }

  public boolean isCurrentMonth() {
    return isCurrentMonth;
  }

  public boolean isSelectable() {
    return isSelectable;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public boolean isToday() {
    return isToday;
  }

  @Override public String toString() {
    return "MonthCellDescriptor{"
        + "date=" + date
        + ", value=" + value
        + ", isCurrentMonth=" + isCurrentMonth
        + ", isSelected=" + isSelected
        + ", isToday=" + isToday
        + ", isSelectable=" + isSelectable
        + ", rangeState=" + rangeState
        + '}';
  }
}
