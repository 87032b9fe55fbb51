/*
 * Makes the host picker's calendar view visible and then slides it in. Visibility is set first so
 * the animation runs on a view that is shown.
 */
package com.obrenix;

import android.view.View;

// Class represents a Runnable for showing the picker 
class ShowPickerRunnable implements Runnable {

	final CalendarPickerView.Host enclosedObject;

	ShowPickerRunnable(CalendarPickerView.Host host) {
		enclosedObject = host;
	}

	public void run() {
		enclosedObject.picker.calendarView.setVisibility(View.VISIBLE);
		enclosedObject.picker.calendarView.startAnimation(enclosedObject.picker.slideInAnimation);
	}

}
