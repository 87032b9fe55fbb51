/*
 * Press feedback for btnPptext on PPDetailEinstellen. It tints the button while a finger is down
 * and never consumes the touch, so the button's click listener still runs.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class PPDetailEinstellenTouchFeedback implements View.OnTouchListener {
    final PPDetailEinstellen owner;

    PPDetailEinstellenTouchFeedback(PPDetailEinstellen paramPPDetailEinstellen) {
        this.owner = paramPPDetailEinstellen;
    }

    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Alpha 120 of 255 darkens the image by about 47%. SRC_ATOP applies it only where the
            // image has pixels, so transparent areas stay clear.
            this.owner.btnPptext.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        }
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.owner.btnPptext.clearColorFilter();
            return false;
        }
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        this.owner.btnPptext.clearColorFilter();
        return false;
    }
}
