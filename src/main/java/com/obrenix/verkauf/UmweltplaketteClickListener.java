/*
 * When the network is available, switches the vehicle search filter to Umweltplakette and loads
 * its options; otherwise it only shows the connection error.
 */
package com.obrenix.verkauf;

import android.view.View;

class UmweltplaketteClickListener implements View.OnClickListener {
    final Fahrzeugsuche fahrzeugsuche;

    UmweltplaketteClickListener(Fahrzeugsuche base) {
        fahrzeugsuche = base;
    }

    @Override
    public void onClick(View v) {
        if (fahrzeugsuche.isNetworkAvailable()) {
            // Remember the selected tab
            fahrzeugsuche.appData.setTab("Umweltplakette");
            // Set title of the filter headline
            fahrzeugsuche.ueberschriftText
                    .setText("Umweltplakette");
			
			// Only the single-choice spinner stays visible: the multi one goes GONE, freeing its
			// space, and mwstRow goes INVISIBLE, holding its space.
			fahrzeugsuche.spinnerSingle.setVisibility(View.VISIBLE);	
			fahrzeugsuche.spinnerMulti.setVisibility(View.GONE);	
			fahrzeugsuche.mwstRow.setVisibility(View.INVISIBLE);
            // Each click builds its own OptionsLoadTask on the fahrzeugsuche instance.
            fahrzeugsuche.new OptionsLoadTask().execute();

        } else {
            fahrzeugsuche.showConnectionError();
        }

    }
}
