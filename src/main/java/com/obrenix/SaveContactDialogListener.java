/*
 * Handles confirmation of the dialog that asks for a copy email address. It stores the entered
 * text as copyEmail on the MailAllgemein screen, then chooses a follow-up action from the screen's
 * currentClass: an inquiry task, a confirm dialog, or nothing.
 */
package com.obrenix;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.obrenix.kontakt.Standort;
import com.obrenix.verkauf.Detail;

class SaveContactDialogListener implements DialogInterface.OnClickListener{ 
	final SendClickListener sendListener;
	final EditText input;

	SaveContactDialogListener(SendClickListener sendListener, EditText input) {
		this.sendListener = sendListener;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// copyEmail is stored before branching, so either inquiry task started below can use it.
		sendListener.enclosedObject.copyEmail = input.getText().toString();

		// Standort, or Dse when openedFromLocation is true, starts a LocationInquiryTask. Detail,
		// or Dse in any other case, starts a VehicleInquiryTask. Any other class only stores
		// copyEmail.
		if (sendListener.enclosedObject.currentClass == Standort.class ||
				( sendListener.enclosedObject.currentClass == Dse.class && 
				sendListener.enclosedObject.openedFromLocation)){	
			sendListener.enclosedObject.new LocationInquiryTask().execute();
		}
		else	if (sendListener.enclosedObject.currentClass == Detail.class || sendListener.enclosedObject.currentClass == Dse.class){
			sendListener.enclosedObject.new VehicleInquiryTask().execute();
		}

		else	if (sendListener.enclosedObject.currentClass == Einstellungen.class){

			// Ask user about resetting the address book:
			AlertDialog alertDialog = new AlertDialog.Builder(sendListener.enclosedObject).create();  
			// From Einstellungen the user must confirm deleting all contact data: "Nein" runs
			// ContactClearCancelListener and "Ja" runs ClearContactConfirmListener.
			alertDialog.setTitle("Kontaktdaten");  
			alertDialog.setMessage("Wollen Sie wirklich alle Kontaktdaten löschen?");
			alertDialog.setButton("Nein", new ContactClearCancelListener(this));  

			alertDialog.setButton2("Ja", new ClearContactConfirmListener(this));  

			alertDialog.show();
		}
	}			                            
}
