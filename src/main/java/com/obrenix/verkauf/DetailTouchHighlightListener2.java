/*
 * Darkens postenButton while a finger is down and clears the tint when the touch ends or is
 * cancelled.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class DetailTouchHighlightListener2 implements View.OnTouchListener {
    final Detail detail;

    DetailTouchHighlightListener2(Detail d) {
        detail = d;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
        if ( arg1.getAction() == MotionEvent.ACTION_DOWN ) {
            // Black at alpha 120 of 255 with SRC_ATOP shades only the button's drawn pixels and
            // leaves transparent areas clear.
            detail.postenButton.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        }
        else if (arg1.getAction() == MotionEvent.ACTION_UP) {
            detail.postenButton.clearColorFilter();
        }
        else if (arg1.getAction() == MotionEvent.ACTION_MOVE) {

        }
        else {
            // ACTION_MOVE keeps the tint; any other action, such as ACTION_CANCEL, clears it, so
            // the tint cannot stick.
            detail.postenButton.clearColorFilter();
        }
        // False lets the button's click listener still fire.
        return false;
    }
}
