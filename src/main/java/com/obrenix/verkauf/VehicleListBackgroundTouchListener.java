/*
 * Touch listener that shades the vehicle list's footer while pressed and restores its transparent
 * background when the touch ends, always returning false so the event is not consumed.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.kbm.R;

class VehicleListBackgroundTouchListener implements View.OnTouchListener {
    final Fahrzeugliste vehicleList;

    VehicleListBackgroundTouchListener(Fahrzeugliste vehicleList) {
        this.vehicleList = vehicleList;
    }

	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			// Black at alpha 100 of 255, about 39 percent, replaces the footer background while
			// the finger is down.
			vehicleList.footerView.setBackgroundColor(Color.argb(100, 0, 0, 0));
			return false;
		}
		else if(event.getAction() == MotionEvent.ACTION_UP) {
			vehicleList.footerView.setBackgroundResource(R.drawable.bg_transparent);
			return false;
		}
		else if(event.getAction() == MotionEvent.ACTION_MOVE) {
			return false;
		}
		else {
			// Cancel and other actions restore it too, so an aborted press does not leave it
			// shaded.
			vehicleList.footerView.setBackgroundResource(R.drawable.bg_transparent);
			return false;
		}
	}
}
