/*
 * Press feedback for btnPpparkzeit on PPDetailEinstellen. ACTION_DOWN lays a translucent black
 * SRC_ATOP tint over the image, and ACTION_UP or any other action except ACTION_MOVE removes it.
 * The handler always returns false, so clicks still fire.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class PPDetailEinstellenParkzeitTouchFeedback implements View.OnTouchListener {
    final PPDetailEinstellen owner;

    PPDetailEinstellenParkzeitTouchFeedback(PPDetailEinstellen paramPPDetailEinstellen) {
        this.owner = paramPPDetailEinstellen;
    }

    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.owner.btnPpparkzeit.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        }
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.owner.btnPpparkzeit.clearColorFilter();
            return false;
        }
        // A finger sliding within the gesture keeps the tint until the gesture ends or is
        // cancelled.
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        this.owner.btnPpparkzeit.clearColorFilter();
        return false;
    }
}
