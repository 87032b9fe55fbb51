package com.obrenix.verkauf;

import android.view.View;

class SearchDoorCountClick implements View.OnClickListener {
    final Fahrzeugsuche fahrzeugsuche;

    SearchDoorCountClick(Fahrzeugsuche search) {
        this.fahrzeugsuche = search;
    }

    @Override
    public void onClick(View v) {
        // No network means only the error is shown and no state is touched.
        if (this.fahrzeugsuche.isNetworkAvailable()) {
            // The key is spelled "Tueren", while the heading shows "Türen".
            this.fahrzeugsuche.appData.setSearchCriterion("AnzahlTueren");
            this.fahrzeugsuche.ueberschriftText.setText("Anzahl Türen");
            this.fahrzeugsuche.spinnerSingle.setVisibility(0);
            this.fahrzeugsuche.spinnerMulti.setVisibility(8);
            this.fahrzeugsuche.mwstRow.setVisibility(4);
            this.fahrzeugsuche.new OptionsLoadTask().execute(new Void[0]);
            return;
        }
        this.fahrzeugsuche.showConnectionError();
    }
}
