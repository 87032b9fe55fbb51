/*
 * Dims the impressum screen's zurueckButton while it is pressed, using a black filter with alpha
 * 136 through the one-argument setColorFilter, which uses SRC_ATOP. The filter is cleared on
 * ACTION_UP.
 */
package com.obrenix;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class ImpressumTouchDimListener implements View.OnTouchListener {
	final impressum_von_einstellung imprintScreen;

	ImpressumTouchDimListener(impressum_von_einstellung imprintScreen) {
		this.imprintScreen = imprintScreen;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if(event.getAction() == MotionEvent.ACTION_DOWN){
			imprintScreen.zurueckButton.setColorFilter(Color.argb(136, 0, 0, 0));
			return false;}
		else if(event.getAction() == MotionEvent.ACTION_UP){
			imprintScreen.zurueckButton.clearColorFilter();         	        	
			return false;}
		else{
			// Moves, cancels and all other actions leave the filter as it is. Every path returns
			// false so the touch is not consumed.
			return false;}			        	               
	}		    
}
