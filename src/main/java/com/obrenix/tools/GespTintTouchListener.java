/*
 * Gives editButton a pressed look by laying a light white tint over it while a finger is down and
 * removing the tint once the gesture ends.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class GespTintTouchListener implements View.OnTouchListener {

    final Schadenmeldung_Gesp gesp;

    GespTintTouchListener(Schadenmeldung_Gesp gesp) {
        this.gesp = gesp;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
            // An alpha of 60 out of 255 is about 24 percent white, and SRC_ATOP paints it only
            // over the image's opaque pixels.
            gesp.editButton.setColorFilter(Color.argb(60, 255, 255, 255), PorterDuff.Mode.SRC_ATOP);
        } else if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
            gesp.editButton.clearColorFilter();
        } else if (event.getAction() == android.view.MotionEvent.ACTION_MOVE) {
            // nothing
        } else {
            gesp.editButton.clearColorFilter();
        }
        // Returning false leaves the event unconsumed, so the button's click listener still fires.
        return false;
    }
}
