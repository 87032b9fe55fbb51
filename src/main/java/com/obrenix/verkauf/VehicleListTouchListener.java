/*
 * Touch listener that tints the sort header button while pressed and clears the tint when the
 * touch ends, always returning false so the event is not consumed.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class VehicleListTouchListener implements View.OnTouchListener {
    final Fahrzeugliste vehicleList;

    VehicleListTouchListener(Fahrzeugliste vehicleList) {
        this.vehicleList = vehicleList;
    }

	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			// Black at alpha 136 of 255, about 53 percent.
			vehicleList.sortHeaderButton.setColorFilter(Color.argb(136, 0, 0, 0));
			return false;
		}
		else if(event.getAction() == MotionEvent.ACTION_UP) {
			vehicleList.sortHeaderButton.clearColorFilter();
			return false;
		}
		else if(event.getAction() == MotionEvent.ACTION_MOVE) {
			return false;
		}
		else {
			// Cancel and other actions clear the tint as well, so an aborted press does not leave
			// it dark.
			vehicleList.sortHeaderButton.clearColorFilter();
			return false;
		}
	}
}
