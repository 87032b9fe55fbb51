/*
 * Marks the automatic gearbox as chosen on the test-drive screen's two-segment control.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.kbm.R;

class AutomaticTransmissionClickListener implements View.OnClickListener {
	final Probefahrt probefahrt;

	AutomaticTransmissionClickListener(Probefahrt probefahrt) {
		this.probefahrt = probefahrt;
	}// AutomaticTransmissionClickListener constructor

	@Override
	/**
	 * Handle the click
	 */
	public void onClick(View view) {
		/** pressed state for Automatik segment */
		probefahrt.gearbox = "Automatik";
		// Index 1 goes with "Automatik"; the manual listener writes 2 with "Schaltung", so the two
		// listeners keep both fields in step.
		probefahrt.gearIndex = 1;
		probefahrt.schaltRadio.setBackgroundResource(
				R.drawable.segmented_control_left
		);
		probefahrt.automatikRadio.setBackgroundResource(
				R.drawable.segmented_control_right_pressed
		);
	}// onClick
}// AutomaticTransmissionClickListener
