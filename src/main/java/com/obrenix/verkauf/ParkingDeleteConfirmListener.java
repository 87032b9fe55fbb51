/*
 * On confirmation, deletes each selected vehicle from the parking table, then rebuilds the stored
 * id list and selection from the database and reloads the vehicles, or reports a missing
 * connection.
 */
package com.obrenix.verkauf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.obrenix.NavigationActivity;

class ParkingDeleteConfirmListener implements DialogInterface.OnClickListener {
    final ParkingDeleteDialog dialogHolder;

    ParkingDeleteConfirmListener(ParkingDeleteDialog dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

	public void onClick(DialogInterface dialog, int which) {
		// Without a vehicle id list nothing is deleted, saved or reloaded.
		if(dialogHolder.parkplatzliste.vehicleIds != null) {
			Parkplatzliste parkingList = dialogHolder.parkplatzliste;
			// Remove the selected vehicles from the parking table
			for(int i = 0; i < parkingList.selectedIds.length; i++) {
				// Each id is bound to the placeholder, giving one delete per selected id.
				parkingList.db.deleteRows("tbl_parkplatz", "db_fzg=?", new String[] {parkingList.selectedIds[i]});
			}
			// The ids left after the deletes are saved as the setting and read again just below.
			parkingList.database.saveSetting("ParkplatzFZGNummer", parkingList.db.getVehicleIds());
			parkingList.appData.setListValues(new String[] { "0", "0" },new int[] { 2, 3 });
	   		parkingList.vehicleIds=parkingList.db.getVehicleIds();
	   		// For example "12,34" becomes {"12","34"}, while a single id such as "12" is written
	   		// into the first slot of the existing array.
	   		if(parkingList.vehicleIds.contains(",")) {
	   			parkingList.selectedIds=parkingList.vehicleIds.split(",");
	   		} else {
	   			parkingList.selectedIds[0]=parkingList.vehicleIds;
	   		}
			// An empty list sets noVehicles; this code never sets it back to false.
			if(parkingList.vehicleIds.equals("")) {
				parkingList.noVehicles=true;
			}
			NavigationActivity.widgetUpdatePending=true;
			if(parkingList.isNetworkAvailable()) {
				parkingList.new LoadVehiclesTask().execute();
			} else {
				parkingList.loadingDialog.dismiss();
				AlertDialog.Builder connectionErrorDialog = new AlertDialog.Builder(parkingList);
				connectionErrorDialog.setTitle("Verbindungsfehler");
				connectionErrorDialog.setMessage("Es besteht keine Verbindung zum Internet");
				connectionErrorDialog.setPositiveButton("Ok", null);
				connectionErrorDialog.show();
			}
		}
	}
}
