/*
 * Saves the form and moves on to Schadenmeldung_Pers_Angaben_S_Zwei. On click it copies eight text
 * fields into the activity's fields and stores them under "pa" keys in the "myPrefs" preferences.
 * It then updates appData and starts the next activity with a slide-left animation.
 */
package com.obrenix.tools;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class SchadenPersAngabenSaveListener implements View.OnClickListener {

	final Schadenmeldung_Pers_Angaben_S_Eins activity;
	final EditText firstNameField;
	final EditText lastNameField;
	final EditText streetField;
	final EditText postalCodeField;
	final EditText cityField;
	final EditText countryField;
	final EditText phoneField;
	final EditText emailField;
	
	/**
	 * The eight EditTexts are bound by position, in the order first name, last name, street,
	 * postal code, city, country, phone and email, so a swapped argument stores its text under the
	 * wrong key.
	 */
	SchadenPersAngabenSaveListener(Schadenmeldung_Pers_Angaben_S_Eins eins, EditText text, EditText text1, EditText text2, EditText text3, EditText text4, EditText text5, EditText text6, EditText text7) {
		
		activity = eins;
		firstNameField = text;
		lastNameField = text1;
		streetField = text2;
		postalCodeField = text3;
		cityField = text4;
		countryField = text5;
		phoneField = text6;
		emailField = text7;
	} 
	
	/**
	 * Text is stored as typed, so an empty field is saved as an empty string.
	 */
	public void onClick(View v) {
		activity.firstName = firstNameField.getText().toString();
		activity.lastName = lastNameField.getText().toString();	
		activity.street = streetField.getText().toString();
		activity.postalCode = postalCodeField.getText().toString();
		activity.city = cityField.getText().toString();
		activity.country = countryField.getText().toString();
		activity.phone = phoneField.getText().toString();
		activity.email = emailField.getText().toString();
		
		SharedPreferences prefs= activity.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor e = prefs.edit();
			e.putString("pavorname",activity.firstName);
			e.putString("panachname",activity.lastName);
			e.putString("pastrasse",activity.street);
			e.putString("paplz",activity.postalCode);
			e.putString("paort",activity.city);
			e.putString("paland",activity.country);
			e.putString("patelefon",activity.phone);
			e.putString("paemail",activity.email);
			
			// commit writes synchronously, so the values are stored before appData is updated and
			// the next screen opens.
			e.commit();
		
		activity.appData.updateValues(new String[] {"1"}, new int[] {0}); 	
		
		Intent intent = new Intent(activity.getApplicationContext(),com.obrenix.tools.Schadenmeldung_Pers_Angaben_S_Zwei.class);

		// Set before startActivity, so the flag is already 1 when the new activity starts.
		NavigationActivity.navLaunched = 1;
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.slide_left,R.anim.push_left_out);
	}
}
