/*
 * Stores a date picked for the test drive on Probefahrt: it builds a calendar, derives a
 * three-letter weekday code, keeps year, month and day, and writes a day.month.year string to the
 * date field and to dateText.
 */
package com.obrenix.verkauf;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

class DatePickerListener implements DatePickerDialog.OnDateSetListener {
	final Probefahrt probefahrt;

	DatePickerListener(Probefahrt probefahrt) {
		this.probefahrt = probefahrt;
	}// DatePickerListener constructor

	@Override
	/**
	 * Handle the date selection
	 */
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		/** record selected date and set the display */
		probefahrt.calendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);
		/** process weekday */
		int weekday = probefahrt.calendar.get(Calendar.DAY_OF_WEEK);
		// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so 2 is Monday; Friday is
		// stored as "fry".
		if (weekday == 2) {
			probefahrt.weekdayCode = "mon";
		} else if (weekday == 3) {
			probefahrt.weekdayCode = "tue";
		} else if (weekday == 4) {
			probefahrt.weekdayCode = "wed";
		} else if (weekday == 5) {
			probefahrt.weekdayCode = "thu";
		} else if (weekday == 6) {
			probefahrt.weekdayCode = "fry";
		} else if (weekday == 7) {
			probefahrt.weekdayCode = "sat";
		} else if (weekday == 1) {
			probefahrt.weekdayCode = "sun";
		}// if
		probefahrt.pickedYear = year;
		probefahrt.pickedMonth = monthOfYear;
		probefahrt.pickedDay = dayOfMonth;
		String prefixMon = "";
		// monthOfYear is zero-based, so 2 becomes month 3 and is padded to "03"; the day gets no
		// padding, so day 5 shows as "5".
		if ((probefahrt.pickedMonth + 1) < 10) {
			prefixMon = "0";
		}//if
		prefixMon = prefixMon + (probefahrt.pickedMonth + 1);
		probefahrt.dateField.setText(probefahrt.pickedDay + "." + prefixMon + "." + probefahrt.pickedYear);
		probefahrt.dateText = (String) probefahrt.dateField.getText();
	}//onDateSet
}// DatePickerListener
