/*
 * Never consumes a touch: it checks NavigationActivity.navOpen, but false is returned in both
 * cases, so the view's own handling still runs.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class PPDetailTextTouchListener implements View.OnTouchListener {

	final PPDetail_Text activity;
	
	PPDetailTextTouchListener(PPDetail_Text text) {
		activity = text;
	}
	
	public boolean onTouch(View view, MotionEvent event) {
		
		if(NavigationActivity.navOpen != true) {
			event.getAction();
	    }
			
		// Verlassen der Methode
		return false;
	}
}
