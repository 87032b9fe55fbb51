/*
 * When the network is available, switches the vehicle search filter to Schadstoffklasse and loads
 * its options; otherwise it shows the connection error and changes nothing else.
 */
package com.obrenix.verkauf;

import android.view.View;

class SchadstoffklasseClickListener implements View.OnClickListener {
    final Fahrzeugsuche fahrzeugsuche;

    SchadstoffklasseClickListener(Fahrzeugsuche base) {
        fahrzeugsuche = base;
    }

    @Override
    public void onClick(View v) {
        if (fahrzeugsuche.isNetworkAvailable()) {
            // Remember the selected tab
            fahrzeugsuche.appData.setTab("Schadstoffklasse");
            // Set title of the filter headline
            fahrzeugsuche.ueberschriftText
                    .setText("Schadstoffklasse");
			// The single-choice spinner is shown and the multi one set to GONE so it takes no
			// space, while mwstRow goes INVISIBLE and keeps its space.
			fahrzeugsuche.spinnerSingle.setVisibility(View.VISIBLE);	
			fahrzeugsuche.spinnerMulti.setVisibility(View.GONE);	
			fahrzeugsuche.mwstRow.setVisibility(View.INVISIBLE);
            // A new OptionsLoadTask is created on every click.
            fahrzeugsuche.new OptionsLoadTask().execute();
        } else {
            fahrzeugsuche.showConnectionError();
        }

    }
}
