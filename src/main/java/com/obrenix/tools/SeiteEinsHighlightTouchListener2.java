/*
 * Pressed feedback for personsInfoButton on Schadenmeldung_Seite_Eins: a white filter while the
 * finger is down, removed on release, cancel or any other action apart from moves. Each branch
 * returns false, so the view's click listener is still reached.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class SeiteEinsHighlightTouchListener2 implements View.OnTouchListener {
    final Schadenmeldung_Seite_Eins owner;

    SeiteEinsHighlightTouchListener2(Schadenmeldung_Seite_Eins owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN: puts a 60-alpha white tint over the button.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.owner.personsInfoButton.setColorFilter(Color.argb(60, 255, 255, 255), PorterDuff.Mode.SRC_ATOP);
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.owner.personsInfoButton.clearColorFilter();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            // Clearing here as well covers ACTION_CANCEL, which would otherwise leave the button
            // lightened.
            this.owner.personsInfoButton.clearColorFilter();
            return false;
        }
    }
}
