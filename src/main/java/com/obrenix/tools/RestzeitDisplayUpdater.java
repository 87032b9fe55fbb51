/*
 * Writes the given hours and minutes into the tv_restzeit label of the Restparkzeit screen,
 * padding each value to two digits. It does nothing if the label is not found.
 */
package com.obrenix.tools;

import android.widget.TextView;

import com.kbm.R;

/* Shows the remaining parking time as hh:mm */
class RestzeitDisplayUpdater implements Runnable {
	final RestzeitUpdateReceiver outer;
	final int hours;
	final int minutes;

	RestzeitDisplayUpdater(final RestzeitUpdateReceiver pouter, final int phours, final int pminutes) {
		outer = pouter;
		hours = phours;
		minutes = pminutes;
	}

	@Override
	public void run() {
		final TextView parkTV = (TextView) outer.restparkzeit.findViewById(R.id.tv_restzeit);
		if (parkTV != null) {
			// Each branch adds a leading zero to whichever part is below 10: 5 and 7 give "05:07",
			// 12 and 3 give "12:03", and 12 and 30 give "12:30".
			if (hours < 10 && minutes >= 10) {
				parkTV.setText("0" + hours + ":" + minutes);
			} else if (minutes < 10 && hours >= 10) {
				parkTV.setText((hours) + ":0" + minutes);
			} else if (minutes < 10 && hours < 10) {
				parkTV.setText("0" + hours + ":0" + minutes);
			} else {
				parkTV.setText((hours) + ":" + minutes);
			}
		}
	}
}
