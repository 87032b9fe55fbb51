/*
 * Gives the gallery button a pressed look. Touch down applies a black tint at alpha 120 with
 * SRC_ATOP, and up or any non-move action clears it. A move keeps the tint while the finger stays
 * down.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class FotoTouchFeedback implements View.OnTouchListener {

	final Schadenmeldung_unfallfotos owner;

	FotoTouchFeedback(Schadenmeldung_unfallfotos schadenmeldung_unfallfotos) {
		this.owner = schadenmeldung_unfallfotos;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			owner.galleryButton.setColorFilter(Color.argb(120, 0, 0, 0),
					PorterDuff.Mode.SRC_ATOP);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			owner.galleryButton.clearColorFilter();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		} else {
			owner.galleryButton.clearColorFilter();
		}
		// false leaves the event unconsumed so the button's click still fires.
		return false;
	}
}
