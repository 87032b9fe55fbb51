package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 * Darkens sosButton while pressed, clears it on release or cancel.
 */
class FlashlightHighlightTouchListener implements View.OnTouchListener{
    final Taschenlampe owner;

    FlashlightHighlightTouchListener( Taschenlampe owner ) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Event: BUTTON GEDDRÜCKT
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            // ändere Farbe des Buttons bei berühren
            owner.sosButton.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);

            // false leaves click handling to the button.
            return false;
        }

        // Event: BUTTON LOSGELASSEN
        else if (event.getAction() == MotionEvent.ACTION_UP) {

            // ändern der Farbe des gedrückten Buttons
            owner.sosButton.clearColorFilter();

            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            // MOVE keeps the tint.
            return false;
        } else {
            // ändern der Farbe des gedrückten Buttons
            owner.sosButton.clearColorFilter();

            return false;
        }
    }
};
