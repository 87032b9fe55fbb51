/*
 * Wheel-change listener for Parkuhr that reads the owner's scrolling flag, which
 * ParkuhrWheelScrollListener sets and clears.
 */
package com.obrenix.tools;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class ParkuhrWheelChangeListener implements OnWheelChangedListener {

	final Parkuhr owner;
	
	ParkuhrWheelChangeListener(Parkuhr owner){
		this.owner= owner;
	}
	
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (!owner.scrolling) {
		}
	}

}
