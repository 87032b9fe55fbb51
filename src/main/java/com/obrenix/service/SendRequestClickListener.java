/*
 * Advances the request form one tab per press and, on the press after the last tab, turns the form
 * into an email. It reads every input of the owning activity into its string fields, maps the
 * three contact choices to text, checks the required fields and then either shows an error alert
 * or opens a chooser for a send intent with a text body and thirteen image URIs. All state lives
 * on holder.owner, so this listener, the tab click listeners and the show*Tab methods share
 * currentTab.
 */
package com.obrenix.service;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.kbm.R;

import java.io.File;
import java.util.ArrayList;

class SendRequestClickListener implements View.OnClickListener {
	final Reparaturanfrage.LoadFormTask holder;
	
	SendRequestClickListener(Reparaturanfrage.LoadFormTask holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		
		// Each press moves one step on: values 2 to 5 open the Fahrzeug, Zustand, Fotos and
		// Datenschutz tabs, and 6 means the last tab was confirmed.
		holder.owner.currentTab = holder.owner.currentTab +1;

		if (holder.owner.currentTab == 2){
			holder.owner.showFahrzeugTab();
		} else if (holder.owner.currentTab == 3){
			holder.owner.showZustandTab();
		} else if (holder.owner.currentTab == 4){
			holder.owner.showFotosTab();
		} else if (holder.owner.currentTab == 5){
			holder.owner.showDatenschutzTab();
		} else if (holder.owner.currentTab == 6){
			// Setting the tab back to 5 keeps the user on the last tab after an error alert or
			// after the chooser, so the next press tries to send again.
			holder.owner.currentTab = 5;
			// Each check value becomes text: 1 gives "Ja", 0 gives "Nein", and any other value,
			// such as -1, gives "Keine Angabe".
			for (int i = 0; i < 3 ; i++){
				if (holder.owner.check[i] == 1){
					holder.owner.text[i] = "Ja";
				}
				else if (holder.owner.check[i] == 0){
					holder.owner.text[i] = "Nein";
				}
				else {
					holder.owner.text[i] = "Keine Angabe";
				}
			}
			
			String salutation = null;
			// frauHerr[0] of 0 selects "Frau"; every other value selects "Herr".
			if (holder.owner.frauHerr[0] == 0){
				salutation = "Frau";
			}
			else {
				salutation = "Herr";
			}
			
			//Read EditText data
			holder.owner.firstName = holder.owner.firstNameField.getText().toString();
			holder.owner.lastName = holder.owner.lastNameField.getText().toString();
			holder.owner.street = holder.owner.streetField.getText().toString();
			holder.owner.houseNumber = holder.owner.houseNumberField.getText().toString();
			holder.owner.zip = holder.owner.zipField.getText().toString();
			holder.owner.city = holder.owner.cityField.getText().toString();
			holder.owner.phone = holder.owner.phoneField.getText().toString();
			holder.owner.text1 = holder.owner.faxField.getText().toString();
			holder.owner.mail = holder.owner.mailField.getText().toString();
			
			// Vehicle data goes into text4 to text20 in the same order in which the mail body
			// lists them.
			holder.owner.text4 = holder.owner.brandField.getText().toString();
			holder.owner.text5 = holder.owner.typeField.getText().toString();
			holder.owner.text6 = holder.owner.plateField.getText().toString();
			holder.owner.text7 = holder.owner.hsKeyField.getText().toString();
			holder.owner.text8 = holder.owner.tyKeyField.getText().toString();
			holder.owner.text9 = holder.owner.chassisField.getText().toString();
			holder.owner.text10 = holder.owner.kwField.getText().toString();
			holder.owner.text11 = holder.owner.firstRegField.getText().toString();
			holder.owner.text12 = holder.owner.mileageField.getText().toString();
			holder.owner.text13 = holder.owner.preownedField.getText().toString();
			holder.owner.text14 = holder.owner.performanceField.getText().toString();
			holder.owner.text15 = holder.owner.huField.getText().toString();
			holder.owner.text16 = holder.owner.fuelField.getText().toString();
			holder.owner.text17 = holder.owner.colorField.getText().toString();
			holder.owner.text18 = holder.owner.upholsteryField.getText().toString();
			holder.owner.text19 = holder.owner.trimField.getText().toString();
			holder.owner.text20 = holder.owner.specialField.getText().toString();
			
			// text2 holds the damage description and text3 the wishes and questions; of these two,
			// only text2 is required.
			holder.owner.text2 = holder.owner.fieldZustand.getText().toString();
			
			holder.owner.text3 = holder.owner.wishesField.getText().toString();
			
			//EditText Checker
			if (holder.owner.firstName.equals("")){
				// The checks run top to bottom and each failing one overwrites errorMessage, so
				// with both names empty the alert shows the last-name message. Street, house
				// number, phone, fax, HSN, TSN, kW, mileage, fuel, trim line, extras and wishes
				// are not checked.
				holder.owner.errorMessage = "Bitte geben Sie einen Vornamen an!";
			}
			
			if (holder.owner.lastName.equals("")){
				holder.owner.errorMessage = "Bitte geben Sie einen Nachnamen an!";
			}
			
			if (holder.owner.zip.equals("")){
				holder.owner.errorMessage = "Bitte geben Sie ihre Postleitzahl an!";
			}
			
			if (holder.owner.city.equals("")){
				holder.owner.errorMessage = "Bitte geben Sie ihren Ort an!";
			}
			
			if (holder.owner.mail.equals("")){
				holder.owner.errorMessage = "Bitte geben Sie eine E-Mail Adresse an!";
			}
			
			if (holder.owner.text4.equals("")){
				holder.owner.errorMessage = "Bitte geben Sie die Marke an!";
			}
			
			if (holder.owner.text5.equals("")){
				holder.owner.errorMessage = "Bitte geben Sie den Fahrzeugtyp an!";
			}
			
			if (holder.owner.text6.equals("")){
				holder.owner.errorMessage = "Bitte geben Sie das Kennzeichen an!";
			}
			
			if (holder.owner.text9.equals("")){
				holder.owner.errorMessage = "Bitte geben Sie die Fahrgestellnummer an!";
				
			}
			
			if (holder.owner.text11.equals("")){
				holder.owner.errorMessage = "Bitte geben Sie die Erstzulassung an!";
			}
			
			if (holder.owner.text13.equals("")){
				holder.owner.errorMessage = "Bitte geben Sie die Anzahl der Vorbesitzer an!";
			}
			
			if (holder.owner.text14.equals("")){
				holder.owner.errorMessage = "Bitte geben Sie die Gesamtfahrleistung an!";
			}
			
			if (holder.owner.text15.equals("")){
				holder.owner.errorMessage = "Bitte geben Sie die nächste HU an!";
			}
			
			if (holder.owner.text17.equals("")){
				holder.owner.errorMessage = "Bitte geben Sie die Farbe an!";
			}
			
			if (holder.owner.text18.equals("")){
				holder.owner.errorMessage = "Bitte geben Sie die Polster an!";
			}
			
			if (holder.owner.text2.equals("")){
				holder.owner.errorMessage = "Bitte geben Sie eine Schadensbeschreibung an!";
			}

			// An unanswered contact choice also blocks sending; these three checks come last, so
			// their messages win over every field message.
			if (holder.owner.text[0].equals("Keine Angabe")){
				holder.owner.errorMessage = "Bitte geben Sie an ob sie per Telefon erreicht werden möchten!";
			}
			
			if (holder.owner.text[1].equals("Keine Angabe")){
				holder.owner.errorMessage = "Bitte geben Sie an ob sie per E-Mail erreicht werden möchten!";
			}
			
			if (holder.owner.text[2].equals("Keine Angabe")){
				holder.owner.errorMessage = "Bitte geben Sie an ob sie per Post erreicht werden möchten!";
			}
			
			//if there is a required textField empty, show alert. Otherwise prepare Email intent.
			if (!holder.owner.errorMessage.equals("")){
		        // errorMessage must be non-null here; any non-empty value shows this alert instead
		        // of building the mail, with ResetDialogClickListener on its Ok button.
		        final AlertDialog.Builder builder = new AlertDialog.Builder(holder.owner);
		        builder.setTitle("Fehler");
		        builder.setMessage(holder.owner.errorMessage);
		        
		        builder.setNeutralButton("Ok", new ResetDialogClickListener(this));
		       
		        builder.show();
				
			}
	        else {
			
			
			// ACTION_SEND_MULTIPLE lets EXTRA_STREAM carry a list of attachments, while the
			// text/plain type keeps the body as plain text.
			Intent intent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
			intent.setType("text/plain");
			// When frauHerr[1] is 1, the user's own address is added after contact entry 4 as a
			// second recipient; otherwise only entry 4 receives the mail.
			if (holder.owner.frauHerr[1] == 1){
				String[] recipients = { holder.owner.appData.getContactData()[4],  holder.owner.mail}; 
				intent.putExtra(android.content.Intent.EXTRA_EMAIL, recipients);
			}
			else {
				String[] recipients = {holder.owner.appData.getContactData()[4]}; 
				intent.putExtra(android.content.Intent.EXTRA_EMAIL, recipients);
				
			}
			intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Reparaturanfrage App");
			// One "Label: value" line per field; optional fields left blank still appear with an
			// empty value, and blank lines set off the wishes and the contact block.
			intent.putExtra(android.content.Intent.EXTRA_TEXT, "Anrede: " + salutation + "\n" 
				 					   + "Name: " + holder.owner.firstName + " " + holder.owner.lastName  + "\n" 
				 					   + "Straße, Nr.: "  + holder.owner.street + ", " + holder.owner.houseNumber  + "\n" 
				 					   + "PLZ, Ort: " + holder.owner.zip + ", " + holder.owner.city  + "\n" 
				 					   + "Telefon: " + holder.owner.phone + "\n" + "Fax: " + holder.owner.text1 + "\n" 
				 					   + "E-Mail: " + holder.owner.mail + "\n"
				 					   + "Marke: "  + holder.owner.text4 + "\n" + "Typ: "  + holder.owner.text5  + "\n" 
				 					   + "Kennzeichen: "  + holder.owner.text6  + "\n" + "HSN: "  + holder.owner.text7  + "\n" 
				 					   + "TSN: "  + holder.owner.text8  + "\n" + "Fahrgestellnummer: " + holder.owner.text9  + "\n" 
				 					   + "kW: " + holder.owner.text10 + "\n" + "Erstzulassung: "  + holder.owner.text11  + "\n"
				 					   + "KM-Stand: "  + holder.owner.text12 + "\n" + "Zahl der Vorbesitzer: "  + holder.owner.text13  + "\n" 
				 					   + "Gesamtfahrleistung: "  + holder.owner.text14  + "\n" + "Nächste HU: "  + holder.owner.text15  + "\n" 
				 					   + "Kraftstoff: "  + holder.owner.text16  + "\n" + "Farbe: " + holder.owner.text17  + "\n" 
				 					   + "Polster: " + holder.owner.text18 + "\n" + "Ausstattungslinie: "  + holder.owner.text19  + "\n"
				 					   + "Sonderausstattung: " + holder.owner.text20 + "\n"
				 					   + "Schadensbeschreibung: " + holder.owner.text2 + "\n"
								       + "\nWünsche und Fragen: " + holder.owner.text3 + "\n"
				 					   + "\nKontakt via Telefon: " + holder.owner.text[0] + "\n" 
				 					   + "Kontakt via E-Mail: " + holder.owner.text[1] + "\n" 
				 					   + "Kontakt via Post: " + holder.owner.text[2]  + "\n");
				ArrayList<Uri> uris = new ArrayList<Uri>();
				// Indices 0 to 12 give thirteen URIs, each a path like external storage, then the
				// app_name folder, then rep_img0.jpg.
				for (int i = 0; i <= 12;  i++){
					Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() 
											+ File.separator + holder.owner.getString(R.string.app_name) 
											+ File.separator + "rep_img" + i + ".jpg"));
					uris.add(uri);
				}
				intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);

				// A chooser titled with the mail_senden string lets the user pick which app sends
				// the intent.
				holder.owner.startActivity(Intent.createChooser(intent,
						holder.owner.getString(R.string.mail_senden)));
			}
		}

	}
}
