/*
 * Runs the first page of a damage report, where the user answers four yes/no questions shown as
 * two-part segmented controls. Each answer is read from the "myPrefs" SharedPreferences file as an
 * int flag and painted onto its pair of segments. onCreate builds the inherited navigation,
 * deletes up to four temporary damage photos unless the static imageCleanupState is 1, wires
 * listeners constructed with this activity, and loads the button icons from the app's files
 * directory. resetFormPreferences writes blank defaults for every form field used across the
 * report, including the keys the second page checks. onStop recycles the decoded bitmaps once the
 * inherited navLaunched flag is 1.
 */
package com.obrenix.tools;

import android.content.Context;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import com.obrenix.NavigationActivity;
import com.kbm.R;
import obtefen.NewViewContent;

public class Schadenmeldung_Seite_Eins extends NavigationActivity {

	LinearLayout navigationBackground;
	ImageView menuButton;
	RelativeLayout spaceLayout;
	RelativeLayout policeYesButton, policeNoButton, personsYesButton,
			personsNoButton, opponentYesButton, opponentNoButton,
			witnessYesButton, witnessNoButton;
	ImageView witnessInfoButton, opponentInfoButton, personsInfoButton,
			policeInfoButton, generalInfoButton;
	Bitmap infoIcon;
	Options decodeOptions;
	ImageView backButton, nextButton;
	Bitmap backIcon, nextIcon;
	/**
	 * The four answer flags use 1 for Yes (left segment) and any other value for No. Their initial
	 * value of 1 is always replaced in onCreate by the stored value, whose default there is 0.
	 */
	int defaultFlag = 0, policeFlag = 1, personsFlag = 1,
			opponentFlag = 1, witnessFlag = 1;

	/**
	 * Static, so one value is shared by every instance and lasts as long as the process. onCreate
	 * deletes the temporary photos unless this equals 1.
	 */
	public static int imageCleanupState = 0;

	Activity activity = this;

	/**
	 * Returns the form to a blank state. The six completion flags at indices 0 to 5 become "0",
	 * the four answers become 1 (Yes), and the text fields become empty strings. Every write goes
	 * through one editor, and commit() saves them synchronously, so a page opened right afterwards
	 * reads the blank values.
	 */
	final void resetFormPreferences() {
		appData.setCompletionFlags(new String[] { "0", "0", "0", "0", "0", "0" },
				new int[] { 0, 1, 2, 3, 4, 5 });

		SharedPreferences preferences = getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putInt("paintpolizei", 1);
		editor.putInt("paintpersonen", 1);
		editor.putInt("paintunfallgegner", 1);
		editor.putInt("paintzeigen", 1);

		editor.putString("pavorname", "");
		editor.putString("panachname", "");
		editor.putString("pastrasse", "");
		editor.putString("paplz", "");
		editor.putString("paort", "");
		editor.putString("paland", "");
		editor.putString("patelefon", "");
		editor.putString("pakennzeichen", "");
		editor.putString("pavertragsnummer", "");
		editor.putString("paemail", "");

		editor.putString("pavornamegegner", "");
		editor.putString("panachnamegegner", "");
		editor.putString("pastrassegegner", "");
		editor.putString("paplzgegner", "");
		editor.putString("paortgegner", "");
		editor.putString("palandgegner", "");
		editor.putString("patelefongegner", "");
		editor.putString("paemailgegner", "");

		editor.putString("pavornamegegnere", "");
		editor.putString("panachnamegegnere", "");
		editor.putString("paanbietergegner", "");
		editor.putString("pavertragsnummergegner", "");
		// The driver id is reset to "1" rather than to an empty string. Schadenmeldung_Seite_Zwei
		// treats "1" as the untouched value when it decides whether opponent data is missing.
		editor.putString("pafahreridgegner", "1");
		editor.putString("pakennzeichengegner", "");
		editor.putString("paherstellergegner", "");
		editor.putString("pamodellgegner", "");

		editor.putString("zeugevorname", "");
		editor.putString("zeugenachname", "");
		editor.putString("zeugestrasse", "");
		editor.putString("zeugeplz", "");
		editor.putString("zeugeort", "");
		editor.putString("zeugeland", "");
		editor.putString("zeugetelefon", "");
		editor.putString("zeugeemail", "");

		// The day, hour and minute parts are ints reset to 0. The remaining incident and location
		// data are reset to empty strings.
		editor.putInt("schade_day", 0);
		editor.putInt("schade_hours", 0);
		editor.putInt("schade_minutes", 0);
		editor.putString("schade_sdays", "");
		editor.putString("schade_hergang", "");
		editor.putString("schade_hergang", "");
		editor.putString("schadenmeldung_ort_lati", "");
		editor.putString("schadenmeldung_ort_longi", "");
		editor.putString("schadenmeldung_ort_strasse", "");
		editor.putString("schadenmeldung_ort_plz", "");
		editor.putString("schadenmeldung_ort_ort", "");
		editor.putString("schadenmeldung_ort_land", "");

		editor.commit();
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.schadenmeldung_seite_eins);
		// contentView is inherited and has to be looked up after setContentView, because
		// findViewById searches the layout that was just set.
		contentView = (NewViewContent) findViewById(R.id.view_content);

