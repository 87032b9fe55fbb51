/*
 * Darkens Vorseite_Schadenmeldung's gespButton with black at alpha 60, about 24%, lighter than the
 * alpha 120 used by the black-tint filters here. Up or any other non-move action clears it, and
 * returning false leaves the event unconsumed.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class VorseiteTouchFilter implements View.OnTouchListener {

    final Vorseite_Schadenmeldung vorseite;

    VorseiteTouchFilter(Vorseite_Schadenmeldung vorseite){
        this.vorseite = vorseite;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.vorseite.gespButton.setColorFilter(Color.argb(60, 0, 0, 0), android.graphics.PorterDuff.Mode.SRC_ATOP);

        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.vorseite.gespButton.clearColorFilter();

        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {

        } else {
            this.vorseite.gespButton.clearColorFilter();
        }
        return false;
    }
}
