/*
 * Consumes every touch on the view it is set on, so the view's own touch and click handling never
 * runs.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

class ParkuhrTouchConsumer implements View.OnTouchListener {
    final Parkuhr parkuhr;

    ParkuhrTouchConsumer(Parkuhr parkuhr) {
        this.parkuhr = parkuhr;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
