/*
 * Switches the vehicle search to the gearbox filter when online. It sets the category "Getriebe",
 * updates the heading, shows the single-choice spinner, hides the MwSt row and starts
 * OptionsLoadTask. Offline it only shows the connection error.
 */
package com.obrenix.verkauf;

import android.view.View;

class VehicleSearchGearboxClickListener implements View.OnClickListener {
    final Fahrzeugsuche vehicleSearch;

    VehicleSearchGearboxClickListener(Fahrzeugsuche fahrzeugsuche) {
        this.vehicleSearch = fahrzeugsuche;
    }

    @Override
    public void onClick(View v) {
        if (this.vehicleSearch.isNetworkAvailable()) {
            this.vehicleSearch.appData.setFilterCategory("Getriebe");
            this.vehicleSearch.ueberschriftText.setText("Getriebe");
            // Gearbox uses the single-choice spinner.
            this.vehicleSearch.spinnerSingle.setVisibility(View.VISIBLE);
            this.vehicleSearch.spinnerMulti.setVisibility(View.GONE);
            // INVISIBLE keeps the row's space in the layout, unlike GONE.
            this.vehicleSearch.mwstRow.setVisibility(View.INVISIBLE);
            this.vehicleSearch.new OptionsLoadTask().execute(new Void[0]);
            return;
        }
        this.vehicleSearch.showConnectionError();
    }
}
