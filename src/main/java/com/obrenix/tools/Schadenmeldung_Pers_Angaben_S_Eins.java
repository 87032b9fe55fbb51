/*
 * Builds the first personal-details step of the damage report, an eight-field form for name,
 * address, country, phone and email. onCreate reads each field from the "myPrefs" preferences
 * (empty when unset) and puts the values into the matching EditTexts. All eight fields are then
 * passed to the next button's listener, which reads them on click. The back and next buttons take
 * their images from files in the app's storage. onStop frees those images once per navigation,
 * gated by NavigationActivity.navLaunched.
 */
package com.obrenix.tools;

import android.app.Activity;
import android.content.Context;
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

public class Schadenmeldung_Pers_Angaben_S_Eins extends NavigationActivity
{
	
	// Daten
	
	String firstName;
	String lastName;
	String street;
	String postalCode;
	String city;
	String phone;
	String email;
	String country;
	    
	// Buttons
	
    ImageView backButton;
	ImageView nextButton;
	
	// Hintergründe
	
	Bitmap backButtonBitmap;
	Bitmap nextButtonBitmap;
	BitmapFactory.Options bitmapOptions;
	
	int pendingIndex = 0;
	
	Activity activity = this;
	
	// Navigation 
	
    LinearLayout navigationBar;
    
    ImageView menuButton;
    
    RelativeLayout spaceLayout;
    
    // OnCreate
    
	@Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		
		setContentView(R.layout.schadenmeldung_pers_angaben_s_eins);
		
		contentView = (NewViewContent)findViewById(R.id.view_content);
		
		navigationBar = (LinearLayout)findViewById(R.id.navigation_background);
		
		initSchnellstarter(activity);
		
		initNavigation(activity);
		
		buildNavigation(activity, appData.getNavigationItems());
		
		menuButton = (ImageView)findViewById(R.id.btn_menu);
		
		spaceLayout = (RelativeLayout)findViewById(R.id.space);
		
		menuButton.setOnClickListener(new PersonalEinsShowClickListener(Schadenmeldung_Pers_Angaben_S_Eins.this));
		
		menuButton.setOnTouchListener(new PersonalEinsTouchListener(Schadenmeldung_Pers_Angaben_S_Eins.this));
		
		initHomeButton(activity);
		
		applyBackground(activity);
		
		// The same text colour setup is applied to the title and to each of the nine form labels.
		setHeaderTextColor(activity, R.id.tv_oben1);
        
		setHeaderTextColor(activity, R.id.tv_schaden_s1_1);
		setHeaderTextColor(activity, R.id.tv_schaden_s1_2);
		setHeaderTextColor(activity, R.id.tv_schaden_s1_3);
		setHeaderTextColor(activity, R.id.tv_schaden_s1_4);
		setHeaderTextColor(activity, R.id.tv_schaden_s1_5);
		setHeaderTextColor(activity, R.id.tv_schaden_s1_6);
		setHeaderTextColor(activity, R.id.tv_schaden_s1_7);
		setHeaderTextColor(activity, R.id.tv_schaden_s1_8);
		setHeaderTextColor(activity, R.id.tv_schaden_s1_9);
		
		// Persönliche Daten einlesen und einsetzen
		
		SharedPreferences prefs2 = getSharedPreferences("myPrefs", 
 				Context.MODE_PRIVATE);
		
		// These keys match the ones saveToPreferences in the report list writes, so opening a
		// saved report pre-fills this form; each one defaults to empty.
		firstName = prefs2.getString("pavorname", "");
		lastName = prefs2.getString("panachname", "");
		street = prefs2.getString("pastrasse", "");
		postalCode = prefs2.getString("paplz", "");
		city = prefs2.getString("paort", "");
		country = prefs2.getString("paland", "");
		phone = prefs2.getString("patelefon", "");
		email = prefs2.getString("paemail", "");
		
		// Buttons
		
