/*
 * Tints the owner's send button while a touch is down, whichever view carries this listener.
 */
package com.obrenix.kontakt;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class OverlayTouchFilterListener implements OnTouchListener {

	final Bewertung owner;

	OverlayTouchFilterListener(final Bewertung owner) {

		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// SRC_ATOP puts the black tint, at alpha 60, only over the button's visible pixels.
			// MOVE keeps the tint, and UP or any other action clears it.
			owner.sendButton.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			owner.sendButton.clearColorFilter();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		} else {
			owner.sendButton.clearColorFilter();
		}

		// Unconsumed, so the button's click still fires.
		return false;
	}
}
