/*
 * Fills eight text fields with one witness's stored details and passes the fields themselves to
 * the done button's click listener. An integer in form slot 6 picks the source: with 1 every field
 * is read from preference keys ending in the list page's static zeugeIndex, otherwise from the
 * same keys without a suffix. It also reads the witness number list under "zeugennr" and computes
 * the number after the last stored one. The back and done images come from the app's files
 * directory, scaled from 240 dpi to the device, and onStop recycles them once per navigation
 * launch flag.
 */
package com.obrenix.tools;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import com.obrenix.NavigationActivity;
import com.kbm.R;
import obtefen.NewViewContent;

public class Schadenmeldung_Zeugen_S_Zwei extends NavigationActivity {
	
	LinearLayout navigationBackground;
	
	ImageView menuButton;
	ImageView zurueckButton;
	ImageView fertigButton;
	RelativeLayout spaceLayout;
	
	String vorname;
	String nachname;
	String strasse;
	String plz;
	String ort;
	String telefon;
	String email;
	String land;
	/**
	 * 1 when an existing witness is edited, 0 for a new one (form slot 6, set by the list page).
	 */
	int zeugenMode;
	/**
	 * One more than the last entry of the witness number list, and 1 when the list is missing or
	 * empty.
	 */
	int naechsteNummer;
	String navItemTextDb;
	/**
	 * One slot, so a list without ';' can be written into slot 0 instead of replacing the array.
	 */
	String[] navLabelsEb = {""};
	Bitmap fertigBitmap;
	Bitmap zurueckBitmap;
	BitmapFactory.Options options;
	/**
	 * 1 only when "zeugennr" holds an empty string; a missing key reads as "0" and leaves it 0.
	 */
	int leereListe = 0;
	int flag = 0;
	
