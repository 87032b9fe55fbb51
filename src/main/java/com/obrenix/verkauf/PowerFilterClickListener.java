/*
 * Switches the search screen to the power filter when a network is available: it sets the category
 * and heading to "Leistung", shows the multi-choice spinner instead of the single one, hides
 * mwstRow and starts an OptionsLoadTask. Offline, only the connection error is shown.
 */
package com.obrenix.verkauf;

import android.view.View;

class PowerFilterClickListener implements View.OnClickListener {
	final Fahrzeugsuche searchScreen;
	PowerFilterClickListener (Fahrzeugsuche searchScreen) {
		this.searchScreen = searchScreen;
	}
	
	
	@Override
	public void onClick (View v) {
	    	if (searchScreen.isNetworkAvailable()) {
	    		searchScreen.appData.setCategory("Leistung");
		    	searchScreen.ueberschriftText.setText("Leistung");
		    	searchScreen.spinnerSingle.setVisibility(View.GONE);
		    	searchScreen.spinnerMulti.setVisibility(View.VISIBLE);
		    	searchScreen.mwstRow.setVisibility(View.INVISIBLE);
		    	searchScreen.new OptionsLoadTask().execute();	    		
	    	}
	    	else {
	    		searchScreen.showConnectionError();	    		
	    	}
	    }
	}