		navigationBackground = (LinearLayout) findViewById(R.id.navigation_background);
		initSchnellstarter(activity);
		initNavigation(activity);
		// The quick-start animations come from the shared appData object and are loaded after the
		// quick-starter and the navigation exist.
		loadSchnellstarterAnims(activity, appData.getSchnellstarterAnims());
		menuButton = (ImageView) findViewById(R.id.btn_menu); // navigation
																// bar button
		spaceLayout = (RelativeLayout) findViewById(R.id.space);
		menuButton.setOnClickListener(new SeiteEinsShowSectionListener(this));
		menuButton.setOnTouchListener(new SchadenSeiteEinsTouchListener2(this));

		// Menu entry to home screen
		initHomeButton(activity);

		applyBackground(activity);
		setHeaderTextColor(activity,R.id.tv_obens1);
		setHeaderTextColor(activity,R.id.tv_obens1info);
		setHeaderTextColor(activity,R.id.tv_s1_1);
		setHeaderTextColor(activity,R.id.tv_s1_2);
		setHeaderTextColor(activity,R.id.tv_s1_3);
		setHeaderTextColor(activity,R.id.tv_s1_4);

		/*
		 * Clear temp Images
		 */
		File img0, img1, img2, img3;

		// A value of 1 keeps the photos. Any other value, including the initial 0, deletes them.
		// File.delete() returns false without throwing when the file is absent, so missing photos
		// are not an error.
		if (imageCleanupState != 1) {
			// Each path is the external storage root, then a folder named after the app_name
			// string resource, then schaden_imgN.jpg for N from 0 to 3.
			img0 = new File(Environment.getExternalStorageDirectory()
					+ File.separator + this.getString(R.string.app_name)
					+ File.separator + "schaden_img0.jpg");
			img1 = new File(Environment.getExternalStorageDirectory()
					+ File.separator + this.getString(R.string.app_name)
					+ File.separator + "schaden_img1.jpg");
			img2 = new File(Environment.getExternalStorageDirectory()
					+ File.separator + this.getString(R.string.app_name)
					+ File.separator + "schaden_img2.jpg");
			img3 = new File(Environment.getExternalStorageDirectory()
					+ File.separator + this.getString(R.string.app_name)
					+ File.separator + "schaden_img3.jpg");

			img0.delete();
			img1.delete();
			img2.delete();
			img3.delete();
		}

		// button for general information
		generalInfoButton = (ImageView) findViewById(R.id.btn_info_allg);
		generalInfoButton.setOnClickListener(new SeiteEinsHinweisClickListener(
				this));
		generalInfoButton.setOnTouchListener(new SeiteEinsTouchListener(this));

		// info button for the police question
		policeInfoButton = (ImageView) findViewById(R.id.btn_info_polizei);
		policeInfoButton.setOnClickListener(new Seite1HinweisPoliceClick(this));
		policeInfoButton.setOnTouchListener(new Seite1WhiteTouchFilter(this));

