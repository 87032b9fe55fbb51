/*
 * Press feedback for the activity's btnFind. It darkens the button on touch-down and clears the
 * tint on release or any other ending. It returns false every time, so the click still reaches the
 * button's OnClickListener.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class PPAssistentTouchFeedback implements View.OnTouchListener {
    final PPAssistent owner;

    PPAssistentTouchFeedback(PPAssistent paramPPAssistent) {
        this.owner = paramPPAssistent;
    }

    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.owner.btnFind.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        }
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.owner.btnFind.clearColorFilter();
            return false;
        }
        // A move keeps the tint. Any action not matched above, such as ACTION_CANCEL, clears it so
        // the button is not left dark.
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        this.owner.btnFind.clearColorFilter();
        return false;
    }
}
