/*
 * Switches the search screen to the fuel filter when a network is available: it sets the category
 * and heading, shows the single-choice spinner, hides the multi-choice one and mwstRow, then
 * starts an OptionsLoadTask. Offline, only the connection error is shown.
 */
package com.obrenix.verkauf;

import android.view.View;

class FuelFilterClickListener implements View.OnClickListener {
	final Fahrzeugsuche searchScreen;
	FuelFilterClickListener (Fahrzeugsuche searchScreen) {
		this.searchScreen = searchScreen;
	}

	@Override
	public void onClick (View v) {
    	if (searchScreen.isNetworkAvailable()) {
	    	searchScreen.appData.setCategory("Kraftstoff");
	    	searchScreen.ueberschriftText.setText("Kraftstoff");
	    	searchScreen.spinnerSingle.setVisibility(View.VISIBLE);
	    	searchScreen.spinnerMulti.setVisibility(View.GONE);
	    	searchScreen.mwstRow.setVisibility(View.INVISIBLE);
	    	searchScreen.new OptionsLoadTask().execute();
	    	
    	}
    	else {
    		searchScreen.showConnectionError();		    		
    	}
	}
}
