package com.obrenix.verkauf;

import android.view.View;

/**
 * Loads the Dachsystem filter; the same steps as the other filter listeners with a different key.
 */
class RoofSystemFilterClickListener implements View.OnClickListener {
	final Fahrzeugsuche fahrzeugsuche;

	RoofSystemFilterClickListener(Fahrzeugsuche fahrzeugsuche) {
		this.fahrzeugsuche = fahrzeugsuche;
	}// RoofSystemFilterClickListener constructor

	@Override
	/**
	 * Handle the click
	 */
	public void onClick(View focusView) {
		/** check network connection */
		if (fahrzeugsuche.isNetworkAvailable()) {
			/**
			 * -------------------------------------- network connection is ok, so ...
			 * -------------------------------------- load Dachsystem filter data into view
			 */
			fahrzeugsuche.appData.setFilter("Dachsystem");
			// Heading text matches the filter key set just before, so both must be changed
			// together.
			fahrzeugsuche.ueberschriftText.setText("Dachsystem");
			fahrzeugsuche.spinnerSingle.setVisibility(View.VISIBLE);
			// Dachsystem uses the single-choice spinner, so the multi-choice one is removed from
			// layout.
			fahrzeugsuche.spinnerMulti.setVisibility(View.GONE);

			// hide mwst row
			fahrzeugsuche.mwstRow.setVisibility(View.INVISIBLE);

			/** run LoadFilterTask asynchronous off the UI thread */
			Fahrzeugsuche.OptionsLoadTask task = fahrzeugsuche.new OptionsLoadTask();
			// A new task instance is made each click because an AsyncTask can be executed only
			// once.
			task.execute();
		} else {
			/**
			 * -------------------------------------- network connection not available, so ...
			 * -------------------------------------- show popup dialog
			 */
			fahrzeugsuche.showConnectionError();
		}// else no network connection
	}// onClick
}// RoofSystemFilterClickListener
