/*
 * Drives the shared flag on PPDetail_Parkzeit: a clears it and reads the wheels at once, while b
 * sets it, which stops PPDetailParkzeitScrollListener from reading.
 */
package com.obrenix.tools;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

class PPDetailParkzeitWheelListener implements OnWheelScrollListener {

	final PPDetail_Parkzeit activity;
	
	PPDetailParkzeitWheelListener (PPDetail_Parkzeit parkzeit) {
		activity = parkzeit;
	}
	
	public void a(WheelView wheel) {
		activity.flag = false;
		activity.readTimeWheels();
	}

	public void b(WheelView wheel) {
		activity.flag = true;
	}
}
