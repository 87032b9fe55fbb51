/*
 * Touch listener for the detail screen's first share button that tints it on touch-down and clears
 * the tint on release or any other ending action.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class DetailTouchFilter implements View.OnTouchListener {
    final Detail detail;

    DetailTouchFilter(Detail detail) {
        this.detail = detail;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motion) {
        // Darken the button while it is pressed.
        if (motion.getAction() == MotionEvent.ACTION_DOWN) {
            // Alpha 120 of 255 gives black at about 47 percent opacity, and SRC_ATOP limits it to
            // the button's opaque pixels.
            this.detail.twitterButton1.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            // Every branch returns false, so the event is not consumed and the view's own click
            // handling still runs.
            return false;
        } else if (motion.getAction() == MotionEvent.ACTION_UP) {
            this.detail.twitterButton1.clearColorFilter();
            return false;
        } else if (motion.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            // Any other action, such as ACTION_CANCEL, also clears the tint so it is not left on
            // the button.
            this.detail.twitterButton1.clearColorFilter();
            return false;
        }
    }
}
