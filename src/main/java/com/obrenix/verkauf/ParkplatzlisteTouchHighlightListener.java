/*
 * Tints the sortButton of Parkplatzliste dark while it is pressed and clears the tint on release
 * or any other end of the touch.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class ParkplatzlisteTouchHighlightListener implements View.OnTouchListener {
    final Parkplatzliste parkplatzliste;

    ParkplatzlisteTouchHighlightListener(Parkplatzliste pa) {
        parkplatzliste = pa;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if ( event.getAction() == MotionEvent.ACTION_DOWN ) {
            // Black at alpha 136 of 255; the one-argument ImageView setColorFilter uses SRC_ATOP,
            // so only drawn pixels darken.
            parkplatzliste.sortButton.setColorFilter(Color.argb(136, 0, 0, 0));
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            parkplatzliste.sortButton.clearColorFilter();
        }
        else if (event.getAction() == MotionEvent.ACTION_MOVE) {

        }
        else {
            // ACTION_MOVE keeps the tint; every other action, ACTION_CANCEL included, clears it.
            parkplatzliste.sortButton.clearColorFilter();
        }
        // False leaves the event unconsumed, so click handling continues.
        return false;
    }
}
