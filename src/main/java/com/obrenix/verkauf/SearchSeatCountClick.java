/*
 * Click listener that sets seat count as the search criterion and starts loading its options, or
 * shows a connection error when no network is available.
 */
package com.obrenix.verkauf;

import android.view.View;

class SearchSeatCountClick implements View.OnClickListener {
    final Fahrzeugsuche fahrzeugsuche;

    SearchSeatCountClick(Fahrzeugsuche search) {
        this.fahrzeugsuche = search;
    }

    @Override
    public void onClick(View v) {
        // Without a network only the error is shown; the criterion, heading and spinners stay as
        // they were.
        if (this.fahrzeugsuche.isNetworkAvailable()) {
            this.fahrzeugsuche.appData.setSearchCriterion("AnzahlSitze");
            this.fahrzeugsuche.ueberschriftText.setText("Anzahl Sitze");
            this.fahrzeugsuche.spinnerSingle.setVisibility(View.VISIBLE);
            this.fahrzeugsuche.spinnerMulti.setVisibility(View.GONE);
            this.fahrzeugsuche.mwstRow.setVisibility(View.INVISIBLE);
            // OptionsLoadTask is an inner class of the search screen, hence the qualified new; the
            // criterion is already stored when it starts.
            this.fahrzeugsuche.new OptionsLoadTask().execute(new Void[0]);
            return;
        }
        this.fahrzeugsuche.showConnectionError();
    }
}
