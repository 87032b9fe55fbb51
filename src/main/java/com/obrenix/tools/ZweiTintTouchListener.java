/*
 * Darkens opponentButton while a finger is down and removes the tint when the finger lifts or the
 * gesture is cancelled.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class ZweiTintTouchListener implements View.OnTouchListener {

    final Schadenmeldung_Seite_Zwei seiteZwei;

    ZweiTintTouchListener(Schadenmeldung_Seite_Zwei seiteZwei) {
        this.seiteZwei = seiteZwei;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
            // An alpha of 60 out of 255 is about 24 percent black, and SRC_ATOP limits it to the
            // button image's opaque pixels.
            seiteZwei.opponentButton.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        } else if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
            seiteZwei.opponentButton.clearColorFilter();
        } else if (event.getAction() == android.view.MotionEvent.ACTION_MOVE) {
            // nothing
        } else {
            seiteZwei.opponentButton.clearColorFilter();
        }
        // Returning false lets OpenUnfallgegnerClickListener, or whatever click listener the
        // button has, still fire.
        return false;
    }
}
