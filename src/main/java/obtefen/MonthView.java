/*
 * Builds and fills the view for one calendar month. create inflates the layout, whose
 * onFinishInflate has already looked up the title and grid, writes localized weekday names into
 * the grid's header row and keeps the click listener. init then writes a month label and a list of
 * weeks into the prebuilt rows. Child 0 of the grid is the header and children 1 to 6 are week
 * rows, so only the first six weeks of cells are shown.
 */
package obtefen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kbm.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;

public class MonthView extends LinearLayout {
  TextView titleView;
  CalendarGridView gridView;
  private CellClickListener listener;

  public MonthView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public static MonthView create(ViewGroup parent, final LayoutInflater inflater,
                                 final DateFormat weekdayNameFormat, final CellClickListener listener,
                                 Calendar today) {
    final MonthView view = (MonthView) inflater.inflate(R.layout.month, parent, false);

    // today is the caller's Calendar and is changed while stepping through the week, so its day of
    // week is saved here and put back after the loop.
    final int originalDayOfWeek = today.get(Calendar.DAY_OF_WEEK);
    final int firstDayOfWeek = today.getFirstDayOfWeek();
    final CalendarRowView headerRow = (CalendarRowView) view.gridView.getChildAt(0);
    for (int offset = 0; offset < 7; offset++) {
      // With Monday (2) as the first day, offsets 0 to 6 set 2 to 8; a lenient Calendar rolls 8
      // over to the next Sunday, so the header reads Monday to Sunday.
      today.set(Calendar.DAY_OF_WEEK, firstDayOfWeek + offset);
      final TextView textView = (TextView) headerRow.getChildAt(offset);
      textView.setText(weekdayNameFormat.format(today.getTime()));
    }
    today.set(Calendar.DAY_OF_WEEK, originalDayOfWeek);
    view.listener = listener;
    return view;
  }

  public void init(MonthDescriptor month, List<List<MonthCellDescriptor>> cells) {
    Logger.logf("Initializing MonthView (%d) for %s", System.identityHashCode(this), month);
    long start = System.currentTimeMillis();

    titleView.setText(month.getLabel());

    final int numRows = cells.size();
    gridView.setNumRows(numRows);
    // All six rows get the listener; rows past cells.size() are set GONE, so a five-week month
    // hides the sixth row.
    for (int i = 0; i < 6; i++) {
      CalendarRowView weekRow = (CalendarRowView) gridView.getChildAt(i + 1);
      weekRow.setListener(this.listener);
      if (i < numRows) {
        weekRow.setVisibility(VISIBLE);
        List<MonthCellDescriptor> week = cells.get(i);
        for (int c = 0; c < week.size(); c++) {
          MonthCellDescriptor cell = week.get(c);
          CalendarCellView cellView = (CalendarCellView) weekRow.getChildAt(c);

          String cellDate = Integer.toString(cell.getValue());
          cellView.setText(cellDate);
          cellView.setEnabled(cell.isCurrentMonth());
          cellView.setSelectable(cell.isSelectable());
          cellView.setSelected(cell.isSelected());
          cellView.setCurrentMonth(cell.isCurrentMonth());
          cellView.setToday(cell.isToday());
          cellView.setRangeState(cell.getRangeState());
          cellView.setTag(cell);
        }
      } else {
        weekRow.setVisibility(GONE);
      }
    }
    Logger.logf("MonthView.init took %d ms", (System.currentTimeMillis() - start));
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    titleView = (TextView) findViewById(R.id.title);
    gridView = (CalendarGridView) findViewById(R.id.calendar_grid);
  }

  public interface CellClickListener {
    void onCellClicked(MonthCellDescriptor cell);
  }
}
