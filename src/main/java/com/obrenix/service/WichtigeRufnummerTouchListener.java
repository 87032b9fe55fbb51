/*
 * Tints Wichtige_Rufnummer's roadsideButton while it is pressed and removes the tint when the
 * gesture ends. Each branch returns false, so the click listener still receives the tap.
 */
package com.obrenix.service;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class WichtigeRufnummerTouchListener implements View.OnTouchListener {
    final Wichtige_Rufnummer activity;

    WichtigeRufnummerTouchListener(Wichtige_Rufnummer activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Alpha 120 of 255 darkens the button to about 47% black, and SRC_ATOP keeps the tint
            // within its opaque pixels.
            this.activity.roadsideButton.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.activity.roadsideButton.clearColorFilter();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // A move leaves the tint in place until the finger lifts or the gesture is cancelled.
            return false;
        } else {
            // Any other action, such as ACTION_CANCEL, clears the tint so the button cannot stay
            // dark.
            this.activity.roadsideButton.clearColorFilter();
            return false;
        }
    }
}
