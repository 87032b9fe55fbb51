package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 * Darkens nextButton while pressed, clears it on release or cancel.
 */
class GegnerZweiHighlightTouchListener implements View.OnTouchListener{
    final Schadenmeldung_Unfallgegner_S_Zwei owner;

    GegnerZweiHighlightTouchListener( Schadenmeldung_Unfallgegner_S_Zwei owner ) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Event: BUTTON GEDDRÜCKT
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            // ändere Farbe des Buttons bei berühren
            owner.mNext.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);

            // false keeps the click listener working.
            return false;
        }

        // Event: BUTTON LOSGELASSEN
        else if (event.getAction() == MotionEvent.ACTION_UP) {

            // ändern der Farbe des gedrückten Buttons
            owner.mNext.clearColorFilter();

            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            // MOVE keeps the tint.
            return false;
        } else {
            // ändern der Farbe des gedrückten Buttons
            owner.mNext.clearColorFilter();

            return false;
        }
    }
}
