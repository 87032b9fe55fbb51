/*
 * Dims the privacy screen's backButton while it is pressed, using a black filter with alpha 136
 * through the one-argument setColorFilter, which uses SRC_ATOP. The filter is cleared on
 * ACTION_UP.
 */
package com.obrenix;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class PrivacyTouchDimListener implements View.OnTouchListener {
	final datenschutz_von_einstellung privacyScreen;

	PrivacyTouchDimListener(datenschutz_von_einstellung privacyScreen) {
		this.privacyScreen = privacyScreen;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if(event.getAction() == MotionEvent.ACTION_DOWN){
			privacyScreen.backButton.setColorFilter(Color.argb(136, 0, 0, 0));
			return false;}
		else if(event.getAction() == MotionEvent.ACTION_UP){
			privacyScreen.backButton.clearColorFilter();         	        	
			return false;}
		else{
			// Moves, cancels and all other actions leave the filter unchanged. Every path returns
			// false so click handling continues.
			return false;}			        	               
	}		    
}
