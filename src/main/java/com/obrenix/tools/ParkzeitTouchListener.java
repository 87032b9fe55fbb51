/*
 * Touch listener for the parking time screen that never consumes an event. On down and up it
 * checks NavigationActivity.navOpen and returns false, so the view's normal handling continues.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class ParkzeitTouchListener implements View.OnTouchListener {

	final PPDetail_Parkzeit owner;
	
	ParkzeitTouchListener(PPDetail_Parkzeit owner) {
		this.owner=owner;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if(!NavigationActivity.navOpen){
					break;
				}
			// When navOpen is true, ACTION_DOWN has no break and falls through into this case.
			case MotionEvent.ACTION_UP:
				if(!NavigationActivity.navOpen){
					break;
				}
		}
		return false;
	}
}
