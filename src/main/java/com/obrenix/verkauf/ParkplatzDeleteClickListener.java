/*
 * Removes the current vehicle from the park list. It deletes the vehicle's tbl_parkplatz rows,
 * saves the remaining ids under ParkplatzFZGNummer, fades out the navigation scroll block, plays
 * the menu back animation and flags a widget update. After 400 ms a ParkplatzLoadRunnable reloads
 * the list.
 */
package com.obrenix.verkauf;

import android.view.View;
import android.widget.ImageView;

import com.obrenix.NavigationActivity;

class ParkplatzDeleteClickListener implements View.OnClickListener {
	final ImageView imageView;
	final Parkplatzliste parkplatzliste;

	ParkplatzDeleteClickListener(Parkplatzliste parkplatzliste,
			ImageView imageView) {
		this.parkplatzliste = parkplatzliste;
		this.imageView = imageView;
	}

	@Override
	public void onClick(View v) {

		parkplatzliste.db.delete(
				"tbl_parkplatz",
				"db_fzg=?",
				new String[] { parkplatzliste.appData.getVehicle()[0] });

		// Read after the delete, so the saved id list no longer contains the removed vehicle.
		parkplatzliste.database.saveSetting(
				"ParkplatzFZGNummer",
				parkplatzliste.db.getParkplatzIds());

		NavigationActivity.scrollBlock
				.setAnimation(NavigationActivity.fadeOutOwn);
		NavigationActivity.scrollBlock
				.startAnimation(NavigationActivity.fadeOutOwn);
		NavigationActivity.scrollBlock.setVisibility(View.GONE);

		parkplatzliste.menuLayout.startAnimation(parkplatzliste.backAnimation);

		NavigationActivity.widgetUpdatePending = true;

		imageView.postDelayed(new ParkplatzLoadRunnable(this), 400);
	}
}
