/*
 * Click listener that asks the test drive activity to show its dialog with id 4.
 */
package com.obrenix.verkauf;

import android.view.View;

class TestDriveDialogClickListener implements View.OnClickListener {
    final Probefahrt testDrive;

    TestDriveDialogClickListener(Probefahrt testDrive) {
        this.testDrive = testDrive;
    }

	public void onClick(View v) {
		testDrive.showDialog(4);
	}
}
