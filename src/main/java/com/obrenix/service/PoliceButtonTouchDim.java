/*
 * Touch listener for the police button on Wichtige_Rufnummer that shades the button while it is
 * pressed and clears the shade when the press ends or is cancelled.
 */
package com.obrenix.service;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class PoliceButtonTouchDim implements View.OnTouchListener {

    final Wichtige_Rufnummer screen;

    PoliceButtonTouchDim(Wichtige_Rufnummer scr) {
        screen = scr;
    }

    /**
     * Returning false in every branch leaves the touch unconsumed, so the button's click listener
     * still fires.
     */
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Alpha 120 of 255 is a stronger shade than ImageDimTouch uses; SRC_ATOP limits it to
            // the button's opaque pixels.
            screen.policeButton.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            screen.policeButton.clearColorFilter();
            return false;
        }
        else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        else {
            screen.policeButton.clearColorFilter();
            return false;
        }
    }

}
