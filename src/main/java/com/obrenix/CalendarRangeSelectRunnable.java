/*
 * Runs once it is posted. It rebuilds the calendar of a CalendarAdminClass page for the given
 * range and fades it in. It then reselects the page's stored dates in multiple-selection mode.
 */
package com.obrenix;

import java.util.Date;

class CalendarRangeSelectRunnable implements Runnable
{
    final CalendarAdminClass calendar;

    final Date startDate;
    final Date endDate;

    CalendarRangeSelectRunnable( CalendarAdminClass page,
                                 Date start,
                                 Date end )
    {
        this.calendar = page;

        this.startDate = start;
        this.endDate = end;
    }

    @Override
    public void run()
    {
        calendar.calendarView.startAnimation( calendar.fadeIn );

        CalendarPickerView.CalendarDateSelector calendarSelector = calendar.calendarView.init( startDate, endDate );
        calendarSelector.setSelectionMode(CalendarPickerView.CalendarSelectionMode.MULTIPLE);
        // The previous selection lives in calendar.selectedDates, so it survives the calendar
        // being rebuilt by init.
        calendarSelector.selectDates( calendar.selectedDates);
        // This is cleared last, after the view is rebuilt. Until then CalendarSelectClickListener
        // and CalendarTouchHighlightListener ignore input.
        calendar.isLoading = false;
    }
}
