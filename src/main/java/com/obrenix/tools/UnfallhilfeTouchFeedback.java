/*
 * Press feedback for schadenmeldungButton on Unfallhilfe. ACTION_DOWN lays a 47% black SRC_ATOP
 * tint over it, and ACTION_UP or any unlisted action clears it.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class UnfallhilfeTouchFeedback implements View.OnTouchListener {
    final Unfallhilfe owner;

    UnfallhilfeTouchFeedback(Unfallhilfe paramUnfallhilfe) {
        this.owner = paramUnfallhilfe;
    }

    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.owner.schadenmeldungButton.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        }
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.owner.schadenmeldungButton.clearColorFilter();
            return false;
        }
        // Moves keep the tint. Returning false throughout lets the button's click listener run.
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        this.owner.schadenmeldungButton.clearColorFilter();
        return false;
    }
}
