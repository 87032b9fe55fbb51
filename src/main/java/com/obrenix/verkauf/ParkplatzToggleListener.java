package com.obrenix.verkauf;

import android.view.View;

import com.obrenix.NavigationActivity;

/* SET VEHICLES TO PARK OR REMOVE FROM PARK */
class ParkplatzToggleListener implements View.OnClickListener {
	final Detail detail;

	ParkplatzToggleListener(Detail detail) {
		this.detail = detail;
	}

	@Override
	public void onClick(View v) {
		// Disable button
		detail.parkenButton.setEnabled(false);

		// If vehicle is parked
		if (detail.parkedState == 1) {
			// Removes the vehicle by the first element of the current vehicle record.
			detail.db.delete("tbl_parkplatz",
					"db_fzg=?",
					new String[] { detail.appData.getVehicle()[0] });

			detail.parkenButton.setImageBitmap(detail.parkenBitmap);
			detail.geparktIcon.setVisibility(View.INVISIBLE);
			detail.parkedState = 0;

			// If vehicle is not parked
		} else {
			detail.db.insertParkplatz(detail.appData.getVehicle()[0]);

			detail.parkenButton.setImageBitmap(detail.ausparkenBitmap);
			detail.geparktIcon.setVisibility(View.VISIBLE);
			detail.parkedState = 1;
		}
		// Both branches change the parked list, so the widget is marked for refresh either way.
		NavigationActivity.widgetUpdatePending = true;

		// Re-enable button
		detail.parkenButton.setEnabled(true);
	}
}
