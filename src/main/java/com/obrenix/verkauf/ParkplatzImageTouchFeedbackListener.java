/*
 * Press feedback for one park-list image: a 120/255 black SRC_ATOP overlay while pressed, cleared
 * on release or on any action not handled below, and kept during moves.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class ParkplatzImageTouchFeedbackListener implements View.OnTouchListener {
	final ImageView imageView;
	final Parkplatzliste parkplatzliste;

	ParkplatzImageTouchFeedbackListener(Parkplatzliste parkplatzliste,
			ImageView imageView) {
		this.parkplatzliste = parkplatzliste;
		this.imageView = imageView;
	}

	// BUTTON ANIMATION
	@Override
	public boolean onTouch(View v, MotionEvent me) {
		if (me.getAction() == MotionEvent.ACTION_DOWN) {

			imageView.setColorFilter(Color.argb(120, 0, 0, 0),
					PorterDuff.Mode.SRC_ATOP);
			// Returns false in every case, so the image's click listener still receives the tap.
			return false;
		}
		if (me.getAction() == MotionEvent.ACTION_UP) {
			imageView.clearColorFilter();
			return false;
		}
		if (me.getAction() == MotionEvent.ACTION_MOVE) {
			return false;
		}
		imageView.clearColorFilter();
		return false;
	}
}
