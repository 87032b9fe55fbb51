/*
 * Darkens btnAbbrechen on PPDetailEinstellen while it is pressed and removes the tint once the
 * press ends. Every branch returns false, so the touch is not consumed and the button's own click
 * handling still runs.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class DetailEinstellenHighlightTouchListener implements View.OnTouchListener {
    final PPDetailEinstellen owner;

    DetailEinstellenHighlightTouchListener(PPDetailEinstellen owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN: a black overlay at alpha 120.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // SRC_ATOP paints only over the image's opaque pixels; 120 of 255 is about 47 percent
            // black.
            this.owner.btnAbbrechen.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.owner.btnAbbrechen.clearColorFilter();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            this.owner.btnAbbrechen.clearColorFilter();
            return false;
        }
    }
}
