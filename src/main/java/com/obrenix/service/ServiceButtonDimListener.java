/*
 * Darkens the Servicetermin clear button while a finger is on it.
 */
package com.obrenix.service;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class ServiceButtonDimListener implements View.OnTouchListener {
    final Servicetermin screen;

    ServiceButtonDimListener(Servicetermin servicetermin) {
        this.screen = servicetermin;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A MOVE keeps the tint, and any other action clears it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Alpha 60 black over SRC_ATOP tints only the button's drawn pixels; UP removes it.
            this.screen.clearButton.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            // Returning false leaves the event to the button, so its click listener still fires.
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.screen.clearButton.clearColorFilter();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            this.screen.clearButton.clearColorFilter();
            return false;
        }
    }
}
