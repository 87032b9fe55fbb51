/*
 * Gives PPDetailEinstellen's btnFertig a pressed look: a translucent black tint on touch down,
 * removed on up or on any other non-move action such as a cancel. Moves keep the tint, and
 * returning false lets the click go through.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class ParkplatzTouchFilter implements View.OnTouchListener {

    final PPDetailEinstellen einstellen;

    ParkplatzTouchFilter(PPDetailEinstellen einstellen){
        this.einstellen = einstellen;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.einstellen.btnFertig.setColorFilter(Color.argb(120, 0, 0, 0), android.graphics.PorterDuff.Mode.SRC_ATOP);

        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.einstellen.btnFertig.clearColorFilter();

        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {

        } else {
            this.einstellen.btnFertig.clearColorFilter();
        }
        return false;
    }
}
