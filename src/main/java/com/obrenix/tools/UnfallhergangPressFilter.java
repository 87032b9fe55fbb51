/*
 * Darkens the mBack button of Schadenmeldung_Unfallhergang while pressed and restores it when the
 * gesture ends, passing every event on unconsumed.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class UnfallhergangPressFilter implements View.OnTouchListener {
    final Schadenmeldung_Unfallhergang unfallhergangScreen;

    UnfallhergangPressFilter(Schadenmeldung_Unfallhergang unfallhergangScreen) {
        this.unfallhergangScreen = unfallhergangScreen;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // ACTION_MOVE keeps the tint.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Alpha 120 of 255 gives about 47% black over the button's own pixels.
            this.unfallhergangScreen.mBack.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.unfallhergangScreen.mBack.clearColorFilter();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            // Covers ACTION_CANCEL and other actions so the button does not stay dark after an
            // interrupted press.
            this.unfallhergangScreen.mBack.clearColorFilter();
            return false;
        }
    }
}
