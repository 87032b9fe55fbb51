/*
 * Marks the manual gearbox as chosen on the test-drive screen's two-segment control.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.kbm.R;

class ManualTransmissionClickListener implements View.OnClickListener {
	final Probefahrt probefahrt;

	ManualTransmissionClickListener(Probefahrt probefahrt) {
		this.probefahrt = probefahrt;
	}// ManualTransmissionClickListener constructor

	@Override
	/**
	 * Handle the click
	 */
	public void onClick(View view) {
		/** pressed state for Schaltung segment */
		probefahrt.gearbox = "Schaltung";
		// Index 2 goes with "Schaltung"; the automatic listener writes 1 with "Automatik", so the
		// two listeners keep both fields in step.
		probefahrt.gearIndex = 2;
		probefahrt.schaltRadio.setBackgroundResource(
				R.drawable.segmented_control_left_pressed
		);
		probefahrt.automatikRadio.setBackgroundResource(
				R.drawable.segmented_control_right
		);
	}// onClick
}// ManualTransmissionClickListener
