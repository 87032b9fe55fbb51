/*
 * Gives the btnUebernehmen button of PPDetail_Text a pressed look by tinting it on ACTION_DOWN and
 * clearing the tint on ACTION_UP or on any other action except ACTION_MOVE.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class PPDetailAltPressFilter implements View.OnTouchListener {
    final PPDetail_Text ppDetailText;

    PPDetailAltPressFilter(PPDetail_Text ppDetailText) {
        this.ppDetailText = ppDetailText;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // SRC_ATOP with alpha 120 lays about 47% black only over the button's visible pixels.
            this.ppDetailText.btnUebernehmen.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.ppDetailText.btnUebernehmen.clearColorFilter();
            return false;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            this.ppDetailText.btnUebernehmen.clearColorFilter();
            // Returning false in every branch leaves each event unconsumed.
            return false;
        }
    }
}
