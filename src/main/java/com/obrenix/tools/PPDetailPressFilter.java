/*
 * Tints the btnZurueck button of PPDetail_Text while it is held and clears the tint when the touch
 * lifts or is cut short.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class PPDetailPressFilter implements View.OnTouchListener {
    final PPDetail_Text ppDetailText;

    PPDetailPressFilter(PPDetail_Text ppDetailText) {
        this.ppDetailText = ppDetailText;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // ACTION_MOVE leaves the tint.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Alpha 120 of 255 is about 47% black; SRC_ATOP keeps transparent parts of the button
            // clear.
            this.ppDetailText.btnZurueck.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.ppDetailText.btnZurueck.clearColorFilter();
            return false;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            // Reached for ACTION_CANCEL and other actions; clearing here stops the button from
            // staying shaded.
            this.ppDetailText.btnZurueck.clearColorFilter();
            return false;
        }
    }
}
