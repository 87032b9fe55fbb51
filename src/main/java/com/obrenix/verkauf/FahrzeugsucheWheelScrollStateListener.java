/*
 * Keeps fahrzeugsuche.searchActive in step with the wheel's scroll callbacks: a sets it to false,
 * and b sets it back to true.
 */
package com.obrenix.verkauf;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

class FahrzeugsucheWheelScrollStateListener implements
		OnWheelScrollListener {
	final Fahrzeugsuche fahrzeugsuche;

	FahrzeugsucheWheelScrollStateListener(Fahrzeugsuche base) {
		fahrzeugsuche = base;
	}
	@Override public void a(WheelView wheel) {
		fahrzeugsuche.searchActive = false;
	}

	@Override public void b(WheelView wheel) {
		fahrzeugsuche.searchActive = true;
	}
}
