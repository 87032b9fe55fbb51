package com.obrenix.verkauf;

import android.content.DialogInterface;

/**
 * On confirm, resets every test-drive form value to its default and writes the values back into
 * the widgets.
 */
class ResetFormDialogListener implements DialogInterface.OnClickListener {
	final TestDriveDeleteFormClickListener resetConfirmDialog;
	
	ResetFormDialogListener (TestDriveDeleteFormClickListener resetConfirmDialog) {
		this.resetConfirmDialog = resetConfirmDialog;
	}
	
	@Override
	public void onClick (DialogInterface arg0, int arg1) {
		// Felder
	    resetConfirmDialog.testDrive.selectedDate = ""; 
	    resetConfirmDialog.testDrive.model = "";
	    resetConfirmDialog.testDrive.birthdate = "";
	    resetConfirmDialog.testDrive.firstName = "";
	    resetConfirmDialog.testDrive.lastName = "";
	    resetConfirmDialog.testDrive.company = "";
	    resetConfirmDialog.testDrive.street = "";
	    resetConfirmDialog.testDrive.houseNumber = "";
	    resetConfirmDialog.testDrive.city = "";
	    resetConfirmDialog.testDrive.zip = "";
	    resetConfirmDialog.testDrive.email = "";
	    resetConfirmDialog.testDrive.phone = "";
	    resetConfirmDialog.testDrive.message = "";
  	    
	    // Switches
	    for (int i=0; i<6; i++) resetConfirmDialog.testDrive.otherSwitches[i] = false; // Restliche Switches auch aus
	    resetConfirmDialog.testDrive.firstSwitch = 0; // Keine Auswahl
	    resetConfirmDialog.testDrive.secondSwitch = 0; // Keine Auswahl
	    resetConfirmDialog.testDrive.thirdSwitch = 0; // Keine Auswahl
	    resetConfirmDialog.testDrive.fourthSwitch = 0; // Keine Auswahl
	    resetConfirmDialog.testDrive.fifthSwitch = 0; // Keine Auswahl
	    resetConfirmDialog.testDrive.sixthSwitch = 0; // Keine Auswahl
	    resetConfirmDialog.testDrive.seventhSwitch = 0; // Keine Auswahl
	    
	    // Default choices for a new form: Herr, Privat, all three yes/no choices set to Nein,
	    // Benzin, Schaltung, and Monday.
	    resetConfirmDialog.testDrive.salutation = "Herr";
	    resetConfirmDialog.testDrive.customerType = "Privat";
	    resetConfirmDialog.testDrive.firstYesNoChoice = "Nein";
	    resetConfirmDialog.testDrive.secondYesNoChoice = "Nein";
	    resetConfirmDialog.testDrive.thirdYesNoChoice = "Nein";
	    resetConfirmDialog.testDrive.fuelType = "Benzin";
	    resetConfirmDialog.testDrive.transmission = "Schaltung";
	    resetConfirmDialog.testDrive.weekday = "mon";
	    
	    // Felder
	    resetConfirmDialog.testDrive.modelField.setText(resetConfirmDialog.testDrive.model);
	    resetConfirmDialog.testDrive.birthdateField.setText(resetConfirmDialog.testDrive.birthdate);
	    resetConfirmDialog.testDrive.firstNameField.setText(resetConfirmDialog.testDrive.firstName);
	    resetConfirmDialog.testDrive.lastNameField.setText(resetConfirmDialog.testDrive.lastName);
	    resetConfirmDialog.testDrive.companyField.setText(resetConfirmDialog.testDrive.company);
	    resetConfirmDialog.testDrive.streetField.setText(resetConfirmDialog.testDrive.street);
	    resetConfirmDialog.testDrive.houseNumberField.setText(resetConfirmDialog.testDrive.houseNumber);
	    resetConfirmDialog.testDrive.cityField.setText(resetConfirmDialog.testDrive.city);
	    resetConfirmDialog.testDrive.zipField.setText(resetConfirmDialog.testDrive.zip);
	    resetConfirmDialog.testDrive.emailField.setText(resetConfirmDialog.testDrive.email);
	    resetConfirmDialog.testDrive.phoneField.setText(resetConfirmDialog.testDrive.phone);
	    resetConfirmDialog.testDrive.messageField.setText(resetConfirmDialog.testDrive.message);
	    resetConfirmDialog.testDrive.dateField.setText("");
	    resetConfirmDialog.testDrive.timeField.setText("");
	    // Called last so the form redraws from the reset values.
	    resetConfirmDialog.testDrive.refreshForm();
	    
	    
	}
}
