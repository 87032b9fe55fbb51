/*
 * Darkens the btnPpfoto image of a PPDetailEinstellen screen while a finger is down and removes
 * the tint when the touch ends. Returning false leaves the event to the view's own click handling.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class DetailEinstellenTouchHighlight implements View.OnTouchListener {
    final PPDetailEinstellen screen;

    DetailEinstellenTouchHighlight(PPDetailEinstellen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Cancel and other actions also clear the
        // tint.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Black at alpha 120 of 255 is drawn only over the image's pixels by SRC_ATOP, so
            // transparent areas stay clear.
            this.screen.btnPpfoto.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.screen.btnPpfoto.clearColorFilter();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
        } else {
            this.screen.btnPpfoto.clearColorFilter();
        }
        return false;
    }
}
