/*
 * Third page of the accident report. It shows status icons for accident time, place, description
 * and photos, opens a sub-page for place, description or photos, and lets the user pick the
 * accident day and time on three wheels inside an overlay popup. onCreate reads the stored report
 * from the "myPrefs" preferences and from the flag array in appData. The wheel listeners call
 * updateDateFromWheels, which keeps wheelValues in the same "text,day;hour;minute" layout that
 * onCreate parses out of "schade_sdays". resetSavedData clears that stored report, loadSavedData
 * reads all of it back into fields, and saveToPreferences copies the photos under the accident
 * time; bitmaps decoded in onCreate are recycled in onStop.
 */
package com.obrenix.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

import obtefen.NewViewContent;

import com.obrenix.NavigationActivity;

/**
 * Builds on NavigationActivity, whose inherited members (contentView, appData, scrollBlock,
 * fadeInOwn, navLaunched, homeButton, logoBitmap and the init/build helpers) this page uses
 * directly.
 */
public class Schadenmeldung_Seite_Drei extends NavigationActivity {
	
	// Parameter
	int dateSelected;
	/**
	 * Raw "schade_sdays" value; when it is not empty, the part after its first comma holds
	 * day-of-year, hour and minute separated by semicolons.
	 */
	String storedDates;
	/**
	 * Read with the default "0", so only an explicitly stored empty string, such as resetSavedData
	 * writes, counts as "no place entered" for the status icon.
	 */
	String accidentStreet;
	/**
	 * Read with the default "0" like accidentStreet, so the description icon turns to "missing"
	 * only for an explicitly empty stored text.
	 */
	String accidentDescription;
	// Report read back by loadSavedData for the mail
	int savedDay, savedHours, savedMinutes, policeFlag, injuredFlag, opponentFlag, witnessFlag;
	/**
	 * Filled only by loadSavedData; most are read with the default "-", so an absent key shows as
	 * a dash (reporterCountry defaults to empty instead).
	 */
	String reporterFirstName, reporterLastName, reporterStreet, reporterZip, reporterCity, reporterCountry, reporterPhone,
			reporterContractNumber, reporterLicensePlate, reporterEmail;
	String opponentFirstName, opponentLastName, opponentStreet, opponentZip, opponentCity, opponentCountry, opponentPhone,
			opponentEmail, opponentInsurer, opponentContractNumber, opponentDriverId, opponentLicensePlate, opponentManufacturer,
			opponentModel, holderFirstName, holderLastName;
	String witnessFirstName, witnessLastName, witnessStreet, witnessZip, witnessCity, witnessCountry, witnessPhone, witnessEmail;
	String savedDates, savedDescription, locationLatitude, locationLongitude, locationStreet, locationZip, locationCity,
			locationCountry, dateSetText, policeText, injuredText, opponentText, witnessText;
		
	// Variablen
	int selectedDay;
	int selectedHour;
	int selectedMinute;
	String dateTimeText;
	String weekdayText;
	String dayMonthText;
	String yearText;
	/**
	 * Starts with one empty element so that index 0 exists before any split has run.
	 */
	String[] storedDateParts = {""};
	/**
	 * Index 0 is the day-of-year, 1 the hour and 2 the minute, all as strings; index 0 holding
	 * "55" marks that no time is stored, and showSecondPopup then starts the wheels at the present
	 * time.
	 */
	String[] wheelValues = {"", "", ""};
	
	// Activity
	Activity activity = this;
	/**
	 * True while a wheel is being dragged; wheelChangedListener skips recomputing then, and the
	 * scroll-end callback recomputes once the drag stops.
	 */
	boolean scrolled = false;
	
	
    // Layout Elemente
    LinearLayout navigationBackground;
    ImageView menuButton;
    RelativeLayout spaceLayout;
	
    ImageView backButton;
    ImageView doneButton;
    ImageView cancelButton;
    ImageView takeOverButton;
    ImageView emailButton;
    ImageView saveButton;
    ImageView timeButton;
    ImageView locationButton;
    ImageView descriptionButton;
    ImageView photosButton;
	
    ImageView timeImage;
    ImageView locationImage;
    ImageView descriptionImage;
    ImageView photosImage;
    
	/**
	 * Popup with the cancel, mail and save buttons, opened by showFirstPopup, with screenOverlay
	 * dimming the page behind it.
	 */
	LinearLayout popupLayout;
	LinearLayout screenOverlay;
	Animation popupInAnimation;
	Animation popupOutAnimation;
	
	/**
	 * Popup holding the day, hour and minute wheels and the take-over button, opened by
	 * showSecondPopup.
	 */
	LinearLayout popupLayout2;
	LinearLayout screenOverlay2;
	Animation popup2InAnimation;
	Animation popup2OutAnimation;
	
	// Texte im Tages-Wheel
	TextView weekdayView;
	TextView monthDayView;
   
  // Bitmap
    Bitmap buttonBackgroundBitmap;
    Bitmap missingIconBitmap;
    Bitmap presentIconBitmap;    
    Bitmap backButtonBitmap;
    Bitmap doneButtonBitmap;
    Bitmap takeOverButtonBitmap;
    
    /**
     * Shared decode settings for every bitmap on this page; they are set up twice in onCreate with
     * the same values.
     */
    BitmapFactory.Options decodeOptions;
    
    int tapCount = 0;
    
	
	/* ---------------------------------------------------------------------------------------------------------------------------------------- */
	
		// onCreate
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
        // Activity
        setContentView(com.kbm.R.layout.schadenmeldung_seite_drei);
        
        // Content View für Menüleiste
        contentView=(NewViewContent) findViewById(com.kbm.R.id.view_content);
        
        
        // Navigation initialisieren
        navigationBackground = (LinearLayout) findViewById(com.kbm.R.id.navigation_background);
        
        // Schnellstarter initialisieren
        initSchnellstarter(activity); 
        
