/*
 * Touch feedback for the time button of Schadenmeldung_Seite_Drei: it gets a light dark tint while
 * pressed and loses it on release.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class SeiteDreiTouchListener3 implements View.OnTouchListener {
    final Schadenmeldung_Seite_Drei seiteDrei;

    SeiteDreiTouchListener3(Schadenmeldung_Seite_Drei schadenmeldung_Seite_Drei) {
        this.seiteDrei = schadenmeldung_Seite_Drei;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // Any other action, such as cancel, also
        // clears the tint.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Black at alpha 60 of 255 gives about a quarter-strength overlay. SRC_ATOP applies it
            // only over the button's opaque pixels.
            this.seiteDrei.timeButton.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.seiteDrei.timeButton.clearColorFilter();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // A move leaves the tint in place. Returning false in every branch lets the view still
            // deliver the click.
            return false;
        } else {
            this.seiteDrei.timeButton.clearColorFilter();
            return false;
        }
    }
}
