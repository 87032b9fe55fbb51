/*
 * Lightens cancelButton on Schadenmeldung_Seite_Drei during a press and clears the filter when the
 * press ends; move events leave the tint in place. The listener never consumes the event, so the
 * click still fires.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class SeiteDreiHighlightTouchListener implements View.OnTouchListener {
    final Schadenmeldung_Seite_Drei owner;

    SeiteDreiHighlightTouchListener(Schadenmeldung_Seite_Drei owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN: a white tint at alpha 60.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // White at alpha 60 of 255 mixes in about 24 percent white, over the opaque pixels
            // only.
            this.owner.cancelButton.setColorFilter(Color.argb(60, 255, 255, 255), PorterDuff.Mode.SRC_ATOP);
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.owner.cancelButton.clearColorFilter();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            this.owner.cancelButton.clearColorFilter();
            return false;
        }
    }
}
