/*
 * Chooses policeYesButton in the segmented control: it sets policeFlag to 1, draws the left half
 * pressed and returns the right half to normal.
 */
package com.obrenix.tools;

import android.view.View;

import com.kbm.R;

class SchadenSeiteEinsFirstSegmentListener implements View.OnClickListener {

	final Schadenmeldung_Seite_Eins activity;
	
	SchadenSeiteEinsFirstSegmentListener(Schadenmeldung_Seite_Eins eins) {
		activity = eins;
	}
	
	public void onClick(View view) {
		
		activity.policeFlag = 1;
		activity.policeYesButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
		activity.policeNoButton.setBackgroundResource(R.drawable.segmented_control_right);
	}
}
