/*
 * Tints the Unfallhilfe rufnummernButton while it is held and removes the tint on release or on
 * any action other than a move, never consuming the touch.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class UnfallhilfeAltPressFilter implements View.OnTouchListener {
    final Unfallhilfe unfallhilfeScreen;

    UnfallhilfeAltPressFilter(Unfallhilfe unfallhilfeScreen) {
        this.unfallhilfeScreen = unfallhilfeScreen;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Alpha 120 of 255 is about 47% black, drawn with SRC_ATOP only over the button's own
            // pixels.
            this.unfallhilfeScreen.rufnummernButton.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.unfallhilfeScreen.rufnummernButton.clearColorFilter();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            this.unfallhilfeScreen.rufnummernButton.clearColorFilter();
            return false;
        }
    }
}
