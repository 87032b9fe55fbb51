/*
 * Press feedback for zurueckListeButton, darkening it on ACTION_DOWN and clearing the tint on
 * release or any other unmatched action; ACTION_MOVE leaves it as it is.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class DetailMfTouchListener implements View.OnTouchListener {
	final Detail detail;

	DetailMfTouchListener(Detail detail) {
		this.detail = detail;
	}

	public boolean onTouch(View v, MotionEvent me) {
		if (me.getAction() == MotionEvent.ACTION_DOWN) {
			// The one-argument setColorFilter applies the colour in SRC_ATOP mode, which gives the
			// same result as the other button listeners.
			detail.zurueckListeButton.setColorFilter(Color.argb(136,
					0, 0, 0));
			return false;
		}
		if (me.getAction() == MotionEvent.ACTION_UP) {
			detail.zurueckListeButton.clearColorFilter();
			return false;
		}
		if (me.getAction() == MotionEvent.ACTION_MOVE) {
			return false;
		}
		detail.zurueckListeButton.clearColorFilter();
		return false;
	}
}
