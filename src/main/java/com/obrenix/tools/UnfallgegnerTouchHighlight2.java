package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 * Darkens the back button while a finger is down; the listener only tints and never consumes the
 * touch.
 */
class UnfallgegnerTouchHighlight2 implements View.OnTouchListener {
    final Schadenmeldung_Unfallgegner_S_Eins screen;

    UnfallgegnerTouchHighlight2(Schadenmeldung_Unfallgegner_S_Eins screen) {
        this.screen = screen;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Action codes: 0 is ACTION_DOWN, 1 is ACTION_UP, 2 is ACTION_MOVE; moves keep the tint,
        // everything else clears it.
        if (motionEvent.getAction() == 0) {
            this.screen.mBack.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        } else if (motionEvent.getAction() == 1) {
            this.screen.mBack.clearColorFilter();
        } else if (motionEvent.getAction() == 2) {
        } else {
            this.screen.mBack.clearColorFilter();
        }
        // Returning false lets the click listener still receive the gesture.
        return false;
    }
}
