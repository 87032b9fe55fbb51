/*
 * Opens the activity's popup with index 0 on click; the sibling listeners pass 1 and 2.
 */
package com.obrenix.tools;

import android.view.View;

class UnfallfotosSelectZeroListener implements View.OnClickListener {

	final Schadenmeldung_unfallfotos activity;
	
	UnfallfotosSelectZeroListener(Schadenmeldung_unfallfotos unfallfotos) {
		activity = unfallfotos;
	}
	
	public void onClick(View view) {
		
		activity.showPopup(0);
	}
}
