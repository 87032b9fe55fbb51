/*
 * Touch listener that consumes every event by returning true, so the view's own touch handling and
 * click listener never run.
 */
package com.obrenix.service;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class RepairRequestTouchBlockerListener implements OnTouchListener {

	Reparaturanfrage host;
	
	RepairRequestTouchBlockerListener ( Reparaturanfrage _host ) {
		host = _host;
	}
	
	@Override
	public boolean onTouch ( View v, MotionEvent event ) {
		return true;
	}
}
