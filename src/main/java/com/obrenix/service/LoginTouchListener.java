package com.obrenix.service;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 * Darkens the login button while it is pressed.
 */
class LoginTouchListener implements View.OnTouchListener {
    final Gutschein_login login;
    
    LoginTouchListener(Gutschein_login login) {
        this.login = login;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Down darkens the button and up clears it. Move keeps the filter, and any
        // other action clears it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            login.loginButton.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            login.loginButton.clearColorFilter();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // ACTION_MOVE keeps the current filter
        } else {
            login.loginButton.clearColorFilter();
        }
        // Returning false lets the click listener still receive the event.
        return false;
    }
}
