/*
 * Press feedback for the start screen's salesIcon. On ACTION_DOWN it also builds the navigation by
 * calling buildNavigation with the screen's activity and 2.
 */
package com.obrenix;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class StartseiteTouchOpenListener implements View.OnTouchListener {
	final Startseite startseite;

	StartseiteTouchOpenListener(Startseite startseite) {
		this.startseite = startseite;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if(event.getAction() == MotionEvent.ACTION_DOWN){

			startseite.salesIcon.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);

			// The navigation is built on touch-down, so it is rebuilt with every press, even one
			// that ends in a move or a cancel.
			startseite.buildNavigation(startseite.activity, 2);

			return false;}
		else if(event.getAction() == MotionEvent.ACTION_UP){
			startseite.salesIcon.clearColorFilter();   	        	  
			return false;}
		else if(event.getAction() == MotionEvent.ACTION_MOVE){

			return false;}
		else{
			// Cancel and other unlisted actions clear the dimming, just as a release does.
			startseite.salesIcon.clearColorFilter();

			return false;}			        	               
	}		        	
}
