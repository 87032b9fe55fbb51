/*
 * Click listener that, when online, switches the vehicle search to the "Polsterung" filter with a
 * single-choice spinner and loads its options; offline it only shows the connection error.
 */
package com.obrenix.verkauf;

import android.view.View;

class UpholsteryFilterClickListener implements View.OnClickListener {
    final Fahrzeugsuche vehicleSearch;

    UpholsteryFilterClickListener(Fahrzeugsuche vehicleSearch) {
        this.vehicleSearch = vehicleSearch;
    }

	public void onClick(View v) {
		if(vehicleSearch.isNetworkAvailable()) {
			vehicleSearch.appData.setFilterCategory("Polsterung");
			vehicleSearch.ueberschriftText.setText("Polsterung");
			vehicleSearch.spinnerSingle.setVisibility(View.VISIBLE);
			vehicleSearch.spinnerMulti.setVisibility(View.GONE);
			// INVISIBLE keeps the row's space in the layout, while GONE above removes the multi
			// spinner.
			vehicleSearch.mwstRow.setVisibility(View.INVISIBLE);
			vehicleSearch.new OptionsLoadTask().execute();
		} else {
			vehicleSearch.showConnectionError();
		}
	}
}
