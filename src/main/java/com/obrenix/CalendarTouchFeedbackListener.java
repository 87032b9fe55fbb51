/*
 * Pressed-state tint for the calendar's left arrow, driven by the shared CalendarAdminClass; it
 * returns false for every event, so the arrow's click listener still fires.
 */
package com.obrenix;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class CalendarTouchFeedbackListener implements View.OnTouchListener {

  final CalendarAdminClass calendar;

  CalendarTouchFeedbackListener(CalendarAdminClass paramCalendarAdminClass) {
    this.calendar = paramCalendarAdminClass;
  }

  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    // No feedback is shown during loading. Down darkens the arrow, up and cancel clear it, and
    // move keeps it.
    if (!this.calendar.isLoading) {
      if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
        // Alpha 60 of 255 is about 24 percent black, and SRC_ATOP darkens only the arrow's drawn
        // pixels, not its transparent area.
        this.calendar.arrowLeft.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        return false;
      }
      if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
        this.calendar.arrowLeft.clearColorFilter();
        return false;
      }

      if (paramMotionEvent.getAction() == MotionEvent.ACTION_MOVE) {
        return false;
      }

      this.calendar.arrowLeft.clearColorFilter();
    }

    return false;
  }
}
