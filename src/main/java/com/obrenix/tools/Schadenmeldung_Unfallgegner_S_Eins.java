/*
 * Builds a form screen with eight text fields (et_vorname through et_email), each pre-filled from
 * a "myPrefs" SharedPreferences key ending in gegner, or with an empty string when that key is
 * absent. onCreate inflates the layout first, then sets up the inherited navigation, quick-start,
 * home-button and background helpers. It passes all eight EditText objects to the next button's
 * click listener and decodes the back and next button images from the app's files directory.
 * onStop recycles those images only while NavigationActivity.navLaunched is 1, and then resets
 * that flag to 0.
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

public class Schadenmeldung_Unfallgegner_S_Eins extends NavigationActivity
{

	Activity activity = Schadenmeldung_Unfallgegner_S_Eins.this;
	int flag = 0;
	
	LinearLayout mNavigationBackground;
	
	ImageView mMenue;
	ImageView mBack;
	ImageView mNext;
	
	BitmapFactory.Options options;
	/**
	 * Both bitmaps are decoded in onCreate and recycled and nulled in onStop; they remain null
	 * when a file is missing or a decode returns null.
	 */
	Bitmap mBack_Image;
	Bitmap mNext_Image;
	
	RelativeLayout mSpace;
	
	/**
	 * These are filled once in onCreate and used to seed the matching EditTexts.
	 */
	String mVorname_Gegner;
	String mNachname_Gegner;
	String mStrasse_Gegner;
	String mPlz_Gegner;
	String mOrt_Gegner;
	String mTelefon_Gegner;
	String mEmail_Gegner;
	String mLand_Gegner;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{			
		super.onCreate(savedInstanceState);		
		// The layout must be inflated before the findViewById calls below, or they return null and
		// the casts and listener setup fail.
		setContentView(R.layout.schadenmeldung_unfallgegner_s_eins);
		contentView = (NewViewContent) findViewById(R.id.view_content);
		mNavigationBackground = (LinearLayout) findViewById(R.id.navigation_background);
		
		initSchnellstarter(activity);
		initNavigation(activity);
		loadSchnellstarterAnims(activity, appData.getSchnellstarterSetting());
		
		//Init navigation button
		mMenue = (ImageView) findViewById(R.id.btn_menu);
		mSpace = (RelativeLayout) findViewById(R.id.space);
		mMenue.setOnClickListener(new UnfallgegnerEinsClickListener(Schadenmeldung_Unfallgegner_S_Eins.this));
		mMenue.setOnTouchListener(new UnfallgegnerEinsTouchListener(Schadenmeldung_Unfallgegner_S_Eins.this));
		
		//Set HomeButton
		initHomeButton(activity);

		//set background
		applyBackground(activity);
		
	    setHeaderTextColor(activity, R.id.tv_text);
    	setHeaderTextColor(activity, R.id.tv_infotext);
    	setHeaderTextColor(activity, R.id.tv_ug_1);
    	setHeaderTextColor(activity, R.id.tv_ug_2);
    	setHeaderTextColor(activity, R.id.tv_ug_3);
    	setHeaderTextColor(activity, R.id.tv_ug_4);
    	setHeaderTextColor(activity, R.id.tv_ug_5);
    	setHeaderTextColor(activity, R.id.tv_ug_6);
    	setHeaderTextColor(activity, R.id.tv_ug_7);
    	setHeaderTextColor(activity, R.id.tv_ug_8);
		
		//Nextscreen Buttons
		mBack =(ImageView) findViewById(R.id.btn_zurueck);
		mNext =(ImageView) findViewById(R.id.btn_weiter);
		
    	SharedPreferences prefs = getSharedPreferences("myPrefs", MODE_PRIVATE);    		
    	
    	// Each getString falls back to an empty string, so a first visit shows empty fields rather
    	// than null text.
    	mVorname_Gegner = prefs.getString("pavornamegegner", "");  	
		mNachname_Gegner = prefs.getString("panachnamegegner", "");
		mStrasse_Gegner = prefs.getString("pastrassegegner", "");
		mPlz_Gegner = prefs.getString("paplzgegner", "");
		mOrt_Gegner = prefs.getString("paortgegner", "");
		mLand_Gegner = prefs.getString("palandgegner", "");
		mTelefon_Gegner = prefs.getString("patelefongegner", "");
		mEmail_Gegner = prefs.getString("paemailgegner", "");


		
		final EditText mVorname = (EditText) findViewById(R.id.et_vorname);
    	final EditText mNachname = (EditText) findViewById(R.id.et_nachname);
    	final EditText mStrasse = (EditText) findViewById(R.id.et_strasse);
    	final EditText mPlz = (EditText) findViewById(R.id.et_plz);
    	final EditText mOrt = (EditText) findViewById(R.id.et_ort);
    	final EditText mLand = (EditText) findViewById(R.id.et_land);
    	final EditText mTelefon = (EditText) findViewById(R.id.et_telefon);
    	final EditText mEmail = (EditText) findViewById(R.id.et_email);
    	
    	mVorname.setText(mVorname_Gegner);
    	mNachname.setText(mNachname_Gegner);
    	mStrasse.setText(mStrasse_Gegner);
    	mPlz.setText(mPlz_Gegner);
    	mOrt.setText(mOrt_Gegner);
    	mLand.setText(mLand_Gegner);
    	mTelefon.setText(mTelefon_Gegner);
    	mEmail.setText(mEmail_Gegner);
    	

		mBack.setOnClickListener(new UnfallgegnerClickListener(Schadenmeldung_Unfallgegner_S_Eins.this));
		mBack.setOnTouchListener(new UnfallgegnerTouchHighlight2(Schadenmeldung_Unfallgegner_S_Eins.this));
		// The eight EditTexts are all the same type, so the compiler would not catch a swap. The
		// listener's parameter order must match this one: first name, last name, street, postcode,
		// town, country, phone, email.
		mNext.setOnClickListener(new UnfallgegnerSaveClickListener2(Schadenmeldung_Unfallgegner_S_Eins.this, mVorname, mNachname, mStrasse, mPlz, mOrt, mLand, mTelefon, mEmail));
		mNext.setOnTouchListener(new UnfallgegnerNextTouchHighlight(Schadenmeldung_Unfallgegner_S_Eins.this));
		
		options = new BitmapFactory.Options();
		// The decoder scales from the 240 dpi base to the device density: on a 320 dpi screen a
		// 60-pixel image becomes 80 pixels.
		options.inDensity = 240;
		options.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
		options.inScaled = true;
		try{
			FileInputStream is_back = new FileInputStream(Schadenmeldung_Unfallgegner_S_Eins.this.getFilesDir() + "/image_pakage_data/Button/btn_zurueck@2x.png");
			// The second stream is opened before anything is decoded, so a missing next-button
			// file leaves both buttons without images.
			FileInputStream is_next = new FileInputStream(Schadenmeldung_Unfallgegner_S_Eins.this.getFilesDir() + "/image_pakage_data/Button/btn_weiter@2x.png");
			

			mBack_Image =BitmapFactory.decodeStream(is_back, null, options);
			mBack.setImageBitmap(mBack_Image);
			mNext_Image =BitmapFactory.decodeStream(is_next, null, options);
			mNext.setImageBitmap(mNext_Image);
		}catch(FileNotFoundException e){e.printStackTrace();}
  
    }

	
	
	@Override
	public void onStop() 
	{
		super.onStop();
		// Cleanup happens only while the shared static flag is 1. Clearing it afterwards stops
		// repeated cleanup on later onStop calls until other code sets the flag again.
		if(NavigationActivity.navLaunched == 1)
		{
			releaseImageView(homeButton);
			releaseImageView(mBack);
			releaseImageView(mNext);
			
			if(logoBitmap != null){
				logoBitmap.recycle();
				logoBitmap = null;}
			
			// The null checks cover a failed decode and an earlier cleanup that already nulled the
			// field; calling recycle on a null reference would throw.
			if(mBack_Image != null){
				mBack_Image.recycle();
				mBack_Image = null;}
			
			if(mNext_Image != null){
				mNext_Image.recycle();
				mNext_Image = null;}

			System.gc();
			NavigationActivity.navLaunched = 0;
		}
	}

}
