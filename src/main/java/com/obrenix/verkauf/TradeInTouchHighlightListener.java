/*
 * Touch listener that darkens the trade-in image while pressed and clears the tint when the touch
 * ends, always returning false so the event is not consumed.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class TradeInTouchHighlightListener implements View.OnTouchListener {
    final Inzahlungnahme tradeIn;

    TradeInTouchHighlightListener(Inzahlungnahme tradeIn) {
        this.tradeIn = tradeIn;
    }

	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			// Black at alpha 120 of 255, about 47 percent, drawn SRC_ATOP so only the image's
			// opaque pixels darken.
			tradeIn.tradeInImage.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
			return false;
		}
		else if(event.getAction() == MotionEvent.ACTION_UP) {
			tradeIn.tradeInImage.clearColorFilter();
			return false;
		}
		else if(event.getAction() == MotionEvent.ACTION_MOVE) {
			return false;
		}
		else {
			// Cancel and any other action also clear the tint, so an aborted press does not leave
			// it dark.
			tradeIn.tradeInImage.clearColorFilter();
			return false;
		}
	}
}
