/*
 * Watches touches on the about-us screen without acting on them.
 */
package com.obrenix.kontakt;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.obrenix.NavigationActivity;

class IgnoreTouchListener implements OnTouchListener {

	final Ueber_Uns owner;

	IgnoreTouchListener(final Ueber_Uns owner) {

		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (!NavigationActivity.navOpen) {
			int action = event.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_UP:
				break;
			case MotionEvent.ACTION_MOVE:
				break;
			}
		}
		// Returning false means no touch is consumed, so the view and its parents still get every
		// event.
		return false;
	}
}
