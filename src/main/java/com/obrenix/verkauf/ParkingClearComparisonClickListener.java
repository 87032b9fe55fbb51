/*
 * Clears the vehicle comparison on the parking list. It empties both stored comparison strings,
 * sets compareMode to 1, re-sorts and animates the popup away. If the device is online it reloads
 * vehicles; otherwise it dismisses the loading dialog and shows a connection error.
 */
package com.obrenix.verkauf;

import android.content.Context;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;

import com.obrenix.NavigationActivity;

class ParkingClearComparisonClickListener implements View.OnClickListener {
	final Parkplatzliste parkingList;

	ParkingClearComparisonClickListener(Parkplatzliste paramParkplatzliste) {
		this.parkingList = paramParkplatzliste;
	}

	@Override
	public void onClick(View paramView) {

		SharedPreferences.Editor localEditor = this.parkingList.getSharedPreferences("fahrzeug_vergleich", Context.MODE_PRIVATE).edit();
		localEditor.putString("position_vergleich", "");
		localEditor.putString("vergleich", "");
		// commit writes synchronously, so the emptied values are stored before the following calls
		// run.
		localEditor.commit();

		this.parkingList.compareMode = 1;
		this.parkingList.applySortChoice();
		this.parkingList.appData.setFzgDaten(new String[] { "0", "0" }, new int[] { 2, 3 });
		this.parkingList.popupLayout.startAnimation(this.parkingList.backAnimation);
		// The 800 ms delay lets backAnimation play before HideViewRunnable sets the popup GONE.
		this.parkingList.popupLayout.postDelayed(new HideViewRunnable(this), 800L);

		if (parkingList.isNetworkAvailable()) {
			this.parkingList.new LoadVehiclesTask().execute(new Void[0]);
		} else {
			parkingList.loadingDialog.dismiss();
			android.app.AlertDialog.Builder builder = new AlertDialog.Builder(parkingList);
			builder.setTitle("Verbindungsfehler");
			builder.setMessage("Es besteht keine Verbindung zum Internet");
			builder.setPositiveButton("Ok", null);
			builder.show();
		}

		// The overlay is dismissed on both the online and the offline path.
		NavigationActivity.scrollBlock.setVisibility(View.GONE);
		NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);

	}
}
