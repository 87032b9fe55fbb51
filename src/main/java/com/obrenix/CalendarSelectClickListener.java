/*
 * On click, moves the calendar forward by one month and reloads its events, but only if no load is
 * already in progress.
 */
package com.obrenix;

import android.view.View;

class CalendarSelectClickListener implements View.OnClickListener
{
    final CalendarAdminClass calendar;

    CalendarSelectClickListener( CalendarAdminClass page )
    {
        this.calendar = page;
    }

    @Override
    public void onClick(View view)
    {
        if ( !calendar.isLoading )
        {
            // Set before the delayed load starts, so repeated taps during the load are ignored.
            // CalendarRangeSelectRunnable and CalendarTodaySelectRunnable set it back to false.
            calendar.isLoading = true;
            calendar.monthOffset++;
            calendar.loadEventsWithDelay();
        }
    }
}
