package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 * Darkens btnAbbrechen2 while a finger is down and clears the tint when it lifts or the gesture
 * ends in some other way.
 */
class PPTintTouchListener implements View.OnTouchListener {

    final PPDetailEinstellen detail;

    PPTintTouchListener(PPDetailEinstellen detail) {
        this.detail = detail;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
            // An alpha of 120 out of 255 is about 47 percent black, and SRC_ATOP limits it to the
            // image's opaque pixels.
            detail.btnAbbrechen2.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        } else if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
            detail.btnAbbrechen2.clearColorFilter();
        } else if (event.getAction() == android.view.MotionEvent.ACTION_MOVE) {
            // nothing
        } else {
            detail.btnAbbrechen2.clearColorFilter();
        }
        // Returning false leaves the event unconsumed, so the button's click handling still runs.
        return false;
    }
}
