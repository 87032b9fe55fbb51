/*
 * Tints Schritt_1's nextButton with black at alpha 120, about 47%, on touch down. Up or any other
 * non-move action, such as a cancel, clears it, so a cancelled press does not leave the button
 * dark. Returns false so the click still fires.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class Schritt1ButtonTouchFilter implements View.OnTouchListener {

    final Schritt_1 schritt1;

    Schritt1ButtonTouchFilter(Schritt_1 schritt1){
        this.schritt1 = schritt1;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.schritt1.nextButton.setColorFilter(Color.argb(120, 0, 0, 0), android.graphics.PorterDuff.Mode.SRC_ATOP);

        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.schritt1.nextButton.clearColorFilter();

        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {

        } else {
            this.schritt1.nextButton.clearColorFilter();
        }
        return false;
    }
}
