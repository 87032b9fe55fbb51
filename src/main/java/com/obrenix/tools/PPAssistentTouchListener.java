/*
 * Returns false for every touch, so the view keeps its normal touch and click handling; the check
 * of NavigationActivity.navOpen does not change that result.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class PPAssistentTouchListener implements View.OnTouchListener {

	final PPAssistent activity;
	
	PPAssistentTouchListener(PPAssistent assistent) {
		activity = assistent;
	}
	
	public boolean onTouch(View view, MotionEvent event) {
		
		if(NavigationActivity.navOpen != true) {
			event.getAction();
	    }
			
		// Verlassen der Methode
		return false;
	}
}
