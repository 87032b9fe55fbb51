/*
 * Click listener that, when online, switches the vehicle search to the "Farbe" filter with a
 * single-choice spinner and loads its options; offline it only shows the connection error.
 */
package com.obrenix.verkauf;

import android.view.View;

class ColorFilterClickListener implements View.OnClickListener {
    final Fahrzeugsuche vehicleSearch;

    ColorFilterClickListener(Fahrzeugsuche vehicleSearch) {
        this.vehicleSearch = vehicleSearch;
    }

	public void onClick(View v) {
		// The network check comes first, so offline no filter state or view is changed.
		if(vehicleSearch.isNetworkAvailable()) {
			vehicleSearch.appData.setFilterCategory("Farbe");
			vehicleSearch.ueberschriftText.setText("Farbe");
			vehicleSearch.spinnerSingle.setVisibility(View.VISIBLE);
			vehicleSearch.spinnerMulti.setVisibility(View.GONE);
			vehicleSearch.mwstRow.setVisibility(View.INVISIBLE);
			vehicleSearch.new OptionsLoadTask().execute();
		} else {
			vehicleSearch.showConnectionError();
		}
	}
}
