package com.obrenix.verkauf;

import android.view.View;

class SearchPreviousOwnerClick implements View.OnClickListener {
    final Fahrzeugsuche fahrzeugsuche;

    SearchPreviousOwnerClick(Fahrzeugsuche search) {
        this.fahrzeugsuche = search;
    }

    @Override
    public void onClick(View v) {
        // With no network, the screen stays unchanged.
        if (this.fahrzeugsuche.isNetworkAvailable()) {
            // The key and the heading are the same here.
            this.fahrzeugsuche.appData.setSearchCriterion("Vorbesitzer");
            this.fahrzeugsuche.ueberschriftText.setText("Vorbesitzer");
            this.fahrzeugsuche.spinnerSingle.setVisibility(0);
            this.fahrzeugsuche.spinnerMulti.setVisibility(8);
            // The value 4 is INVISIBLE, which keeps the row's space in the layout.
            this.fahrzeugsuche.mwstRow.setVisibility(4);
            this.fahrzeugsuche.new OptionsLoadTask().execute(new Void[0]);
            return;
        }
        this.fahrzeugsuche.showConnectionError();
    }
}
