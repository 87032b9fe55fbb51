/*
 * Runs once it is posted. It rebuilds the calendar of a CalendarAdminClass page for the given
 * range and fades it in. Unlike CalendarRangeSelectRunnable, it selects only the current date
 * instead of the page's stored dates.
 */
package com.obrenix;

import java.util.Date;

class CalendarTodaySelectRunnable implements Runnable
{
    final CalendarAdminClass calendar;

    final Date startDate;
    final Date endDate;

    CalendarTodaySelectRunnable( CalendarAdminClass page,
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
        calendarSelector.selectDate( new Date() );
        // This is cleared last, so month clicks and arrow dimming are accepted again only after
        // the calendar has been rebuilt.
        calendar.isLoading = false;
    }
}
