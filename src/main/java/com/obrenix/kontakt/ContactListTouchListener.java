/*
 * Touch listener that consumes nothing. Whether or not NavigationActivity.navOpen is set, every
 * action falls through to return false, so the view handles touches as it would without this
 * listener.
 */
package com.obrenix.kontakt;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.obrenix.NavigationActivity;

class ContactListTouchListener implements OnTouchListener {

	Ansprechpartnerliste host;
	
	ContactListTouchListener ( Ansprechpartnerliste _host ) {
		host = _host;
	}
	
	@Override
	public boolean onTouch ( View v, MotionEvent event ) {
		if ( !NavigationActivity.navOpen ) {
			if ( event.getAction() == MotionEvent.ACTION_DOWN ) {
				
			} else if ( event.getAction() == MotionEvent.ACTION_UP ) {
				
			} else if ( event.getAction() == MotionEvent.ACTION_MOVE ) {
				
			} else {
				
			}
		}
		return false;
	}
	
}
