/*
 * Pressed look for Schadenmeldung_Unfallort's fertigButton: black at alpha 120, about 47%, drawn
 * SRC_ATOP over its pixels on touch down. The tint stays during moves and is cleared on up or any
 * other action, such as a cancel. Returning false lets the click still fire.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class UnfallortTouchFilter implements View.OnTouchListener {

    final Schadenmeldung_Unfallort unfallort;

    UnfallortTouchFilter(Schadenmeldung_Unfallort unfallort){
        this.unfallort = unfallort;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.unfallort.fertigButton.setColorFilter(Color.argb(120, 0, 0, 0), android.graphics.PorterDuff.Mode.SRC_ATOP);

        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.unfallort.fertigButton.clearColorFilter();

        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {

        } else {
            this.unfallort.fertigButton.clearColorFilter();
        }
        return false;
    }
}
