/*
 * Stores the date picked in the dialog on the owner as a day-of-week code, the year, month and
 * day, and a dotted display string that is written to dateView and kept in pendingPickerValue.
 */
package com.obrenix.service;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

class ServiceDateSetListener implements DatePickerDialog.OnDateSetListener {
	final Servicetermin holder;

	ServiceDateSetListener(Servicetermin holder) {
		this.holder = holder;
	}
	
	@Override
	public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and the chain below maps each
		// value to a three-letter code.
		holder.calendar = new GregorianCalendar(year, month, dayOfMonth);
		int dayOfWeek = holder.calendar.get(Calendar.DAY_OF_WEEK);

		if (dayOfWeek == 2){
			holder.mondayCode = "mon";
		}
		else if (dayOfWeek == 3){
			holder.mondayCode = "tue";
		}
		else if (dayOfWeek == 4){
			holder.mondayCode = "wed";
		}
		else if (dayOfWeek == 5){
			holder.mondayCode = "thu";
		}
		else if (dayOfWeek == 6){
			holder.mondayCode = "fry";
		}
		else if (dayOfWeek == 7){
			holder.mondayCode = "sat";
		}
		else if (dayOfWeek == 1){
			holder.mondayCode = "sun";
		}

		holder.year = year;
		holder.month = month;
		holder.day = dayOfMonth;
		// The month arrives zero-based, so adding 1 gives the calendar month, and values below 10
		// get a leading zero; the day is not padded. Example: day 5 and month 2 give "5.03."
		// followed by the year.
		String month_string = "";
		if ((holder.month +1) < 10) {
			month_string = "0"+(holder.month +1);
		}
		else {
			month_string = ""+(holder.month +1);
		}

		holder.dateView.setText(holder.day +"."+ month_string
				+"."+ holder.year);
		holder.pendingPickerValue = (String) holder.dateView.getText();

	}

}
