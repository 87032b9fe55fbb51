/*
 * Switches the vehicle search to the location filter when online. It sets the category "Standorte"
 * with the heading "Standort", uses the single-choice spinner and starts OptionsLoadTask. Offline
 * it shows the connection error.
 */
package com.obrenix.verkauf;

import android.view.View;

class VehicleSearchLocationClickListener implements View.OnClickListener {
    final Fahrzeugsuche vehicleSearch;

    VehicleSearchLocationClickListener(Fahrzeugsuche fahrzeugsuche) {
        this.vehicleSearch = fahrzeugsuche;
    }

    @Override
    public void onClick(View v) {
        if (this.vehicleSearch.isNetworkAvailable()) {
            this.vehicleSearch.appData.setFilterCategory("Standorte");
            this.vehicleSearch.ueberschriftText.setText("Standort");
            this.vehicleSearch.spinnerSingle.setVisibility(View.VISIBLE);
            this.vehicleSearch.spinnerMulti.setVisibility(View.GONE);
            this.vehicleSearch.mwstRow.setVisibility(View.INVISIBLE);
            this.vehicleSearch.new OptionsLoadTask().execute(new Void[0]);
            return;
        }
        this.vehicleSearch.showConnectionError();
    }
}
