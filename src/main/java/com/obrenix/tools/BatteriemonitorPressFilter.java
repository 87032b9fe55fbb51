/*
 * Tints the close button of a Batteriemonitor_info screen while a finger is down on it and removes
 * the tint on release, without consuming the touch.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class BatteriemonitorPressFilter implements View.OnTouchListener {
    final Batteriemonitor_info batteriemonitor;

    BatteriemonitorPressFilter(Batteriemonitor_info batteriemonitor) {
        this.batteriemonitor = batteriemonitor;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // A cancelled gesture leaves the tint in
        // place.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Alpha 136 of 255 lays about 53% black over the button.
            this.batteriemonitor.closeButton.setColorFilter(Color.argb(136, 0, 0, 0));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.batteriemonitor.closeButton.clearColorFilter();
        }
        // Returning false lets the button still handle the event and fire its click.
        return false;
    }
}
