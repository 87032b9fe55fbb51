/*
 * Builds the wizard step that edits the contract number stored under "pavertragsnummer" in the
 * "myPrefs" preferences. onCreate sets up navigation, fills the number field from preferences, and
 * hands that field to the done button's listener, which reads it when clicked. The back and done
 * buttons get images from files in the app's storage. onStop frees those images once, gated by
 * NavigationActivity.navLaunched.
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

public class Schadenmeldung_Pers_Angaben_S_Drei extends NavigationActivity
{

	// Daten
	
	String policyNumber;
	
	// Buttons
	
	ImageView backButton;
    ImageView doneButton;
	
    // Hintergründe
	
    Bitmap backButtonBitmap;
    Bitmap doneButtonBitmap;
    BitmapFactory.Options bitmapOptions;
	
	int unusedCounter;
	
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
		
		setContentView(R.layout.schadenmeldung_pers_angaben_s_drei);
		
		contentView = (NewViewContent)findViewById(R.id.view_content);
		
		navigationBar = (LinearLayout)findViewById(R.id.navigation_background);
		
		initSchnellstarter(activity);
		
		initNavigation(activity);
		
		buildNavigation(activity, appData.getNavigationItems());
		
		menuButton = (ImageView)findViewById(R.id.btn_menu);
		
		spaceLayout = (RelativeLayout)findViewById(R.id.space);
		
		menuButton.setOnClickListener(new PersAngabenClickListener(Schadenmeldung_Pers_Angaben_S_Drei.this));
		
		menuButton.setOnTouchListener(new PersAngabenTouchListener(Schadenmeldung_Pers_Angaben_S_Drei.this));
		
		initHomeButton(activity);
		
		applyBackground(activity);
		
		setHeaderTextColor(activity, R.id.tv_oben3);
		setHeaderTextColor(activity, R.id.tv_versicherung);
		setHeaderTextColor(activity, R.id.tv_versnummer);
		
		
		backButton = (ImageView)findViewById(R.id.btn_zurueck);
        
        doneButton = (ImageView)findViewById(R.id.btn_fertig);
       
        final EditText et_ver_nummer = (EditText)findViewById(R.id.et_ver_nummer);
        
        // Daten auslesen
        
        SharedPreferences prefs2 = getSharedPreferences("myPrefs", 
 				Context.MODE_PRIVATE);
        
        // The default is empty, so the field starts blank when no number has been saved yet;
        // saveToPreferences in the report list writes this key.
        policyNumber = prefs2.getString("pavertragsnummer", "");
        
        et_ver_nummer.setText(policyNumber);
        
        backButton.setOnClickListener(new PersAngabenClick(Schadenmeldung_Pers_Angaben_S_Drei.this));
        backButton.setOnTouchListener(new PersAngabenTouchFeedback(Schadenmeldung_Pers_Angaben_S_Drei.this));
           
		// The EditText itself is passed, so the listener reads whatever text is in the field at
		// click time, not the value loaded here.
		doneButton.setOnClickListener(new ContractNumberSaveClickListener(Schadenmeldung_Pers_Angaben_S_Drei.this, et_ver_nummer));
		
		doneButton.setOnTouchListener(new PersonalHighlightTouchListener(Schadenmeldung_Pers_Angaben_S_Drei.this));
		       
        // Hintergründe
        
        bitmapOptions = new BitmapFactory.Options();
		// The images are treated as 240 dpi sources and scaled to the device density, for example
		// doubled on a 480 dpi screen.
		bitmapOptions.inDensity = 240;
	    bitmapOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
	    bitmapOptions.inScaled = true;
		
		// Both streams are opened before either is decoded, so if the second file is missing
		// neither button gets its bitmap and both keep their layout images.
		try
		{
			FileInputStream backpressed = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_zurueck@2x.png");
			FileInputStream nextpressed = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_fertig@2x.png");
			backButtonBitmap = BitmapFactory.decodeStream(backpressed, null, bitmapOptions);
			backButton.setImageBitmap(backButtonBitmap);
			doneButtonBitmap = BitmapFactory.decodeStream(nextpressed, null, bitmapOptions);
			doneButton.setImageBitmap(doneButtonBitmap);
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
        
        // Runs only when navLaunched is 1 and resets it to 0, so the release happens once per flag
        // setting.
        if(NavigationActivity.navLaunched == 1)
        {
	        releaseImageView(homeButton); 
	        releaseImageView(backButton);
	        releaseImageView(doneButton);
	        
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
	        
	        // Each bitmap is recycled and then set to null, so a repeated pass skips it.
	        if(doneButtonBitmap != null)
	        {
		        doneButtonBitmap.recycle();
		        doneButtonBitmap = null;
	        }
	        
	        System.gc();
	        
	        NavigationActivity.navLaunched = 0;
        }
    }
}
