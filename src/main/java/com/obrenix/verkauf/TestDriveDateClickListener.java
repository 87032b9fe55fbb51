/*
 * Click listener that stores the date four days ahead as the picked year, month and day, then
 * requests dialog id 3.
 */
package com.obrenix.verkauf;

import android.view.View;

import java.util.Calendar;

class TestDriveDateClickListener implements View.OnClickListener {
    final Probefahrt testDrive;

    TestDriveDateClickListener(Probefahrt testDrive) {
        this.testDrive = testDrive;
    }

	public void onClick(View v) {
		// Preselect the date four days from today
		Calendar dateCal = Calendar.getInstance();
	    // Days added past a month or year end carry into MONTH and YEAR.
	    dateCal.add(Calendar.DAY_OF_YEAR, 4);
	    testDrive.pickedYear = dateCal.get(Calendar.YEAR);
	    // MONTH is zero-based, so the first month is stored as 0.
	    testDrive.pickedMonth = dateCal.get(Calendar.MONTH);
	    testDrive.pickedDay = dateCal.get(Calendar.DAY_OF_MONTH);
	    testDrive.showDialog(3);
	}
}
