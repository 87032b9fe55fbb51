/*
 * Touch listener for the personal data page that only checks NavigationActivity.navOpen on down
 * and up. It returns false every time, so the touch always passes on to the view's own handling.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class PersAngabenTouchListener implements View.OnTouchListener  {

	final Schadenmeldung_Pers_Angaben_S_Drei owner;
	
	PersAngabenTouchListener(Schadenmeldung_Pers_Angaben_S_Drei owner) {
		this.owner= owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if(!NavigationActivity.navOpen){
				break;
			}
		case MotionEvent.ACTION_UP:
			if(!NavigationActivity.navOpen){
				break;
			}
		}
		return false;
	}
}
