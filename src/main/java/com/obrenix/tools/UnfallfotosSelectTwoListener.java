/*
 * Opens the activity's popup with index 2 on click; the sibling listeners pass 0 and 1.
 */
package com.obrenix.tools;

import android.view.View;

class UnfallfotosSelectTwoListener implements View.OnClickListener {

	final Schadenmeldung_unfallfotos activity;
	
	UnfallfotosSelectTwoListener(Schadenmeldung_unfallfotos unfallfotos) {
		activity = unfallfotos;
	}
	
	public void onClick(View view) {
		
		activity.showPopup(2);
	}
}
