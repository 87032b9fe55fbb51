/*
 * On click, makes navigationBackground visible and then calls toggleNavigation on the Unfallhilfe
 * activity, in that order.
 */
package com.obrenix.tools;

import android.view.View;

class UnfallhilfeShowListener implements View.OnClickListener {

	final Unfallhilfe activity;
	
	UnfallhilfeShowListener(Unfallhilfe unfallhilfe) {
		activity = unfallhilfe;	
	}
	
	public void onClick(View view) {
		activity.navigationBackground.setVisibility(View.VISIBLE);
		activity.toggleNavigation();
	}
}
