/*
 * Gives btnGalerie on the PPDetailEinstellen page a dark tint while it is touched and clears the
 * tint when the touch ends.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class DetailTouchListener implements View.OnTouchListener {

    final PPDetailEinstellen detailPanel;

    DetailTouchListener(PPDetailEinstellen einstellen) {
        detailPanel = einstellen;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Black at alpha 120 of 255, about 47 percent; SRC_ATOP darkens only the button's opaque
        // pixels.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Darken the button while it is pressed
            detailPanel.btnGalerie.setColorFilter(
                    Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Restore the original color
            detailPanel.btnGalerie.clearColorFilter();

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            // Other actions, such as ACTION_CANCEL, also clear the tint, so a cancelled press does
            // not leave the button dark.
            detailPanel.btnGalerie.clearColorFilter();
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
