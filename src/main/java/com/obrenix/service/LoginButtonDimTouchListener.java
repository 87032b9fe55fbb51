/*
 * Darkens the Gutschein_login logout button while it is pressed and restores it on release.
 */
package com.obrenix.service;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class LoginButtonDimTouchListener implements View.OnTouchListener {
    final Gutschein_login login;

    LoginButtonDimTouchListener(Gutschein_login gutschein_login) {
        this.login = gutschein_login;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A cancel clears the tint like UP does.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Alpha 60 of 255 black drawn with SRC_ATOP darkens only the button's visible pixels.
            this.login.logoutButton.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            // Each branch returns false, so the touch still reaches the button's own click
            // handling.
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.login.logoutButton.clearColorFilter();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            this.login.logoutButton.clearColorFilter();
            return false;
        }
    }
}
