/*
 * Selects ascending order on the vehicle list: sortDirection becomes 1, the left segment shows its
 * pressed drawable and the right segment its normal one.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.kbm.R;

class FahrzeuglisteTabClickListener implements View.OnClickListener {
	final Fahrzeugliste fahrzeugliste;

	FahrzeuglisteTabClickListener(Fahrzeugliste base) {
		fahrzeugliste = base;
	}
	@Override public void onClick(View v) {
		fahrzeugliste.sortDirection = 1;
		fahrzeugliste.sortAscRadio
				.setBackgroundResource(R.drawable.segmented_control_left_pressed);
		fahrzeugliste.sortDescRadio
				.setBackgroundResource(R.drawable.segmented_control_right);
	}
}
