/*
 * Touch listener for the opponent page that only checks NavigationActivity.navOpen on down and up.
 * It returns false for every event, so nothing is consumed and the view's normal handling
 * continues.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class UnfallgegnerTouchListener2 implements View.OnTouchListener {

	final Schadenmeldung_Unfallgegner_S_Zwei owner;
	
	UnfallgegnerTouchListener2(Schadenmeldung_Unfallgegner_S_Zwei owner) {
		this.owner = owner;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if(!NavigationActivity.navOpen){			break;
			}
		case MotionEvent.ACTION_UP:
			if(!NavigationActivity.navOpen){			break;
			}
		}
		return false;
	}

}
