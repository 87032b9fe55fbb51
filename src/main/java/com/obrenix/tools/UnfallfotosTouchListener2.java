/*
 * Returns false for every touch event, after checking NavigationActivity.navOpen, so the view's
 * normal touch and click handling still runs.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class UnfallfotosTouchListener2 implements View.OnTouchListener {

	final Schadenmeldung_unfallfotos activity;
	
	UnfallfotosTouchListener2(Schadenmeldung_unfallfotos unfallfotos) {
		activity = unfallfotos;
	}
	
	public boolean onTouch(View view, MotionEvent event) {
		
		if(NavigationActivity.navOpen != true) {
			event.getAction();
	    }
		
		return false;
	}
}
