package com.obrenix.verkauf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 * Implements OnTouchListener for the Cancel button on the detail screen.
 * Uses the on-touch event to add shadow press feedback on an 'ACTION_DOWN',
 * and remove press feedback on 'ACTION_UP' or any other event except 'ACTION_MOVE'.
 */
class DetailPressFeedbackListener implements View.OnTouchListener {

    final Detail detail;

    DetailPressFeedbackListener(Detail detail) {
        this.detail = detail;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Alpha 120 of 255 puts a partly transparent black layer over the button while the finger
        // is down.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            detail.abbrechen2Button.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            detail.abbrechen2Button.clearColorFilter();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Moving inside the press keeps the shadow, since only this branch leaves the filter
            // as it is.
            return false;
        } else {
            // Any other action, such as ACTION_CANCEL, also clears the filter so the button never
            // stays darkened.
            detail.abbrechen2Button.clearColorFilter();
        }
        // Returning false lets the click listener on the button still get the event.
        return false;
    }
}
