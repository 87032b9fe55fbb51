/*
 * Dims the branches button with a translucent black filter while pressed, clearing it on release
 * or cancel; returning false lets the click still reach the button.
 */
package com.obrenix.kontakt;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class ColorTouchListener implements View.OnTouchListener{
	
	final Ansprechpartnerliste owner;
	
	ColorTouchListener (Ansprechpartnerliste ap){
		owner = ap;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			// Alpha 60 of 255 is about 24% black.
			owner.branchesButton.setColorFilter(Color.argb(60, 0, 0, 0));
		}else if(event.getAction() == MotionEvent.ACTION_UP){
			owner.branchesButton.clearColorFilter();
		}else if(event.getAction() == MotionEvent.ACTION_MOVE){
		}else {
			owner.branchesButton.clearColorFilter();
		}
		return false;
	}

}
