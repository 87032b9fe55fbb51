/*
 * Press feedback for btn_weiter on the second personal-details page. ACTION_DOWN darkens it and
 * ACTION_UP or any unlisted action clears the tint. The handler returns false throughout, so the
 * next-button click listener still runs.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class SchadenPersAngabenZweiTouchFeedback implements View.OnTouchListener {
    final Schadenmeldung_Pers_Angaben_S_Zwei owner;

    SchadenPersAngabenZweiTouchFeedback(Schadenmeldung_Pers_Angaben_S_Zwei paramSchadenmeldung_Pers_Angaben_S_Zwei) {
        this.owner = paramSchadenmeldung_Pers_Angaben_S_Zwei;
    }

    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Alpha 60 of 255 gives a light overlay of about 24%, lighter than the 120 used on
            // other buttons.
            this.owner.btn_weiter.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        }
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.owner.btn_weiter.clearColorFilter();
            return false;
        }
        // Moves keep the tint in place.
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        this.owner.btn_weiter.clearColorFilter();
        return false;
    }
}
