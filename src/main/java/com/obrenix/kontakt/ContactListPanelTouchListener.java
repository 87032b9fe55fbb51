/*
 * Press feedback for the host's emailButton. ACTION_DOWN applies a semi-transparent black color
 * filter and ACTION_UP clears it. ACTION_MOVE and every other action leave the filter as it is.
 */
package com.obrenix.kontakt;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class ContactListPanelTouchListener implements OnTouchListener {

	Ansprechpartnerliste host;
	
	ContactListPanelTouchListener ( Ansprechpartnerliste _host ) {
		host = _host;
	}
	
	@Override
	public boolean onTouch ( View v, MotionEvent event ) {
		if ( event.getAction() == MotionEvent.ACTION_DOWN ) {
			host.emailButton.setColorFilter ( Color.argb ( 136, 0, 0, 0 ) );
		} else if ( event.getAction() == MotionEvent.ACTION_UP ) {
			host.emailButton.clearColorFilter();
		} else if ( event.getAction() == MotionEvent.ACTION_MOVE ) {
			
		} else {
			
		}
		// False keeps the event unconsumed, so the view's normal click handling continues.
		return false;
	}
}
