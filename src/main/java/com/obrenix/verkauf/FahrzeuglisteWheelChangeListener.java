/*
 * Receives wheel changes for the vehicle list and reads its dataLoaded flag; no field or view is
 * changed.
 */
package com.obrenix.verkauf;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class FahrzeuglisteWheelChangeListener implements OnWheelChangedListener {
	final Fahrzeugliste fahrzeugliste;

	FahrzeuglisteWheelChangeListener(Fahrzeugliste base) {
		fahrzeugliste = base;
	}
	@Override public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (fahrzeugliste.dataLoaded) {
		}
	}
}