		// info button for the persons question
		personsInfoButton = (ImageView) findViewById(R.id.btn_info_personen);
		personsInfoButton.setOnClickListener(new Seite1FirstAidClick(this));
		personsInfoButton
				.setOnTouchListener(new SeiteEinsHighlightTouchListener2(this));

		// info button for the accident opponent question
		opponentInfoButton = (ImageView) findViewById(R.id.btn_info_unfallgegner);
		opponentInfoButton
				.setOnClickListener(new SeiteEinsHinweisClickListener2(this));
		opponentInfoButton.setOnTouchListener(new SeiteEinsTouchFeedback(this));

		// btn des Hinweistextes bezüglich der Zeugenaussage
		witnessInfoButton = (ImageView) findViewById(R.id.btn_info_zeugen);
		witnessInfoButton.setOnClickListener(new ZeugenHinweisClick(this));
		witnessInfoButton
				.setOnTouchListener(new WhiteHighlightTouchListener(this));

		// back button
		backButton = (ImageView) findViewById(R.id.btn_zurueck);
		backButton.setOnClickListener(new SeiteEinsCloseClickListener(this));
		backButton.setOnTouchListener(new SeiteEinsHighlightTouchListener(this));

		// forward button
		nextButton = (ImageView) findViewById(R.id.btn_weiter);
		nextButton.setOnClickListener(new SchadenSeiteEinsNextListener(this));
		nextButton.setOnTouchListener(new SchadenSeiteEinsTouchListener(this));

		SharedPreferences daten = getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
		// Keys that were never stored read as 0, so on a fresh install all four questions show No
		// selected. After resetFormPreferences they read 1 and show Yes.
		policeFlag = daten.getInt("paintpolizei", 0);
		personsFlag = daten.getInt("paintpersonen", 0);
		opponentFlag = daten.getInt("paintunfallgegner", 0);
		witnessFlag = daten.getInt("paintzeigen", 0);

		policeYesButton = (RelativeLayout) findViewById(R.id.radio_polizei_ja);
		policeNoButton = (RelativeLayout) findViewById(R.id.radio_polizei_nein);
		personsYesButton = (RelativeLayout) findViewById(R.id.radio_personen_ja);
		personsNoButton = (RelativeLayout) findViewById(R.id.radio_personen_nein);
		opponentYesButton = (RelativeLayout) findViewById(R.id.radio_unfallgegner_ja);
		opponentNoButton = (RelativeLayout) findViewById(R.id.radio_unfallgegner_nein);
		witnessYesButton = (RelativeLayout) findViewById(R.id.radio_zeugen_ja);
		witnessNoButton = (RelativeLayout) findViewById(R.id.radio_zeugen_nein);

		// Flag 1 draws the left (Yes) segment pressed and the right one normal; any other value
		// draws the reverse. The three questions below follow the same pattern.
		if (policeFlag == 1) {
			policeYesButton
					.setBackgroundResource(R.drawable.segmented_control_left_pressed);
			policeNoButton
					.setBackgroundResource(R.drawable.segmented_control_right);
		} else {
			policeYesButton
					.setBackgroundResource(R.drawable.segmented_control_left);
			policeNoButton
					.setBackgroundResource(R.drawable.segmented_control_right_pressed);
		}

		if (personsFlag == 1) {
			personsYesButton
					.setBackgroundResource(R.drawable.segmented_control_left_pressed);
			personsNoButton
					.setBackgroundResource(R.drawable.segmented_control_right);
		} else {
			personsYesButton
					.setBackgroundResource(R.drawable.segmented_control_left);
			personsNoButton
					.setBackgroundResource(R.drawable.segmented_control_right_pressed);
		}

		if (opponentFlag == 1) {
			opponentYesButton
					.setBackgroundResource(R.drawable.segmented_control_left_pressed);
			opponentNoButton
					.setBackgroundResource(R.drawable.segmented_control_right);
		} else {
			opponentYesButton
					.setBackgroundResource(R.drawable.segmented_control_left);
			opponentNoButton
					.setBackgroundResource(R.drawable.segmented_control_right_pressed);
		}

