/*
 * Lets every touch through by returning false, whatever the value of the shared
 * NavigationActivity.navOpen flag, so the view keeps its own touch and click handling.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class UnfallhergangTouchListener implements View.OnTouchListener {

	final Schadenmeldung_Unfallhergang activity;
	
	UnfallhergangTouchListener(Schadenmeldung_Unfallhergang unfallhergang) {
		activity = unfallhergang;
	}
	
	public boolean onTouch(View view, MotionEvent event) {
		
		if(NavigationActivity.navOpen != true) {
			event.getAction();
	    }
			
		// Verlassen der Methode
		return false;
	}
}
