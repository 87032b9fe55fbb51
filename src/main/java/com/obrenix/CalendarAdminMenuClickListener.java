/*
 * Click handler that makes the calendar admin's navigation background visible and then calls
 * toggleNavigation on that screen.
 */
package com.obrenix;

import android.view.View;

class CalendarAdminMenuClickListener implements View.OnClickListener {
    final CalendarAdminClass calendarAdmin;

    CalendarAdminMenuClickListener(CalendarAdminClass calendaradminclass) {
        calendarAdmin = calendaradminclass;
    }

    @Override
    public void onClick(View view) {
        calendarAdmin.navigationBackground.setVisibility(View.VISIBLE);
        calendarAdmin.toggleNavigation();
    }
}