        // Navigation initialisieren
        initNavigation(activity);
        
        // Navigation bauen
        buildNavigation(activity,appData.getNavigationData());
        
        // Button - Navigation initialisieren
        menuButton = (ImageView) findViewById(com.kbm.R.id.btn_menu);
        
        // Layout initialisieren
        spaceLayout = (RelativeLayout) findViewById(com.kbm.R.id.space);
        
        
        
        
        // OnClick - Listener für Menüaufruf
        menuButton.setOnClickListener(new SeiteDreiShowClickListener(this));
        
        // Touch - Listener für Menüaufruf
        menuButton.setOnTouchListener(new SeiteDreiTouchListener(this));
        
        
        // Home Button initialisieren
        initHomeButton(activity);
        
        // Layout - Hintergrund setzen
        applyBackground(activity);
		
		// Textfarbe ändern
        setHeaderTextColor(activity, com.kbm.R.id.tv_obens3);
    	setHeaderTextColor(activity, com.kbm.R.id.tv_obens3info);
		
		
    	// SharedPreferences
    	SharedPreferences accidentPrefs = getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
		// 1 means a date is stored; it is forced to 1 below whenever "schade_sdays" holds any
		// text.
		dateSelected = accidentPrefs.getInt("schade_day", 0);
		// A missing key reads as an empty string, so it takes the same "nothing stored" path as
		// the empty string written by resetSavedData.
		storedDates = accidentPrefs.getString("schade_sdays", "");
		accidentStreet = accidentPrefs.getString("schadenmeldung_ort_strasse", "0");
		accidentDescription = accidentPrefs.getString("schade_hergang", "0");
    	
    	// Datum und Uhrzeit
    	if ( storedDates.equals("")) {
    		// No stored date: set the "55" marker so the time wheels open at the current hour,
    		// minute and day.
    		wheelValues[0] = "55";
    	} else {
            // Requires at least one comma in the stored text; for example a value ending in
            // ",154;14;5" yields wheelValues {"154","14","5"}, i.e. day-of-year 154 at 14:05.
            storedDateParts = storedDates.split(",");
            wheelValues = storedDateParts[1].split(";");
            // Any stored date text counts as a chosen date, whatever "schade_day" held.
            dateSelected = 1;

    	}
		
		
    	// Button - Back initialisieren 
    	backButton = (ImageView) findViewById(com.kbm.R.id.btn_zurueck);
        
    	// Button - Done initialisieren
    	doneButton = (ImageView) findViewById(com.kbm.R.id.btn_fertig);
     	
    	// ImageViews initialisieren    	
    	// Buttons
    	timeButton = (ImageView) findViewById(com.kbm.R.id.btn_unfallzeitpunkt);
    	locationButton = (ImageView) findViewById(com.kbm.R.id.btn_unfallort);
    	descriptionButton = (ImageView) findViewById(com.kbm.R.id.btn_unfallhergang);
    	photosButton = (ImageView) findViewById(com.kbm.R.id.btn_unfallfotos);

    	// Status Icons
    	timeImage = (ImageView) findViewById(com.kbm.R.id.img_unfallzeitpunkt);
    	locationImage = (ImageView) findViewById(com.kbm.R.id.img_unfallort);
    	descriptionImage = (ImageView) findViewById(com.kbm.R.id.img_unfallhergang);
    	photosImage = (ImageView) findViewById(com.kbm.R.id.img_unfallfotos);	

    	
    	// Popup
    	// * Popup Layout
    	popupLayout = (LinearLayout) findViewById(com.kbm.R.id.popup); 
        
    	// * Screen Overlay
    	screenOverlay = (LinearLayout) findViewById(com.kbm.R.id.blende);
        
    	// Popup2
    	// * Popup Layout
    	popupLayout2 = (LinearLayout) findViewById(com.kbm.R.id.popup2);
        
    	// * Screen Overlay
    	screenOverlay2 = (LinearLayout) findViewById(com.kbm.R.id.blende2);
    	
    	// * Buttons der Popups
  		takeOverButton = (ImageView) findViewById(com.kbm.R.id.btn_uebernehmen);
  		emailButton = (ImageView) findViewById(com.kbm.R.id.btn_email);
  		saveButton = (ImageView) findViewById(com.kbm.R.id.btn_speichern);
  		cancelButton = (ImageView) findViewById(com.kbm.R.id.btn_abbrechen);
    	
		
		// Bitmap Factory initialisieren
		decodeOptions = new BitmapFactory.Options();
		// Sources are treated as 240 dpi and scaled to the screen density; on a 480 dpi screen a
		// 100 px wide image is decoded 200 px wide.
		decodeOptions.inDensity = 240;
		decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
		decodeOptions.inScaled = true;
		
		// Button Background Bitmap holen
		buttonBackgroundBitmap = BitmapFactory.decodeResource(getResources(), com.kbm.R.drawable.btn_bg_full, decodeOptions);

		// Status Icons Bitmaps holen
		FileInputStream missingIcon;
		FileInputStream presentIcon;
		
