package com.obrenix.verkauf;

import android.view.View;

class AirbagFilterClickListener implements View.OnClickListener {
	final Fahrzeugsuche fahrzeugsuche;

	AirbagFilterClickListener(Fahrzeugsuche fahrzeugsuche) {
		this.fahrzeugsuche = fahrzeugsuche;
	}// AirbagFilterClickListener constructor

	@Override
	/**
	 * Handle the click
	 */
	public void onClick(View focusView) {
		/** check network connection */
		if (fahrzeugsuche.isNetworkAvailable()) {
			/**
			 * -------------------------------------- network connection is ok, so ...
			 * -------------------------------------- load Airbag filter data into view
			 */
			fahrzeugsuche.appData.setFilter("Airbag");
			// Sets the filter key, heading and single-choice spinner before the load task starts,
			// so the task sees the Airbag filter already selected.
			fahrzeugsuche.ueberschriftText.setText("Airbag");
			fahrzeugsuche.spinnerSingle.setVisibility(View.VISIBLE);
			// Only one spinner is shown at a time; Airbag uses the single-choice spinner, so the
			// multi-choice one is removed from layout.
			fahrzeugsuche.spinnerMulti.setVisibility(View.GONE);

			// hide mwst row
			fahrzeugsuche.mwstRow.setVisibility(View.INVISIBLE);

			/** run LoadFilterTask asynchronous off the UI thread */
			Fahrzeugsuche.OptionsLoadTask task = fahrzeugsuche.new OptionsLoadTask();
			// Without a connection no task is started and only the no-connection dialog is shown.
			task.execute();
		} else {
			/**
			 * -------------------------------------- network connection not available, so ...
			 * -------------------------------------- show popup dialog
			 */
			fahrzeugsuche.showConnectionError();
		}// else no network connection
	}// onClick
}// AirbagFilterClickListener
