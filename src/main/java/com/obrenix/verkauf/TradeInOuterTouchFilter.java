package com.obrenix.verkauf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 * Dims outerView while pressed.
 */
class TradeInOuterTouchFilter implements View.OnTouchListener {

    final Inzahlungnahme.InzahlungnahmeHandlers tradeIn;

    TradeInOuterTouchFilter(Inzahlungnahme.InzahlungnahmeHandlers tradeIn) {
        super();
        this.tradeIn = tradeIn;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Alpha 120 of 255 darkens about 47 percent. Cancel and every action other than move clear
        // the filter so the view cannot stay dim.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //dim out active image when pressing it
            tradeIn.outer.outerView.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            //revert dim out effect when releasing it
            tradeIn.outer.outerView.clearColorFilter();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            //do nothing
        } else {
            //any other action also reverts the dim out effect
            tradeIn.outer.outerView.clearColorFilter();
        }

        // The event is not consumed, so the click handler still runs.
        return false;
    }
}
