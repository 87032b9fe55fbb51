/*
 * Posted by the compare button 300 ms after the compare popup opens; with a network connection it
 * starts the comparison load task, otherwise it closes the loading dialog and shows a
 * connection-error alert.
 */
package com.obrenix.verkauf;

import android.app.AlertDialog;

class RetryConnectionRunnable implements Runnable {
	final CompareButtonClickListener parent;

	RetryConnectionRunnable(CompareButtonClickListener parent) {
		this.parent = parent;
	}// RetryConnectionRunnable constructor

	@Override
	/**
	 * Run the task
	 */
	public void run() {
		if (parent.fahrzeugliste.isNetworkAvailable()) {
			parent.fahrzeugliste.new ComparisonLoadTask().execute();
		} else {
			parent.fahrzeugliste.loadingDialog.dismiss();
			AlertDialog.Builder builder =
					new AlertDialog.Builder(parent.fahrzeugliste);
			builder.setTitle("Verbindungsfehler");
			builder.setMessage("Es besteht keine Verbindung zum Internet");
			builder.setPositiveButton("Ok", null);
			builder.show();
		}//if
	}// run
}// RetryConnectionRunnable
