/*
 * Shades contactButton on Scanner during a press with a light black filter and clears it when the
 * press ends or is cancelled. Returning false in each branch lets the view go on to its normal
 * click handling.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class ScannerHighlightTouchListener implements View.OnTouchListener {
    final Scanner owner;

    ScannerHighlightTouchListener(Scanner owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN: a lighter black overlay at alpha 60.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Alpha 60 of 255 is about 24 percent black, half the strength of the alpha-120
            // overlays used on other buttons.
            this.owner.contactButton.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.owner.contactButton.clearColorFilter();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            this.owner.contactButton.clearColorFilter();
            return false;
        }
    }
}
