package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 * Tints the accident button while pressed; returning false always keeps the click listener
 * working.
 */
class UnfallhilfePressFilter implements View.OnTouchListener {
    final Unfallhilfe unfallhilfeScreen;

    UnfallhilfePressFilter(Unfallhilfe unfallhilfeScreen) {
        this.unfallhilfeScreen = unfallhilfeScreen;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // 0 is ACTION_DOWN, 1 ACTION_UP, 2 ACTION_MOVE, which keeps the current tint.
        if (event.getAction() == 0) {
            this.unfallhilfeScreen.unfallButton.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        } else if (event.getAction() == 1) {
            this.unfallhilfeScreen.unfallButton.clearColorFilter();
            return false;
        } else if (event.getAction() == 2) {
            return false;
        } else {
            // Cancel and other actions clear the tint as well.
            this.unfallhilfeScreen.unfallButton.clearColorFilter();
            return false;
        }
    }
}
