/*
 * Gives gefaelltMirButton2 pressed feedback by tinting it dark while a finger is down and clearing
 * the tint on release or any other action except a move.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class DetailTouchFilterListener implements View.OnTouchListener {
	final Detail detail;

	DetailTouchFilterListener(Detail detail) {
		this.detail = detail;
	}// DetailTouchFilterListener constructor

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			detail.gefaelltMirButton2.setColorFilter(
					Color.argb(120, 0, 0, 0),
					android.graphics.PorterDuff.Mode.SRC_ATOP
			);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			detail.gefaelltMirButton2.clearColorFilter();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			//do nothing
		} else {
			detail.gefaelltMirButton2.clearColorFilter();
		}// if
		// Returning false leaves the event unconsumed, so the button's own click handling still
		// runs.
		return false;
	}// onTouch
}// DetailTouchFilterListener
