/*
 * Gives deleteButton a pressed look by laying a light white tint over it while a finger is down
 * and removing the tint once the gesture ends.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class GespDeleteTintTouchListener implements View.OnTouchListener {

    final Schadenmeldung_Gesp gesp;

    GespDeleteTintTouchListener(Schadenmeldung_Gesp gesp) {
        this.gesp = gesp;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
            // An alpha of 60 out of 255 is about 24 percent white, and SRC_ATOP paints it only
            // over the image's non-transparent pixels.
            gesp.deleteButton.setColorFilter(Color.argb(60, 255, 255, 255), PorterDuff.Mode.SRC_ATOP);
        } else if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
            gesp.deleteButton.clearColorFilter();
        } else if (event.getAction() == android.view.MotionEvent.ACTION_MOVE) {
            // nothing
        } else {
            // Other actions, such as ACTION_CANCEL, also clear the tint so the button is not left
            // highlighted.
            gesp.deleteButton.clearColorFilter();
        }
        return false;
    }
}
