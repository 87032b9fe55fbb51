/*
 * Makes the test-drive screen's navigationBackground visible first, then calls toggleNavigation.
 */
package com.obrenix.verkauf;

import android.view.View;

// Buttons mit denen das Anmeldeformular eingeblendet werden kann
class ShowTestDriveFormClickListener implements View.OnClickListener {
	final Probefahrt testDriveScreen;
	
	ShowTestDriveFormClickListener (Probefahrt testDriveScreen) {
		this.testDriveScreen = testDriveScreen;
	}
	
	@Override
	public void onClick (View v) {
		testDriveScreen.navigationBackground.setVisibility(View.VISIBLE);
		testDriveScreen.toggleNavigation();
		
	}
}
