package com.obrenix.service;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import obtefen.NewViewContent;

/**
 * Diagnosis intro page whose next button checks for the diagnosis app named in the stored package.
 */
public class Vorseite_Diagnose extends NavigationActivity{
	
	int pageIndex = 0;
	Activity self = this;   // save for view methods
	LinearLayout navigationBar;
	ImageView menuButton;
	RelativeLayout spaceLayout;
	ImageView backgroundImage;
	Bitmap backgroundBitmap;    // the bitmap that is used to hold main image
	BitmapFactory.Options decodeOptions;  // used for decoding the images loaded from the app files
	ImageView nextButton;
	Bitmap nextBitmap;
	
	
	String diagnosePackage;     // package name of the diagnosis app
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// load and save main layout
		setContentView(R.layout.vorseite_diagnose);
		contentView= (NewViewContent)findViewById(R.id.view_content);
		
		// initialize all basic necessities (like navigation, home button, background, footer buttons, etc)
		navigationBar = (LinearLayout)findViewById(R.id.navigation_background);
		initNavigation(self);
		buildNavigation(self, appData.getNavIndex());
		menuButton = (ImageView)findViewById(R.id.btn_menu);
        spaceLayout = (RelativeLayout)findViewById(R.id.space);
		menuButton.setOnClickListener(new DiagnosisShowClickListener(this));
		menuButton.setOnTouchListener(new DiagnosisTouchListener(this));
		initHomeButton(self);
		applyBackground(self);
		setHeaderTextColor(self, R.id.tv_text1);
		setHeaderTextColor(self, R.id.tv_vergessen);
		
		
		// get the package name of the app for the diagnosis app
		diagnosePackage = db.getValue("tbl_kunde", "db_diagnose_package", (String) null);
		
		
		nextButton = (ImageView)findViewById(R.id.btn_weiter);
		nextButton.setOnClickListener(new DiagnoseAppCheckListener(this));
		nextButton.setOnTouchListener(new DiagnoseButtonTouchListener(this));
		initSchnellstarter(self);
		loadFooterLogos(self);    		
		
		// force option to not scale decoded bitmaps to prevent sizing issues
		decodeOptions = new BitmapFactory.Options();
		// Keeps decoded bitmaps at their file size instead of scaling by screen density.
		decodeOptions.inScaled = false;
		
		// load main image data
		backgroundImage = (ImageView)findViewById(R.id.bg_img);	
		
		
		
		// attempt to read data for main images from files on phone
		try
		{
			
			// get pointer and size of image file
			FileInputStream imageInput = new FileInputStream(getFilesDir()+"/image_pakage_data"+"/Diagnose"+"/diagnose@2x.png");
			// If either file is missing, neither image is set and the error is only logged.
			FileInputStream nextInput = new FileInputStream(getFilesDir()+"/image_pakage_data"+"/Button"+"/btn_startseite_blau@2x.png");
			
			// convert the image pointer into a bitmap image
			backgroundBitmap = BitmapFactory.decodeStream(imageInput, null, decodeOptions);

			// assign bitmap image to different background location in app
			backgroundImage.setImageBitmap(backgroundBitmap);
			
			// convert the image pointer into a bitmap image
			nextBitmap = BitmapFactory.decodeStream(nextInput, null, decodeOptions);

			// assign bitmap image to different background location in app
			nextButton.setImageBitmap(nextBitmap);
			
			

		}
		catch (FileNotFoundException e)
		{	
			    e.printStackTrace();
		}

	
	
	}

	@Override
	public void onStop()
	{
		super.onStop();
	
		// free the loaded images when the navigation flag is set
       if(NavigationActivity.navLaunched == 1)
       {
   		   // background image and bitmap
   		   releaseImageView(backgroundImage);
   		   // The view is released before recycling, so it no longer references the freed bitmap.
   		   if(backgroundBitmap!=null)
  		   {
   			   backgroundBitmap.recycle();
  			   backgroundBitmap = null;
   		   }
  		   
  		   // header home button
  		   releaseImageView(homeButton);

  		   // footer theme logo image
  		   if(logoBitmap!=null)
  		   {
  			   logoBitmap.recycle();
  			   logoBitmap = null;
  		   }
  		   
  		 
  		   releaseImageView(nextButton);
  		   
  		   // this is for button image
  		   if(nextBitmap!=null)
  		   {
  			   nextBitmap.recycle();
  			   nextBitmap = null;
  		   }
  		   
  		   System.gc();
    	   
    	   // Reset so the next stop frees images only if the flag is set again.
    	   NavigationActivity.navLaunched = 0;
       }

	}  // end of onStop method


}
