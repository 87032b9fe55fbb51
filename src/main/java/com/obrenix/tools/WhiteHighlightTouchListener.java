package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 * Tints witnessInfoButton while pressed; returning false leaves click handling to the view.
 */
class WhiteHighlightTouchListener implements View.OnTouchListener{
    final Schadenmeldung_Seite_Eins owner;

    WhiteHighlightTouchListener(Schadenmeldung_Seite_Eins owner) {
        this.owner = owner;
    }

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Event: BUTTON GEDDRÜCKT
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                // ändere Farbe des Buttons bei berühren
                owner.witnessInfoButton.setColorFilter(Color.argb(60, 255, 255, 255), PorterDuff.Mode.SRC_ATOP);

                return false;
            }

            // Event: BUTTON LOSGELASSEN
            else if (event.getAction() == MotionEvent.ACTION_UP) {

                // ändern der Farbe des gedrückten Buttons
                owner.witnessInfoButton.clearColorFilter();

                return false;

            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

                // Moving keeps the tint; only up or cancel clear it.
                return false;
            } else {

                // ändern der Farbe des gedrückten Buttons
                owner.witnessInfoButton.clearColorFilter();

                return false;
            }
        }
    }
