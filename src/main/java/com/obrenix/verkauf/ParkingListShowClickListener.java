package com.obrenix.verkauf;

import android.view.View;

class ParkingListShowClickListener implements View.OnClickListener {
    final Parkplatzliste parkingList;

    ParkingListShowClickListener(Parkplatzliste parkingList) {
        this.parkingList = parkingList;
    }

	public void onClick(View v) {
		// Zero is View.VISIBLE; toggleNavigation runs after the change so the layout accounts for the
		// shown navigation.
		parkingList.navigationLayout.setVisibility(View.VISIBLE);
		parkingList.toggleNavigation();
	}
}
