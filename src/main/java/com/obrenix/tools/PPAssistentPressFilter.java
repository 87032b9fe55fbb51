/*
 * Shades the PPAssistent save button during a press and clears the shade on release or cancel,
 * returning false each time so the button's click handling still runs.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class PPAssistentPressFilter implements View.OnTouchListener {
    final PPAssistent ppAssistent;

    PPAssistentPressFilter(PPAssistent ppAssistent) {
        this.ppAssistent = ppAssistent;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.ppAssistent.btnSave.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.ppAssistent.btnSave.clearColorFilter();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // A move keeps the shade, so sliding off the button leaves it dark until the gesture
            // ends.
            return false;
        } else {
            this.ppAssistent.btnSave.clearColorFilter();
            return false;
        }
    }
}
