/*
 * Tints PPStandort's btnReload translucent black on touch down and clears it on up or on any other
 * non-move action. clearColorFilter removes any filter on btnReload, including the dimming that
 * StandortLocationStarter sets. Returns false, leaving the event unconsumed.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class StandortTouchFilter implements View.OnTouchListener {

    final PPStandort standort;

    StandortTouchFilter(PPStandort standort){
        this.standort = standort;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.standort.btnReload.setColorFilter(Color.argb(120, 0, 0, 0), android.graphics.PorterDuff.Mode.SRC_ATOP);

        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.standort.btnReload.clearColorFilter();

        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {

        } else {
            this.standort.btnReload.clearColorFilter();
        }
        return false;
    }
}