		// Both files are opened before either is decoded, so if either one is missing the
		// exception is only logged, neither icon bitmap is decoded, and the icon views below get a
		// null image.
		try {
			missingIcon = new FileInputStream(getFilesDir()+"/image_pakage_data/Icons/icon_fehlt@2x.png");
			presentIcon = new FileInputStream(getFilesDir()+"/image_pakage_data/Icons/icon_vorhanden@2x.png");
			missingIconBitmap = BitmapFactory.decodeStream(missingIcon,null,decodeOptions);
			presentIconBitmap = BitmapFactory.decodeStream(presentIcon,null,decodeOptions);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
		
		// Buttons zeichnen
		timeButton.setImageBitmap(buttonBackgroundBitmap);
		locationButton.setImageBitmap(buttonBackgroundBitmap);
		descriptionButton.setImageBitmap(buttonBackgroundBitmap);
		photosButton.setImageBitmap(buttonBackgroundBitmap);
     	
		// Icons zeichnen
		timeImage.setImageBitmap(missingIconBitmap);
		locationImage.setImageBitmap(missingIconBitmap);
		descriptionImage.setImageBitmap(missingIconBitmap);
		photosImage.setImageBitmap(missingIconBitmap);
     	
		// Prüfen ob Fotos vorhanden
		File img0File = new File(Environment.getExternalStorageDirectory() + File.separator + getString(com.kbm.R.string.app_name) + File.separator + "schaden_img0.jpg");
     	File img1File = new File(Environment.getExternalStorageDirectory() + File.separator + getString(com.kbm.R.string.app_name) + File.separator + "schaden_img1.jpg");
     	File img2File = new File(Environment.getExternalStorageDirectory() + File.separator + getString(com.kbm.R.string.app_name) + File.separator + "schaden_img2.jpg");
     	File img3File = new File(Environment.getExternalStorageDirectory() + File.separator + getString(com.kbm.R.string.app_name) + File.separator + "schaden_img3.jpg");
     	
		boolean img0Exists = img0File.exists();
		boolean img1Exists = img1File.exists();
		boolean img2Exists = img2File.exists();
		boolean img3Exists = img3File.exists();
		
		// One existing photo file is enough to set appData flag index 3 to "1"; when none exists
		// the flag keeps whatever value it already had.
		if (img0Exists || img1Exists || img2Exists || img3Exists) {
			String[] photos = {"1"};
			int[] photosIndex = {3};
			appData.setValues(photos,photosIndex);						
		}
     	
     	
     	// Check ob Status - Icons angezeigt werden müssen
     	
     	// Datum und Uhrzeit
     	if ( dateSelected == 1 ) {
     		// dateSelected is 1 either from "schade_day" or because "schade_sdays" held text.
     		timeImage.setImageBitmap(presentIconBitmap);
     	}
     	
     	// Beschreibung
     	if ( !accidentDescription.equals("") || appData.getValues()[1].equals("1") ) {
     		// The description counts as present if its stored text is not empty or appData flag
     		// index 1 is "1"; the place uses flag index 2 the same way, and the photos only flag
     		// index 3.
     		descriptionImage.setImageBitmap(presentIconBitmap);
     	}
     	
     	// Ort
     	if ( !accidentStreet.equals("") || appData.getValues()[2].equals("1")) {
     		locationImage.setImageBitmap(presentIconBitmap);
     	}
     	
        // Fotos
     	if ( appData.getValues()[3].equals("1") ) {
     		photosImage.setImageBitmap(presentIconBitmap);
     	}
     	
    	
    	// OnClick - Listener für Zurueck
    	backButton.setOnClickListener(new OnClickListener() {
		
    		// Closes this page and plays the slide-out-to-the-right transition instead of the
    		// default one.
    		public void onClick(View v) {
    			
    			finish();
    			overridePendingTransition(com.kbm.R.anim.no_animation, com.kbm.R.anim.right_out_tar_new);
                
    		}
    	});
         
    	// Touch - Listener für Back
    	backButton.setOnTouchListener(new SeiteDreiTouchListener2(this));
    
    	// OnClick - Listener für Fertig 
    	doneButton.setOnClickListener(new SeiteDreiClickListener2(this));
     
    	// Touch - Listener für Fertig
    	doneButton.setOnTouchListener(new SeiteDreiSecondaryTouchListener(this));
    	
	    // OnClick - Listener für Unfallzeitpunkt
     	timeButton.setOnClickListener(new OnClickListener() {

     		public void onClick(View v) {
     			
     			// Opens the popup with the date and time wheels.
     			showSecondPopup();
     			
     		}
     	});
         
     	// Touch - Listener für Unfallzeitpunkt
     	timeButton.setOnTouchListener(new SeiteDreiTouchListener3(this));
     	
     	// OnClick - Listener für Beschreibung
     	descriptionButton.setOnClickListener(new OnClickListener() {

     		public void onClick(View v) {
     			
     			// Opens the description page with a slide-in transition; returning to this page
     			// does not re-run onCreate, so the status icons are only refreshed when the
     			// activity is created again.
     			Intent i = new Intent (Schadenmeldung_Seite_Drei.this,Schadenmeldung_Unfallhergang.class);
     			startActivity(i);
				overridePendingTransition(com.kbm.R.anim.right_tar_new, com.kbm.R.anim.no_animation);
     			
     		}
     	});
         
     	// Touch - Listener für Beschreibung
     	descriptionButton.setOnTouchListener(new SeiteDreiTouchHighlight2(this));
     	
	    // OnClick - Listener für Ort
     	locationButton.setOnClickListener(new OnClickListener() {

     		public void onClick(View v) {
     			
     			Intent i = new Intent (Schadenmeldung_Seite_Drei.this,Schadenmeldung_Unfallort.class);
     			startActivity(i);
				overridePendingTransition(com.kbm.R.anim.right_tar_new, com.kbm.R.anim.no_animation);
				
     		}
     	});
         
     	// Touch - Listener für Ort
     	locationButton.setOnTouchListener(new SchadenSeiteDreiTouchFeedback(this));

	    // OnClick - Listener für Unfallfotos
     	photosButton.setOnClickListener(new OnClickListener() {

     		public void onClick(View v) {
     			
    			// Opens the photos page with the default transition, unlike the description and
    			// place buttons.
    			Intent i = new Intent (Schadenmeldung_Seite_Drei.this,Schadenmeldung_unfallfotos.class);
    			startActivity(i);
     			
     		}
     	});
         
     	// Touch - Listener für Unfallfotos
     	photosButton.setOnTouchListener(new SeiteDreiPrimaryTouchListener(this));
     	
     	
     	// Animation - Popup
		// * Fade In
		popupInAnimation = AnimationUtils.loadAnimation(this, com.kbm.R.anim.animation);
		popupInAnimation.reset();
		
		// Returning true consumes every touch on the overlay, so taps do not reach the page behind
		// while the popup is shown.
		screenOverlay.setOnTouchListener(new OnTouchListener() {
        	
        	public boolean onTouch(View v, MotionEvent event) {
        		
        		return true;
        		
        	}
        });
		
		// * Fade Out
		popupOutAnimation = AnimationUtils.loadAnimation(this, com.kbm.R.anim.animationzurueck);
		popupOutAnimation.reset();

		// The overlay and popup are hidden only when the fade-out has finished, so the popup stays
		// visible for the whole animation; spaceLayout is shown again at that point.
		popupOutAnimation.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationEnd(Animation animation) {
				
				screenOverlay.setVisibility(View.GONE);
				popupLayout.setVisibility(View.GONE);	
				
				spaceLayout.setVisibility(View.VISIBLE);
				
			}
			
			public void onAnimationRepeat(Animation animation) {}
			public void onAnimationStart(Animation animation) {}
		});

     	// Animation - Popup2
		// * Fade In
		popup2InAnimation = AnimationUtils.loadAnimation(this, com.kbm.R.anim.animation);
		popup2InAnimation.reset();	

		screenOverlay2.setOnTouchListener(new OnTouchListener() {
        	
        	public boolean onTouch(View v, MotionEvent event) {
        		
        		return true;
        		
        	}
        });
			
		// * Fade Out
		popup2OutAnimation = AnimationUtils.loadAnimation(this, com.kbm.R.anim.animationzurueck);
		popup2OutAnimation.reset();

		// Same handling as the first popup, except that spaceLayout is left as it is.
		popup2OutAnimation.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationEnd(Animation animation) {
				
				screenOverlay2.setVisibility(View.GONE);
				popupLayout2.setVisibility(View.GONE);	
				
			}
			
			public void onAnimationRepeat(Animation animation) {}
			public void onAnimationStart(Animation animation) {}
		});
     	
		// Bitmaps für die Buttons
		
		// Bitmap Factory initialisieren
		decodeOptions = new BitmapFactory.Options();
		decodeOptions.inDensity = 240;
		decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
		decodeOptions.inScaled = true;
		
		// Button Bitmaps holen
		FileInputStream backButton;
		FileInputStream takeOverButton;
		FileInputStream doneButton;
		
		// All three files are opened before any decoding, so a single missing file leaves all
		// three navigation buttons without an image; the exception is only logged.
		try {
			backButton = new FileInputStream(getFilesDir()+"/image_pakage_data/Button/btn_zurueck@2x.png");
			takeOverButton = new FileInputStream(getFilesDir()+"/image_pakage_data/Button/btn_uebernehmen@2x.png");
			doneButton = new FileInputStream(getFilesDir()+"/image_pakage_data/Button/btn_fertig@2x.png");
			backButtonBitmap = BitmapFactory.decodeStream(backButton,null,decodeOptions);
			this.backButton.setImageBitmap(backButtonBitmap);
			takeOverButtonBitmap = BitmapFactory.decodeStream(takeOverButton,null,decodeOptions);
			this.takeOverButton.setImageBitmap(takeOverButtonBitmap);
			doneButtonBitmap = BitmapFactory.decodeStream(doneButton,null,decodeOptions);
			this.doneButton.setImageBitmap(doneButtonBitmap);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
				
	}

	
	
    /* ---------------------------------------------------------------------------------------------------------------------------------------- */
	
	//  onStop
	@Override
	public void onStop() {
		
		super.onStop();
		
		// Cleanup runs only while the inherited navLaunched flag is 1, and the flag is reset to 0
		// at the end, so a later onStop skips it until the flag is set again.
		if (navLaunched==1) {
			
			// Unterbuttons
			releaseImageView(timeButton);
			releaseImageView(locationButton);
			releaseImageView(descriptionButton);
			releaseImageView(photosButton);
			
			// Icons
			releaseImageView(timeImage);
			releaseImageView(locationImage);
			releaseImageView(descriptionImage);
			releaseImageView(photosImage);
			
			// Bitmaps
			// * Button Background
			if (buttonBackgroundBitmap != null) {
				// Each bitmap is recycled only if it was decoded, then nulled so a second pass
				// skips it.
				buttonBackgroundBitmap.recycle();
				buttonBackgroundBitmap = null;
			}
			
			// * Status Icon fehlt
			if (missingIconBitmap != null) {
				missingIconBitmap.recycle();
				missingIconBitmap = null;
			}
			
			// * Status Icon vorhanden
			if (presentIconBitmap != null) {
				presentIconBitmap.recycle();
				presentIconBitmap = null;
			}
			
			// Home Button
			releaseImageView(homeButton);
			
			// Buttons für Navigation
			releaseImageView(backButton);
			releaseImageView(doneButton);
			releaseImageView(takeOverButton);
			
			// Logo
			if ( logoBitmap != null ) {
		        logoBitmap.recycle();
		        logoBitmap = null;
		    }	
			
			// Button Bitmaps
			// * Bitmap Zurück Button
			if (backButtonBitmap != null) {
				backButtonBitmap.recycle();
				backButtonBitmap = null;
			}
			
			// * Bitmap Fertig Button
			if (doneButtonBitmap != null) {
				doneButtonBitmap.recycle();
				doneButtonBitmap = null;
			}
			
			// * Bitmap Übernehmen Button
			if (takeOverButtonBitmap != null) {
				takeOverButtonBitmap.recycle();
				takeOverButtonBitmap = null;
			}
			
			// Asks the runtime to collect garbage after releasing the bitmaps; the call is only a
			// hint.
			System.gc();
		
			navLaunched = 0;
			
		}

	}
	
		
	/* ------------------------------------------------------------------------------------------------------------------------------------------- */
	// *********************************************************************
	// * resetSavedData() - Gespeicherte Schadensdaten zurücksetzen
	// *********************************************************************
	final void resetSavedData() {
	
        // Clears the stored report in memory, in appData and in "myPrefs", and returns the time
        // wheels to their "nothing stored" state.
        dateSelected = 0;
     
        // Datum und Uhrzeit
        String[] tVal = {"0","0","0","0","0","0"};
        int[] tInd = {0,1,2,3,4,5};
        appData.setValues(tVal,tInd);
        
		// Icons zeichnen
        timeImage.setImageBitmap(missingIconBitmap);

	
		// SharedPreferences
		SharedPreferences settings = getSharedPreferences("myPrefs", Context.MODE_PRIVATE);		
		SharedPreferences.Editor editor = settings.edit();

		// Zeugen
		
		// Gespeicherte Zeugen-IDs auslesen und Array bilden
		String stBets = settings.getString("zeugennr", "");
		String[] betIDs = {""};
		
		// Array bilden
		if ( stBets.contains(";") ) {
			// Example: "3;7" clears zeugevorname3, zeugevorname7 and the other witness fields for
			// both IDs.
			betIDs = stBets.split(";");
	
			int a = 0;
	
			while ( a < betIDs.length ) {
	
				// Werte leeren
				editor.putString("zeugevorname"+betIDs[a], "");
				editor.putString("zeugenachname"+betIDs[a], "");
				editor.putString("zeugestrasse"+betIDs[a], "");
				editor.putString("zeugeplz"+betIDs[a], "");
				editor.putString("zeugeort"+betIDs[a], "");
				editor.putString("zeugeland"+betIDs[a], "");
				editor.putString("zeugetelefon"+betIDs[a], "");
				editor.putString("zeugeemail"+betIDs[a], "");
				
				a++;
	
			}
			
		} else {
	
			// Without a semicolon the whole string is the only ID: "5" clears keys such as
			// zeugevorname5, and an empty string clears the unsuffixed keys that loadSavedData
			// reads.
			betIDs[0] = stBets;
            
			editor.putString("zeugevorname"+betIDs[0], "");
			editor.putString("zeugenachname"+betIDs[0], "");
			editor.putString("zeugestrasse"+betIDs[0], "");
			editor.putString("zeugeplz"+betIDs[0], "");
			editor.putString("zeugeort"+betIDs[0], "");
			editor.putString("zeugeland"+betIDs[0], "");
			editor.putString("zeugetelefon"+betIDs[0], "");
			editor.putString("zeugeemail"+betIDs[0], "");
			
        }
		
		
		// Erste Seite
		
        // Polizei
		editor.putInt("paintpolizei", 1);
		
		// Personen verletzt
		editor.putInt("paintpersonen", 1);
		
		// Unfallgegner
		editor.putInt("paintunfallgegner", 1);
		
        // Zeugen
		editor.putInt("paintzeigen", 1);
        
        // Anmelder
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
		
		
		// Unfallgegner
		editor.putString("pavornamegegner", "");
		editor.putString("panachnamegegner", "");
		editor.putString("pastrassegegner", "");
		editor.putString("paplzgegner", "");
		editor.putString("paortgegner", "");
		editor.putString("palandgegner", "");
		editor.putString("patelefongegner", "");
		editor.putString("paemailgegner", "");
		
		// Halter
		editor.putString("pavornamegegnere", "");
		editor.putString("panachnamegegnere", "");
		
		// Fahrzeug
		editor.putString("paanbietergegner", "");
		editor.putString("pavertragsnummergegner", "");
		// The driver-ID field is reset to "1", not to an empty string like the other fields.
		editor.putString("pafahreridgegner", "1");
		editor.putString("pakennzeichengegner", "");
		
		// Fahrzeuginfo
		editor.putString("paherstellergegner", "");
		editor.putString("pamodellgegner", "");
		
		
		// Schadenseite 3
		
		// Datum und Uhrzeit
		editor.putInt("schade_day", 0);
		// An empty "schade_sdays" makes onCreate take the "no date stored" path next time.
		editor.putInt("schade_hours", 0);
		editor.putInt("schade_minutes", 0);
		editor.putString("schade_sdays", "");
		
		// Beschreibung des Hergang
		editor.putString("schade_hergang", "");
		
		// Ort
		editor.putString("schade_hergang", "");
		// Clears the stored coordinates and address of the accident place.
		editor.putString("schadenmeldung_ort_lati", "");
		editor.putString("schadenmeldung_ort_longi", "");
		editor.putString("schadenmeldung_ort_strasse", "");
		editor.putString("schadenmeldung_ort_plz", "");
		editor.putString("schadenmeldung_ort_ort", "");
		editor.putString("schadenmeldung_ort_land", "");
		
		
		// Zeugen-IDs löschen
		editor.putString("zeugennr", "");

        // commit writes all edits synchronously in one batch; its boolean result is not checked.
        editor.commit();
        
        // Resets the marker so the wheels reopen at the current time.
        wheelValues[0] = "55";
       
       }

