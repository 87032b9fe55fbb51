package com.obrenix.service;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 * Darkens the register button while it is pressed.
 */
class LoginButtonTouchListener implements View.OnTouchListener {
    final Gutschein_login login;
    
    LoginButtonTouchListener(Gutschein_login login) {
        this.login = login;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Move leaves the filter in place, and any
        // other action, such as cancel, clears it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            login.registerButton.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            login.registerButton.clearColorFilter();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // ACTION_MOVE keeps the current filter
        } else {
            login.registerButton.clearColorFilter();
        }
        // Returning false leaves the event unconsumed, so click handling still runs.
        return false;
    }
}
