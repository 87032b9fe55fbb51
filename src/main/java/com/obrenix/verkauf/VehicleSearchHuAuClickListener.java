/*
 * Switches the vehicle search to the HU/AU filter when online. It shows the multi-choice spinner
 * instead of the single one, hides the MwSt row and loads the options with OptionsLoadTask.
 * Offline it shows the connection error.
 */
package com.obrenix.verkauf;

import android.view.View;

class VehicleSearchHuAuClickListener implements View.OnClickListener {
    final Fahrzeugsuche vehicleSearch;

    VehicleSearchHuAuClickListener(Fahrzeugsuche fahrzeugsuche) {
        this.vehicleSearch = fahrzeugsuche;
    }

    @Override
    public void onClick(View v) {
        if (this.vehicleSearch.isNetworkAvailable()) {
            // The category key "HUAU" is not the same as the displayed heading "HU/AU".
            this.vehicleSearch.appData.setFilterCategory("HUAU");
            this.vehicleSearch.ueberschriftText.setText("HU/AU");
            this.vehicleSearch.spinnerSingle.setVisibility(View.GONE);
            this.vehicleSearch.spinnerMulti.setVisibility(View.VISIBLE);
            this.vehicleSearch.mwstRow.setVisibility(View.INVISIBLE);
            this.vehicleSearch.new OptionsLoadTask().execute(new Void[0]);
            return;
        }
        this.vehicleSearch.showConnectionError();
    }
}
