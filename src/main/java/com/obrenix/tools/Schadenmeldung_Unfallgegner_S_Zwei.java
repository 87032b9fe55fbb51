/*
 * Builds a form screen with four text fields (et_vorname, et_nachname, et_anbieter,
 * et_vertragsnummer) and a two-part segmented control whose state shows or hides two layout
 * sections. Starting values come from "myPrefs" SharedPreferences; the control's state comes from
 * a numeric string stored under pafahreridgegner. onCreate inflates the layout, runs the inherited
 * navigation and background helpers, and applies the stored control state. It then hands the
 * EditTexts and the two sections to listeners and decodes the button images. onStop recycles those
 * images only while NavigationActivity.navLaunched is 1.
 */
package com.obrenix.tools;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import com.obrenix.NavigationActivity;
import com.kbm.R;
import obtefen.NewViewContent;

public class Schadenmeldung_Unfallgegner_S_Zwei extends NavigationActivity
{

	Activity activity = Schadenmeldung_Unfallgegner_S_Zwei.this;
	int flag = 0;
	
	LinearLayout mNavigationBackground;
	
	ImageView mMenue;
	ImageView mBack;
	ImageView mNext;
	
	BitmapFactory.Options options;
	Bitmap mBack_Image;
	Bitmap mNext_Image;
	
	RelativeLayout mSpace;
	
	int count;
	
	String mVorname_Gegner;
	String mNachname_Gegner;
	/**
	 * The initial 1 is always overwritten in onCreate by the stored value, which defaults to 0.
	 */
	int mFahrer_id_Gegner = 1;
	String mAnbieter_Gegner;
	String mVertragsnummer_Gegner;
	
	RelativeLayout mRadio_Fahrer_Ja;
	RelativeLayout mRadio_Fahrer_Nein;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{			
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.schadenmeldung_unfallgegner_s_zwei);
		contentView = (NewViewContent) findViewById(R.id.view_content);
		mNavigationBackground = (LinearLayout) findViewById(R.id.navigation_background);
		
		initSchnellstarter(activity);
		initNavigation(activity);
		loadSchnellstarterAnims(activity, appData.getSchnellstarterSetting());
		
		//Init navigation button
		mMenue = (ImageView) findViewById(R.id.btn_menu);
		mSpace = (RelativeLayout) findViewById(R.id.space);
		mMenue.setOnClickListener(new UnfallgegnerShowClick(Schadenmeldung_Unfallgegner_S_Zwei.this));
		mMenue.setOnTouchListener(new UnfallgegnerTouchListener2(Schadenmeldung_Unfallgegner_S_Zwei.this));
		
		//Set HomeButton
		initHomeButton(activity);

		//set background
		applyBackground(activity);
		
	    setHeaderTextColor(activity, R.id.tv_text);
    	setHeaderTextColor(activity, R.id.tv_infotext);
    	setHeaderTextColor(activity, R.id.tv_ug2_1);
    	setHeaderTextColor(activity, R.id.tv_ug2_2);
    	setHeaderTextColor(activity, R.id.tv_ug2_3);
    	setHeaderTextColor(activity, R.id.tv_ug2_4);
    	setHeaderTextColor(activity, R.id.tv_ug2_5);
    	setHeaderTextColor(activity, R.id.tv_ug2_6);
		
		//Nextscreen Buttons
		mBack =(ImageView) findViewById(R.id.btn_zurueck);
		mNext =(ImageView) findViewById(R.id.btn_weiter);
		
		final EditText mVorname = (EditText) findViewById(R.id.et_vorname);
    	final EditText mNachname = (EditText) findViewById(R.id.et_nachname);
    	final EditText mAnbieter = (EditText) findViewById(R.id.et_anbieter);
    	final EditText mVertragsnummer = (EditText) findViewById(R.id.et_vertragsnummer);
    		
    	SharedPreferences prefs = getSharedPreferences("myPrefs", MODE_PRIVATE);    	
     	
