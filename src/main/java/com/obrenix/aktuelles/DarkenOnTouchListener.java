/*
 * Tints the back button of the ServiceangeboteDetail passed in while a finger is pressed on the
 * view this listener is attached to, and removes the tint when the finger lifts. The touch is
 * never consumed.
 */
package com.obrenix.aktuelles;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class DarkenOnTouchListener implements View.OnTouchListener {

    final ServiceangeboteDetail detail;

    DarkenOnTouchListener(ServiceangeboteDetail detail) {

        this.detail = detail;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Alpha 136 of 255 gives black at about 53% opacity, so the button looks dimmed while
        // pressed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            detail.backButton.setColorFilter(Color.argb(136, 0, 0, 0));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {

            detail.backButton.clearColorFilter();
        }
        // Returning false lets the view's own touch and click handling still run after the tint is
        // applied.
        return false;

    }

}
