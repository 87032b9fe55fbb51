/*
 * Touch listener that never consumes an event: it checks NavigationActivity.navOpen and then
 * returns false, so every touch passes on to the view.
 */
package com.obrenix.service;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class NoOpTouchListener implements View.OnTouchListener {
	final Gutschein_login holder;

	NoOpTouchListener(Gutschein_login holder) {
		this.holder = holder;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (!NavigationActivity.navOpen){

			int action = event.getAction();
			switch (action) {

			}
		}
		return false;
	}

}
