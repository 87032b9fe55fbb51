/*
 * Pressed-state tint for the popup's done button. Down applies black at alpha 120 with SRC_ATOP,
 * and up or any non-move action clears it. Returning false lets the click still reach its
 * listener.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class ParkuhrTouchFeedback implements View.OnTouchListener {
	
	final Parkuhr owner;
	
	ParkuhrTouchFeedback(Parkuhr owner) {
		this.owner = owner;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			owner.popupDoneButton.setColorFilter(Color.argb(120, 0, 0, 0),
					PorterDuff.Mode.SRC_ATOP);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			owner.popupDoneButton.clearColorFilter();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

		} else {
			owner.popupDoneButton.clearColorFilter();
		}
		return false;
	}
}
