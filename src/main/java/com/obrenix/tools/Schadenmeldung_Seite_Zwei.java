/*
 * Runs the second page of the damage report. It shows three section buttons (personal data,
 * accident opponent, witnesses), each with a status icon saying whether data is missing or
 * present. The status comes from form fields in the "myPrefs" SharedPreferences file, which page
 * one can reset, combined with the completion flags held by the inherited appData. The opponent
 * and witness buttons are enabled only when page one's stored answers for those questions are
 * non-zero. Icons are decoded from the app's files directory with density scaling, and onStop
 * recycles them once navLaunched is 1.
 */
package com.obrenix.tools;

import android.content.Context;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import com.obrenix.NavigationActivity;
import com.kbm.R;
import obtefen.NewViewContent;

public class Schadenmeldung_Seite_Zwei extends NavigationActivity {

	LinearLayout navigationBackground;
	RelativeLayout spaceLayout;
	ImageView menuButton;
	ImageView personsButton, opponentButton, witnessButton, personsIcon,
			opponentIcon, witnessIcon;
	ImageView backButton, nextButton;
	Bitmap backgroundBitmap, missingIcon, presentIcon, backIcon,
			nextIcon;
	Options decodeOptions;
	/**
	 * Copies of the stored form fields. They are read once in onCreate and used only for the
	 * status checks.
	 */
	String lastName, firstName, street, zip, city, country, phone,
			policyNumber, licensePlate, email, phoneRepeat, opponentLastName,
			opponentFirstName, opponentStreet, opponentCity, opponentZip,
			opponentCountry, opponentPhone, opponentEmail, opponentInsurer,
			opponentPolicyNumber, opponentDriverId, opponentLicensePlate,
			opponentFirstName2, opponentLastName2, opponentManufacturer,
			opponentModel, witnessNumber;

	int counter14 = 0;

