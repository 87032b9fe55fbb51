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
            // The filter category key differs from the header shown: "Getriebe" for both here.
            this.vehicleSearch.appData.setFilterCategory("Getriebe");
            this.vehicleSearch.ueberschriftText.setText("Getriebe");
            // Gearbox uses the single-choice spinner; 0 is VISIBLE, 8 GONE, 4 INVISIBLE.
            this.vehicleSearch.spinnerSingle.setVisibility(0);
            this.vehicleSearch.spinnerMulti.setVisibility(8);
            this.vehicleSearch.mwstRow.setVisibility(4);
            // Options load asynchronously; offline the dialog is shown and nothing is loaded.
            this.vehicleSearch.new OptionsLoadTask().execute(new Void[0]);
            return;
        }
        this.vehicleSearch.showConnectionError();
    }
}
