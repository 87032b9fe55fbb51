/*
 * Builds the start page of the damage report. onCreate sets up quick-start, footer logos and
 * navigation from appData, and wires the menu, new and saved buttons to their listeners. It
 * enables the saved button only when db returns a saved entry, then loads the shared button bitmap
 * and the header image from app storage. clearSavedFormData wipes the report's stored answers in
 * appData and in the myPrefs preferences, including per-witness keys. onStop frees the page's
 * bitmaps only after a navigation click has set navLaunched to 1, then clears the flag.
 */
package com.obrenix.tools;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

public class Vorseite_Schadenmeldung extends NavigationActivity {


	/**
	 * Activity reference handed to the inherited init helpers, which take the screen as an
	 * argument.
	 */
	Activity act =this;


	/******** XML Declarations **********/
	LinearLayout navigationBar;
	RelativeLayout space;
	ImageView 	schadenImage, neuButton, gespButton, menuButton;
	Bitmap 		schadenBitmap, navButton;
	BitmapFactory.Options options;
	/******** Other Declarations ********/
	int zustand=0;
	
	
	
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			// Show Page (Settings from XML)
			setContentView(R.layout.vorseite_schadenmeldung);
			
			// Assigned to the inherited contentView field; the layout's view_content must be a
			// NewViewContent or this cast throws.
			contentView=(NewViewContent) findViewById(R.id.view_content);
			navigationBar=(LinearLayout) findViewById(R.id.navigation_background);
			
			/********************Initialize Views***********************/
			// Schnellstarter und Navigation
			initSchnellstarter(act);
			loadFooterLogos(act);
			// Navigation is initialised before buildNavigation fills it with the entries from
			// appData.
			initNavigation(act);
			buildNavigation(act, appData.getNavigationData());
			
			/******** Menu Button ********/
			menuButton=(ImageView) findViewById(R.id.btn_menu);
			space=(RelativeLayout) findViewById(R.id.space);
			
			// Menu Button Listeners
			menuButton.setOnClickListener(new VorseiteShowClickListener(this));
			menuButton.setOnTouchListener(new VorseiteTouchListener(this));
					
			/******** Home Button ********/
			initHomeButton(act);
			applyBackground(act);
			setHeaderTextColor(act, R.id.tv_text22);		
			setHeaderTextColor(act, R.id.tv_text11);
			
			
			/******** Neu Button ********/
			neuButton 	= (ImageView) findViewById(R.id.btn_neu);
			neuButton.setOnClickListener(new VorseiteWeiterClickListener(this));	
			neuButton.setOnTouchListener(new VorseiteTouchListener2(this));				

			/******** Gesp Button ********/
			gespButton	= (ImageView) findViewById(R.id.btn_gesp);
			// Disable the button while no saved entry exists
			if (db.getSavedEntry()==null) {
				// A white veil at alpha 120 makes the disabled button look greyed out, and
				// setEnabled(false) stops its click listener from firing.
				gespButton.setColorFilter(Color.argb(120, 255, 255, 255), PorterDuff.Mode.SRC_ATOP);
				gespButton.setEnabled(false);
			}
			else{
				gespButton.clearColorFilter();
				gespButton.setEnabled(true);
			}

			gespButton.setOnClickListener(new VorseiteGespClickListener(this));
			gespButton.setOnTouchListener(new VorseiteTouchFilter(this));
			
			// Bitmaps
			
		    options =new BitmapFactory.Options();		
			// inScaled false decodes images at their pixel size, without density scaling.
			options.inScaled = false;
			schadenImage = (ImageView) findViewById(R.id.schadenmeldung);
			// One bitmap serves both neuButton and gespButton, so onStop recycles it once.
			navButton = BitmapFactory.decodeResource (getResources(), R.drawable.btn_schwarz_transparent, options);
			neuButton.setImageBitmap(navButton);
			gespButton.setImageBitmap(navButton);		
			
