/*
 * Gives tele2Button press feedback: ACTION_DOWN darkens it with a 136/255 black SRC_ATOP overlay,
 * ACTION_UP and any unmatched action such as a cancel clear it, and moves keep it.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class DetailHfTouchListener implements View.OnTouchListener {
	final Detail detail;

	DetailHfTouchListener(Detail detail) {
		this.detail = detail;
	}

	public boolean onTouch(View v, MotionEvent me) {
		if (me.getAction() == MotionEvent.ACTION_DOWN) {
			detail.tele2Button.setColorFilter(Color.argb(136, 0, 0, 0),
					PorterDuff.Mode.SRC_ATOP);
			// Returning false leaves the event unconsumed, so the button's own click handling
			// still runs.
			return false;
		}
		if (me.getAction() == MotionEvent.ACTION_UP) {
			detail.tele2Button.clearColorFilter();
			return false;
		}
		if (me.getAction() == MotionEvent.ACTION_MOVE) {
			return false;
		}
		detail.tele2Button.clearColorFilter();
		return false;
	}
}
