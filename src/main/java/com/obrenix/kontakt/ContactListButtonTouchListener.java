/*
 * Press feedback for the host's cancelButton. ACTION_DOWN overlays semi-transparent black with
 * SRC_ATOP. ACTION_UP, and any other action except ACTION_MOVE (a cancel, for example), clears it.
 * A move keeps the tint.
 */
package com.obrenix.kontakt;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class ContactListButtonTouchListener implements OnTouchListener {

	Ansprechpartnerliste host;
	
	ContactListButtonTouchListener ( Ansprechpartnerliste _host ) {
		host = _host;
	}
	
	/**
	 * Returning false leaves the event unconsumed, so the view's own click handling still runs
	 * after the tint changes.
	 */
	@Override
	public boolean onTouch ( View v, MotionEvent event ) {
		if ( event.getAction() == MotionEvent.ACTION_DOWN ) {
			host.cancelButton.setColorFilter ( Color.argb ( 120, 0, 0, 0 ), PorterDuff.Mode.SRC_ATOP );
		} else if ( event.getAction() == MotionEvent.ACTION_UP ) {
			host.cancelButton.clearColorFilter();
		} else if ( event.getAction() == MotionEvent.ACTION_MOVE ) {
			
		} else {
			host.cancelButton.clearColorFilter();
		}
		return false;
	}
}
