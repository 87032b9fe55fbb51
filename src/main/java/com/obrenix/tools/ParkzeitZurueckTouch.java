/*
 * Pressed-state tint for btnZurueck. Down applies black at alpha 120 with SRC_ATOP, and up or any
 * non-move action clears it. false keeps the touch unconsumed so the click still fires.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class ParkzeitZurueckTouch implements View.OnTouchListener {

	final PPDetail_Parkzeit owner;

	ParkzeitZurueckTouch(PPDetail_Parkzeit owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			owner.btnZurueck.setColorFilter(Color.argb(120, 0, 0, 0),
					PorterDuff.Mode.SRC_ATOP);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			owner.btnZurueck.clearColorFilter();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		} else {
			owner.btnZurueck.clearColorFilter();
		}
		return false;
	}

}