		backButton = (ImageView)findViewById(R.id.btn_zurueck);
        nextButton = (ImageView)findViewById(R.id.btn_weiter);
        
        final EditText et_vorname = (EditText)findViewById(R.id.et_vorname);
        final EditText et_nachname = (EditText)findViewById(R.id.et_nachname);
        final EditText et_strasse = (EditText)findViewById(R.id.et_strasse);
        final EditText et_plz = (EditText)findViewById(R.id.et_plz);
        final EditText et_ort = (EditText)findViewById(R.id.et_ort);
        final EditText et_land = (EditText)findViewById(R.id.et_land);
        final EditText et_telefon = (EditText)findViewById(R.id.et_telefon);
        final EditText et_email = (EditText)findViewById(R.id.et_email);
        
        // Each EditText is filled from its own preference value; country goes into et_land and is
        // read before phone and email.
        et_vorname.setText(firstName);
        et_nachname.setText(lastName);
        et_strasse.setText(street);
        et_plz.setText(postalCode);
        et_ort.setText(city);
        et_land.setText(country);
        et_telefon.setText(phone);
        et_email.setText(email);
        
        backButton.setOnClickListener(new SchadenPersAngabenClickListener(Schadenmeldung_Pers_Angaben_S_Eins.this));
        backButton.setOnTouchListener(new SchadenPersAngabenTouchListener(Schadenmeldung_Pers_Angaben_S_Eins.this));
   
        // The eight fields are passed in a fixed order (first name, last name, street, postal
        // code, city, country, phone, email), and the listener depends on that order.
        nextButton.setOnClickListener(new SchadenPersAngabenSaveListener(Schadenmeldung_Pers_Angaben_S_Eins.this, et_vorname, et_nachname, et_strasse, et_plz, et_ort, et_land, et_telefon, et_email));
		
		nextButton.setOnTouchListener(new SchadenPersAngabenNextTouchListener(Schadenmeldung_Pers_Angaben_S_Eins.this));
		
		// Bilder
		
		bitmapOptions = new BitmapFactory.Options();
		// The images are treated as 240 dpi sources and scaled to the screen density; on a 320 dpi
		// screen the factor is 4/3.
		bitmapOptions.inDensity = 240;
	    bitmapOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
	    bitmapOptions.inScaled = true;
		
		// Both files are opened before any decoding, so one missing file leaves both buttons with
		// their layout images, and the exception is only printed.
		try
		{
			FileInputStream backpressed = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_zurueck@2x.png");
			FileInputStream nextpressed = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_weiter@2x.png");
			backButtonBitmap = BitmapFactory.decodeStream(backpressed, null, bitmapOptions);
			backButton.setImageBitmap(backButtonBitmap);
			nextButtonBitmap = BitmapFactory.decodeStream(nextpressed, null, bitmapOptions);
			nextButton.setImageBitmap(nextButtonBitmap);
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
	}
	
	// Lifecycle

	@Override
    public void onStop()
    {   
        super.onStop();
        
        // Cleanup runs only when navLaunched is 1; the flag is set back to 0 at the end, so later
        // stops do nothing until it is set again.
        if(NavigationActivity.navLaunched == 1)
        {
	        releaseImageView(homeButton); 
	        releaseImageView(backButton);
	        releaseImageView(nextButton);
	        
	        if(logoBitmap != null)
	        {
		        logoBitmap.recycle();
		        logoBitmap = null;
	        }
	        
	        if(backButtonBitmap != null)
	        {
	        	backButtonBitmap.recycle();
		        backButtonBitmap = null;
	        }
	        
	        // Bitmaps are nulled after recycle, so the checks skip them on any later pass and no
	        // recycled bitmap is recycled twice.
	        if(nextButtonBitmap != null)
	        {
	        	nextButtonBitmap.recycle();
		        nextButtonBitmap = null;
	        }
	        
	        System.gc();
	        
	        NavigationActivity.navLaunched = 0;
        }
    }
	
}
