/*
 * Touch feedback for the start page's serviceIcon2: a press tints it and builds the navigation
 * with value 3, and a release or cancel clears the tint.
 */
package com.obrenix;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class SecondButtonHighlightTouchListener implements View.OnTouchListener {
    final Startseite page;

    SecondButtonHighlightTouchListener(Startseite startseite) {
        this.page = startseite;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Alpha 60 of 255 lays a light black veil over the icon; SRC_ATOP keeps it inside the
            // icon's pixels.
            this.page.serviceIcon2.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            this.page.buildNavigation(this.page.activity, 3);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.page.serviceIcon2.clearColorFilter();
        } else if (motionEvent.getAction() != MotionEvent.ACTION_MOVE) {
            this.page.serviceIcon2.clearColorFilter();
        }
        // Returning false leaves the event unconsumed.
        return false;
    }
}
