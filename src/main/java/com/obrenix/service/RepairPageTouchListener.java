/*
 * Press feedback for the host's nextButton. ACTION_DOWN overlays black at alpha 60, lighter than
 * the 120 the close and hotline buttons use. ACTION_UP, or any other action except a move, clears
 * it.
 */
package com.obrenix.service;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class RepairPageTouchListener implements OnTouchListener {

	VorseiteReparaturanfrage host;
	
	RepairPageTouchListener ( VorseiteReparaturanfrage _host ) {
		host = _host;
	}
	
	@Override
	public boolean onTouch ( View v, MotionEvent event ) {
		if ( event.getAction() == MotionEvent.ACTION_DOWN ) {
			host.nextButton.setColorFilter ( Color.argb ( 60, 0, 0, 0 ), PorterDuff.Mode.SRC_ATOP );
		} else if ( event.getAction() == MotionEvent.ACTION_UP ) {
			host.nextButton.clearColorFilter();
		} else if ( event.getAction() == MotionEvent.ACTION_MOVE ) {
			
		} else {
			host.nextButton.clearColorFilter();
		}
		// False leaves the event to the view's normal click handling.
		return false;
	}
}
