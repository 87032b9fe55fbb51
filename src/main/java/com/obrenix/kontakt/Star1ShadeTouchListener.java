/*
 * Darkens the owning Bewertung's first star with a translucent black tint while it is pressed, and
 * removes the tint when the touch ends or is cancelled.
 */
package com.obrenix.kontakt;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class Star1ShadeTouchListener implements View.OnTouchListener {

	final Bewertung owner;

	Star1ShadeTouchListener(Bewertung owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			owner.star1.setColorFilter(Color.argb(60, 0, 0, 0),
					PorterDuff.Mode.SRC_ATOP);
			// Returning false on every action leaves the event unconsumed, so the star's click
			// listener still sets the rating.
			return false;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			owner.star1.clearColorFilter();
			return false;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			return false;
		} else {
			owner.star1.clearColorFilter();
			return false;
		}
	}

}
