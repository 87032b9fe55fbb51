/*
 * Calls readTimeWheels on each wheel value change, but only while the activity's flag is false;
 * PPDetailParkzeitWheelListener sets and clears that flag.
 */
package com.obrenix.tools;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class PPDetailParkzeitScrollListener implements OnWheelChangedListener {

	final PPDetail_Parkzeit activity;
	
	PPDetailParkzeitScrollListener (PPDetail_Parkzeit parkzeit) {
		activity = parkzeit;
	}
	
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
	
		if(activity.flag == false){
			activity.readTimeWheels();
		}
	}
}
