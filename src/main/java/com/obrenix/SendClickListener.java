package com.obrenix;

import android.app.AlertDialog;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.obrenix.kontakt.Standort;
import com.obrenix.service.Gutschein_login;
import com.obrenix.verkauf.Detail;

// Class represents an OnClickListener that validates the mail form and sends it
class SendClickListener implements View.OnClickListener {
	
	/**
	 * The form activity whose fields, required-field flags and mail tasks this listener reads and
	 * drives.
	 */
	final MailAllgemein enclosedObject;
	
	SendClickListener(MailAllgemein mail2) {
		enclosedObject = mail2;
	}
	/**
	 * Validates every field, then either shows the error, asks for a copy address, or starts the
	 * task for the opening screen.
	 */
	public void onClick(View view) {
		
		// Do not proceed unless progressBar2 is hidden
		if(enclosedObject.progressBar2.getVisibility() != View.INVISIBLE) {
			// A visible progress bar means a send is still running, so a second tap is ignored
			// instead of starting another task.
			return;
		}
			
		// Get current text from all input fields and store contents temporarily
		enclosedObject.spareText1 = enclosedObject.cityField.getText().toString();
		// The field values are saved before validation so the checks and the mail tasks read one
		// consistent set of values.
		enclosedObject.spareText2 = enclosedObject.emailField.getText().toString();
		enclosedObject.spareText3 = enclosedObject.phoneField.getText().toString();
		enclosedObject.spareText4 = enclosedObject.postalCodeField.getText().toString();
		enclosedObject.spareText5 = enclosedObject.houseNumberField.getText().toString();
		enclosedObject.spareText6 = enclosedObject.streetField.getText().toString();
		enclosedObject.spareText7 = enclosedObject.lastNameField.getText().toString();
		enclosedObject.spareText8 = enclosedObject.companyField.getText().toString();
		enclosedObject.spareText9 = enclosedObject.firstNameField.getText().toString();
			
		// Reset error display string
		enclosedObject.spareText11 = "";
			
		// Check if salutation is not empty
		if(enclosedObject.appData.getFieldSettings()[0].equals("1") && (!(enclosedObject.salutationIndex == 1 || enclosedObject.salutationIndex == 2)))
			enclosedObject.spareText11 = "Bitte geben Sie eine Anrede an!";
		// Check if firstname is not empty
		if(enclosedObject.appData.getFieldSettings()[1].equals("1") && enclosedObject.spareText9.equals(""))
			enclosedObject.spareText11 = "Bitte geben Sie einen Vornamen an!";
		// Check if lastname is not empty
		if(enclosedObject.appData.getFieldSettings()[2].equals("1") && enclosedObject.spareText7.equals(""))
			enclosedObject.spareText11 = "Bitte geben Sie einen Nachnamen an!";
		// Check if mail birthdate is not empty
		if(enclosedObject.appData.getFieldSettings()[3].equals("1") && enclosedObject.birthday.equals(""))
			enclosedObject.spareText11 = "Bitte geben Sie ein Geburtsdatum an!";
		// Check if mail company name is not empty
		if(enclosedObject.appData.getFieldSettings()[4].equals("1") && enclosedObject.spareText8.equals(""))
			enclosedObject.spareText11 = "Bitte geben Sie eine Firma an!";
		// Check if mail street is not empty
		if(enclosedObject.appData.getFieldSettings()[5].equals("1") && enclosedObject.spareText6.equals(""))
			enclosedObject.spareText11 = "Bitte geben Sie eine Straße an!";
		// Check if mail housenumber is not empty
		if(enclosedObject.appData.getFieldSettings()[6].equals("1") && enclosedObject.spareText5.equals(""))
			enclosedObject.spareText11 = "Bitte geben Sie eine Hausnummer an!";
		// Check if zip code is not empty
		if(enclosedObject.appData.getFieldSettings()[7].equals("1") && enclosedObject.spareText4.equals(""))
			enclosedObject.spareText11 = "Bitte geben Sie eine Postleitzahl an!";
		// Check if city name is not empty
		if(enclosedObject.appData.getFieldSettings()[8].equals("1") && enclosedObject.spareText1.equals(""))
			enclosedObject.spareText11 = "Bitte geben Sie einen Ort an!";
		// Check if address type is not empty
		if(enclosedObject.appData.getFieldSettings()[9].equals("1") && (!(enclosedObject.addressTypeIndex == 1 || enclosedObject.addressTypeIndex == 2)))
			enclosedObject.spareText11 = "Bitte geben Sie einen Adresstyp an!";
		// Check if email address is filled out and looks like email address
    	if(enclosedObject.appData.getFieldSettings()[10].equals("1") && ((!Patterns.EMAIL_ADDRESS.matcher(enclosedObject.spareText2).matches() || enclosedObject.spareText2.equals(""))))
    		enclosedObject.spareText11 = "Bitte geben Sie eine E-Mail Adresse an!";
    	// Check if phone is not empty
    	if(enclosedObject.appData.getFieldSettings()[11].equals("1") && (enclosedObject.spareText3.equals("")))
    		enclosedObject.spareText11 = "Bitte geben Sie eine Telefonnummer an!";
    	
		// Each check overwrites the last, so when several fields fail only the message of the last
		// failing check is shown.
		AlertDialog alert;
		
		// Display dialog based on errors above
		if(!enclosedObject.spareText11.equals("")){
			// Display information dialog about missing info in the form
			alert = new AlertDialog.Builder(enclosedObject).create();
		    // Only errors reach this branch; an empty error string counts as valid.
		    alert.setTitle("Fehler");
		    alert.setMessage(enclosedObject.spareText11);
		    alert.setButton("Ok", new ColorResetDialogListener(this));
		    alert.show();
		} else if(enclosedObject.mailCopyIndex == 2){
			// Prompt the user for the copy receipient
			alert = new AlertDialog.Builder(enclosedObject).create();
            alert.setTitle("Kopie");
			alert.setMessage("Bitte E-Mail für die Kopie eintragen:");
			// Set text input view
			final EditText input = new EditText(enclosedObject);
			alert.setView(input);
			// Add choices to text input view dialog
			alert.setButton("Abbrechen", new NoopDialogListener(this));
			// The copy address is read from this input when the user confirms.
			alert.setButton2("Okay", new SaveContactDialogListener(this, input));
			alert.show();
		} else {
			// No copy address is wanted in this branch, so any one left from an earlier send is
			// cleared.
			enclosedObject.copyEmail = "";
			
			// Check which class opened the form to determine which task to run
			System.out.println("ANFRAGE="+enclosedObject.currentClass + "TEMP="+enclosedObject.appData.getTempValues()[1]);
			// Dse opened from a location screen sends location mail; the order matters because the
			// next branch also matches Dse.
			if(enclosedObject.currentClass == Standort.class || (enclosedObject.currentClass == Dse.class && enclosedObject.openedFromLocation)) {
				enclosedObject.new LocationInquiryTask().execute();
				
			} else if(enclosedObject.currentClass == Detail.class || enclosedObject.currentClass == Dse.class) {
				// Dse opened from anywhere other than a location screen ends up here.
				enclosedObject.new VehicleInquiryTask().execute();
				
			} else if(enclosedObject.currentClass == Einstellungen.class && !enclosedObject.appData.getTempValues()[1].equals("push")) {
				// Ask before deleting all contact data
				alert = new AlertDialog.Builder(enclosedObject).create();
		        // From Einstellungen, unless the temp value is "push", confirming removes the
		        // contact data instead of sending mail.
		        alert.setTitle("Kontaktdaten");
		        alert.setMessage("Wollen Sie wirklich alle Kontaktdaten löschen?");

		        alert.setButton("Nein", new ContactResetCancelListener(this));
			    alert.setButton2("Ja", new ResetContactConfirmListener(this));
			    alert.show();
			    
			} else if(enclosedObject.currentClass == Loading.class || (enclosedObject.currentClass == Einstellungen.class && enclosedObject.appData.getTempValues()[1].equals("push"))) {
				// From Einstellungen with the temp value "push", or from Loading, the general mail
				// task runs.
				enclosedObject.new RegistrationTask().execute();
				
			} else if(enclosedObject.currentClass == Gutschein_login.class) {
				// If the opening class matches no branch, nothing is sent and no message is shown.
				enclosedObject.new CustomerVoucherTask().execute();
				
			}
		}
		
		

	}
	
}
