/*
 * Touch listener that asks for focus from touch on the touched view for every event, then returns
 * false so normal touch handling continues.
 */
package com.obrenix;

import android.view.MotionEvent;
import android.view.View;

class FocusOnTouchListener implements View.OnTouchListener {
	final BaseScreen host;

	FocusOnTouchListener(BaseScreen host) {
		this.host = host;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {                                
		view.requestFocusFromTouch();
		return false;  }        
}
