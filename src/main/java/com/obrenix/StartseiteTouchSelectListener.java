/*
 * Press feedback for the start screen's serviceIcon2. On ACTION_DOWN it also calls buildNavigation
 * with the screen's activity and 3.
 */
package com.obrenix;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class StartseiteTouchSelectListener implements View.OnTouchListener {
	final Startseite startseite;

	StartseiteTouchSelectListener(Startseite startseite) {
		this.startseite = startseite;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if(event.getAction() == MotionEvent.ACTION_DOWN){
			startseite.serviceIcon2.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);

			// The navigation is built on touch-down, so every press rebuilds it, whether or not
			// the touch ends with a release.
			startseite.buildNavigation(startseite.activity, 3);

			return false;}
		else if(event.getAction() == MotionEvent.ACTION_UP){
			startseite.serviceIcon2.clearColorFilter();              	        	
			return false;}
		else if(event.getAction() == MotionEvent.ACTION_MOVE){
			return false;}
		else{
			// Cancel and other unlisted actions clear the dimming, just as ACTION_UP does.
			startseite.serviceIcon2.clearColorFilter();


			return false;}			        	               
	}		        	
}
