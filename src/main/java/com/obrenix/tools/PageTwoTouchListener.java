/*
 * Darkens backButton on the Schadenmeldung_Seite_Zwei page while it is touched and clears the tint
 * when the touch ends.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class PageTwoTouchListener implements View.OnTouchListener {

    final Schadenmeldung_Seite_Zwei pageTwo;

    PageTwoTouchListener(Schadenmeldung_Seite_Zwei zwei) {
        pageTwo = zwei;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Black at alpha 60 of 255, about 24 percent, drawn SRC_ATOP so only the button's opaque
        // pixels darken.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Darken the button while it is pressed
            pageTwo.backButton.setColorFilter(
                    Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Restore the original color
            pageTwo.backButton.clearColorFilter();

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            // Other actions, such as ACTION_CANCEL, also clear the tint, so a cancelled press does
            // not leave the button dark.
            pageTwo.backButton.clearColorFilter();
        }
        // Returning false leaves the event unconsumed, so the view's click handling still runs.
        return false;
    }
}
