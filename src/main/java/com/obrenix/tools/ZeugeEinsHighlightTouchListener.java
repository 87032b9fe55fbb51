/*
 * Lightens bearbeitenButton on Schadenmeldung_Zeuge_S_Eins for the length of a press, clearing the
 * filter on ACTION_UP and on any action other than ACTION_MOVE. Returning false everywhere leaves
 * the event to the view, so its click listener still fires.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class ZeugeEinsHighlightTouchListener implements View.OnTouchListener {
    final Schadenmeldung_Zeuge_S_Eins owner;

    ZeugeEinsHighlightTouchListener(Schadenmeldung_Zeuge_S_Eins owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN: a white tint at alpha 60 of 255.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.owner.bearbeitenButton.setColorFilter(Color.argb(60, 255, 255, 255), PorterDuff.Mode.SRC_ATOP);
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.owner.bearbeitenButton.clearColorFilter();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            // This branch catches ACTION_CANCEL as well, so an aborted press is not left tinted.
            this.owner.bearbeitenButton.clearColorFilter();
            return false;
        }
    }
}
