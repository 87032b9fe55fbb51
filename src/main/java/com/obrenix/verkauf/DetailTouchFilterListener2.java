/*
 * Gives googlePlusButton pressed feedback by tinting it dark while a finger is down and clearing
 * the tint on release or any other action except a move.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class DetailTouchFilterListener2 implements View.OnTouchListener {
	final Detail detail;

	DetailTouchFilterListener2(Detail detail) {
		this.detail = detail;
	}// DetailTouchFilterListener2 constructor

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			detail.googlePlusButton.setColorFilter(
					Color.argb(120, 0, 0, 0),
					android.graphics.PorterDuff.Mode.SRC_ATOP
			);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			detail.googlePlusButton.clearColorFilter();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			//do nothing
		} else {
			detail.googlePlusButton.clearColorFilter();
		}// if
		// Returning false leaves the event unconsumed, so the button's own click handling still
		// runs.
		return false;
	}// onTouch
}// DetailTouchFilterListener2
