/*
 * List view that shows whole months and keeps its own set of selected days. init fills months from
 * a date range. buildCells turns every month into weeks of MonthCellDescriptor, using the range,
 * selectedDates and today. Host hands each month's cells to a MonthView. Every change to the
 * selection, through CalendarDateSelector or a tap handled by Cell, calls buildCells again, and
 * buildCells tells the adapter to redraw.
 */
package com.obrenix;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import obtefen.MonthCellDescriptor;
import obtefen.MonthDescriptor;
import obtefen.MonthView;

/**
 * A scrolling list of months (obtefen.MonthView) from a first date up to, not including, a last
 * date. Days can be selected: in MULTIPLE mode a tap on a day of the range selects or deselects it;
 * today is marked by its cell.
 */
public class CalendarPickerView extends ListView
{
	/**
	 * MULTIPLE is the only mode, and Cell acts only in it.
	 */
	public enum CalendarSelectionMode { MULTIPLE }

	final List<MonthDescriptor> months = new ArrayList<MonthDescriptor>();
	/**
	 * For each month its weeks, and for each week its seven days, with the same index as months.
	 */
	final List<List<List<MonthCellDescriptor>>> cells = new ArrayList<List<List<MonthCellDescriptor>>>();
	final List<Date> selectedDates = new ArrayList<Date>();
	/**
	 * minCal is inclusive and maxCal exclusive; select and buildCells both test against them.
	 */
	final Calendar minCal = Calendar.getInstance();
	final Calendar maxCal = Calendar.getInstance();
	/**
	 * Month titles and weekday headers use German names.
	 */
	final DateFormat monthNameFormat = new SimpleDateFormat("MMMM yyyy", Locale.GERMANY);
	final DateFormat weekdayNameFormat = new SimpleDateFormat("EE", Locale.GERMANY);
	CalendarSelectionMode selectionMode = CalendarSelectionMode.MULTIPLE;
	final Host adapter = new Host();
	final Cell cellListener = new Cell();

	// Views and animations of a confirm overlay that the helpers CalendarCellClickListener,
	// HideViewsRunnable, EnableAfterAnimationRunnable and ShowPickerRunnable work on; this picker
	// shows no such overlay, so they stay unset.
	ImageView confirmButton;
	TextView dateLabel;
	Drawable selectedBackground;
	int selectedTextColor;
	View feedbackView, overlayView, firstMarker, secondMarker, thirdMarker, pickerLayout, calendarView;
	Animation feedbackShowAnimation, feedbackNextAnimation, overlayHideAnimation, markerHideAnimation, pickerAnimation, slideInAnimation;

