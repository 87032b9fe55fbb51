/*
 * Touch listener that tints mail1Button with black at alpha 0x88 while pressed and clears it on
 * up, cancel or other actions; moves leave the tint alone.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class DetailTouchMail1Filter implements View.OnTouchListener {
    final Detail detail;
    DetailTouchMail1Filter(Detail detail) { this.detail = detail; }

    @Override
    public boolean onTouch(View view, MotionEvent me) {
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
            // The single-argument setColorFilter uses SRC_ATOP, the same mode as the tele button's
            // filter.
            detail.mail1Button.setColorFilter(Color.argb(0x88, 0, 0, 0));
        }
        else if (me.getAction() == MotionEvent.ACTION_UP) {
            detail.mail1Button.clearColorFilter();
        }
        else if (me.getAction() == MotionEvent.ACTION_MOVE) {

        }
        else {
            detail.mail1Button.clearColorFilter();
        }

        return false;
    }
}
