package com.obrenix.kontakt;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

/**
 * Listener for stop/startscrolling events of wheels
 * 
 */
class WheelScrollStateListener implements OnWheelScrollListener {
	
	final Ansprechpartnerliste owner;
	
	WheelScrollStateListener(Ansprechpartnerliste owner) {
		this.owner = owner;
	}
	
	// set boolean var to false to wait for scroll end
	public void a(WheelView wheel) {
		// Clears the loaded flag while a wheel scrolls; it is set again when scrolling stops.
		owner.loaded = false;
	}
	
	// set boolean var to true when scrolling has ended
	public void b(WheelView wheel) {
		
		// Scrolling has stopped, so the owner's loaded flag is true again.
		owner.loaded = true;
		
	}
}
