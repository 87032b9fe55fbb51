/*
 * Sets personsFlag to 1 and draws personsYesButton pressed and personsNoButton normal;
 * SchadenSeiteEinsNextListener later stores this flag under "paintpersonen".
 */
package com.obrenix.tools;

import android.view.View;

import com.kbm.R;

class SchadenSeiteEinsSecondSegmentListener implements View.OnClickListener {

	final Schadenmeldung_Seite_Eins activity;
	
	SchadenSeiteEinsSecondSegmentListener(Schadenmeldung_Seite_Eins eins) {
		activity = eins;
	}
	
	public void onClick(View view) {
		
		activity.personsFlag = 1;
		activity.personsYesButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
		activity.personsNoButton.setBackgroundResource(R.drawable.segmented_control_right);
	}
}
