/*
 * Pressed-state tint for imgPp. The single-argument setColorFilter applies black at alpha 60 on
 * down, and up or any non-move action clears it. false is returned so the click listener still
 * runs.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class PPAnzeigenImageTouch implements View.OnTouchListener {

	final PPAnzeigen owner;

	PPAnzeigenImageTouch(PPAnzeigen ppAnzeigen) {
		this.owner = ppAnzeigen;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			owner.imgPp.setColorFilter(Color.argb(60, 0, 0, 0));
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			owner.imgPp.clearColorFilter();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		} else {
			owner.imgPp.clearColorFilter();
		}
		return false;

	}

}
