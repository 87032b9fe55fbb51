/*
 * On click, shows the activity's navigationBackground and then calls toggleNavigation, in that
 * order, on PPDetail_Text.
 */
package com.obrenix.tools;

import android.view.View;

class PPDetailTextShowListener implements View.OnClickListener {

	final PPDetail_Text activity;
	
	PPDetailTextShowListener(PPDetail_Text text) {
		activity = text;	
	}
	
	public void onClick(View view) {
		activity.navigationBackground.setVisibility(View.VISIBLE);
		activity.toggleNavigation();
	}
}
