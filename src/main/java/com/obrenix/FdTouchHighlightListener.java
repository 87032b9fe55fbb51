/*
 * Darkens the configuration screen's save button with a black tint of alpha 136 while pressed, and
 * clears it on release or any non-move action. Returning false everywhere leaves the event
 * unconsumed, so the View's own onTouchEvent still runs.
 */
package com.obrenix;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class FdTouchHighlightListener implements View.OnTouchListener {
    final Schnellstarter_konfigurieren schnellstarter;
    FdTouchHighlightListener(Schnellstarter_konfigurieren schnellstarter) {
        this.schnellstarter = schnellstarter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
/*
-------------
Dunkle Hervorhebung beim Drücken auf den Speichern-Button legen
*/
                this.schnellstarter.saveButton.setColorFilter(Color.argb(136, 0, 0, 0));
                return false;    //Event nicht verbrauchen
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                this.schnellstarter.saveButton.clearColorFilter();
                return false;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                return false;
            }
            // Cancel and other actions reach this line, so an interrupted press also loses the
            // tint.
            this.schnellstarter.saveButton.clearColorFilter();
            return false;
    }
}
