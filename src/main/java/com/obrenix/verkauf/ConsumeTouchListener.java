/*
 * Touch listener that returns true for every event, so the view it is attached to consumes all
 * touches and its own click or scroll handling never runs.
 */
package com.obrenix.verkauf;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
	final Fahrzeugsuche fahrzeugsuche;

	ConsumeTouchListener(Fahrzeugsuche fahrzeugsuche) {
		this.fahrzeugsuche = fahrzeugsuche;
	}

	@Override
	public boolean onTouch(View v, MotionEvent m) {
		return true;
	}
}
