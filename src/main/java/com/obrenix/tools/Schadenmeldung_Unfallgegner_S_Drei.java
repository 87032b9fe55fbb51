/*
 * Builds a form screen with three text fields (et_kennzeichen, et_hersteller, et_modell) whose
 * starting text comes from the private "myPrefs" SharedPreferences keys pakennzeichengegner,
 * paherstellergegner and pamodellgegner, each falling back to an empty string. onCreate inflates
 * the layout first, then sets up the inherited navigation, quick-start, home-button and background
 * helpers. It hands the three EditText objects to the finish button's click listener and decodes
 * the back and finish button images from the app's files directory. onStop recycles those images
 * only while the static NavigationActivity.navLaunched flag is 1, and then resets that flag to 0.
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

public class Schadenmeldung_Unfallgegner_S_Drei extends NavigationActivity
{

	Activity activity = Schadenmeldung_Unfallgegner_S_Drei.this;
	int flag = 0;
	
	LinearLayout mNavigationBackground;
	
	ImageView mMenue;
	ImageView mBack;
	ImageView mNext;
	
	BitmapFactory.Options options;
	/**
	 * Both bitmaps are set in onCreate, then recycled and nulled in onStop; they stay null if an
	 * image file is missing or decodeStream returns null.
	 */
	Bitmap mBack_Image;
	Bitmap mNext_Image;
	
	int count;
	String mHersteller_Gegner;
	String mKennzeichen_Gegner;
	String mModell_Gegner;
	
	RelativeLayout mSpace;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{			
		super.onCreate(savedInstanceState);		
		// This must run before every findViewById below; without the inflated layout those lookups
		// return null, and the casts and listener calls that follow would fail.
		setContentView(R.layout.schadenmeldung_unfallgegner_s_drei);
		contentView = (NewViewContent) findViewById(R.id.view_content);
		mNavigationBackground = (LinearLayout) findViewById(R.id.navigation_background);
		
		initSchnellstarter(activity);
		initNavigation(activity);
		loadSchnellstarterAnims(activity, appData.getSchnellstarterSetting());
		
		//Init navigation button
		mMenue = (ImageView) findViewById(R.id.btn_menu);
		mSpace = (RelativeLayout) findViewById(R.id.space);
		mMenue.setOnClickListener(new UnfallgegnerShowClickListener(Schadenmeldung_Unfallgegner_S_Drei.this));
		mMenue.setOnTouchListener(new UnfallgegnerTouchListener(Schadenmeldung_Unfallgegner_S_Drei.this));
		
		//Set HomeButton
		initHomeButton(activity);

		//set background
		applyBackground(activity);
		
	    setHeaderTextColor(activity, R.id.tv_text);
    	setHeaderTextColor(activity, R.id.tv_infotext);
    	setHeaderTextColor(activity, R.id.tv_kennzeichen);
    	setHeaderTextColor(activity, R.id.tv_hersteller);
    	setHeaderTextColor(activity, R.id.tv_modell);
		
		//Nextscreen Buttons
		mBack =(ImageView) findViewById(R.id.btn_zurueck);
		mNext =(ImageView) findViewById(R.id.btn_fertig);
		final EditText mKennzeichen = (EditText) findViewById(R.id.et_kennzeichen);
    	final EditText mHersteller = (EditText) findViewById(R.id.et_hersteller);
    	final EditText mModell = (EditText) findViewById(R.id.et_modell);
    	
    	
    	SharedPreferences prefs = getSharedPreferences("myPrefs", MODE_PRIVATE);    		

    	mKennzeichen_Gegner = prefs.getString("pakennzeichengegner", "");
    	mHersteller_Gegner = prefs.getString("paherstellergegner", "");
    	mModell_Gegner = prefs.getString("pamodellgegner", "");
    	
    	mKennzeichen.setText(mKennzeichen_Gegner);
    	mHersteller.setText(mHersteller_Gegner);
    	mModell.setText(mModell_Gegner);

		mBack.setOnClickListener(new UnfallgegnerResetClickListener(Schadenmeldung_Unfallgegner_S_Drei.this));
		mBack.setOnTouchListener(new UnfallgegnerTouchHighlight(Schadenmeldung_Unfallgegner_S_Drei.this));
		// The listener gets the live EditText objects rather than the strings read from
		// preferences, so it sees whatever the user has typed at the moment of the tap.
		mNext.setOnClickListener(new UnfallgegnerSaveClickListener(Schadenmeldung_Unfallgegner_S_Drei.this, mKennzeichen, mHersteller, mModell));
		mNext.setOnTouchListener(new UnfallgegnerDreiTouchListener(Schadenmeldung_Unfallgegner_S_Drei.this));
		
		options = new BitmapFactory.Options();
		// Images are treated as drawn for 240 dpi and scaled to the screen density: on a 480 dpi
		// screen a file 100 pixels wide decodes 200 pixels wide, and on a 160 dpi screen about 67.
		options.inDensity = 240;
		options.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
		options.inScaled = true;
		try{
			// Both streams are opened before either decode. If the second file is missing, the
			// exception skips both decodes and neither button gets an image.
			FileInputStream is_back = new FileInputStream(Schadenmeldung_Unfallgegner_S_Drei.this.getFilesDir() + "/image_pakage_data/Button/btn_zurueck@2x.png");
			FileInputStream is_next = new FileInputStream(Schadenmeldung_Unfallgegner_S_Drei.this.getFilesDir() + "/image_pakage_data/Button/btn_fertig@2x.png");
			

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
		// Cleanup runs only while the shared static flag is 1. Resetting it to 0 at the end makes
		// later onStop calls skip this block until other code sets the flag back to 1.
		if(NavigationActivity.navLaunched == 1)
		{
			releaseImageView(homeButton);
			releaseImageView(mBack);
			releaseImageView(mNext);
				
			if(logoBitmap != null){
				logoBitmap.recycle();
				logoBitmap = null;}
			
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
