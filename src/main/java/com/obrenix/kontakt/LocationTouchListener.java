/*
 * Touch listener on the host that consumes nothing. It returns false for every action, whether or
 * not NavigationActivity.navOpen is set, so the view's normal touch and click handling always
 * proceeds.
 */
package com.obrenix.kontakt;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.obrenix.NavigationActivity;

class LocationTouchListener implements OnTouchListener {

	Standort host;
	
	LocationTouchListener ( Standort _host ) {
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
