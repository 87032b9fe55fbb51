/*
 * Touch listener for the parking list's delete button that tints it on touch-down and clears the
 * tint on release or on any other ending action.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class ParkingTouchFilter implements View.OnTouchListener {
    final Parkplatzliste parkplatzliste;

    ParkingTouchFilter(Parkplatzliste parkplatzliste) {
        this.parkplatzliste = parkplatzliste;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motion) {
        // Darken the button while it is pressed.
        if (motion.getAction() == MotionEvent.ACTION_DOWN) {
            // The one-argument setColorFilter uses SRC_ATOP, and alpha 136 of 255 gives black at
            // about 53 percent opacity.
            this.parkplatzliste.deleteButton.setColorFilter(Color.argb(136, 0, 0, 0));
            // Every branch returns false, so the event is not consumed and ParkingDeleteDialog
            // still receives the click.
            return false;
        } else if (motion.getAction() == MotionEvent.ACTION_UP) {
            this.parkplatzliste.deleteButton.clearColorFilter();
            return false;
        } else if (motion.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            this.parkplatzliste.deleteButton.clearColorFilter();
            return false;
        }
    }
}
