/*
 * Starts the detail search's model-variant step. Offline it only shows the connection error.
 * Online it checks search values 24 and 26: if either still holds the spinner's "all" label, an
 * alert with one OK button appears. Otherwise it sets the category "Modellvarianten" and heading
 * "Modellvariante", shows the single-choice spinner and loads the options.
 */
package com.obrenix.verkauf;

import android.app.AlertDialog;
import android.view.View;

import com.kbm.R;

// "Suchen"-Button für die Fahrzeug-Detailsuche
class SearchClickListener implements View.OnClickListener {
	final Fahrzeugsuche searchScreen;
	SearchClickListener (Fahrzeugsuche searchScreen) {
		this.searchScreen = searchScreen;
	}

	@Override
	public void onClick (View v) {
		 if (searchScreen.isNetworkAvailable()) {
	    		// Example: with value 24 set to a real entry but 26 still the "all" label, the
	    		// condition holds and the alert appears. Both entries must be non-null, since
	    		// equals is called on them.
	    		if (searchScreen.appData.getSearchValues()[24].equals(searchScreen.getString(R.string.spinner_alle)) || searchScreen.appData.getSearchValues()[26].equals(searchScreen.getString(R.string.spinner_alle))) { // Nur wenn Hersteller+Modell ausgewählt
	    			AlertDialog lowerDialog = new AlertDialog.Builder(searchScreen).create();	    			
	    			lowerDialog.setTitle(searchScreen.getString(R.string.fahrzeugsuche_detailsuche));
	    			lowerDialog.setMessage(searchScreen.getString(R.string.fahrzeugsuche_keine_marke_o_modell_gewaehlt));
	    			lowerDialog.setButton(searchScreen.getString(R.string.fahrzeugsuche_ok), new ChecklistNoOpDialogListener(this));
	    			lowerDialog.setIcon(R.drawable.mylauncher);
	    			lowerDialog.show();
	    		}
	    		else {
		    		// In diesem Fall Variantenvorschlag einblenden
			    	searchScreen.appData.setCategory("Modellvarianten");
			    	searchScreen.ueberschriftText.setText("Modellvariante");
			    	searchScreen.spinnerSingle.setVisibility(View.VISIBLE);
			    	searchScreen.spinnerMulti.setVisibility(View.GONE);
			    	searchScreen.mwstRow.setVisibility(View.INVISIBLE);
			    	searchScreen.new OptionsLoadTask().execute();
	    		}
	    	}
	    	else {
	    		searchScreen.showConnectionError();
	    	}
	}
}
