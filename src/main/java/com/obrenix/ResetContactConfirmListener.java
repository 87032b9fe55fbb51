/*
 * Confirm handler of a contact-reset dialog built from a SendClickListener. It resets every form
 * value on the MailAllgemein screen to empty or to its default and writes the empty values back
 * into the text fields. It then refreshes the segmented controls before deleting every row of
 * tbl_formularfelder, and finally opens Einstellungen with a right-slide transition.
 */
package com.obrenix;

import android.content.DialogInterface;
import android.content.Intent;

import com.kbm.R;

class ResetContactConfirmListener implements DialogInterface.OnClickListener{
	final SendClickListener sendListener;

	ResetContactConfirmListener(SendClickListener sendListener) {
		this.sendListener = sendListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		MailAllgemein mailScreen = sendListener.enclosedObject;

		// Clear local values
		mailScreen.birthday = "";
		// The values are cleared first because the text fields below are filled from these same
		// fields.
		mailScreen.firstName = "";
		mailScreen.lastName = "";
		mailScreen.company = "";
		mailScreen.street = "";
		mailScreen.houseNumber = "";
		mailScreen.city = "";
		mailScreen.postalCode = "";
		mailScreen.email = "";
		mailScreen.phone = "";
		mailScreen.message = "";

		// Both indices return to 0, and their text counterparts are set to "Herr" and "Privat".
		mailScreen.addressTypeIndex = 0;
		mailScreen.salutationIndex = 0;
		mailScreen.salutation = "Herr"; 
		mailScreen.addressType = "Privat";
		// The three flag fields go back to "Nein", and spareText10 to "mon".
		mailScreen.spareText12 = "Nein";
		mailScreen.spareText13 = "Nein";
		mailScreen.mailCopyFlag = "Nein";
		mailScreen.spareText10 = "mon";

		// Each field is set from the value just cleared, so every text field ends up empty.
		mailScreen.birthdayField.setText(mailScreen.birthday);        		
		mailScreen.firstNameField.setText(mailScreen.firstName);
		mailScreen.lastNameField.setText(mailScreen.lastName);
		mailScreen.companyField.setText(mailScreen.company);
		mailScreen.streetField.setText(mailScreen.street);
		mailScreen.houseNumberField.setText(mailScreen.houseNumber);
		mailScreen.cityField.setText(mailScreen.city);
		mailScreen.postalCodeField.setText(mailScreen.postalCode);
		mailScreen.emailField.setText(mailScreen.email);
		mailScreen.phoneField.setText(mailScreen.phone);
		mailScreen.messageField.setText(mailScreen.message);

		// Update the button graphics
		mailScreen.updateSegmentedControls();

		// Reset database
		mailScreen.db.delete("tbl_formularfelder", null, null);

		// Reload activity
		Intent intent = new Intent(mailScreen, Einstellungen.class);			

		// The shared static NavigationActivity.navLaunched is set to 1 before Einstellungen is
		// started.
		NavigationActivity.navLaunched = 1;			
		mailScreen.startActivity(intent);
		mailScreen.overridePendingTransition(R.anim.slide_right, R.anim.push_right_out);

	}        
}
