/*
 * Press feedback for locationButton on the third damage-report page. A light black SRC_ATOP tint
 * is set on touch-down and removed on release or any action other than a move. The handler returns
 * false in every case, so the button's click handling is untouched.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class SchadenSeiteDreiTouchFeedback implements View.OnTouchListener {
    final Schadenmeldung_Seite_Drei owner;

    SchadenSeiteDreiTouchFeedback(Schadenmeldung_Seite_Drei paramSchadenmeldung_Seite_Drei) {
        this.owner = paramSchadenmeldung_Seite_Drei;
    }

    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.owner.locationButton.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        }
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.owner.locationButton.clearColorFilter();
            return false;
        }
        // A move leaves the tint. An unlisted action such as a cancel falls through and clears it.
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        this.owner.locationButton.clearColorFilter();
        return false;
    }
}
