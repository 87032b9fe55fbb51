/*
 * Press feedback for a park-list image view, darkening it with a 120/255 black overlay on
 * ACTION_DOWN and clearing it on ACTION_UP or on any other unmatched action such as a cancel.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class ParkplatzImageTouchListener implements View.OnTouchListener {
	final ImageView imageView;
	final Parkplatzliste parkplatzliste;

	ParkplatzImageTouchListener(Parkplatzliste parkplatzliste,
			ImageView imageView) {
		this.parkplatzliste = parkplatzliste;
		this.imageView = imageView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent me) {
		if (me.getAction() == MotionEvent.ACTION_DOWN) {

			imageView.setColorFilter(Color.argb(120, 0, 0, 0),
					PorterDuff.Mode.SRC_ATOP);
			// Not consuming the event lets a click listener on the same view run after the
			// feedback.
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
