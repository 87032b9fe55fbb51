/*
 * Saves one witness's eight contact fields into the "myPrefs" preferences and then returns to
 * Schadenmeldung_Zeuge_S_Eins. Each key is a prefix plus a number, and that number is chosen three
 * ways. With zeugenMode 1 it is the static zeugeIndex. Otherwise, with leereListe 1, it is
 * navItemTextDb. In every other case it is naechsteNummer. Only the last two branches rewrite the
 * "zeugennr" entry.
 */
package com.obrenix.tools;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class ZeugenSaveClickListener implements View.OnClickListener {
	final Schadenmeldung_Zeugen_S_Zwei witnessScreen;
	final EditText firstNameField;
	final EditText lastNameField;
	final EditText streetField;
	final EditText zipField;
	final EditText cityField;
	final EditText countryField;
	final EditText phoneField;
	final EditText emailField;

	ZeugenSaveClickListener(Schadenmeldung_Zeugen_S_Zwei wS, EditText a, EditText b, EditText c, EditText d, EditText e,
			EditText f, EditText g, EditText h) {
		witnessScreen = wS;
		firstNameField = a;
		lastNameField = b;
		streetField = c;
		zipField = d;
		cityField = e;
		countryField = f;
		phoneField = g;
		emailField = h;
	}

	@Override
	public void onClick(View v) {
		// The fields are copied into the screen's members first; every branch below writes those
		// members, not the EditTexts.
		witnessScreen.vorname = firstNameField.getText().toString();
		witnessScreen.nachname = lastNameField.getText().toString();
		witnessScreen.strasse = streetField.getText().toString();
		witnessScreen.plz = zipField.getText().toString();
		witnessScreen.ort = cityField.getText().toString();
		witnessScreen.land = countryField.getText().toString();
		witnessScreen.telefon = phoneField.getText().toString();
		witnessScreen.email = emailField.getText().toString();
		SharedPreferences settings = witnessScreen.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// The values overwrite whatever is already stored under zeugeIndex, and zeugennr is left
		// untouched, so the stored number list does not change.
		if (witnessScreen.zeugenMode == 1) {
			editor.putString("zeugevorname" + Schadenmeldung_Zeuge_S_Eins.zeugeIndex, witnessScreen.vorname);
			editor.putString("zeugenachname" + Schadenmeldung_Zeuge_S_Eins.zeugeIndex, witnessScreen.nachname);
			editor.putString("zeugestrasse" + Schadenmeldung_Zeuge_S_Eins.zeugeIndex, witnessScreen.strasse);
			editor.putString("zeugeplz" + Schadenmeldung_Zeuge_S_Eins.zeugeIndex, witnessScreen.plz);
			editor.putString("zeugeort" + Schadenmeldung_Zeuge_S_Eins.zeugeIndex, witnessScreen.ort);
			editor.putString("zeugeland" + Schadenmeldung_Zeuge_S_Eins.zeugeIndex, witnessScreen.land);
			editor.putString("zeugetelefon" + Schadenmeldung_Zeuge_S_Eins.zeugeIndex, witnessScreen.telefon);
			editor.putString("zeugeemail" + Schadenmeldung_Zeuge_S_Eins.zeugeIndex, witnessScreen.email);
		} else {
			// In this branch, navItemTextDb supplies both the key suffix and the whole new
			// zeugennr value.
			if (witnessScreen.leereListe == 1) {
				editor.putString("zeugevorname" + witnessScreen.navItemTextDb, witnessScreen.vorname);
				editor.putString("zeugenachname" + witnessScreen.navItemTextDb, witnessScreen.nachname);
				editor.putString("zeugestrasse" + witnessScreen.navItemTextDb, witnessScreen.strasse);
				editor.putString("zeugeplz" + witnessScreen.navItemTextDb, witnessScreen.plz);
				editor.putString("zeugeort" + witnessScreen.navItemTextDb, witnessScreen.ort);
				editor.putString("zeugeland" + witnessScreen.navItemTextDb, witnessScreen.land);
				editor.putString("zeugetelefon" + witnessScreen.navItemTextDb, witnessScreen.telefon);
				editor.putString("zeugeemail" + witnessScreen.navItemTextDb, witnessScreen.email);
				// The empty-string prefix turns navItemTextDb into a String for putString.
				editor.putString("zeugennr", "" + witnessScreen.navItemTextDb);
			} else {
				// Keys use naechsteNummer. For example, naechsteNummer 2 gives zeugevorname2
				// through zeugeemail2.
				editor.putString("zeugevorname" + witnessScreen.naechsteNummer, witnessScreen.vorname);
				editor.putString("zeugenachname" + witnessScreen.naechsteNummer, witnessScreen.nachname);
				editor.putString("zeugestrasse" + witnessScreen.naechsteNummer, witnessScreen.strasse);
				editor.putString("zeugeplz" + witnessScreen.naechsteNummer, witnessScreen.plz);
				editor.putString("zeugeort" + witnessScreen.naechsteNummer, witnessScreen.ort);
				editor.putString("zeugeland" + witnessScreen.naechsteNummer, witnessScreen.land);
				editor.putString("zeugetelefon" + witnessScreen.naechsteNummer, witnessScreen.telefon);
				editor.putString("zeugeemail" + witnessScreen.naechsteNummer, witnessScreen.email);
				// The new number is appended to navItemTextDb with a ";" separator. For example,
				// "1" and 2 give "1;2".
				editor.putString("zeugennr", witnessScreen.navItemTextDb + ";" + witnessScreen.naechsteNummer);
			}
		}
		// Written synchronously, so Schadenmeldung_Zeuge_S_Eins can read the new keys as soon as
		// it starts.
		editor.commit();
		// Stores the string "1" at slot 5 through appData.setValues after the preferences are
		// committed.
		witnessScreen.appData.setValues(new String[] { "1" }, new int[] { 5 });
		Intent in = new Intent(witnessScreen.getApplicationContext(), Schadenmeldung_Zeuge_S_Eins.class);
		// The flag is set before startActivity so that NavigationActivity screens treat this exit
		// as an in-app launch in onStop.
		NavigationActivity.navLaunched = 1;
		witnessScreen.startActivity(in);
		witnessScreen.overridePendingTransition(R.anim.slide_right, R.anim.push_right_out);
	}
}
