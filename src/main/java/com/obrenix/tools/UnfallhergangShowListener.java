/*
 * On click, shows the activity's mNavigationBackground before calling toggleNavigation, so the
 * backdrop is visible when the navigation toggles.
 */
package com.obrenix.tools;

import android.view.View;

class UnfallhergangShowListener implements View.OnClickListener {

	final Schadenmeldung_Unfallhergang activity;
	
	UnfallhergangShowListener(Schadenmeldung_Unfallhergang unfallhergang) {
		activity = unfallhergang;	
	}
	
	public void onClick(View view) {
		activity.mNavigationBackground.setVisibility(View.VISIBLE);
		activity.toggleNavigation();
	}
}
