/*
 * Darkens the Datenschutz back button while it is pressed: ACTION_DOWN applies a black filter with
 * alpha 136, MOVE leaves it, and UP or any other action, such as a cancel, clears it.
 */
package com.obrenix;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 *
 * Schaltfläche im Menü Datenschutz beim Berühren
 * abdunkeln.
 *
 */
class DatenschutzTouchListener implements View.OnTouchListener {

    final Datenschutz datenschutz;

    DatenschutzTouchListener(Datenschutz datenschutz) {
        this.datenschutz = datenschutz;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            datenschutz.backButton.setColorFilter(Color.argb(136, 0, 0, 0));
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            datenschutz.backButton.clearColorFilter();

            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            return false;
        } else {
            datenschutz.backButton.clearColorFilter();

            // Returning false in every branch leaves the touch unconsumed, so the button's own
            // click handling still runs.
            return false;
        }
    }
}
