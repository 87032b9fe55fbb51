/*
 * Touch handler that returns true for every event, so the view it is attached to consumes all
 * touches and they go no further.
 */
package com.obrenix.verkauf;

import android.view.MotionEvent;
import android.view.View;

/**
 * Implements OnTouchListener that consumes all touch events.
 */
class InzahlungnahmeConsumeTouchListener2 implements View.OnTouchListener {

    final Inzahlungnahme.SetupTask parent;

    InzahlungnahmeConsumeTouchListener2(Inzahlungnahme.SetupTask parent) {
        this.parent = parent;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