	Activity activity = this;
	
//*************************************************************************************************************
// ON CREATE BEGINN
//*************************************************************************************************************
	@Override
	public void onCreate(Bundle toolbox) {
		super.onCreate(toolbox);
		setContentView(R.layout.schadenmeldung_zeugen_s_zwei);
		contentView = (NewViewContent) findViewById(R.id.view_content);
		
		navigationBackground = (LinearLayout) findViewById(R.id.navigation_background);
		initSchnellstarter(activity);
		initNavigation(activity);
		buildNavigation(activity, appData.ja());
		
		menuButton = (ImageView) findViewById(R.id.btn_menu);
		spaceLayout = (RelativeLayout) findViewById(R.id.space);
		menuButton.setOnClickListener(new ZeugenShowClickListener(this));
		menuButton.setOnTouchListener(new ZeugenTouchListener(this));
		
		initHomeButton(activity);
		applyBackground(activity);
		
		setHeaderTextColor(activity, R.id.tv_text);
		setHeaderTextColor(activity, R.id.tv_zeuge_1);
		setHeaderTextColor(activity, R.id.tv_zeuge_2);
		setHeaderTextColor(activity, R.id.tv_zeuge_3);
		setHeaderTextColor(activity, R.id.tv_zeuge_4);
		setHeaderTextColor(activity, R.id.tv_zeuge_5);
		setHeaderTextColor(activity, R.id.tv_zeuge_6);
		setHeaderTextColor(activity, R.id.tv_zeuge_7);
		setHeaderTextColor(activity, R.id.tv_zeuge_8);
		
		zurueckButton = (ImageView) findViewById(R.id.btn_zurueck);
		fertigButton = (ImageView) findViewById(R.id.btn_fertig);
		
		EditText et_vorname = (EditText) findViewById(R.id.et_vorname);
		EditText et_nachname = (EditText) findViewById(R.id.et_nachname);
		EditText et_strasse = (EditText) findViewById(R.id.et_strasse);
		EditText et_plz = (EditText) findViewById(R.id.et_plz);
		EditText et_ort = (EditText) findViewById(R.id.et_ort);
		EditText et_land = (EditText) findViewById(R.id.et_land);
		EditText et_telefon = (EditText) findViewById(R.id.et_telefon);
		EditText et_email = (EditText) findViewById(R.id.et_email);
		
		SharedPreferences prefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
		// parseInt needs slot 6 to hold an integer string or it throws NumberFormatException; any
		// value other than 1 takes the unsuffixed branch.
		zeugenMode = Integer.parseInt(appData.getValues()[6]);
		if (zeugenMode == 1) {
			// With zeugeIndex 3 the keys are "zeugevorname3", "zeugenachname3" and so on; being
			// static on the list page, zeugeIndex holds whatever value was last stored there.
			vorname = prefs.getString("zeugevorname" + Schadenmeldung_Zeuge_S_Eins.zeugeIndex, "");
			nachname = prefs.getString("zeugenachname" + Schadenmeldung_Zeuge_S_Eins.zeugeIndex, "");
			strasse = prefs.getString("zeugestrasse" + Schadenmeldung_Zeuge_S_Eins.zeugeIndex, "");
			plz = prefs.getString("zeugeplz" + Schadenmeldung_Zeuge_S_Eins.zeugeIndex, "");
			ort = prefs.getString("zeugeort" + Schadenmeldung_Zeuge_S_Eins.zeugeIndex, "");
			land = prefs.getString("zeugeland" + Schadenmeldung_Zeuge_S_Eins.zeugeIndex, "");
			telefon = prefs.getString("zeugetelefon" + Schadenmeldung_Zeuge_S_Eins.zeugeIndex, "");
			email = prefs.getString("zeugeemail" + Schadenmeldung_Zeuge_S_Eins.zeugeIndex, "");
			
		} else {
			// These unsuffixed keys are distinct from those of every numbered witness.
			vorname = prefs.getString("zeugevorname", "");
			nachname = prefs.getString("zeugenachname", "");
			strasse = prefs.getString("zeugestrasse", "");
			plz = prefs.getString("zeugeplz", "");
			ort = prefs.getString("zeugeort", "");
			land = prefs.getString("zeugeland", "");
			telefon = prefs.getString("zeugetelefon", "");
			email = prefs.getString("zeugeemail", "");
		}
		//-----------------------------------------------------------------------------------------------------------
		//Prüfen ob als naechste Nummer eins, oder ein hoeherer wert inkrementiert werden muss
		//erst pruefen ob string leer ist
		navItemTextDb = prefs.getString("zeugennr", "0");
			// A missing key (default "0") and an empty string both end as "0", so in those cases
			// the parse below reads 0.
			if (navItemTextDb.equals("")) {
				leereListe = 1;
				navItemTextDb = "0";
			} else {
				leereListe = 0;
			}
		
//-----------------------------------------------------------------------------------------------------------
//Die Zeugen Nr auslesen und semikolon separiert in getrenntes Array platzieren
		if (navItemTextDb.contains(";")) {
		navLabelsEb = navItemTextDb.split(";");
		} else navLabelsEb[0] = navItemTextDb;
		
		// Die letzte Nummer des Array fuer den Zeugen sichern und eins dazu zaehlen
		naechsteNummer = Integer.valueOf(navLabelsEb[navLabelsEb.length - 1]);
		naechsteNummer++;
		
		//-----------------------------------------------------------------------------------------------------------
		et_vorname.setText(vorname);
		et_nachname.setText(nachname);
		et_strasse.setText(strasse);
		et_plz.setText(plz);
		et_ort.setText(ort);
		et_land.setText(land);
		et_telefon.setText(telefon);
		et_email.setText(email);
		
		zurueckButton.setOnClickListener(new ZeugenResetClickListener(this));
		zurueckButton.setOnTouchListener(new ZeugenPressDimListener(this));
		// The listener gets the eight EditText views rather than the strings loaded above.
		fertigButton.setOnClickListener(new ZeugenSaveClickListener(this, et_vorname, et_nachname, et_strasse, et_plz, et_ort, et_land, et_telefon, et_email));
		fertigButton.setOnTouchListener(new ZeugenZweiTouchListener(this));
		
		//-----------------------------------------------------------------------------------------------------------
		//Bitmaps laden und zuweisen
		options = new BitmapFactory.Options();
		// The decoder scales by device dpi over 240, e.g. a 100-pixel image becomes 150 pixels at
		// 360 dpi.
		options.inDensity = 240;
		options.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
		options.inScaled = true;

		FileInputStream zurueckInpS;
		FileInputStream fertigInpS;
		try {
			// Both streams are opened before decoding, so if either file is missing neither button
			// gets its bitmap.
			zurueckInpS = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_zurueck@2x.png");
		fertigInpS = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_fertig@2x.png");
			zurueckBitmap = BitmapFactory.decodeStream(zurueckInpS, null, options);
			zurueckButton.setImageBitmap(zurueckBitmap);
			fertigBitmap = BitmapFactory.decodeStream(fertigInpS  , null, options);
			fertigButton.setImageBitmap(fertigBitmap);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
		
//*************************************************************************************************************
// ON STOP
//*************************************************************************************************************
	
	@Override
	public void onStop() {
	    super.onStop();
		// Runs only while navLaunched is 1 and sets it back to 0, so the bitmaps are recycled at
		// most once until the flag is set again.
		if (navLaunched == 1) {
			releaseImageView(homeButton);
			releaseImageView(zurueckButton);
			releaseImageView(fertigButton);
			
			if(logoBitmap != null) {
				logoBitmap.recycle();
				logoBitmap = null;
			}
			if(zurueckBitmap != null) {
				zurueckBitmap.recycle();
				zurueckBitmap = null;
			}
			if(fertigBitmap != null) {
				fertigBitmap.recycle();
				fertigBitmap = null;
			}
			System.gc();
			navLaunched = 0;
			}		
		}		
}
