/*
 * Reloads the park list after a deletion. It rereads the comma-separated vehicle id string, fills
 * selectedIds and marks an empty list. It then starts LoadVehiclesTask when a network is
 * available, or else closes the loading dialog and shows a connection error.
 */
package com.obrenix.verkauf;

import android.app.AlertDialog;

/* RELOAD PARKED VEHICLES */
class ParkplatzLoadRunnable implements Runnable {
	final ParkplatzDeleteClickListener deleteClickListener;

	ParkplatzLoadRunnable(ParkplatzDeleteClickListener deleteClickListener) {
		this.deleteClickListener = deleteClickListener;
	}

	@Override
	public void run() {
		deleteClickListener.parkplatzliste.vehicleIds = deleteClickListener.parkplatzliste.db.getParkplatzIds();
		if (deleteClickListener.parkplatzliste.vehicleIds.contains(",")) {
			deleteClickListener.parkplatzliste.selectedIds = deleteClickListener.parkplatzliste.vehicleIds
					.split(",");
		} else {
			// With one id, for example "12", no split happens and the first slot of the existing
			// array is overwritten, so selectedIds must already hold at least one element; an
			// empty id string also lands here as "".
			deleteClickListener.parkplatzliste.selectedIds[0] = deleteClickListener.parkplatzliste.vehicleIds;
		}
		if (deleteClickListener.parkplatzliste.vehicleIds.equals("")) {
			deleteClickListener.parkplatzliste.noVehicles = true;
		}
		if (deleteClickListener.parkplatzliste.isNetworkAvailable() == true) {
			deleteClickListener.parkplatzliste.new LoadVehiclesTask().execute();
		} else {

			deleteClickListener.parkplatzliste.loadingDialog.dismiss();

			AlertDialog.Builder builder = new AlertDialog.Builder(
					deleteClickListener.parkplatzliste);
			builder.setTitle("Verbindungsfehler");
			builder.setMessage("Es besteht keine Verbindung zum Internet");
			builder.setPositiveButton("Ok", null);
			builder.show();
		}
	}
}
