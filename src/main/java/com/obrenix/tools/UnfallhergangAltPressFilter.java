package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 * Tints the accept button while pressed; returning false preserves the click.
 */
class UnfallhergangAltPressFilter implements View.OnTouchListener {
    final Schadenmeldung_Unfallhergang unfallhergangScreen;

    UnfallhergangAltPressFilter(Schadenmeldung_Unfallhergang unfallhergangScreen) {
        this.unfallhergangScreen = unfallhergangScreen;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // 0 is ACTION_DOWN, 1 ACTION_UP, 2 ACTION_MOVE.
        if (event.getAction() == 0) {
            this.unfallhergangScreen.mNext.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        } else if (event.getAction() == 1) {
            this.unfallhergangScreen.mNext.clearColorFilter();
            return false;
        } else if (event.getAction() == 2) {
            return false;
        } else {
            // Other actions, cancel included, clear the tint so it cannot stay stuck.
            this.unfallhergangScreen.mNext.clearColorFilter();
            return false;
        }
    }
}
