/*
 * Selects ascending order on the Parkplatzliste screen: sortDirection becomes 1, radioAscending
 * shows the pressed left drawable and radioDescending the plain right one.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.kbm.R;

class ParkplatzlisteTabClickListener implements View.OnClickListener {
	final Parkplatzliste parkplatzliste;

	ParkplatzlisteTabClickListener(Parkplatzliste base) {
		parkplatzliste = base;
	}
	@Override public void onClick(View v) {
		parkplatzliste.sortDirection = 1;
		parkplatzliste.radioAscending
				.setBackgroundResource(R.drawable.segmented_control_left_pressed);
		parkplatzliste.radioDescending
				.setBackgroundResource(R.drawable.segmented_control_right);
	}
}
