/*
 * On click, makes the activity's navigationBackground visible and only then calls toggleNavigation
 * on Schadenmeldung_unfallfotos.
 */
package com.obrenix.tools;

import android.view.View;

class UnfallfotosShowListener implements View.OnClickListener {

	final Schadenmeldung_unfallfotos activity;
	
	UnfallfotosShowListener(Schadenmeldung_unfallfotos unfallfotos) {
		activity = unfallfotos;	
	}
	
	public void onClick(View view) {	
		activity.navigationBackground.setVisibility(View.VISIBLE);
		activity.toggleNavigation();
	}
}
