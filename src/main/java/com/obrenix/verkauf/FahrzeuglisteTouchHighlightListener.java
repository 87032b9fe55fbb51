/*
 * Darkens the sortButton of Fahrzeugliste while a finger is down and clears the tint when the
 * touch ends or is cancelled.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class FahrzeuglisteTouchHighlightListener implements View.OnTouchListener {
    final Fahrzeugliste fahrzeugliste;

    FahrzeuglisteTouchHighlightListener(Fahrzeugliste fl) {
        fahrzeugliste = fl;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
        if ( arg1.getAction() == MotionEvent.ACTION_DOWN ) {
            // Black at alpha 120 of 255 with SRC_ATOP shades only the icon's drawn pixels, not its
            // transparent areas.
            fahrzeugliste.sortButton.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        }
        else if (arg1.getAction() == MotionEvent.ACTION_UP) {
            fahrzeugliste.sortButton.clearColorFilter();
        }
        else if (arg1.getAction() == MotionEvent.ACTION_MOVE) {

        }
        else {
            // ACTION_MOVE keeps the tint; every other action, ACTION_CANCEL included, clears it,
            // so it cannot stay stuck.
            fahrzeugliste.sortButton.clearColorFilter();
        }
        // False leaves the event unconsumed, so the button's click handling still runs.
        return false;
    }
}
