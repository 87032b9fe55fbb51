package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 * Darkens doneButton while pressed and clears it on release or cancel.
 */
class PersonalHighlightTouchListener implements View.OnTouchListener{
    final Schadenmeldung_Pers_Angaben_S_Drei owner;

    PersonalHighlightTouchListener(Schadenmeldung_Pers_Angaben_S_Drei owner) {
        this.owner = owner;
    }
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Event: BUTTON GEDDRÜCKT
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                // ändere Farbe des Buttons bei berühren
                owner.doneButton.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);

                // false keeps the click listener on doneButton working.
                return false;
            }

            // Event: BUTTON LOSGELASSEN
            else if (event.getAction() == MotionEvent.ACTION_UP) {

                // change color of pressed button back so as to remove the 'hover' effect
                owner.doneButton.clearColorFilter();

                return false;

            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

                // MOVE keeps the tint while the finger is down.
                return false;
            } else {

                // change color of pressed button back so as to remove the 'hover' effect
                owner.doneButton.clearColorFilter();

                return false;
            }
        }
    }
