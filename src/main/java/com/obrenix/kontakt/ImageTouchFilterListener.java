/*
 * Darkens a touched image in the location pager while the finger is down and clears the tint
 * afterwards.
 */
package com.obrenix.kontakt;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageView;

class ImageTouchFilterListener implements OnTouchListener {

	final Standort.LocationPagerAdapter owner;

	ImageTouchFilterListener(final Standort.LocationPagerAdapter owner) {

		this.owner = owner;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {

		// The view must be an ImageView. DOWN adds a black tint at alpha 120 of 255, MOVE keeps
		// it, and UP or any other action such as CANCEL clears it.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			((ImageView) v).setColorFilter(Color.argb(120, 0, 0, 0));
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			((ImageView) v).clearColorFilter();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		} else {
			((ImageView) v).clearColorFilter();
		}

		// False lets click listeners on the image still fire.
		return false;
	}
}
