/*
 * Starts the parking load task when the network is available; otherwise it closes the
 * Parkplatzliste loading dialog and shows an alert that there is no internet connection.
 */
package com.obrenix.verkauf;

import android.app.AlertDialog;

class RetryConnectionRunnable2 implements Runnable {
	final ParkplatzlisteCompareClickListener parent;

	RetryConnectionRunnable2(ParkplatzlisteCompareClickListener parent) {
		this.parent = parent;
	}// RetryConnectionRunnable2 constructor

	@Override
	/**
	 * Run the task
	 */
	public void run() {
		if (parent.parkplatzliste.isNetworkAvailable()) {
			parent.parkplatzliste.new LoadParkingTask().execute();
		} else {
			parent.parkplatzliste.loadingDialog.dismiss();
			AlertDialog.Builder builder =
					new AlertDialog.Builder(parent.parkplatzliste);
			builder.setTitle("Verbindungsfehler");
			builder.setMessage("Es besteht keine Verbindung zum Internet");
			// A null listener leaves the Ok button with only its default dismiss.
			builder.setPositiveButton("Ok", null);
			builder.show();
		}//if
	}// run
}// RetryConnectionRunnable2
