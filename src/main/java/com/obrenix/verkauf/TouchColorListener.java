/*
 * Darkens star4 of the given Checkliste while a finger is down and clears the filter on release,
 * cancel or any other non-move action. Every branch returns false so the view's click listener
 * still gets the tap.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class TouchColorListener implements View.OnTouchListener {
	final Checkliste Checkliste;

	TouchColorListener(Checkliste Checkliste) {
		this.Checkliste = Checkliste;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Alpha 60 of 255 is about 24 percent black, drawn only over the star's opaque pixels.
			Checkliste.star4.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
			return false;
			
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			Checkliste.star4.clearColorFilter();
			return false;
			
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			return false;
		} else {
			Checkliste.star4.clearColorFilter();
			return false;
		}
	}
}
