/*
 * Darkens backButton on the Schritt_2 page while it is touched and clears the tint when the touch
 * ends.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class StepTwoTouchListener implements View.OnTouchListener {

    final Schritt_2 stepTwoPage;

    StepTwoTouchListener(Schritt_2 schritt_) {
        stepTwoPage = schritt_;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Black at alpha 120 of 255, about 47 percent, drawn SRC_ATOP so only the button's opaque
        // pixels darken.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Darken the button while it is pressed
            stepTwoPage.backButton.setColorFilter(
                    Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Restore the original color
            stepTwoPage.backButton.clearColorFilter();

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            // Other actions, such as ACTION_CANCEL, also clear the tint, so a cancelled press does
            // not leave the button dark.
            stepTwoPage.backButton.clearColorFilter();
        }
        // Returning false leaves the event unconsumed, so the view's click handling still runs.
        return false;
    }
}
