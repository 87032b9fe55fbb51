/*
 * Touch listener for the calendar admin screen that never consumes a touch: it returns false in
 * every case, so the view's other handlers still get each event.
 */
package com.obrenix;

import android.view.MotionEvent;
import android.view.View;

class CalendarAdminTouchListener implements View.OnTouchListener {

  final CalendarAdminClass calendar;

  CalendarAdminTouchListener(CalendarAdminClass paramCalendarAdminClass) {
    this.calendar = paramCalendarAdminClass;
  }

  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    if (!NavigationActivity.navOpen) {
      paramMotionEvent.getAction();
    }

    return false;
  }
}