	Activity activity = this;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.schadenmeldung_seite_zwei);
		contentView = (NewViewContent) findViewById(R.id.view_content);
		navigationBackground = (LinearLayout) findViewById(R.id.navigation_background);
		initSchnellstarter(activity);
		initNavigation(activity);
		loadSchnellstarterAnims(activity, appData.getSchnellstarterAnims());
		menuButton = (ImageView) findViewById(R.id.btn_menu); // navigation
																// bar button
		spaceLayout = (RelativeLayout) findViewById(R.id.space);
		menuButton.setOnClickListener(new PageTwoClickListener(this));
		menuButton.setOnTouchListener(new SeiteZweiTouchListener(this));

		// Menu entry to home screen
		initHomeButton(activity);

		applyBackground(activity);
		setHeaderTextColor(activity,R.id.tv_obens2);
		setHeaderTextColor(activity,R.id.tv_obens2info);

		// persons button
		personsButton = (ImageView) findViewById(R.id.btn_persangaben);

		// opponent's button
		opponentButton = (ImageView) findViewById(R.id.btn_unfallgegner);

		// witness button
		witnessButton = (ImageView) findViewById(R.id.btn_zeugen);

		// back button
		backButton = (ImageView) findViewById(R.id.btn_zurueck);

		// forward button
		nextButton = (ImageView) findViewById(R.id.btn_weiter);

		// status icon for persons button
		personsIcon = (ImageView) findViewById(R.id.img_persangaben);

		// status icon for opponent's button
		opponentIcon = (ImageView) findViewById(R.id.img_unfallgegner);

		// status icon for witness button
		witnessIcon = (ImageView) findViewById(R.id.img_zeugen);

		// Decode Options bitmap
		decodeOptions = new Options();
		// This uses the same 240 dpi to screen-density scaling as page one and also applies to the
		// section button background decoded from resources.
		decodeOptions.inDensity = 240;
		decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
		decodeOptions.inScaled = true;

		// background for the section buttons
		backgroundBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.btn_bg_full, decodeOptions);

		// status icons: data missing or present
		try {

			// Both streams are opened before decoding. If either file is missing, neither icon is
			// decoded and both stay null, so the status icons below are given null.
			FileInputStream fehlt = new FileInputStream(getFilesDir()
					+ "/image_pakage_data/Icons/icon_fehlt@2x.png");
			FileInputStream vorhanden = new FileInputStream(getFilesDir()
					+ "/image_pakage_data/Icons/icon_vorhanden@2x.png");

			missingIcon = BitmapFactory
					.decodeStream(fehlt, null, decodeOptions);
			presentIcon = BitmapFactory.decodeStream(vorhanden, null,
					decodeOptions);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		// set button backgrounds and default status icons
		personsButton.setImageBitmap(backgroundBitmap);
		opponentButton.setImageBitmap(backgroundBitmap);
		witnessButton.setImageBitmap(backgroundBitmap);
		personsIcon.setImageBitmap(missingIcon);
		opponentIcon.setImageBitmap(missingIcon);
		witnessIcon.setImageBitmap(missingIcon);

		// personal data for the status check
		SharedPreferences data = getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
		// The default "0" marks a key that was never stored. Because "0" is not empty, a field
		// that was never written counts as filled and makes its section show present.
		lastName = data.getString("panachname", "0");
		street = data.getString("pastrasse", "0");
		zip = data.getString("paplz", "0");
		city = data.getString("paort", "0");
		country = data.getString("paland", "0");
		phone = data.getString("patelefon", "0");
		firstName = data.getString("pavorname", "0");
		policyNumber = data.getString("pavertragsnummer", "0");
		licensePlate = data.getString("pakennzeichen", "0");
		email = data.getString("paemail", "0");
		phoneRepeat = data.getString("patelefon", "0");

		// data for opponent's button
		opponentLastName = data.getString("panachnamegegner", "0");
		opponentFirstName = data.getString("pavornamegegner", "0");
		opponentStreet = data.getString("pastrassegegner", "0");
		opponentCity = data.getString("paortgegner", "0");
		opponentZip = data.getString("paplzgegner", "0");
		opponentCountry = data.getString("palandgegner", "0");
		opponentPhone = data.getString("patelefongegner", "0");
		opponentEmail = data.getString("paemailgegner", "0");
		opponentInsurer = data.getString("paanbietergegner", "0");
		opponentPolicyNumber = data.getString("pavertragsnummergegner", "0");
		opponentDriverId = data.getString("pafahreridgegner", "0");
		opponentLicensePlate = data.getString("pakennzeichengegner", "0");
		opponentFirstName2 = data.getString("pavornamegegnere", "0");
		opponentLastName2 = data.getString("panachnamegegnere", "0");
		opponentManufacturer = data.getString("paherstellergegner", "0");
		opponentModel = data.getString("pamodellgegner", "0");

		// The witness status depends on this single key and on completion flag 5.
		witnessNumber = data.getString("zeugennr", "0");

		// update status icons
		if (lastName.equals("") && street.equals("") && zip.equals("")
				&& city.equals("") && country.equals("") && phone.equals("")
				&& firstName.equals("") && policyNumber.equals("")
				&& licensePlate.equals("") && email.equals("")
				&& phoneRepeat.equals("") && !appData.getCompletionFlags()[0].equals("1")) {
			personsIcon.setImageBitmap(missingIcon);
		} else {
			personsIcon.setImageBitmap(presentIcon);
		}

		// The opponent uses the same rule with completion flag 4. The one difference is that the
		// driver id must equal "1", the value page one resets it to; any other driver id counts as
		// entered data.
		if (opponentLastName.equals("") && opponentFirstName.equals("")
				&& opponentStreet.equals("") && opponentCity.equals("")
				&& opponentZip.equals("") && opponentCountry.equals("")
				&& opponentPhone.equals("") && opponentEmail.equals("")
				&& opponentInsurer.equals("")
				&& opponentPolicyNumber.equals("") && opponentDriverId.equals("1")
				&& opponentLicensePlate.equals("") && opponentFirstName2.equals("")
				&& opponentLastName2.equals("")
				&& opponentManufacturer.equals("") && opponentModel.equals("")
				&& !appData.getCompletionFlags()[4].equals("1")) {
			opponentIcon.setImageBitmap(missingIcon);
		} else {
			opponentIcon.setImageBitmap(presentIcon);
		}
		// An empty witness number with flag 5 not equal to "1" shows missing. A missing key reads
		// as "0" and therefore shows present.
		if (witnessNumber.equals("") && !appData.getCompletionFlags()[5].equals("1")) {
			witnessIcon.setImageBitmap(missingIcon);
		} else {
			witnessIcon.setImageBitmap(presentIcon);
		}

		// for click listeners
		personsButton.setOnClickListener(new PersonalDataClickListener(this));
		personsButton.setOnTouchListener(new SeiteZweiDarkFilterTouchListener(
				this));

		SharedPreferences pref = getSharedPreferences("myPrefs", Context.MODE_PRIVATE);

		// pref and data read the same "myPrefs" file. A stored 0 or a missing key means page one's
		// answer was No.
		int check = pref.getInt("paintunfallgegner", 0);
		int check1 = data.getInt("paintzeigen", 0);

		if (check != 0) {
			opponentButton.clearColorFilter();
			opponentButton.setEnabled(true);
		} else {
			// A disabled button is covered with white at alpha 120 of 255, about 47 percent.
			// SRC_ATOP paints only over the image's non-transparent pixels, so the button's
			// outline stays the same.
			opponentButton.setColorFilter(
					Color.argb(120, 255, 255, 255), PorterDuff.Mode.SRC_ATOP);
			opponentButton.setEnabled(false);
		}

		if (check1 != 0) {
			witnessButton.clearColorFilter();
			witnessButton.setEnabled(true);
		} else {
			witnessButton
					.setColorFilter(Color.argb(120, 255, 255, 255),
							PorterDuff.Mode.SRC_ATOP);
			witnessButton.setEnabled(false);
		}
		// A disabled view passes neither touch nor click events to these listeners, so they act
		// only when the matching answer on page one was Yes.
		opponentButton.setOnClickListener(new OpenUnfallgegnerClickListener(this));
		opponentButton.setOnTouchListener(new ZweiTintTouchListener(this));

		witnessButton.setOnClickListener(new OpenZeugeClickListener(this));
		witnessButton.setOnTouchListener(new ZweiWitnessTintTouchListener(this));

		nextButton.setOnClickListener(new SeiteZweiNextClickListener(this));
		nextButton.setOnTouchListener(new SeiteZweiPressTouchListener(this));

		backButton.setOnClickListener(new SeiteZweiSubmitClickListener(this));
		backButton.setOnTouchListener(new PageTwoTouchListener(this));

		// Decode Options bitmap
		decodeOptions = new Options();
		// The options are rebuilt with the same values before the navigation icons are decoded.
		decodeOptions.inDensity = 240;
		decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
		decodeOptions.inScaled = true;

		// Icon for navigation set
		try {
			// If either file is missing, both decodes are skipped and backIcon and nextIcon stay
			// null, which the null checks in onStop allow for.
			FileInputStream zurueck = new FileInputStream(getFilesDir()
					+ "/image_pakage_data/Button/btn_zurueck@2x.png");
			FileInputStream weiter = new FileInputStream(getFilesDir()
					+ "/image_pakage_data/Button/btn_weiter@2x.png");

			backIcon = BitmapFactory.decodeStream(zurueck, null, decodeOptions);
			backButton.setImageBitmap(backIcon);

			nextIcon = BitmapFactory.decodeStream(weiter, null, decodeOptions);
			nextButton.setImageBitmap(nextIcon);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}

	}

	@Override
	public void onStop() {
		super.onStop();

		// Cleanup runs only while navLaunched is 1, and the flag is set to 0 at the end so a
		// repeated onStop skips it.
		if (navLaunched == 1) {
			// eliminate all image saved internaly for cleaner gc
			releaseImageView(personsButton);
			releaseImageView(opponentButton);
			releaseImageView(witnessButton);
			releaseImageView(personsIcon);
			releaseImageView(opponentIcon);
			releaseImageView(witnessIcon);

			// The shared bitmaps are recycled once, after the views that show them are released.
			// Setting each to null lets the null checks skip a second recycle.
			if (backgroundBitmap != null) {
				backgroundBitmap.recycle();
				backgroundBitmap = null;
			}
			if (missingIcon != null) {
				missingIcon.recycle();
				missingIcon = null;
			}
			if (presentIcon != null) {
				presentIcon.recycle();
				presentIcon = null;
			}

			releaseImageView(homeButton);
			releaseImageView(backButton);
			releaseImageView(nextButton);

			if (logoBitmap != null) {
				logoBitmap.recycle();
				logoBitmap = null;
			}
			if (backIcon != null) {
				backIcon.recycle();
				backIcon = null;
			}
			if (nextIcon != null) {
				nextIcon.recycle();
				nextIcon = null;
			}
			// System.gc() only requests a collection once everything has been recycled.
			System.gc();
			navLaunched = 0;
		}

	}
}
