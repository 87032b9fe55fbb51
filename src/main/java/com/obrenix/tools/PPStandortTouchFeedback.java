/*
 * Touch listener for PPStandort's btnZurueck. ACTION_DOWN sets the tint, ACTION_UP and any
 * unlisted action clear it, and ACTION_MOVE leaves it as it is.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * Darkens btnZurueck while pressed and never consumes the event.
 */
class PPStandortTouchFeedback implements View.OnTouchListener {
    final PPStandort owner;

    PPStandortTouchFeedback(PPStandort paramPPStandort) {
        this.owner = paramPPStandort;
    }

    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Alpha 136 of 255 gives a black overlay of about 53%, set through the single-argument
            // setColorFilter.
            this.owner.btnZurueck.setColorFilter(Color.argb(136, 0, 0, 0));
            return false;
        }
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.owner.btnZurueck.clearColorFilter();
            return false;
        }
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        this.owner.btnZurueck.clearColorFilter();
        return false;
    }
}
