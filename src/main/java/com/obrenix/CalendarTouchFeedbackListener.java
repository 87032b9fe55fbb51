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
    // No feedback is shown during loading. Action 0 darkens the arrow, 1 and cancel clear it, and
    // 2 (move) keeps it.
    if (!this.calendar.isLoading) {
      if (paramMotionEvent.getAction() == 0) {
        this.calendar.arrowLeft.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        return false;
      }
      if (paramMotionEvent.getAction() == 1) {
        this.calendar.arrowLeft.clearColorFilter();
        return false;
      }

      if (paramMotionEvent.getAction() == 2) {
        return false;
      }

      this.calendar.arrowLeft.clearColorFilter();
    }

    return false;
  }
}
