/*
 * Darkens the Bussgeldrechner's infoImage while a finger is down and clears the tint on release or
 * on any other non-move action, such as a cancel. The tint always goes on infoImage, whichever
 * view was touched, and returning false leaves the event for normal click handling.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class BussgeldTouchFilter implements View.OnTouchListener {

    final Bussgeldrechner bussgeldrechner;

    BussgeldTouchFilter(Bussgeldrechner bussgeldrechner){
        this.bussgeldrechner = bussgeldrechner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.bussgeldrechner.infoImage.setColorFilter(Color.argb(120, 0, 0, 0), android.graphics.PorterDuff.Mode.SRC_ATOP);

        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.bussgeldrechner.infoImage.clearColorFilter();

        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {

        } else {
            this.bussgeldrechner.infoImage.clearColorFilter();
        }
        return false;
    }
}
