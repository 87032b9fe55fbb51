package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 * Tints btnUebernehmen with alpha 120 while pressed.
 */
class ParkzeitHighlightTouchListener implements View.OnTouchListener{
    final PPDetail_Parkzeit owner;

    ParkzeitHighlightTouchListener( PPDetail_Parkzeit owner ) {
        this.owner = owner;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Event: BUTTON GEDDRÜCKT
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            // ändere Farbe des Buttons bei berühren
            owner.btnUebernehmen.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);

            // false lets the click listener run.
            return false;
        }

        // Event: BUTTON LOSGELASSEN
        else if (event.getAction() == MotionEvent.ACTION_UP) {

            // ändern der Farbe des gedrückten Buttons
            owner.btnUebernehmen.clearColorFilter();

            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            // MOVE keeps the tint.
            return false;
        } else {

            // ändern der Farbe des gedrückten Buttons
            owner.btnUebernehmen.clearColorFilter();

            return false;
        }
    }
}
