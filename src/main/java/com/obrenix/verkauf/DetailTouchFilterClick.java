/*
 * Touch listener that darkens tele1Button while pressed: a black SRC_ATOP filter at alpha 0x88
 * (136 of 255) goes on at down and is cleared at up or on any other action except move.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class DetailTouchFilterClick implements View.OnTouchListener {
    final Detail detail;
    DetailTouchFilterClick(Detail detail) { this.detail = detail; }

    @Override
    public boolean onTouch(View view, MotionEvent me) {
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
            detail.tele1Button.setColorFilter(Color.argb(0x88, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        }
        else if (me.getAction() == MotionEvent.ACTION_UP) {
            detail.tele1Button.clearColorFilter();
        }
        else if (me.getAction() == MotionEvent.ACTION_MOVE) {

        }
        else {
            // ACTION_CANCEL lands here too, so an aborted press does not leave the button dark.
            detail.tele1Button.clearColorFilter();
        }

        return false;
    }
}
