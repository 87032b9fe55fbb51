/*
 * Tints the detail screen's logout button while a finger is down on it and clears the tint when
 * the touch ends.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class DetailTouchFilterListener3 implements View.OnTouchListener {
	final Detail detail;

	DetailTouchFilterListener3(Detail base) {
		detail = base;
	}
	@Override public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// SRC_ATOP draws black at alpha 120 only over the image's non-transparent pixels.
			detail.logoutButton.setColorFilter(Color
					.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			detail.logoutButton.clearColorFilter();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// Keep the filter while moving
		} else {
			// Any action other than down, up or move, such as a cancel, also clears the tint.
			detail.logoutButton.clearColorFilter();
		}
		// Returns false, so the button's click handling still runs.
		return false;
	}
}
