/*
 * Click handler with an empty body; it keeps a Parkuhr reference but never uses it.
 */
package com.obrenix.tools;

import android.view.View;

class ParkuhrEmptyClickListener implements View.OnClickListener {

	final Parkuhr activity;
	
	ParkuhrEmptyClickListener(Parkuhr parkuhr) {
		activity = parkuhr;
	}
	
	public void onClick(View view) {
		
	}
}
