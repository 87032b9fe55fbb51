/*
 * Each child added to the row is made clickable through the row and given zero width and weight 1,
 * so the children share the width equally. Clicks on children tagged with a MonthCellDescriptor
 * are passed to the listener.
 */
package obtefen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * One row of the month grid: seven cells of equal width. A click on a day cell is handed to the
 * listener with the cell's MonthCellDescriptor (its tag).
 */
public class CalendarRowView extends LinearLayout implements View.OnClickListener {
  private MonthView.CellClickListener listener;

  public CalendarRowView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
  }

  @Override public void addView(View child, int index, ViewGroup.LayoutParams params) {
    child.setOnClickListener(this);
    // The caller's params are discarded, so any width from XML is replaced by the equal share.
    super.addView(child, index, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
  }

  public void setListener(MonthView.CellClickListener listener) {
    this.listener = listener;
  }

  @Override public void onClick(View v) {
    // A click does nothing while no listener is set or when the child's tag is not a descriptor.
    if (listener != null && v.getTag() instanceof MonthCellDescriptor) {
      listener.onCellClicked((MonthCellDescriptor) v.getTag());
    }
  }
}
