/*
 * Chooses policeNoButton: it sets policeFlag to 0 and moves the pressed look to the right half,
 * reversing SchadenSeiteEinsFirstSegmentListener, which sets 1.
 */
package com.obrenix.tools;

import android.view.View;

import com.kbm.R;

class SchadenSeiteEinsFirstSegmentOffListener implements View.OnClickListener {

	final Schadenmeldung_Seite_Eins activity;
	
	SchadenSeiteEinsFirstSegmentOffListener(Schadenmeldung_Seite_Eins eins) {
		activity = eins;
	}
	
	public void onClick(View view) {
		
		activity.policeFlag = 0;
		activity.policeYesButton.setBackgroundResource(R.drawable.segmented_control_left);
		activity.policeNoButton.setBackgroundResource(R.drawable.segmented_control_right_pressed);
	}
}
