/*
 * Tints the cancelButton of a Schadenmeldung_unfallfotos screen while it is pressed and clears the
 * tint on release or any action other than move. Returning false lets the button's click listener
 * still fire.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class FotosTouchHighlight implements View.OnTouchListener {
    final Schadenmeldung_unfallfotos screen;

    FotosTouchHighlight(Schadenmeldung_unfallfotos screen) {
        this.screen = screen;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Black at alpha 120 is applied over the image only (SRC_ATOP), a darker press than
            // the alpha 60 the other highlight listeners use.
            this.screen.cancelButton.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.screen.cancelButton.clearColorFilter();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
        } else {
            this.screen.cancelButton.clearColorFilter();
        }
        return false;
    }
}
