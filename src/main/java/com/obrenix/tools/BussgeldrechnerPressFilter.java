/*
 * Darkens the Bussgeldrechner done button while a finger is down on it and restores it on release
 * or any other end of the gesture, never consuming the event.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class BussgeldrechnerPressFilter implements View.OnTouchListener {
    final Bussgeldrechner bussgeldrechner;

    BussgeldrechnerPressFilter(Bussgeldrechner bussgeldrechner) {
        this.bussgeldrechner = bussgeldrechner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // ACTION_MOVE keeps the tint.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Alpha 120 of 255 gives about 47% black, drawn through SRC_ATOP only over the
            // button's own pixels.
            this.bussgeldrechner.doneButton.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.bussgeldrechner.doneButton.clearColorFilter();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            // Any other action, such as ACTION_CANCEL, also clears the tint so the button does not
            // stay dark.
            this.bussgeldrechner.doneButton.clearColorFilter();
            return false;
        }
    }
}
