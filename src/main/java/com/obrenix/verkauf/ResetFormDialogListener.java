/*
 * Clears the test-drive form on testDrive when the reset dialog is confirmed. First every stored
 * text is emptied, the first six checkedFlags entries and all choice indices are zeroed, and the
 * option strings get defaults. Then the cleared texts are copied into the visible fields and
 * updateSegmentedControls runs. Stored values are reset before the views, so each setText reads an
 * empty string. checkedFlags needs at least six entries.
 */
package com.obrenix.verkauf;

import android.content.DialogInterface;

class ResetFormDialogListener implements DialogInterface.OnClickListener {
	final TestDriveDeleteFormClickListener resetConfirmDialog;
	
	ResetFormDialogListener (TestDriveDeleteFormClickListener resetConfirmDialog) {
		this.resetConfirmDialog = resetConfirmDialog;
	}
	
	@Override
	public void onClick (DialogInterface arg0, int arg1) {
		// Felder
	    resetConfirmDialog.testDrive.dateText = ""; 
	    resetConfirmDialog.testDrive.modelText = "";
	    resetConfirmDialog.testDrive.birthdate = "";
	    resetConfirmDialog.testDrive.firstNameText = "";
	    resetConfirmDialog.testDrive.lastNameText = "";
	    resetConfirmDialog.testDrive.companyText = "";
	    resetConfirmDialog.testDrive.streetText = "";
	    resetConfirmDialog.testDrive.houseNumberText = "";
	    resetConfirmDialog.testDrive.cityText = "";
	    resetConfirmDialog.testDrive.zipText = "";
	    resetConfirmDialog.testDrive.emailText = "";
	    resetConfirmDialog.testDrive.phoneText = "";
	    resetConfirmDialog.testDrive.messageText = "";
  	    
	    // Switches
	    for (int i=0; i<6; i++) resetConfirmDialog.testDrive.checkedFlags[i] = false; // Restliche Switches auch aus
	    resetConfirmDialog.testDrive.sexIndex = 0; // Keine Auswahl
	    resetConfirmDialog.testDrive.customerTypeIndex = 0; // Keine Auswahl
	    resetConfirmDialog.testDrive.telIndex = 0; // Keine Auswahl
	    resetConfirmDialog.testDrive.emailIndex = 0; // Keine Auswahl
	    resetConfirmDialog.testDrive.postIndex = 0; // Keine Auswahl
	    resetConfirmDialog.testDrive.fuelIndex = 0; // Keine Auswahl
	    resetConfirmDialog.testDrive.gearIndex = 0; // Keine Auswahl
	    
	    // The option strings get fixed defaults such as "Herr" and "Benzin", set apart from the
	    // zeroed indices above.
	    resetConfirmDialog.testDrive.salutation = "Herr";
	    resetConfirmDialog.testDrive.addressType = "Privat";
	    resetConfirmDialog.testDrive.telContact = "Nein";
	    resetConfirmDialog.testDrive.emailContact = "Nein";
	    resetConfirmDialog.testDrive.postContact = "Nein";
	    resetConfirmDialog.testDrive.fuel = "Benzin";
	    resetConfirmDialog.testDrive.gearbox = "Schaltung";
	    resetConfirmDialog.testDrive.weekdayCode = "mon";
	    
	    // Felder
	    resetConfirmDialog.testDrive.modelField.setText(resetConfirmDialog.testDrive.modelText);
	    resetConfirmDialog.testDrive.birthdateView.setText(resetConfirmDialog.testDrive.birthdate);
	    resetConfirmDialog.testDrive.firstNameField.setText(resetConfirmDialog.testDrive.firstNameText);
	    resetConfirmDialog.testDrive.lastNameField.setText(resetConfirmDialog.testDrive.lastNameText);
	    resetConfirmDialog.testDrive.companyField.setText(resetConfirmDialog.testDrive.companyText);
	    resetConfirmDialog.testDrive.streetField.setText(resetConfirmDialog.testDrive.streetText);
	    resetConfirmDialog.testDrive.houseNumberField.setText(resetConfirmDialog.testDrive.houseNumberText);
	    resetConfirmDialog.testDrive.cityField.setText(resetConfirmDialog.testDrive.cityText);
	    resetConfirmDialog.testDrive.zipField.setText(resetConfirmDialog.testDrive.zipText);
	    resetConfirmDialog.testDrive.emailField.setText(resetConfirmDialog.testDrive.emailText);
	    resetConfirmDialog.testDrive.phoneField.setText(resetConfirmDialog.testDrive.phoneText);
	    resetConfirmDialog.testDrive.messageField.setText(resetConfirmDialog.testDrive.messageText);
	    // dateField and timeField are set to empty text directly, not from a stored value.
	    resetConfirmDialog.testDrive.dateField.setText("");
	    resetConfirmDialog.testDrive.timeField.setText("");
	    // Runs only after every index and option string has been reset.
	    resetConfirmDialog.testDrive.updateSegmentedControls();
	    
	    
	}
}
