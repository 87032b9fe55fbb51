/*
 * Gives Inzahlungnahme's actionButton pressed feedback. ACTION_DOWN tints it with a 120-alpha
 * black SRC_ATOP filter, ACTION_MOVE keeps the tint, and ACTION_UP or any other action clears it.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class TradeInButtonTouchListener implements View.OnTouchListener {
    final Inzahlungnahme tradeIn;

    TradeInButtonTouchListener(Inzahlungnahme inzahlungnahme) {
        this.tradeIn = inzahlungnahme;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every branch returns false, so the touch is never consumed and the button's click
        // listener still gets the tap.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.tradeIn.actionButton.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.tradeIn.actionButton.clearColorFilter();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            this.tradeIn.actionButton.clearColorFilter();
            return false;
        }
    }
}
