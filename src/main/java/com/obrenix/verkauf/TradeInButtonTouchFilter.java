package com.obrenix.verkauf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 * Dims tradeInButton while pressed.
 */
class TradeInButtonTouchFilter implements View.OnTouchListener {

    final Inzahlungnahme tradeIn;

    TradeInButtonTouchFilter(Inzahlungnahme tradeIn) {
        super();
        this.tradeIn = tradeIn;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Alpha 120 of 255 darkens about 47 percent. Every action other than down and move clears
        // it.
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            //dim out active image when pressing it
            tradeIn.tradeInButton.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        } else if(event.getAction()==MotionEvent.ACTION_UP){
            //revert dim out effect when releasing it
            tradeIn.tradeInButton.clearColorFilter();
        } else if(event.getAction()==MotionEvent.ACTION_MOVE) {
            //do nothing
        } else {
            //any other action also reverts the dim out effect
            tradeIn.tradeInButton.clearColorFilter();
        }

        // Returning false leaves the click listener active.
        return false;
    }
}
