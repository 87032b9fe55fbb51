/*
 * Confirm ("Ja") handler of the dialog that deletes all contact data. Through the dialog listener
 * it reaches the MailAllgemein screen and resets every form value to empty or to its default. It
 * writes those values back into the screen's text fields, deletes every row of tbl_formularfelder,
 * refreshes the segmented controls, and then opens Einstellungen with a right-slide transition.
 */
package com.obrenix;

import android.content.DialogInterface;
import android.content.Intent;

import com.kbm.R;

class ClearContactConfirmListener implements DialogInterface.OnClickListener {
	final SaveContactDialogListener dialogListener;

	ClearContactConfirmListener(SaveContactDialogListener dialogListener) {
		this.dialogListener = dialogListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		MailAllgemein mailScreen = dialogListener.sendListener.enclosedObject;

		// Clear local values
		mailScreen.birthday = "";
		// The string fields are cleared before the text fields below are filled from them, so
		// every field ends up showing an empty string.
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

		// Both selection indices return to 0, and their text counterparts get the defaults "Herr"
		// and "Privat".
		mailScreen.addressTypeIndex = 0;
		mailScreen.salutationIndex = 0;
		mailScreen.salutation = "Herr"; 
		mailScreen.addressType = "Privat";

		// These three flags go back to "Nein", and spareText10 to "mon".
		mailScreen.spareText12 = "Nein";
		mailScreen.spareText13 = "Nein";
		mailScreen.mailCopyFlag = "Nein";
		mailScreen.spareText10 = "mon";

		// Each text field is set from the value just cleared above, not from a literal, so these
		// lines must stay after the resets.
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

		// A null where clause and null arguments delete every row of the table.
		mailScreen.db.delete( "tbl_formularfelder", null, null);
		mailScreen.updateSegmentedControls();

		// Reload activity
		Intent intent = new Intent(mailScreen, Einstellungen.class);			

		// The shared static NavigationActivity.navLaunched is set to 1 before the new activity
		// starts, as the other screen-leaving handlers also do.
		NavigationActivity.navLaunched = 1;			
		mailScreen.startActivity(intent);
		mailScreen.overridePendingTransition(R.anim.slide_right, R.anim.push_right_out);

	}
}
