/*
 * Gives the Parkuhr save button a pressed look while held and clears it on release and on any
 * action other than a move; touches pass through unconsumed.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class ParkuhrPressFilter implements View.OnTouchListener {
    final Parkuhr parkuhr;

    ParkuhrPressFilter(Parkuhr parkuhr) {
        this.parkuhr = parkuhr;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Alpha 120 of 255 comes to about 47% black over the button's drawn pixels.
            this.parkuhr.saveButton.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.parkuhr.saveButton.clearColorFilter();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            this.parkuhr.saveButton.clearColorFilter();
            return false;
        }
    }
}
