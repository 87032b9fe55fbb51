/*
 * Press feedback for the host's closeButton. ACTION_DOWN overlays semi-transparent black via
 * SRC_ATOP. ACTION_UP and any other action except a move clear it, so a cancelled gesture does not
 * leave the button dark.
 */
package com.obrenix.kontakt;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class OpeningHoursTouchListener implements OnTouchListener {

	Oeffnungszeiten host;
	
	OpeningHoursTouchListener ( Oeffnungszeiten _host ) {
		host = _host;
	}
	
	@Override
	public boolean onTouch ( View v, MotionEvent event ) {
		if ( event.getAction() == MotionEvent.ACTION_DOWN ) {
			host.closeButton.setColorFilter ( Color.argb ( 120, 0, 0, 0 ), PorterDuff.Mode.SRC_ATOP );
		} else if ( event.getAction() == MotionEvent.ACTION_UP ) {
			host.closeButton.clearColorFilter();
		} else if ( event.getAction() == MotionEvent.ACTION_MOVE ) {
			
		} else {
			host.closeButton.clearColorFilter();
		}
		// Not consuming the event lets the view's own click handling still run.
		return false;
	}
}
