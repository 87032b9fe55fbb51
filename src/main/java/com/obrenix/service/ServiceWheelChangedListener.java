package com.obrenix.service;

import kankan.wheel.widget.WheelView;

class ServiceWheelChangedListener implements kankan.wheel.widget.b_2 {
	final Servicetermin holder;

	ServiceWheelChangedListener(Servicetermin holder) {
		this.holder = holder;
	}
	
	@Override
	public void a(WheelView wheel, int oldValue, int newValue) {
		// This branch is empty, so wheel changes never have an effect.
		if (!holder.isSending) {
			
		}
		
	}


}
