/*
 * Receives wheel changes on the Parkplatzliste screen and checks its initialized flag; no field or
 * view is changed.
 */
package com.obrenix.verkauf;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class ParkplatzlisteWheelChangeListener implements OnWheelChangedListener {
	final Parkplatzliste parkplatzliste;

	ParkplatzlisteWheelChangeListener(Parkplatzliste base) {
		parkplatzliste = base;
	}
	@Override public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (parkplatzliste.initialized) {
		}
	}
}
