/*
 * Click listener for the analytics info page that leaves it by calling goBack with a null view.
 */
package com.obrenix;

import android.view.View;

/**
 * Back button of the analytics info page; leaves through goBack.
 */
class AnalyticsInfoClickListener implements View.OnClickListener {
	final Google_Analytics_Info info;
	AnalyticsInfoClickListener(Google_Analytics_Info info) {
		this.info = info;
	}
	@Override
	public void onClick(View v) {
		info.goBack(null);
	}
}
