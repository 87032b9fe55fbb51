package com.obrenix.verkauf;

import android.view.View;

import com.kbm.R;

/**
 * Selects the private customer segment. Id 2 goes with the text "Privat"; set both together.
 */
class ProbefahrtPrivatClickListener implements View.OnClickListener {
	final Probefahrt probefahrt;

	ProbefahrtPrivatClickListener(Probefahrt base) {
		probefahrt = base;
	}
	// On click, the background of the segmentedcontrol is changed
	// and the internal data for the segmented initiated.
	@Override public void onClick(View v) {
		probefahrt.addressType = "Privat";
		probefahrt.customerTypeIndex = 2;
		// The left segment is shown pressed and the right one reset, so only one looks selected.
		probefahrt.privatRadio
				.setBackgroundResource(R.drawable.segmented_control_left_pressed);
		probefahrt.geschaeftlichRadio
				.setBackgroundResource(R.drawable.segmented_control_right);
	}
}
