/*
 * Darkens the owning Bewertung's storeButton with a translucent black tint while a finger is down,
 * and removes the tint when the touch ends or is cancelled.
 */
package com.obrenix.kontakt;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class ActivityShadeTouchListener implements View.OnTouchListener {

	final Bewertung owner;

	ActivityShadeTouchListener(Bewertung owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			owner.storeButton.setColorFilter(Color.argb(60, 0, 0, 0),
					PorterDuff.Mode.SRC_ATOP);
			// Every branch returns false, so the event is not consumed and the button's click
			// listener still receives the tap.
			return false;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			owner.storeButton.clearColorFilter();
			return false;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			return false;
		} else {
			owner.storeButton.clearColorFilter();
			return false;
		}
	}
}
