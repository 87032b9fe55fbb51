/*
 * Keeps parkplatzliste.initialized in step with the wheel's scroll callbacks: a sets it to false,
 * and b sets it back to true.
 */
package com.obrenix.verkauf;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

class ParkplatzlisteWheelScrollStateListener implements
		OnWheelScrollListener {
	final Parkplatzliste parkplatzliste;

	ParkplatzlisteWheelScrollStateListener(Parkplatzliste base) {
		parkplatzliste = base;
	}

	@Override public void a(WheelView wheel) {
		parkplatzliste.initialized = false;
	}

	@Override public void b(WheelView wheel) {
		parkplatzliste.initialized = true;
	}
}
