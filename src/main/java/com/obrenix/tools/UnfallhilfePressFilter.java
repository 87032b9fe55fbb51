/*
 * Darkens the Unfallhilfe unfallButton during a press and clears it on release or cancel,
 * returning false each time so the button still gets its click.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class UnfallhilfePressFilter implements View.OnTouchListener {
    final Unfallhilfe unfallhilfeScreen;

    UnfallhilfePressFilter(Unfallhilfe unfallhilfeScreen) {
        this.unfallhilfeScreen = unfallhilfeScreen;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // ACTION_MOVE keeps the current tint.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Alpha 120 of 255 is about 47% black; SRC_ATOP leaves transparent pixels clear.
            this.unfallhilfeScreen.unfallButton.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.unfallhilfeScreen.unfallButton.clearColorFilter();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            // Reached for ACTION_CANCEL among others, so an interrupted press does not leave the
            // button dark.
            this.unfallhilfeScreen.unfallButton.clearColorFilter();
            return false;
        }
    }
}
