/*
 * Darkens the owning screen's back button with a black tint of alpha 120 while a finger is down
 * and clears it on release or any other action except a move. Every branch returns false, so the
 * button's own touch and click handling still runs.
 */
package com.obrenix;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class EdTouchHighlightListener implements View.OnTouchListener {
    final Schnellstarter_konfigurieren schnellstarter;
    EdTouchHighlightListener(Schnellstarter_konfigurieren schnellstarter) {
        this.schnellstarter = schnellstarter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
/*
-------------
Dunkle Hervorhebung beim Drücken auf den Back-Button legen
*/
            schnellstarter.backButton.setColorFilter(Color.argb(120, 0, 0, 0));
            return false;	//Event nicht verbrauchen
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            schnellstarter.backButton.clearColorFilter();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        // Cancel and any other action land here, so an aborted press also drops the tint.
        schnellstarter.backButton.clearColorFilter();
        return false;
    }
}
