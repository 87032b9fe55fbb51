/*
 * Lightens emailButton on the Schadenmeldung_Seite_Drei page while it is touched and clears the
 * tint when the touch ends.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class PageThreeTouchListener implements View.OnTouchListener {

    final Schadenmeldung_Seite_Drei pageThree;

    PageThreeTouchListener(Schadenmeldung_Seite_Drei drei) {
        pageThree = drei;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // White at alpha 60 of 255, about 24 percent, drawn SRC_ATOP so only the button's opaque
        // pixels brighten.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Lighten the button while it is pressed
            pageThree.emailButton.setColorFilter(
                    Color.argb(60, 255, 255, 255), PorterDuff.Mode.SRC_ATOP);

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Restore the original color
            pageThree.emailButton.clearColorFilter();

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            // Other actions, such as ACTION_CANCEL, also clear the tint, so a cancelled press does
            // not leave the button light.
            pageThree.emailButton.clearColorFilter();
        }
        // Returning false leaves the event unconsumed, so the view's click handling still runs.
        return false;
    }
}
