/*
 * Wheel scroll listener that drives the owner's isSending flag from its two callbacks: a clears
 * the flag and b sets it.
 */
package com.obrenix.service;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

class ServiceWheelScrollListener implements OnWheelScrollListener {
	final Servicetermin holder;

	ServiceWheelScrollListener(Servicetermin holder) {
		this.holder = holder;
	}

	@Override
	public void a(WheelView wheel) {
		holder.isSending = false;
	}

	@Override
	public void b(WheelView wheel) {
		holder.isSending = true;
	}


}
