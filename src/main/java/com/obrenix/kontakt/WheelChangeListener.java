/*
 * Reacts to item changes on a wheel. It reads the owner's loaded flag, which
 * WheelScrollStateListener's a and b set to false and true.
 */
package com.obrenix.kontakt;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

/**
 * Listener for changing items on wheels
 * 
 */
class WheelChangeListener implements OnWheelChangedListener {
	
	final Ansprechpartnerliste owner;
	
	WheelChangeListener(Ansprechpartnerliste owner) {
		this.owner = owner;
	}
	
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		
		boolean scrollStopped = owner.loaded;
		
	}
}
