/*
 * Gives the mNext button of Schadenmeldung_Unfallgegner_S_Eins a dark press tint that stays while
 * the finger moves and is removed on release or any other action.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class UnfallgegnerNextTouchHighlight implements View.OnTouchListener {
    final Schadenmeldung_Unfallgegner_S_Eins screen;

    UnfallgegnerNextTouchHighlight(Schadenmeldung_Unfallgegner_S_Eins screen) {
        this.screen = screen;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.screen.mNext.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.screen.mNext.clearColorFilter();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
        } else {
            this.screen.mNext.clearColorFilter();
        }
        // Returning false leaves the event unconsumed, so the button's click listener still
        // receives it.
        return false;
    }
}
