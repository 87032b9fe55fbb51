/*
 * Returns false for each touch, after checking NavigationActivity.navOpen, so the event is never
 * consumed and normal view handling follows.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class UnfallhilfeTouchListener implements View.OnTouchListener {

	final Unfallhilfe activity;
	
	UnfallhilfeTouchListener(Unfallhilfe unfallhilfe) {
		activity = unfallhilfe;
	}
	
	public boolean onTouch(View view, MotionEvent event) {
		
		if(NavigationActivity.navOpen != true) {
			event.getAction();
	    }
			
		// Verlassen der Methode
		return false;
	}
}
