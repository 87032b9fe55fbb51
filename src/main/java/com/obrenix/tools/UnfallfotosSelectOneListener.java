/*
 * Opens the activity's popup with index 1 on click; the Zero and Two listeners pass 0 and 2.
 */
package com.obrenix.tools;

import android.view.View;

class UnfallfotosSelectOneListener implements View.OnClickListener {

	final Schadenmeldung_unfallfotos activity;
	
	UnfallfotosSelectOneListener(Schadenmeldung_unfallfotos unfallfotos) {
		activity = unfallfotos;
	}
	
	public void onClick(View view) {
		
		activity.showPopup(1);
	}
}
