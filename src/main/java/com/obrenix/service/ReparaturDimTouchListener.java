/*
 * Darkens the Reparaturanfrage back button while pressed; a move keeps the tint and any other
 * action, such as a cancel, removes it.
 */
package com.obrenix.service;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class ReparaturDimTouchListener implements View.OnTouchListener {
    final Reparaturanfrage.LoadFormTask owner;

    ReparaturDimTouchListener(Reparaturanfrage.LoadFormTask owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Alpha 120 of 255 darkens more than the 60 used on the login and service buttons.
            this.owner.reparaturanfrage.btnBack.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            // Returning false lets the button still process the touch as a click.
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.owner.reparaturanfrage.btnBack.clearColorFilter();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            this.owner.reparaturanfrage.btnBack.clearColorFilter();
            return false;
        }
    }
}
