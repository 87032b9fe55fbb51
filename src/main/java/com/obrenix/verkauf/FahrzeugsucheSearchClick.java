/*
 * Click handler that switches the vehicle search to the "Preis" field and loads its options, or
 * shows a connection error when no network is available.
 */
package com.obrenix.verkauf;

import android.view.View;

class FahrzeugsucheSearchClick implements View.OnClickListener {
    final Fahrzeugsuche search;
    FahrzeugsucheSearchClick(Fahrzeugsuche search) { this.search = search; }

    public void onClick(View v) {
        if (search.isNetworkAvailable()) {
            search.appData.setSearchField("Preis");
            search.ueberschriftText.setText("Preis");
            search.spinnerSingle.setVisibility(View.GONE);
            // For price, the single spinner is swapped for the multi spinner and the mwst row is
            // shown.
            search.spinnerMulti.setVisibility(View.VISIBLE);
            search.mwstRow.setVisibility(View.VISIBLE);

            search.new OptionsLoadTask().execute();
        }
        else {
            search.showConnectionError();
        }
    }
}
