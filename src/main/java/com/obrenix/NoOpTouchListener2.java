/*
 * Touch listener that ignores every event and returns false, leaving all handling to the view.
 */
package com.obrenix;

import android.view.MotionEvent;
import android.view.View;

class NoOpTouchListener2 implements View.OnTouchListener {
	final BaseScreen host;

	NoOpTouchListener2(BaseScreen host) {
		this.host = host;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return false;
	}
}
