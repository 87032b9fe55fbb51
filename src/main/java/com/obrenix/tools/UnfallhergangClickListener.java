/*
 * Forwards a click to the activity's goBack, passing null instead of the clicked view.
 */
package com.obrenix.tools;

import android.view.View;

class UnfallhergangClickListener implements View.OnClickListener {

	final Schadenmeldung_Unfallhergang activity;
	
	UnfallhergangClickListener(Schadenmeldung_Unfallhergang unfallhergang) {
		activity = unfallhergang;
	}
	
	public void onClick(View view) {

		activity.goBack(null);
	}
}
