/*
 * Touch handler that dims the contact icon while it is pressed. Touch-down applies a dark tint and
 * calls buildNavigation with 4; up clears the tint, and move keeps it.
 */
package com.obrenix;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class StartseiteTouchListener4 implements View.OnTouchListener {
    final Startseite startseite;

    StartseiteTouchListener4(Startseite startseite) {
        this.startseite = startseite;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        // Any action other than these three, such as
        // cancel, clears the tint.
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            // Black at alpha 60 of 255, drawn SRC_ATOP, darkens only the icon's opaque pixels, by
            // about 24 percent.
            int i = Color.argb(60, 0, 0, 0);
            PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
            startseite.contactIcon.setColorFilter(i, mode);
            startseite.buildNavigation(startseite.activity, 4);
            // Every branch returns false, so the view's own touch and click handling still gets
            // the event.
            return false;
        }
        if (motionevent.getAction() == MotionEvent.ACTION_UP) {
            startseite.contactIcon.clearColorFilter();
            return false;
        }
        if (motionevent.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            startseite.contactIcon.clearColorFilter();
            return false;
        }
    }
}
