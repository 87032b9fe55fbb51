/*
 * Stores the picked hour and minute on the owner and shows them in tvUhrzeit as a zero-padded
 * HH:MM string, also kept in holder.time.
 */
package com.obrenix.service;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import com.kbm.R;

class ServiceTimeSetListener implements TimePickerDialog.OnTimeSetListener {

	final Servicetermin holder;

	ServiceTimeSetListener(Servicetermin holder) {
		this.holder = holder;
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		holder.hour = hourOfDay;
		holder.minute = minute;

		TextView tv = (TextView) holder.findViewById(R.id.tvUhrzeit);
		// The unpadded text, such as "9:5", is written first and then split back apart on the
		// colon.
		tv.setText(holder.hour + ":" + holder.minute + "");

		if (tv.getText().toString().contains(":")) {
			String timeString = tv.getText().toString();
			String[] parts = timeString.split(":");
			String part1 = parts[0]; // hour
			String part2 = parts[1]; // minute
			int hour = Integer.valueOf(part1);
			int minute1 = Integer.valueOf(part2);

			// Each part below 10 gets a leading zero, so 9 and 5 become "09:05", while 14 and 30
			// stay "14:30".
			if (hour <= 9) {
				holder.time = "0" + parts[0];
			} else {
				holder.time = parts[0];
			}
			if (minute1 <= 9) {
				holder.time = holder.time + ":0" + parts[1];
			} else {
				holder.time = holder.time + ":" + parts[1];
			}
			tv.setText(holder.time);

		}
	}
}
