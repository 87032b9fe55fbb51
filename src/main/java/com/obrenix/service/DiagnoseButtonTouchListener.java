/*
 * Darkens Vorseite_Diagnose's nextButton while a finger is down on the watched view and clears the
 * tint once the touch ends.
 */
package com.obrenix.service;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class DiagnoseButtonTouchListener implements View.OnTouchListener {
    final Vorseite_Diagnose activity;

    DiagnoseButtonTouchListener(Vorseite_Diagnose activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN: tint 60/255 black over the button; every branch returns false so the
        // click still fires.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.activity.nextButton.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.activity.nextButton.clearColorFilter();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // A move keeps the tint, so sliding the finger leaves the button dark until the
            // gesture ends.
            return false;
        } else {
            // Any other action, such as ACTION_CANCEL when a parent takes over the gesture, also
            // clears the tint so the button cannot stay dark.
            this.activity.nextButton.clearColorFilter();
            return false;
        }
    }
}
