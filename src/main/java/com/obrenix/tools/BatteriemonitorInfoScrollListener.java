/*
 * Handles a click by calling goBack on the Batteriemonitor_info activity it holds, always passing
 * the direction string "down".
 */
package com.obrenix.tools;

import android.view.View;

class BatteriemonitorInfoScrollListener implements View.OnClickListener {

	final Batteriemonitor_info activity;
	
	BatteriemonitorInfoScrollListener(Batteriemonitor_info batteriemonitorInfo) {
		activity = batteriemonitorInfo;
	}
	
	public void onClick(View view) {
		
		activity.goBack("down");
	}
}
