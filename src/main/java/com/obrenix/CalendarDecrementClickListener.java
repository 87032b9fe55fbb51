/*
 * Moves the calendar one month back and reloads its events, unless a load is already pending.
 */
package com.obrenix;

import android.view.View;

class CalendarDecrementClickListener implements View.OnClickListener {

  final CalendarAdminClass calendar;

  CalendarDecrementClickListener(CalendarAdminClass paramCalendarAdminClass) {
    this.calendar = paramCalendarAdminClass;
  }

  @Override
  public void onClick(View paramView) {

    if (!this.calendar.isLoading) {
      // Set before the reload starts, so repeated taps cannot stack several month shifts.
      this.calendar.isLoading = true;
      this.calendar.monthOffset -= 1;
      this.calendar.loadEventsWithDelay();
    }
  }
}