     	// These two name keys end in gegnere, so they are separate entries from the
     	// pavornamegegner and panachnamegegner keys read by Schadenmeldung_Unfallgegner_S_Eins.
     	mVorname_Gegner = prefs.getString("pavornamegegnere", "");  	
		mNachname_Gegner = prefs.getString("panachnamegegnere", "");
		// The value is stored as a string and parsed here: a missing key gives "0" and therefore
		// 0. A stored string that is not a number makes Integer.valueOf throw
		// NumberFormatException, and onCreate stops at this point.
		mFahrer_id_Gegner = Integer.valueOf(prefs.getString("pafahreridgegner", "0"));
		mAnbieter_Gegner = prefs.getString("paanbietergegner", "");
		mVertragsnummer_Gegner = prefs.getString("pavertragsnummergegner", "");


		
		mVorname.setText(mVorname_Gegner);
    	mNachname.setText(mNachname_Gegner);
    	mAnbieter.setText(mAnbieter_Gegner);
    	mVertragsnummer.setText(mVertragsnummer_Gegner);
    	

		mBack.setOnClickListener(new UnfallgegnerClick(Schadenmeldung_Unfallgegner_S_Zwei.this));
		mBack.setOnTouchListener(new GegnerHighlightTouchListener(Schadenmeldung_Unfallgegner_S_Zwei.this));
		mNext.setOnClickListener(new GegnerSaveClickListener(Schadenmeldung_Unfallgegner_S_Zwei.this, mVorname, mNachname, mAnbieter, mVertragsnummer));
		mNext.setOnTouchListener(new GegnerZweiHighlightTouchListener(Schadenmeldung_Unfallgegner_S_Zwei.this));
		
		mRadio_Fahrer_Ja = (RelativeLayout) findViewById(R.id.radio_fahrer_ja);
		mRadio_Fahrer_Nein = (RelativeLayout) findViewById(R.id.radio_fahrer_nein);
		
		final LinearLayout gone_1 = (LinearLayout) findViewById(R.id.ll_gone_eins);
		final LinearLayout gone_2 = (LinearLayout) findViewById(R.id.ll_gone_zwei);
		
    	// Only the exact value 1 presses the left segment and hides both sections; 0 or any other
    	// number presses the right segment and shows them. For example, with no saved value the
    	// result is 0, so the right segment is pressed and ll_gone_eins and ll_gone_zwei are
    	// visible.
    	if (mFahrer_id_Gegner == 1){
    		
    		mRadio_Fahrer_Ja.setBackgroundResource(R.drawable.segmented_control_left_pressed);
    		mRadio_Fahrer_Nein.setBackgroundResource(R.drawable.segmented_control_right);
    		
    		gone_1.setVisibility(View.GONE);
    		gone_2.setVisibility(View.GONE);
    		
    	}
    	else
    	{
    		mRadio_Fahrer_Ja.setBackgroundResource(R.drawable.segmented_control_left);
    		mRadio_Fahrer_Nein.setBackgroundResource(R.drawable.segmented_control_right_pressed);
    		
    		gone_1.setVisibility(View.VISIBLE);
    		gone_2.setVisibility(View.VISIBLE);
    	}
		
		
		// Both segment listeners receive the same two sections that the block above has just shown
		// or hidden.
		mRadio_Fahrer_Ja.setOnClickListener(new UnfallgegnerSegmentLeftListener(Schadenmeldung_Unfallgegner_S_Zwei.this, gone_1, gone_2));
		mRadio_Fahrer_Nein.setOnClickListener(new UnfallgegnerSegmentRightListener(Schadenmeldung_Unfallgegner_S_Zwei.this, gone_1, gone_2));
		
	    
		options = new BitmapFactory.Options();
		// Bitmaps are scaled from the 240 dpi base to the screen's density: on a 120 dpi screen an
		// 80-pixel image decodes to 40 pixels.
		options.inDensity = 240;
		options.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
		options.inScaled = true;
		try{
			// Both files are opened before decoding. If either one is missing, the catch is
			// reached before any image is set.
			FileInputStream is_back = new FileInputStream(Schadenmeldung_Unfallgegner_S_Zwei.this.getFilesDir() + "/image_pakage_data/Button/btn_zurueck@2x.png");
			FileInputStream is_next = new FileInputStream(Schadenmeldung_Unfallgegner_S_Zwei.this.getFilesDir() + "/image_pakage_data/Button/btn_weiter@2x.png");
			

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
		// The static flag gates the release and recycling. Setting it to 0 afterwards makes
		// further onStop calls do nothing until it is set to 1 again elsewhere.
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
