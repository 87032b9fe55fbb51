/*
 * Gives Reparaturanfrage's fPlus button a pressed look, tinting it while a finger is down and
 * clearing the tint when the touch ends. Every branch returns false, so clicks still fire.
 */
package com.obrenix.service;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class ReparaturTouchListener implements View.OnTouchListener {
    final Reparaturanfrage activity;

    ReparaturTouchListener(Reparaturanfrage activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Alpha 120 of 255 is roughly 47% black, drawn only over the image's opaque pixels.
            this.activity.fPlus.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.activity.fPlus.clearColorFilter();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            // Any action other than down, up or move, such as ACTION_CANCEL, clears the tint.
            this.activity.fPlus.clearColorFilter();
            return false;
        }
    }
}
