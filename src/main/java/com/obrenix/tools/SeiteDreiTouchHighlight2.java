/*
 * Darkens descriptionButton on Schadenmeldung_Seite_Drei while it is pressed and clears the tint
 * on release, cancel or other actions. Returning false lets the button's click still run.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class SeiteDreiTouchHighlight2 implements View.OnTouchListener {
    final Schadenmeldung_Seite_Drei screen;

    SeiteDreiTouchHighlight2(Schadenmeldung_Seite_Drei screen) {
        this.screen = screen;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // ACTION_MOVE keeps the tint.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Black at alpha 60 of 255 is applied only over drawn pixels via SRC_ATOP, a lighter
            // tint than the alpha 120 used for the photo buttons.
            this.screen.descriptionButton.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.screen.descriptionButton.clearColorFilter();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
        } else {
            this.screen.descriptionButton.clearColorFilter();
        }
        return false;
    }
}
