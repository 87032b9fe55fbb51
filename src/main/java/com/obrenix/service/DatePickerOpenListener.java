/*
 * Loads today's date into the Servicetermin screen's year, month and day fields, then opens dialog
 * 3, which can read them.
 */
package com.obrenix.service;

import android.view.View;

import java.util.Calendar;

class DatePickerOpenListener implements View.OnClickListener {
    final Servicetermin screen;

    DatePickerOpenListener(Servicetermin servicetermin) {
        this.screen = servicetermin;
    }

    @Override
    public void onClick(View v) {
        Calendar cal = Calendar.getInstance();
        // Field 6 is DAY_OF_YEAR, so adding 0 leaves the date unchanged; month (field 2) is
        // zero-based, so March gives 2.
        cal.add(6, 0);
        this.screen.year = cal.get(1);
        this.screen.month = cal.get(2);
        this.screen.day = cal.get(5);
        this.screen.showDialog(3);
    }
}
