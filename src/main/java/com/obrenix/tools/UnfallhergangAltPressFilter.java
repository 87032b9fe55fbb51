/*
 * Gives the mNext button of Schadenmeldung_Unfallhergang a pressed look: it tints on ACTION_DOWN,
 * keeps the tint through ACTION_MOVE and clears it on any other action.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class UnfallhergangAltPressFilter implements View.OnTouchListener {
    final Schadenmeldung_Unfallhergang unfallhergangScreen;

    UnfallhergangAltPressFilter(Schadenmeldung_Unfallhergang unfallhergangScreen) {
        this.unfallhergangScreen = unfallhergangScreen;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Alpha 120 of 255 is about 47% black, applied with SRC_ATOP only where the button
            // draws.
            this.unfallhergangScreen.mNext.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.unfallhergangScreen.mNext.clearColorFilter();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Returning false here as elsewhere leaves each event to the button.
            return false;
        } else {
            this.unfallhergangScreen.mNext.clearColorFilter();
            return false;
        }
    }
}
