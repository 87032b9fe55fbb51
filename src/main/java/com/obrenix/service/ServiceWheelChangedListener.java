/*
 * Wheel change listener tied to the owner's isSending flag, which ServiceWheelScrollListener sets
 * and clears.
 */
package com.obrenix.service;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class ServiceWheelChangedListener implements OnWheelChangedListener {
	final Servicetermin holder;

	ServiceWheelChangedListener(Servicetermin holder) {
		this.holder = holder;
	}
	
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (!holder.isSending) {
			
		}
		
	}


}
