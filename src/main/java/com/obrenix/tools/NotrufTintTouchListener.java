package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 * Darkens polizeiBtn while it is pressed and clears the tint when the finger lifts or the gesture
 * is cancelled.
 */
class NotrufTintTouchListener implements View.OnTouchListener {

    final Notruf notruf;

    NotrufTintTouchListener(Notruf notruf) {
        this.notruf = notruf;

    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
            // An alpha of 120 out of 255 is about 47 percent black, a stronger press shade than
            // the 60 used by the other buttons.
            notruf.polizeiBtn.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        } else if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
            notruf.polizeiBtn.clearColorFilter();
        } else if (event.getAction() == android.view.MotionEvent.ACTION_MOVE) {
            // nothing
        } else {
            notruf.polizeiBtn.clearColorFilter();
        }
        // Returning false lets the click listener that opens the confirmation dialog still receive
        // the tap.
        return false;
    }
}