// *********************************************************************
// * loadSavedData() - Gespeicherte Daten laden
// *********************************************************************
final void loadSavedData() {

	// SharedPreferences
	SharedPreferences accidentPrefs = getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
	
	// Datum und Uhrzeit
	savedDay = accidentPrefs.getInt("schade_day", 0);
	// The date flag and the four yes/no flags default to 0 when their key is absent, which below
	// becomes "Nein".
	savedHours = accidentPrefs.getInt("schade_hours", 0);
	savedMinutes = accidentPrefs.getInt("schade_minutes", 0);
	
	policeFlag = accidentPrefs.getInt("paintpolizei", 0);

	injuredFlag = accidentPrefs.getInt("paintpersonen", 0);
	
	opponentFlag = accidentPrefs.getInt("paintunfallgegner", 0);
	
	witnessFlag = accidentPrefs.getInt("paintzeigen", 0);
	
	// Anmelder
	reporterLastName = accidentPrefs.getString("panachname", "-");
	reporterStreet = accidentPrefs.getString("pastrasse", "-");
	reporterZip = accidentPrefs.getString("paplz", "-");
	reporterCity = accidentPrefs.getString("paort", "-");
	reporterCountry = accidentPrefs.getString("paland", "");
	reporterPhone = accidentPrefs.getString("patelefon", "-");
	reporterFirstName = accidentPrefs.getString("pavorname", "-");
	reporterContractNumber = accidentPrefs.getString("pavertragsnummer", "-");
	reporterLicensePlate = accidentPrefs.getString("pakennzeichen", "-");
	reporterEmail = accidentPrefs.getString("paemail", "-");
	
	reporterPhone = accidentPrefs.getString("patelefon", "-");

	// Unfallgegner
	opponentLastName = accidentPrefs.getString("panachnamegegner", "-");
	opponentFirstName = accidentPrefs.getString("pavornamegegner", "-");	
	opponentStreet = accidentPrefs.getString("pastrassegegner", "-");
	opponentCity = accidentPrefs.getString("paortgegner", "-");
	opponentZip = accidentPrefs.getString("paplzgegner", "-");
	opponentCountry = accidentPrefs.getString("palandgegner", "-");
	opponentPhone = accidentPrefs.getString("patelefongegner", "-");
	opponentEmail = accidentPrefs.getString("paemailgegner", "-");
	
	// Fahrzeug
	opponentInsurer = accidentPrefs.getString("paanbietergegner", "-");
	opponentContractNumber = accidentPrefs.getString("pavertragsnummergegner", "-");
	opponentDriverId = accidentPrefs.getString("pafahreridgegner", "-");
	opponentLicensePlate = accidentPrefs.getString("pakennzeichengegner", "-");

	// Halter
	holderFirstName = accidentPrefs.getString("pavornamegegnere", "-");
	holderLastName = accidentPrefs.getString("panachnamegegnere", "-");
	

	// Fahrzeuginfo
	opponentManufacturer = accidentPrefs.getString("paherstellergegner", "-");
	opponentModel = accidentPrefs.getString("pamodellgegner", "-");

	// Zeugen
	witnessLastName = accidentPrefs.getString("zeugenachname", "-");
	// Witness fields are read without an ID suffix, i.e. the keys resetSavedData clears when
	// "zeugennr" holds no ID.
	witnessFirstName = accidentPrefs.getString("zeugevorname", "-");
	
	witnessStreet = accidentPrefs.getString("zeugestrasse", "-");
	witnessZip = accidentPrefs.getString("zeugeplz", "-");
	witnessCity = accidentPrefs.getString("zeugeort", "-");
	witnessCountry = accidentPrefs.getString("zeugeland", "-");
	witnessPhone = accidentPrefs.getString("zeugetelefon", "-");
	witnessEmail = accidentPrefs.getString("zeugeemail", "-");
		
	// * Datum und Beschreibung
	savedDates = accidentPrefs.getString("schade_sdays", "-");
	savedDescription = accidentPrefs.getString("schade_hergang", "-");
	
	
	// Ort
	locationLatitude = accidentPrefs.getString("schadenmeldung_ort_lati", "-");
	locationLongitude = accidentPrefs.getString("schadenmeldung_ort_longi", "-");
	locationStreet = accidentPrefs.getString("schadenmeldung_ort_strasse", "-");
	locationZip = accidentPrefs.getString("schadenmeldung_ort_plz", "-");
	locationCity = accidentPrefs.getString("schadenmeldung_ort_ort", "-");
	locationCountry = accidentPrefs.getString("schadenmeldung_ort_land", "-");

	// Datum gesetzt
	if ( savedDay == 1 ) {

		// Each flag turns into "Ja" only when it is exactly 1; 0, a missing key or any other value
		// gives "Nein", and the four flags below follow the same rule.
		dateSetText = "Ja";

	} else {

		dateSetText = "Nein";

	}

	// Polizei
	if ( policeFlag == 1 ) {

		policeText = "Ja";

	} else {

		policeText = "Nein";

	}

	// Personen
	if ( injuredFlag == 1 ) {

		injuredText = "Ja";

	} else {

		injuredText = "Nein";

	}

	// Unfallgegner
	if ( opponentFlag == 1 ) {

		opponentText = "Ja";

	} else {

		opponentText = "Nein";

	}

	// Zeugen
	if ( witnessFlag == 1 ) {

		witnessText = "Ja";

	} else {

		witnessText = "Nein";

	}

     
    // Datum und Uhrzeit
	storedDateParts = savedDates.split(",");     	
    
	}
	

    // *********************************************************************
	// * saveToPreferences() - Fotos der gespeicherten Schadenmeldung ablegen
	// *********************************************************************
	final void saveToPreferences() {

		// The saved report keeps its photos under its accident time, where the saved-reports page
		// reads, mails and restores them.
		String zeitpunkt = getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getString("schade_sdays", "");
		// Covers the four photo slots 0 to 3; slots without a file are skipped.
		for (int i = 0; i <= 3; i++) {
			File photo = new File(Environment.getExternalStorageDirectory() + File.separator + getString(com.kbm.R.string.app_name) + File.separator + "schaden_img" + i + ".jpg");
			if (photo.exists()) {
				try {
					FileInputStream input = new FileInputStream(photo);
					// The copy is written next to the original with the accident-time text
					// inserted, e.g. slot 2 becomes "schaden_img2" + that text + ".jpg".
					FileOutputStream output = new FileOutputStream(new File(photo.getParentFile(), "schaden_img" + i + zeitpunkt + ".jpg"));
					byte[] buffer = new byte[1024];
					int read;
					// Copies in 1 KB chunks until read returns -1 at the end of the file; an
					// IOException is only logged.
					while ((read = input.read(buffer)) > 0) {
						output.write(buffer, 0, read);
					}
					input.close();
					output.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

    // *********************************************************************
	// * updateDateFromWheels()
	// *********************************************************************
	 final void updateDateFromWheels() {

		 // The day wheel's item index is used directly as the day-of-year, matching how
		 // DayWheelAdapter labels its rows.
		 selectedDay = findWheelView(com.kbm.R.id.days).getCurrentItem();
		 selectedHour = findWheelView(com.kbm.R.id.hours).getCurrentItem();
		 selectedMinute = findWheelView(com.kbm.R.id.minutes).getCurrentItem();

		 
		// Calendar
		final Calendar current_date = Calendar.getInstance();
		 
		// Bestimme Abweichung zum gewählten Datum
		int today = current_date.get(Calendar.DAY_OF_YEAR);
		// Offset from today to the chosen day: with today at day 100 and selectedDay 154 the
		// offset is 54.
		today = 0 - today;
		today = today + selectedDay;
		
		// roll changes only the day-of-year field and wraps within the current year instead of
		// carrying into the year, so the result is day selectedDay of this year.
		current_date.roll(Calendar.DAY_OF_YEAR, today);
		
		// Erstelle Datum aus Tage
		final Calendar selected_date = (Calendar) current_date.clone();
	   
		// Datum formatieren
		DateFormat date = new SimpleDateFormat("EEE");
		weekdayText = date.format(selected_date.getTime());
		date = new SimpleDateFormat("d MMM");
		dayMonthText = date.format(selected_date.getTime());
	   
		date = new SimpleDateFormat("yyyy");
		yearText = date.format(selected_date.getTime());
	   
		// Example: day 154, hour 14, minute 5 gives "<weekday> <day month> <year> 14:5,154;14;5";
		// the minute is not zero-padded in the text part.
		dateTimeText = weekdayText + " " + dayMonthText + " " + yearText + " " + selectedHour + ":" + selectedMinute + "," + selectedDay + ";" + selectedHour + ";" + selectedMinute;
		// Keeps only the numeric part after the comma, so wheelValues becomes {"154","14","5"} in
		// that example, the same layout onCreate reads from "schade_sdays".
		wheelValues = dateTimeText.split(",")[1].split(";");
		 
	 }

   
    // *********************************************************************
	// * showFirstPopup()
	// *********************************************************************
	protected void showFirstPopup() {
     	
    	// Scroll-Block einblenden
    	scrollBlock.startAnimation(fadeInOwn);
    	// Shows the inherited scroll block with its fade-in while the popup is open.
    	scrollBlock.setVisibility(View.VISIBLE);
		
		// Fade In
		screenOverlay.setVisibility(View.VISIBLE);
		
		// The popup animates in while its overlay appears at once; the button listeners below are
		// attached fresh on each call, replacing any earlier ones.
		popupLayout.startAnimation(popupInAnimation);
		popupLayout.setVisibility(View.VISIBLE);
		
        // * Button Abbrechen
		cancelButton.setOnClickListener(new SeiteDreiAnimClickListener(Schadenmeldung_Seite_Drei.this));
		
		cancelButton.setOnTouchListener(new SeiteDreiHighlightTouchListener(Schadenmeldung_Seite_Drei.this));
		
		// * Button Email
		emailButton.setOnClickListener(new ShareMailClickListener(Schadenmeldung_Seite_Drei.this));
		
		emailButton.setOnTouchListener(new PageThreeTouchListener(Schadenmeldung_Seite_Drei.this));

		saveButton.setOnClickListener(new SeiteDreiActionClickListener(Schadenmeldung_Seite_Drei.this));
		
		saveButton.setOnTouchListener(new SeiteDreiTintTouchListener(Schadenmeldung_Seite_Drei.this));

	}

	// *********************************************************************
	// * Scroll Listener
	// *********************************************************************
	OnWheelScrollListener wheelScrollListener = new OnWheelScrollListener() {
	    
		// Scrollen gestartet
		public void a(WheelView wheel) {
	        
	    	// Callback a marks the start of a drag.
	    	scrolled = true;

	    }
		
		// Scrollen beendet
		public void b(WheelView wheel) {
	        
	    	// Callback b ends the drag and recomputes the date once from the final wheel
	    	// positions.
	    	scrolled = false;
	    	updateDateFromWheels();
	    	
	    }

	};

	// *********************************************************************
	// * Value change Listener
	// *********************************************************************
	private OnWheelChangedListener wheelChangedListener = new OnWheelChangedListener() {

		public void onChanged(WheelView wheel, int oldValue, int newValue) {

			// Changes made while dragging are ignored here; they are covered by the scroll-end
			// callback.
			if (!scrolled) {

				updateDateFromWheels();

			}
		}
	 };
     

	// *********************************************************************
	// * DayWheelAdapter
	// *********************************************************************
	private class DayWheelAdapter extends AbstractWheelTextAdapter {
	       
		/**
		 * 365 plus one extra row gives 366 rows, indices 0 to 365, one per possible day-of-year in
		 * a leap year.
		 */
		private final int dayCount = 365;
	    Calendar baseCalendar;

	    /**
	     * today is the calendar every row's date is derived from; the adapter keeps a reference to
	     * it.
	     */
	    protected DayWheelAdapter(Context context,Calendar today)  {
			super(context, com.kbm.R.layout.time2_day, 0);
			
			baseCalendar = today;
			
	        setItemTextResource(com.kbm.R.id.time2_monthday);
		}

		@Override
		public View a(int index, View cachedView, ViewGroup parent) {
	    	
			// Row offset from today: with today at day 100, row 99 gets offset -1 and shows the
			// day before.
			int today = baseCalendar.get(Calendar.DAY_OF_YEAR);
			today = 0 - today;
			today = today + index;
	    	
	    	// Rolling a clone leaves baseCalendar unchanged, so each row is computed from the same
	    	// starting day.
	    	final Calendar selected_date = (Calendar) baseCalendar.clone();
	    	selected_date.roll(Calendar.DAY_OF_YEAR, today);
	    	
			// The base adapter inflates or reuses the time2_day row; the weekday and month-day
			// texts are then set on it directly.
			View view = super.a(index, cachedView, parent);
			weekdayView = (TextView) view.findViewById(com.kbm.R.id.time2_weekday);
			
	    	DateFormat date;
	    	// The row for today itself has no weekday text.
	    	if ( today == 0 ) {
	    		
	    		weekdayView.setText("");
				
	    	} else {
	    		
				date = new SimpleDateFormat("EEE");
		        weekdayView.setText(date.format(selected_date.getTime()));
				
	    	}
	        
			monthDayView = (TextView) view.findViewById(com.kbm.R.id.time2_monthday);
			
			if ( today == 0 ) {
				
				// Today's row reads "Heute" in blue; every other row shows day and month in
				// near-black.
				monthDayView.setText("Heute");
		        monthDayView.setTextColor(0xFF0000F0);

			
			} else {

		    	date = new SimpleDateFormat("d MMM");
				monthDayView.setText(date.format(selected_date.getTime()));
				monthDayView.setTextColor(0xFF111111);
		    	
			}
			
			return view;
		}
		
		@Override
		public int getItemsCount() {
			
			// One row more than dayCount, so indices 0 to 365 are valid.
			return dayCount + 1;
		}

		@Override
		protected CharSequence getItemText(int index) {
			
			// The row texts are set in a(), so the base item text stays empty.
			return "";
		}
	}
    
	// *********************************************************************
	// * findWheelView()
	// *********************************************************************
	private WheelView findWheelView(int resouce) {
        
		// Returns null if the current layout has no view with that id, and fails with
		// ClassCastException if the view is not a WheelView.
		return (WheelView) findViewById(resouce);
		
    }

	/**
	 * Opens the wheel popup, builds fresh adapters for the hour, minute and day wheels on every
	 * call, and positions them from wheelValues or from the current time.
	 */
	protected void showSecondPopup() {
     	
    	// Scroll-Block einblenden
    	scrollBlock.startAnimation(fadeInOwn);
    	scrollBlock.setVisibility(View.VISIBLE);
		
		// Fade In
		screenOverlay2.setVisibility(View.VISIBLE);
		
		popupLayout2.startAnimation(popup2InAnimation);
		popupLayout2.setVisibility(View.VISIBLE);
		
        // * Button Übernehmen
		takeOverButton.setOnClickListener(new SeiteDreiSaveClickListener(Schadenmeldung_Seite_Drei.this));
		
		takeOverButton.setOnTouchListener(new SeiteDreiTouchHighlight(Schadenmeldung_Seite_Drei.this));
		
		// Init WheelViews
		WheelView.a = 0;
		WheelView.b = 5;

   	        WheelView hours = findWheelView(com.kbm.R.id.hours);
	        // The hours wheel shows 0 to 23 and wraps from 23 back to 0.
	        AbstractWheelTextAdapter adapter2 = new NumericWheelAdapter(activity,0,23);
	        adapter2.setItemResource(com.kbm.R.layout.wheel_item_time);
	        adapter2.setItemTextResource(com.kbm.R.id.time_item);

	    hours.setInterpolator(new AnticipateOvershootInterpolator());
	    hours.setViewAdapter(adapter2);
	    hours.setCyclic(true);

        WheelView mins = findWheelView(com.kbm.R.id.minutes);
        // The minutes wheel shows 0 to 59 zero-padded, so minute 5 shows as "05".
        AbstractWheelTextAdapter adapter3 = new NumericWheelAdapter(activity,0,59, "%02d");
        adapter3.setItemResource(com.kbm.R.layout.wheel_item_time);
        adapter3.setItemTextResource(com.kbm.R.id.time_item);
                
        mins.setViewAdapter(adapter3);
        mins.setCyclic(true);

        int currentDate;
        // The same calendar supplies the default hour and minute and the "today" row of the day
        // wheel.
        Calendar now = Calendar.getInstance(Locale.GERMAN);
        
        // Setzt aktuelle oder gespeicherte Stunde und Minute
        if ( wheelValues[0].equals("55") ) {

        	hours.setCurrentItem(now.get(Calendar.HOUR_OF_DAY));
        	mins.setCurrentItem(now.get(Calendar.MINUTE));

        } else {
        	
        	// Stored hour and minute strings must be plain integers; anything else throws
        	// NumberFormatException.
        	hours.setCurrentItem(Integer.parseInt(wheelValues[1]));
        	mins.setCurrentItem(Integer.parseInt(wheelValues[2]));
        	
        }
        
        
          WheelView days = findWheelView(com.kbm.R.id.days);
          // Rows are indexed by day-of-year relative to now, so row N stands for day N of the
          // current year.
          days.setViewAdapter(new DayWheelAdapter(this,now));
               
          if ( wheelValues[0].equals("55") ) {

          	// Without a stored date the wheel opens on today's row: on day 100 that is row 100,
          	// labelled "Heute".
          	currentDate = now.get(Calendar.DAY_OF_YEAR);

          } else {
          	
          	currentDate = Integer.parseInt(wheelValues[0]);
          	
          }
          
          days.setCurrentItem(currentDate);
          
          // Only the hour and minute wheels get listeners here; updateDateFromWheels reads the day
          // wheel's position whenever one of them triggers it.
          hours.addChangingListener(wheelChangedListener);
          hours.addScrollingListener(wheelScrollListener);
          mins.addChangingListener(wheelChangedListener);
          mins.addScrollingListener(wheelScrollListener);
          
          // The day wheel wraps too, so scrolling past row 365 returns to row 0.
          days.setCyclic(true);
		
	}
	
}
