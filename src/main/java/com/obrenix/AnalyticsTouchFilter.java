/*
 * Touch listener that darkens the page's backButton with a translucent black filter on press and
 * clears the filter on release.
 */
package com.obrenix;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * Darkens the analytics info page's back button while pressed.
 */
class AnalyticsTouchFilter implements View.OnTouchListener {
	final Google_Analytics_Info info;
	AnalyticsTouchFilter(Google_Analytics_Info info) {
		this.info = info;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			info.backButton.setColorFilter(Color.argb(136, 0, 0, 0));
		}
		else if(event.getAction() == MotionEvent.ACTION_UP){
			info.backButton.clearColorFilter();
		}
		// Returning false leaves the event unconsumed, so the click listener still fires.
		return false;
	}
}
