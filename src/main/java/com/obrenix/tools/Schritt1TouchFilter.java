/*
 * Pressed-state feedback for Schritt_1's backButton: touch down adds a translucent black SRC_ATOP
 * tint, a move keeps it, and up or any other action clears it. Returning false leaves the event
 * unconsumed so the button's click handling still runs.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class Schritt1TouchFilter implements View.OnTouchListener {

    final Schritt_1 schritt1;

    Schritt1TouchFilter(Schritt_1 schritt1){
        this.schritt1 = schritt1;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.schritt1.backButton.setColorFilter(Color.argb(120, 0, 0, 0), android.graphics.PorterDuff.Mode.SRC_ATOP);

        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.schritt1.backButton.clearColorFilter();

        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {

        } else {
            this.schritt1.backButton.clearColorFilter();
        }
        return false;
    }
}