			try {
				// If this file is missing, the stack trace is printed and schadenImage stays
				// empty; schadenBitmap then stays null, which onStop's null check allows for.
				schadenBitmap = BitmapFactory.decodeStream(new FileInputStream(this.getFilesDir()+"/image_pakage_data/Schadenmeldung/schadenmeldung@2x.png"), null, options);
				schadenImage.setImageBitmap(schadenBitmap);
			}
			catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			
		}// end onCreate	
		
		/***********clear all values from saved data****************************************/
		final void  clearSavedFormData(){
			
			// Writes "0" into appData slots 0 to 5, pairing each value with the index at the same
			// position.
			appData.storeValues(new String[] { "0", "0", "0", "0", "0", "0" },
					new int[] { 0, 1, 2, 3, 4, 5 });
			SharedPreferences myPrefs =getSharedPreferences("myPrefs", MODE_PRIVATE);
			SharedPreferences.Editor e = myPrefs.edit();
			String[] IDs={""};
			// zeugennr holds witness IDs separated by semicolons, and each ID suffixes a set of
			// witness keys; for example, "3;7" clears zeugevorname3, zeugevorname7 and the other
			// fields for both.
			String zeugennr = myPrefs.getString("zeugennr", "");
			if(zeugennr.contains(";")) IDs=zeugennr.split(";");
			else IDs[0]=zeugennr;
			for( int i=0; i<IDs.length;i++){
				e.putString("zeugevorname"+IDs[i],"");
				e.putString("zeugenachname"+IDs[i],"");
				e.putString("zeugestrasse"+IDs[i],"");
				e.putString("zeugeplz"+IDs[i],"");
				e.putString("zeugeort"+IDs[i],"");		
				e.putString("zeugeland"+IDs[i],"");
				e.putString("zeugetelefon"+IDs[i],"");
				e.putString("zeugeemail"+IDs[i],"");
				}	
			// The four paint flags are reset to 1, not 0.
			e.putInt("paintpolizei",1);
			e.putInt("paintpersonen",1);
			e.putInt("paintunfallgegner",1);
			e.putInt("paintzeigen",1);			
			e.putString("zeuge_gewaehlt","");
			e.putString("pavorname","");
			e.putString("panachname","");
			e.putString("pastrasse","");
			e.putString("paplz","");
			e.putString("paort","");
			e.putString("paland","");
			e.putString("patelefon","");
			e.putString("pakennzeichen","");
			e.putString("pavertragsnummer","");
			e.putString("paemail","");	
			
			e.putString("pavornamegegner","");
			e.putString("panachnamegegner","");
			e.putString("pastrassegegner","");
			e.putString("paplzgegner","");
			e.putString("paortgegner","");			
			e.putString("palandgegner","");
			e.putString("patelefongegner","");					
			e.putString("paemailgegner","");			
			
			e.putString("pavornamegegnere","");
			e.putString("panachnamegegnere","");
			e.putString("paanbietergegner","");
			e.putString("pavertragsnummergegner","");
			// The opponent's driver field is reset to "1" rather than to an empty string.
			e.putString("pafahreridgegner","1");
			e.putString("pakennzeichengegner","");
			e.putString("paherstellergegner","");
			e.putString("pamodellgegner","");		
			
			e.putInt("schade_day", 0);//tag
			e.putInt("schade_hours", 0);//uhrzeit
			e.putInt("schade_minutes", 0);//uhrzeit
			e.putString("schade_sdays","");//Datum
			e.putString("schade_hergang","");//Schadenhergang
			e.putString("schade_hergang","");//Schadenhergang
			e.putString("schadenmeldung_ort_lati","");
			e.putString("schadenmeldung_ort_longi","");
			e.putString("schadenmeldung_ort_strasse","");//Schadenort
			e.putString("schadenmeldung_ort_plz","");//Schadenort
			e.putString("schadenmeldung_ort_ort","");//Schadenort
			e.putString("schadenmeldung_ort_land","");//Schadenort
			
			
			// zeugennr is cleared only after its IDs have been used above to find the witness
			// keys.
			e.putString("zeugennr","");
			// commit writes all edits synchronously, so the cleared values are stored before the
			// method returns.
			e.commit();
		}
		
		@Override
		public void onStop() {
			super.onStop();
		// Bitmaps are freed only when a navigation click set navLaunched to 1 before leaving; a
		// stop for any other reason keeps them for when the page returns.
		if (navLaunched==1) {
			releaseImageView(schadenImage);
			releaseImageView(neuButton);
			releaseImageView(gespButton);
			// The null checks cover a failed decode and a repeat pass after the fields were
			// nulled.
			if (schadenBitmap != null) {schadenBitmap.recycle(); schadenBitmap=null;}
			if (navButton != null) {navButton.recycle(); navButton=null;}

			
			releaseImageView(homeButton);
			if (logoBitmap != null) {logoBitmap.recycle(); logoBitmap=null;}
			System.gc();
			// Reset so the next stop frees nothing unless another navigation sets the flag again.
			navLaunched=0;
			}
		}
	
	
}
