/*
 * Receives wheel changes on the vehicle search and checks searchActive, which
 * FahrzeugsucheWheelScrollStateListener sets; it changes nothing itself.
 */
package com.obrenix.verkauf;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class FahrzeugsucheWheelChangeListener implements OnWheelChangedListener {
	final Fahrzeugsuche fahrzeugsuche;

	FahrzeugsucheWheelChangeListener(Fahrzeugsuche base) {
		fahrzeugsuche = base;
	}
	// When wheel was changed
	@Override public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (fahrzeugsuche.searchActive) {

		}
	}
}