	public CalendarPickerView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// No divider, so the months follow each other without lines.
		setDivider(null);
		setAdapter(adapter);
	}

	/**
	 * Shows the months from minDate to maxDate (exclusive) with no day selected; the returned
	 * selector sets the mode and the selected days.
	 */
	public CalendarDateSelector init(Date minDate, Date maxDate)
	{
		minCal.setTime(minDate);
		maxCal.setTime(maxDate);
		// A new init drops every earlier selection.
		selectedDates.clear();
		months.clear();
		Calendar month = Calendar.getInstance();
		month.setTime(minDate);
		// Starts at the first of minDate's month, so a range that begins mid-month still lists
		// that month. For example, 15 Feb to 15 Mar gives February and March.
		month.set(Calendar.DAY_OF_MONTH, 1);
		while (month.getTime().before(maxDate))
		{
			months.add(new MonthDescriptor(month.get(Calendar.MONTH), month.get(Calendar.YEAR), month.getTime(), monthNameFormat.format(month.getTime())));
			month.add(Calendar.MONTH, 1);
		}
		buildCells();
		return new CalendarDateSelector();
	}

	/** Selects the date when it lies in the range; true when it does. */
	boolean select(Date date)
	{
		// Days outside [minCal, maxCal) are refused.
		if (date.before(minCal.getTime()) || !date.before(maxCal.getTime())) return false;
		// A day that is already selected is not added again, but true is still returned.
		if (indexOfDay(date) < 0) selectedDates.add(date);
		return true;
	}

	/**
	 * Linear search by calendar day, not by exact time; -1 when the day is not selected.
	 */
	int indexOfDay(Date date)
	{
		for (int i = 0; i < selectedDates.size(); i++)
		{
			if (sameDay(selectedDates.get(i), date)) return i;
		}
		return -1;
	}

	static boolean sameDay(Date a, Date b)
	{
		Calendar ca = Calendar.getInstance();
		Calendar cb = Calendar.getInstance();
		ca.setTime(a);
		cb.setTime(b);
		// Compares year and day of year in the default time zone, so the time of day is ignored.
		return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
	}

	/** Rebuilds the weeks of every month from the range, the selection and today. */
	void buildCells()
	{
		cells.clear();
		Date today = new Date();
		for (MonthDescriptor month : months)
		{
			Calendar day = Calendar.getInstance();
			day.setTime(month.getDate());
			day.set(Calendar.DAY_OF_MONTH, 1);
			// Days back to the week's first day. For example, a Wednesday first day (4) with a
			// Monday week start (2) gives (4-2+7)%7 = 2.
			int offset = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
			day.add(Calendar.DATE, -offset);
			List<List<MonthCellDescriptor>> weeks = new ArrayList<List<MonthCellDescriptor>>();
			// Continues while the day is before the next month and caps the grid at 6 weeks. For
			// December the target is 12; January of the next year has MONTH 0, but its later year
			// stops the loop.
			while ((day.get(Calendar.MONTH) < month.getMonth() + 1 || day.get(Calendar.YEAR) < month.getYear())
					&& day.get(Calendar.YEAR) <= month.getYear() && weeks.size() < 6)
			{
				List<MonthCellDescriptor> week = new ArrayList<MonthCellDescriptor>();
				for (int c = 0; c < 7; c++)
				{
					Date date = day.getTime();
					// Days of the neighbouring months fill the grid but are never selectable or
					// shown as selected.
					boolean currentMonth = day.get(Calendar.MONTH) == month.getMonth();
					boolean selectable = currentMonth && !date.before(minCal.getTime()) && date.before(maxCal.getTime());
					week.add(new MonthCellDescriptor(date, currentMonth, selectable, currentMonth && indexOfDay(date) >= 0,
							sameDay(date, today), day.get(Calendar.DAY_OF_MONTH), MonthCellDescriptor.RangeState.NONE));
					day.add(Calendar.DATE, 1);
				}
				weeks.add(week);
			}
			cells.add(weeks);
		}
		// Makes the list redraw every MonthView with the new cells.
		adapter.notifyDataSetChanged();
	}

	/** Scrolls to the month of the first selected day. */
	void scrollToSelectedMonth()
	{
		if (selectedDates.isEmpty()) return;
		Calendar selected = Calendar.getInstance();
		selected.setTime(selectedDates.get(0));
		for (int i = 0; i < months.size(); i++)
		{
			if (months.get(i).getMonth() == selected.get(Calendar.MONTH) && months.get(i).getYear() == selected.get(Calendar.YEAR))
			{
				// Posted so the scroll happens after the list has taken the new data. Month and
				// year are unique in months, so at most one scroll is posted.
				post(new SmoothScrollRunnable(this, i));
			}
		}
	}

	/** Sets how days are selected and which days are selected after init. */
	public class CalendarDateSelector
	{
		public void setSelectionMode(CalendarSelectionMode mode)
		{
			selectionMode = mode;
		}

		public void selectDate(Date date)
		{
			// A date outside the range is silently ignored, but the cells are still rebuilt.
			select(date);
			buildCells();
			scrollToSelectedMonth();
		}

		public void selectDates(Collection<Date> dates)
		{
			for (Date date : dates) select(date);
			buildCells();
			scrollToSelectedMonth();
		}
	}

	/** Handles a tap on a day: in MULTIPLE mode a selectable day is selected or deselected. */
	public class Cell implements MonthView.CellClickListener
	{
		final CalendarPickerView picker = CalendarPickerView.this;

		public void onCellClicked(MonthCellDescriptor cell)
		{
			// Taps on disabled days, or in any other mode, change nothing.
			if (!cell.isSelectable() || selectionMode != CalendarSelectionMode.MULTIPLE) return;
			int index = indexOfDay(cell.getDate());
			// Toggles the day: removes it when present, otherwise adds it. The next line then
			// redraws the months.
			if (index >= 0) selectedDates.remove(index);
			else selectedDates.add(cell.getDate());
			buildCells();
		}
	}

	/** The list's adapter: one MonthView per month. */
	public class Host extends BaseAdapter
	{
		final CalendarPickerView picker = CalendarPickerView.this;

		public int getCount() { return months.size(); }

		public Object getItem(int position) { return months.get(position); }

		public long getItemId(int position) { return position; }

		public View getView(int position, View convertView, ViewGroup parent)
		{
			// Recycled rows are reused; every row this adapter makes is a MonthView.
			MonthView monthView = (MonthView) convertView;
			if (monthView == null)
			{
				monthView = MonthView.create(parent, LayoutInflater.from(getContext()), weekdayNameFormat, cellListener, Calendar.getInstance());
			}
			// Each row is filled again with its month's current cells, so a recycled view shows
			// the right data.
			monthView.init(months.get(position), cells.get(position));
			return monthView;
		}
	}

	/** The picker as its overlay helpers (EnableAfterAnimationRunnable, ...) hold it. */
	public class PickerHost
	{
		final CalendarPickerView calendarPickerView = CalendarPickerView.this;
	}
}
