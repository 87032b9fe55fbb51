/*
 * Click listener that raises the vehicle list's page number and reloads the list, or when offline
 * dismisses the loading dialog and shows a connection error.
 */
package com.obrenix.verkauf;

import android.app.AlertDialog;
import android.view.View;

class VehicleListSearchClickListener implements View.OnClickListener {
    final Fahrzeugliste vehicleList;

    VehicleListSearchClickListener(Fahrzeugliste vehicleList) {
        this.vehicleList = vehicleList;
    }

	public void onClick(View v) {
		// The page number rises even when offline, because it is incremented before the network
		// check.
		vehicleList.pageNumber++;
		// This is the same list value reset that follows deleting parked vehicles.
		vehicleList.appData.setListValues(new String[] { "0", "0" },new int[] { 2, 3 });
		if(vehicleList.isNetworkAvailable()) {
			vehicleList.new VehicleListLoadTask().execute();
		} else {
			vehicleList.loadingDialog.dismiss();
			AlertDialog.Builder connectionErrorDialog = new AlertDialog.Builder(vehicleList);
			connectionErrorDialog.setTitle("Verbindungsfehler");
			connectionErrorDialog.setMessage("Es besteht keine Verbindung zum Internet");
			connectionErrorDialog.setPositiveButton("Ok", null);
			connectionErrorDialog.show();
		}
	}
}
