/*
 * Pressed-state shading for vehicleButton on Scanner: the filter goes on at ACTION_DOWN and comes
 * off at ACTION_UP or at any other action except ACTION_MOVE. None of the branches consumes the
 * event.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class ScannerSecondHighlightTouchListener implements View.OnTouchListener {
    final Scanner owner;

    ScannerSecondHighlightTouchListener(Scanner owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN: a black overlay at alpha 60.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // SRC_ATOP limits the 60/255 black, about 24 percent, to the opaque pixels of the
            // image.
            this.owner.vehicleButton.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.owner.vehicleButton.clearColorFilter();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            this.owner.vehicleButton.clearColorFilter();
            return false;
        }
    }
}
