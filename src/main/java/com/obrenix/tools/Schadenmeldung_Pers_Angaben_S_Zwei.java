/*
 * Shows a form screen with one licence-plate field and back and next buttons, built on the
 * navigation setup inherited from NavigationActivity. onCreate builds the navigation, header and
 * background, fills the field from the "pakennzeichen" entry in the "myPrefs" preferences, and
 * attaches separate click and touch listeners to the menu, back and next buttons. It also decodes
 * the button images from the app's files directory. onStop frees those images, but only while the
 * inherited navLaunched flag is 1.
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

public class Schadenmeldung_Pers_Angaben_S_Zwei extends NavigationActivity {
	
	/**
	 * Passed to the inherited setup helpers, which take the activity as a parameter.
	 */
	Activity activity = this;
	int counter = 0;
	
	int mode; 
	LinearLayout navigationBackground;
	RelativeLayout  spaceLayout;
	String savedLicensePlate;
	
	BitmapFactory.Options bmOptions;
	Bitmap bitmap_zurueck, bitmap_weiter;
	ImageView btn_menu, btn_zurueck, btn_weiter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.schadenmeldung_pers_angaben_s_zwei);
		
		contentView = (NewViewContent) findViewById (R.id.view_content);

		navigationBackground = (LinearLayout) findViewById (R.id.navigation_background);
		
		initSchnellstarter(activity);
		
		initNavigation(activity);
		// Runs after initNavigation, with the navigation data held by the inherited appData.
		buildNavigation(activity, appData.getNavigationData());
		btn_menu = (ImageView) findViewById (R.id.btn_menu);
		spaceLayout = (RelativeLayout)  findViewById (R.id.space);
		
		btn_menu.setOnClickListener(new PersAngabenShowSectionListener(this));
		btn_menu.setOnTouchListener(new PersAngabenTouchListener2(this));
		
		initHomeButton(activity);

		setHeaderTextColor(activity, R.id.tv_oben2);
		setHeaderTextColor(activity, R.id.tv_persangaben);
		setHeaderTextColor(activity, R.id.tv_kennzeichen);
		

		applyBackground(activity);
		
		btn_zurueck = (ImageView) findViewById (R.id.btn_zurueck);
		btn_weiter = (ImageView) findViewById (R.id.btn_weiter);
		final EditText et_kennzeichen = (EditText) findViewById (R.id.et_kennzeichen);


		SharedPreferences prefs = getSharedPreferences("myPrefs", Context.MODE_PRIVATE );
		// With no saved plate, the empty default leaves the field blank.
		savedLicensePlate = prefs.getString("pakennzeichen", "");
		et_kennzeichen.setText(savedLicensePlate);
		
		btn_zurueck.setOnClickListener(new PersAngabenClearListener(this));
		btn_zurueck.setOnTouchListener(new PersAngabenAltPressFilter(this));
		
		// The next listener receives the plate field itself, so it can read whatever the user has
		// typed at click time.
		btn_weiter.setOnClickListener(new SchadenPersAngabenZweiNextClickListener(this, et_kennzeichen));
		btn_weiter.setOnTouchListener(new SchadenPersAngabenZweiTouchFeedback(this));
		
		
		// button images are stored at 240 dpi and scaled to the screen density
		bmOptions = new BitmapFactory.Options();
		bmOptions.inDensity=240;
		// On a 480 dpi screen the target is twice the 240 source density, so each image decodes at
		// double its stored pixel size.
		bmOptions.inTargetDensity=getResources().getDisplayMetrics().densityDpi;
		bmOptions.inScaled=true;
		
		// Both streams are opened before anything is decoded. If either file is missing, neither
		// button gets an image and only the stack trace is printed.
		try {
			FileInputStream in1 = new FileInputStream(getFilesDir() + "/image_pakage_data/" + "Button" + "/" + "btn_zurueck@2x.png");
			FileInputStream in2 = new FileInputStream(getFilesDir() + "/image_pakage_data/" + "Button" + "/" + "btn_weiter@2x.png");
			bitmap_zurueck = BitmapFactory.decodeStream(in1, null, bmOptions);
			btn_zurueck.setImageBitmap(bitmap_zurueck);
			bitmap_weiter = BitmapFactory.decodeStream(in2, null, bmOptions);
			btn_weiter.setImageBitmap(bitmap_weiter);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
	}
	
	@Override
	public void onStop(){
		super.onStop();
		
		// Clearing the flag to 0 at the end means a later onStop does nothing until navLaunched is
		// set to 1 again. Nulling each bitmap after recycle lets the null checks skip it on any
		// repeat.
		if (navLaunched == 1){
			
			releaseImageView(homeButton);
			releaseImageView(btn_zurueck);
			releaseImageView(btn_weiter);
			
			if (logoBitmap != null){
				logoBitmap.recycle();			logoBitmap = null;
			}
			if (bitmap_zurueck != null){
				bitmap_zurueck.recycle();			bitmap_zurueck = null;
			}	
			if (bitmap_weiter != null){
				bitmap_weiter.recycle();			bitmap_weiter = null;
			}
			
			 System.gc();	navLaunched = 0;
			
		} 
	}
		
}
