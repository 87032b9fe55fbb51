package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 * Darkens backButton while pressed and clears it on release or cancel.
 */
class GegnerHighlightTouchListener implements View.OnTouchListener{
    final Schadenmeldung_Unfallgegner_S_Zwei owner;

    GegnerHighlightTouchListener(Schadenmeldung_Unfallgegner_S_Zwei owner) {
        this.owner = owner;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Event: BUTTON GEDDRÜCKT
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            // ändere Farbe des Buttons bei berühren
            owner.mBack.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);

            // false lets the event reach the button's click listener.
            return false;
        }
        // Event: BUTTON LOSGELASSEN
        else if (event.getAction() == MotionEvent.ACTION_UP) {

            // Zurückändern der Farbe des gedrückten Buttons
            owner.mBack.clearColorFilter();

            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            // MOVE keeps the highlight while the finger stays down.
            return false;
        } else {
            // Zurückändern der Farbe des gedrückten Buttons
            owner.mBack.clearColorFilter();

            return false;
        }
    }
}
