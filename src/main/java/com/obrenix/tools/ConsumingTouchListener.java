package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

//Touch listener for detailEinstellen that consumes every touch event
class ConsumingTouchListener implements View.OnTouchListener {
	
	final PPDetailEinstellen detailEinstellen;
	
	ConsumingTouchListener(PPDetailEinstellen detailEinstellen) {
		this.detailEinstellen = detailEinstellen;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning true marks every event as handled, so nothing behind or below the view
		// receives touches.
		return true;
	}

}
