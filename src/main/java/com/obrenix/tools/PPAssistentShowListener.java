/*
 * On click, makes the activity's navigationBackground visible first and then calls
 * toggleNavigation, so the backdrop is already shown when the toggle runs.
 */
package com.obrenix.tools;

import android.view.View;

class PPAssistentShowListener implements View.OnClickListener {

	final PPAssistent activity;
	
	PPAssistentShowListener(PPAssistent assistent) {
		activity = assistent;	
	}
	
	public void onClick(View view) {
				
		activity.navigationBackground.setVisibility(View.VISIBLE);
		activity.toggleNavigation();
	}
}
