package com.obrenix.verkauf;

import android.view.MotionEvent;
import android.view.View;

/**
 * Implements OnTouchListener that consumes all touch events.
 */
class ChecklisteConsumeTouchListener implements View.OnTouchListener {

    final Checkliste checkliste;

    ChecklisteConsumeTouchListener(Checkliste checkliste) {
        this.checkliste = checkliste;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Consuming every touch stops the events from reaching views underneath.
        return true; // consume all touches
    }
}
