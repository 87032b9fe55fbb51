/*
 * Validates the service appointment form when the send button is pressed, then either reports one
 * error or starts sending. Each check pairs a required flag from the app data with an empty-field
 * test and writes its message into the screen's selectedTime field, so a later failing check
 * overwrites an earlier one and only the last is shown. With no error, a copy setting of 1 first
 * asks for a copy e-mail address in a dialog whose buttons are CopyEmailDialogListener and
 * CancelDialogListener; otherwise copyEmail is cleared and sendRequest runs directly.
 */
package com.obrenix.service;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

class SubmitFormClickListener implements View.OnClickListener
{

	final Servicetermin screen;
	
	SubmitFormClickListener(Servicetermin v)
	{
		screen = v;
	}
	
	@Override
	public void onClick(View v) {
		
		
		// Advisor name and plate are stored on the screen before validation, so they are updated
		// even when a check fails.
		screen.advisorName = screen.advisorInput.getText().toString();
		screen.plateNumber = screen.plateInput.getText().toString(); 
		String cityTextString = screen.cityInput.getText().toString();
		String emailString = screen.emailInput.getText().toString();
		String mobileNumberString = screen.phoneInput.getText().toString();
		String postalCodeString = screen.zipInput.getText().toString();
		String streetNumberString = screen.houseNumberInput.getText().toString();
		String streetNameString = screen.streetInput.getText().toString();
		String lastNameString = screen.lastNameInput.getText().toString();
		String companyNameString = screen.companyInput.getText().toString();
		String firstNameString = screen.firstNameInput.getText().toString();
		
		// selectedTime doubles as the error message here; clearing it first means an error from an
		// earlier press cannot block this one.
		screen.selectedTime = "";
		
		// check the required input fields; the last failed check sets the error message
		       if( (screen.appData.getEnabledFlags())[0].equals("1") && screen.locationCode.equals("")  )
		       {
		    	   // getEnabledFlags() is indexed 0 to 17, so it must hold at least 18 entries; a
		    	   // value of "1" marks the field as required.
		    	   screen.selectedTime = "Bitte geben Sie einen Standort an!";
		       }
		       
		       if( (screen.appData.getEnabledFlags())[1].equals("1") && screen.advisorName.equals("") )
		       {
		           // Example: if the location (flag 0) and the advisor (flag 1) are both required
		           // and empty, this message replaces the location one.
		           screen.selectedTime = "Bitte geben Sie einen Stammberater an!";
		       }
		       
		       if( (screen.appData.getEnabledFlags())[2].equals("1") && screen.serviceCode.equals("")  )
		       {
		    	   screen.selectedTime = "Bitte geben Sie eine Serviceart an!";
		       }
		       
		       if( (screen.appData.getEnabledFlags())[3].equals("1") && screen.plateNumber.equals("") )
		       {
		           screen.selectedTime = "Bitte geben Sie ein Kennzeichen an!";
		       }
		       
		       if( (screen.appData.getEnabledFlags())[4].equals("1") && screen.dateView.getText().toString().equals("") )
		       {
		           screen.selectedTime = "Bitte geben Sie ein Datum an!";
		       }
		       
		       if( (screen.appData.getEnabledFlags())[5].equals("1") && screen.timeView.getText().toString().equals("") )
		       {
		           screen.selectedTime = "Bitte geben Sie eine Uhrzeit an!";
		       }
		       
		       if( (screen.appData.getEnabledFlags())[6].equals("1") && (screen.salutationIndex != 2) && (screen.salutationIndex != 1) )
		       {
		           // A salutation counts as chosen only for index 1 or 2; any other value, such as
		           // 0, triggers this message.
		           screen.selectedTime = "Bitte geben Sie eine Anrede an!";
		       }
		       
		       if( (screen.appData.getEnabledFlags())[7].equals("1") && firstNameString.equals("") )
		       {
		           screen.selectedTime = "Bitte geben Sie einen Vornamen an!";
		       }
		       
		       if( (screen.appData.getEnabledFlags())[8].equals("1") && lastNameString.equals("") )
		       {
		           screen.selectedTime = "Bitte geben Sie einen Nachnamen an!";
		       }
		       
		       if( (screen.appData.getEnabledFlags())[9].equals("1") && screen.birthDate.equals("") )
		       {
		           screen.selectedTime = "Bitte geben Sie ein Geburtsdatum an!";
		       }
		       
		       if( (screen.appData.getEnabledFlags())[10].equals("1") && companyNameString.equals("") )
		       {
		           screen.selectedTime = "Bitte geben Sie eine Firma an!";
		       }
		       
		       if( (screen.appData.getEnabledFlags())[11].equals("1") && streetNameString.equals("") )
		       {
		           screen.selectedTime = "Bitte geben Sie eine Straße an!";
		       }
		       
		       if( (screen.appData.getEnabledFlags())[12].equals("1") && streetNumberString.equals("") )
		       {
		           screen.selectedTime = "Bitte geben Sie eine Hausnummer an!";
		       }
		       
		       if( (screen.appData.getEnabledFlags())[13].equals("1") && postalCodeString.equals("") )
		       {
		           screen.selectedTime = "Bitte geben Sie eine Postleitzahl an!";
		       }
		       
		       if( (screen.appData.getEnabledFlags())[14].equals("1") && cityTextString.equals("") )
		       {
		           screen.selectedTime = "Bitte geben Sie einen Ort an!";
		       }
		       
		       if( (screen.appData.getEnabledFlags())[15].equals("1") && (screen.addressIndex != 2) && (screen.addressIndex != 1) )
		       {
		           // Same rule for the address type: only index 1 or 2 passes.
		           screen.selectedTime = "Bitte geben Sie einen Adresstyp an!";
		       }
		       
		       if( (screen.appData.getEnabledFlags())[16].equals("1") && emailString.equals("") )
		       {
		           screen.selectedTime = "Bitte geben Sie eine E-Mail Adresse an!";
		       }
		       
		       if( (screen.appData.getEnabledFlags())[17].equals("1") && mobileNumberString.equals("") )
		       {
		           screen.selectedTime = "Bitte geben Sie eine Telefonnummer an!";
		       }
		       
		        if(screen.dateView.getText().equals("Bitte wählen..."))  // send error message that they need to choose a date
		        {
		           // This check runs last and ignores the flags, so it wins over every other
		           // message whenever the date view still shows the placeholder text.
		           screen.selectedTime = "Bitte wählen Sie ein gewünschtes Datum!";
		        }
		       
		       // An empty selectedTime means every enabled check passed.
		       if(!screen.selectedTime.equals("") )
		       {
		    	   final AlertDialog dialog = new AlertDialog.Builder(screen).create();
		    	   dialog.setTitle("Fehler");
		    	   dialog.setMessage(screen.selectedTime);
		    	   // Showing the error ends this press; nothing is sent until the user submits
		    	   // again.
		    	   dialog.setButton("Ok", (new CancelDialogResetListener(this)));
		    	   dialog.show();
		       }
		       else
		       {
		    	   // A copies value of 1 asks for a copy address first; any other value sends
		    	   // without a copy.
		    	   if(screen.copies==1)
		           {
		    		   // ask for the e-mail address that should receive a copy
			    	   final AlertDialog dialog = new AlertDialog.Builder(screen).create();
			    	   dialog.setTitle("Kopie");
			    	   dialog.setMessage("Bitte E-Mail für die Kopie eintragen:");
			    	   
			    	   // add the input view
			    	   final EditText input = new EditText(screen);
			    	   // The EditText is handed to CopyEmailDialogListener, which reads its text
			    	   // only when Okay is pressed.
			    	   dialog.setView(input);
			    	   
			    	   // Abbrechen closes the dialog without sending, since its listener does
			    	   // nothing.
			    	   dialog.setButton("Abbrechen", (new CancelDialogListener(this)));
			    	   dialog.setButton2("Okay", (new CopyEmailDialogListener(this, input)));
			    	   
			    	   dialog.show();
			    	   
		           }
		    	   else
		    	   {
		    		   // make copy email empty and go off to send
		    		   screen.copyEmail = "";
		    		   // Sending starts immediately here, with copyEmail already emptied so no
		    		   // copy address carries over from an earlier submit.
		    		   screen.sendRequest();
		    	   }
		       }
		      
		
	}

}
