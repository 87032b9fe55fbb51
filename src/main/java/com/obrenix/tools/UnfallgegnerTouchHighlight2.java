/*
 * Tints the mBack button of Schadenmeldung_Unfallgegner_S_Eins while it is pressed and returns
 * false, so its click listener still runs.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class UnfallgegnerTouchHighlight2 implements View.OnTouchListener {
    final Schadenmeldung_Unfallgegner_S_Eins screen;

    UnfallgegnerTouchHighlight2(Schadenmeldung_Unfallgegner_S_Eins screen) {
        this.screen = screen;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // ACTION_MOVE keeps the tint,
        // everything else clears it.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Black at alpha 60 via SRC_ATOP darkens only the image's opaque pixels and leaves
            // transparent areas untouched.
            this.screen.mBack.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.screen.mBack.clearColorFilter();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
        } else {
            this.screen.mBack.clearColorFilter();
        }
        return false;
    }
}
