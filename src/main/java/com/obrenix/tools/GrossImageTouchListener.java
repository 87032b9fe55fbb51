/*
 * Darkens btnZurueck on the PP_Bild_Gross page while it is touched and clears the tint when the
 * touch ends.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class GrossImageTouchListener implements View.OnTouchListener {

    final PP_Bild_Gross gallery;

    GrossImageTouchListener(PP_Bild_Gross gross) {
        gallery = gross;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Black at alpha 120 of 255; the one-argument setColorFilter uses SRC_ATOP, so only opaque
        // pixels darken.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Darken the button while it is pressed
            gallery.btnZurueck.setColorFilter(
                    Color.argb(120, 0, 0, 0));

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Restore the original color
            gallery.btnZurueck.clearColorFilter();

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            // Other actions, such as ACTION_CANCEL, also clear the tint.
            gallery.btnZurueck.clearColorFilter();
        }
        // Returning false lets the view's click handling still run.
        return false;
    }
}
