package com.obrenix.kontakt;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

/**
 * Consumes any touch input which acts on that specific view
 * Which makes that view not to be clickable
 * 
 */
class ConsumeTouch implements OnTouchListener {
	
	final Empfehlung owner;
	
	ConsumeTouch(Empfehlung owner) {
		this.owner = owner;
	}
	
	/**
	 * Returning true consumes every event, so nothing reaches the view's click handling.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
