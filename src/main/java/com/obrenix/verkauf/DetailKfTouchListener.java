/*
 * Press feedback for parkenButton: a 136/255 black SRC_ATOP overlay while the finger is down,
 * removed on release or on any action not matched below, such as a cancel.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class DetailKfTouchListener implements View.OnTouchListener {
	final Detail detail;

	DetailKfTouchListener(Detail detail) {
		this.detail = detail;
	}

	// BUTTON ANIMATION
	public boolean onTouch(View v, MotionEvent me) {
		if (me.getAction() == MotionEvent.ACTION_DOWN) {
			detail.parkenButton.setColorFilter(
					Color.argb(136, 0, 0, 0),
					PorterDuff.Mode.SRC_ATOP);
			// Every branch returns false, so the touch is never consumed and the button's click
			// listener still fires.
			return false;
		}
		if (me.getAction() == MotionEvent.ACTION_UP) {
			detail.parkenButton.clearColorFilter();
			return false;
		}
		if (me.getAction() == MotionEvent.ACTION_MOVE) {
			return false;
		}
		detail.parkenButton.clearColorFilter();
		return false;
	}
}
