/*
 * Click listener that opens the test drive popup: it inflates the popup stub on first use, hides
 * the soft keyboard for all eleven input fields, shows the popup and the shared scroll overlay
 * with fade-in animations, and sets up the date picker last.
 */
package com.obrenix.verkauf;

import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import kankan.wheel.widget.WheelView;

class TestDrivePopupClickListener implements View.OnClickListener {
    final Probefahrt testDrive;
    /**
     * Supplied by the creator and used here only to hide the keyboard.
     */
    final InputMethodManager inputMethodManager;

    TestDrivePopupClickListener(Probefahrt testDrive, InputMethodManager inputMethodManager) {
        this.testDrive = testDrive;
        this.inputMethodManager = inputMethodManager;
    }

	public void onClick(View arg0) {
		// An inflated ViewStub is replaced in the view hierarchy, so this lookup returns null on
		// later clicks and inflation is skipped.
		if((ViewStub)testDrive.findViewById(R.id.stub_import_probefahrt_popup)!=null)
		{
			((ViewStub)testDrive.findViewById(R.id.stub_import_probefahrt_popup)).setVisibility(View.VISIBLE);
		}
		// Looked up after the stub step, so the popup exists whether it was inflated on this click
		// or an earlier one.
		testDrive.popup2Layout=(LinearLayout)testDrive.findViewById(R.id.popup2);
        WheelView.a=0;
        WheelView.b=10;
        // Hide the keyboard for all input fields before showing the popup
        inputMethodManager.hideSoftInputFromWindow(testDrive.modelField.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(testDrive.firstNameField.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(testDrive.lastNameField.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(testDrive.companyField.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(testDrive.streetField.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(testDrive.houseNumberField.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(testDrive.cityField.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(testDrive.zipField.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(testDrive.emailField.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(testDrive.phoneField.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(testDrive.messageField.getWindowToken(), 0);
        // The popup is shown only after every field has dropped the keyboard.
        testDrive.popup2Layout.setVisibility(View.VISIBLE);
        NavigationActivity.scrollBlock.setVisibility(View.VISIBLE);
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeInOwn);
        testDrive.popup2Layout.startAnimation(testDrive.fadeInAnimation);
        // Runs last, once the popup and overlay are visible and animating.
        testDrive.setupDatePicker();
	}
}