		if (witnessFlag == 1) {
			witnessYesButton
					.setBackgroundResource(R.drawable.segmented_control_left_pressed);
			witnessNoButton
					.setBackgroundResource(R.drawable.segmented_control_right);
		} else {
			witnessYesButton
					.setBackgroundResource(R.drawable.segmented_control_left);
			witnessNoButton
					.setBackgroundResource(R.drawable.segmented_control_right_pressed);
		}

		// Each of the eight segments gets its own listener instance, constructed with this
		// activity.
		policeYesButton.setOnClickListener(new SchadenSeiteEinsFirstSegmentListener(this));
		policeNoButton.setOnClickListener(new SchadenSeiteEinsFirstSegmentOffListener(this));

		personsYesButton.setOnClickListener(new SchadenSeiteEinsSecondSegmentListener(this));
		personsNoButton.setOnClickListener(new SeiteEinsSegmentLeftListener(this));

		opponentYesButton.setOnClickListener(new SeiteEinsSegmentRightListener(this));
		opponentNoButton.setOnClickListener(new SeiteEinsSegmentLeftAltListener(this));

		witnessYesButton.setOnClickListener(new SchadenSeiteEinsLeftSegmentClickListener(this));
		witnessNoButton.setOnClickListener(new SchadenSeiteEinsRightSegmentClickListener(this));


		// Decode Options to scaling compatibility
		decodeOptions = new Options();
		// Icons are decoded as 240 dpi images and scaled to the screen density. For example, a 100
		// px wide source becomes 200 px on a 480 dpi screen and about 67 px on a 160 dpi screen.
		decodeOptions.inDensity = 240;
		decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
		decodeOptions.inScaled = true;

		// Icon for navigation set
		try {
			// All three streams are opened before any decoding. If any one file is missing, the
			// FileNotFoundException skips every decode, and none of the three icons is set.
			FileInputStream zurueck = new FileInputStream(getFilesDir()
					+ "/image_pakage_data/Button/btn_zurueck@2x.png");
			FileInputStream weiter = new FileInputStream(getFilesDir()
					+ "/image_pakage_data/Button/btn_weiter@2x.png");
			FileInputStream info = new FileInputStream(getFilesDir()
					+ "/image_pakage_data/Button/info-icon-white@2x.png");

			backIcon = BitmapFactory.decodeStream(zurueck, null, decodeOptions);
			backButton.setImageBitmap(backIcon);

			nextIcon = BitmapFactory.decodeStream(weiter, null, decodeOptions);
			nextButton.setImageBitmap(nextIcon);

			// A single decoded bitmap is shared by all five info buttons.
			infoIcon = BitmapFactory.decodeStream(info, null, decodeOptions);
			witnessInfoButton.setImageBitmap(infoIcon);
			opponentInfoButton.setImageBitmap(infoIcon);
			personsInfoButton.setImageBitmap(infoIcon);
			policeInfoButton.setImageBitmap(infoIcon);
			generalInfoButton.setImageBitmap(infoIcon);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}

	};

	@Override
	public void onStop() {
		super.onStop();

		// Cleanup runs only while navLaunched equals 1 and resets it to 0 at the end, so a later
		// onStop does nothing until the flag is set to 1 again.
		if (navLaunched == 1) {
			// eliminate all image saved internaly for cleaner gc
			releaseImageView(witnessInfoButton);
			releaseImageView(opponentInfoButton);
			releaseImageView(personsInfoButton);
			releaseImageView(policeInfoButton);
			releaseImageView(generalInfoButton);
			// infoIcon is recycled once, which covers all five info buttons that share it. The
			// null check and the reset to null keep a second pass from recycling it again.
			if (infoIcon != null) {
				infoIcon.recycle();
				infoIcon = null;
			}

			releaseImageView(homeButton);
			releaseImageView(backButton);
			releaseImageView(nextButton);

			// logoBitmap is inherited and is released together with the home button image.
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
			// Once the bitmaps are recycled, System.gc() requests a collection, which the runtime
			// may ignore.
			System.gc();
			navLaunched = 0;
		}

	}
}
