/*
 * Darkens the Detail activity's zurueckButton while a finger is down and clears the tint on
 * release. It does this only when Detail.position is at least 1; at position 0 the button's look
 * is left alone.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class DetailButtonTouchListener implements View.OnTouchListener {
    final Detail detail;

    DetailButtonTouchListener(Detail detail2) {
        this.detail = detail2;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (this.detail.position >= 1) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                this.detail.zurueckButton.setColorFilter(Color.argb(136, 0, 0, 0));
                return false;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                this.detail.zurueckButton.clearColorFilter();
                return false;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            }
        }
        // Every path returns false, so the touch is not consumed and the button's click listener
        // still runs.
        return false;
    }
}
