/*
 * Gives the cancel button of the Parkuhr screen press feedback: it is tinted dark while a finger
 * is down, and the tint is cleared on release or on any other action.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class ParkuhrTouchListener implements View.OnTouchListener {
    final Parkuhr parkuhr;

    ParkuhrTouchListener(Parkuhr parkuhr) {
        this.parkuhr = parkuhr;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Black at alpha 120 of 255 is drawn with SRC_ATOP, so only the button's own opaque
            // pixels darken.
            this.parkuhr.cancelButton.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.parkuhr.cancelButton.clearColorFilter();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // A move keeps the tint. Each branch returns false, so the view still handles the
            // touch itself and its click listener fires.
            return false;
        } else {
            this.parkuhr.cancelButton.clearColorFilter();
            return false;
        }
    }
}
