/*
 * Lays a light white tint over saveButton while a finger is down and removes it when the finger
 * lifts or the gesture is cancelled.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class SeiteDreiTintTouchListener implements View.OnTouchListener {

    final Schadenmeldung_Seite_Drei seiteDrei;

    SeiteDreiTintTouchListener(Schadenmeldung_Seite_Drei seiteDrei) {
        this.seiteDrei = seiteDrei;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
            // An alpha of 60 out of 255 is about 24 percent white, painted with SRC_ATOP only over
            // the image's opaque pixels.
            seiteDrei.saveButton.setColorFilter(Color.argb(60, 255, 255, 255), PorterDuff.Mode.SRC_ATOP);
        } else if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
            seiteDrei.saveButton.clearColorFilter();
        } else if (event.getAction() == android.view.MotionEvent.ACTION_MOVE) {
            // nothing
        } else {
            seiteDrei.saveButton.clearColorFilter();
        }
        // Returning false keeps the save click listener working.
        return false;
    }
}
