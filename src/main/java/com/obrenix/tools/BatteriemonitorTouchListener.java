/*
 * Lets every touch pass through to the view's normal handling by returning false, after checking
 * the shared NavigationActivity.navOpen flag.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class BatteriemonitorTouchListener implements View.OnTouchListener {

	final Batteriemonitor activity;
	
	BatteriemonitorTouchListener(Batteriemonitor batteriemonitor) {
		activity = batteriemonitor;
	}
	
	public boolean onTouch(View view, MotionEvent event) {
		
		if(NavigationActivity.navOpen != true) {
			event.getAction();
		}
		return false;
	}
}
