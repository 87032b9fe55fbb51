/*
 * Touch listener that tints mail2Button with black at alpha 0x88 on press and clears it on up,
 * cancel or other actions; move events keep the tint.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class DetailTouchMail2Filter implements View.OnTouchListener {
    final Detail detail;
    DetailTouchMail2Filter(Detail detail) { this.detail = detail; }

    @Override
    public boolean onTouch(View view, MotionEvent me) {
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
            detail.mail2Button.setColorFilter(Color.argb(0x88, 0, 0, 0));
        }
        else if (me.getAction() == MotionEvent.ACTION_UP) {
            detail.mail2Button.clearColorFilter();
        }
        else if (me.getAction() == MotionEvent.ACTION_MOVE) {

        }
        else {
            detail.mail2Button.clearColorFilter();
        }

        // Returning false lets the button's click listener still receive the tap.
        return false;
    }
}
