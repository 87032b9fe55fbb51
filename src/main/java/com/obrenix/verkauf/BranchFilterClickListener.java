/*
 * Click listener that, when online, switches the vehicle search to the "Filiale" filter with a
 * single-choice spinner and loads its options; offline it only shows the connection error.
 */
package com.obrenix.verkauf;

import android.view.View;

class BranchFilterClickListener implements View.OnClickListener {
    final Fahrzeugsuche vehicleSearch;

    BranchFilterClickListener(Fahrzeugsuche vehicleSearch) {
        this.vehicleSearch = vehicleSearch;
    }

	public void onClick(View v) {
		if(vehicleSearch.isNetworkAvailable()) {
			vehicleSearch.appData.setFilterCategory("Filiale");
			vehicleSearch.ueberschriftText.setText("Filiale");
			vehicleSearch.spinnerSingle.setVisibility(View.VISIBLE);
			vehicleSearch.spinnerMulti.setVisibility(View.GONE);
			vehicleSearch.mwstRow.setVisibility(View.INVISIBLE);
			// The task starts after the category and views are set, so it runs with "Filiale"
			// already stored.
			vehicleSearch.new OptionsLoadTask().execute();
		} else {
			vehicleSearch.showConnectionError();
		}
	}
}
