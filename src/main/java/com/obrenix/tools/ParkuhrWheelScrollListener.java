/*
 * Keeps Parkuhr.scrolling in step with the wheel: b sets the flag, and a clears it and then saves
 * the chosen time through ParkuhrSaveTime.
 */
package com.obrenix.tools;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

class ParkuhrWheelScrollListener implements OnWheelScrollListener {

	final Parkuhr owner;
	
	ParkuhrWheelScrollListener(Parkuhr owner) {
		this.owner = owner;
	}
	
	@Override
	public void a(WheelView wheel) {
		owner.scrolling = false;
		owner.ParkuhrSaveTime();
	}

	@Override
	public void b(WheelView wheel) {
		owner.scrolling = true;
		
	}
}
