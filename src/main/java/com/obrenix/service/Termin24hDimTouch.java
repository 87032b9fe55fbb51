/*
 * Touch listener for terminButton on vierundzwanzig_h_termin that shades the button while it is
 * pressed and clears the shade when the press ends or is cancelled.
 */
package com.obrenix.service;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class Termin24hDimTouch implements View.OnTouchListener {

    final vierundzwanzig_h_termin screen;

    Termin24hDimTouch(vierundzwanzig_h_termin scr) {
        screen = scr;
    }

    /**
     * Every branch returns false, so the touch is not consumed and the button's click listener
     * still fires.
     */
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Alpha 120 of 255 darkens the button; SRC_ATOP keeps transparent pixels untouched.
            screen.terminButton.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            screen.terminButton.clearColorFilter();
            return false;
        }
        else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        else {
            screen.terminButton.clearColorFilter();
            return false;
        }
    }

}
