package com.obrenix.service;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import obtefen.NewViewContent;

/**
 * Intro page for the repair request, with a background and a next button loaded from app files.
 */
public class VorseiteReparaturanfrage extends NavigationActivity{
	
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
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// load and save main layout
		setContentView(R.layout.vorseitereparaturanfrage);
		contentView= (NewViewContent)findViewById(R.id.view_content);
		
		// initialize all basic necessities (like navigation, home button, background, footer buttons, etc)
		navigationBar = (LinearLayout)findViewById(R.id.navigation_background);
		initNavigation(self);
		buildNavigation(self, appData.getNavIndex());
		menuButton = (ImageView)findViewById(R.id.btn_menu);
        spaceLayout = (RelativeLayout)findViewById(R.id.space);
		menuButton.setOnClickListener(new VorseiteShowListener(this));
		menuButton.setOnTouchListener(new VorseiteTouchListener(this));
		initHomeButton(self);
		applyBackground(self);
		setHeaderTextColor(self, R.id.tv_test1);
		setHeaderTextColor(self, R.id.tv_test2);
		setHeaderTextColor(self, R.id.tv_vergessemn);
		nextButton = (ImageView)findViewById(R.id.btn_weiter);
		nextButton.setOnClickListener(new RepairPageOpenClickListener(this));
		nextButton.setOnTouchListener(new RepairPageTouchListener(this));
		initSchnellstarter(self);
		
		
		// force option to not scale decoded bitmaps to prevent sizing issues
		decodeOptions = new BitmapFactory.Options();
		// Without inScaled false, decoding would scale by density and change the sizes used below.
		decodeOptions.inScaled = false;
		
		// load main image data
		backgroundImage = (ImageView)findViewById(R.id.bg_img);	
		
		
		
		// attempt to read data for main images from files on phone
		try
		{
			
			// get pointer and size of image file
			FileInputStream imageInput = new FileInputStream(getFilesDir()+"/image_pakage_data_grunddaten"+"/reparaturanfrage"+"/1@2x.png");
			// If either file is missing, the catch below leaves both images unset.
			FileInputStream nextInput = new FileInputStream(getFilesDir()+"/image_pakage_data"+"/Button"+"/btn_weiter@2x.png");
			
			// convert the image pointer into a bitmap image
			backgroundBitmap = BitmapFactory.decodeStream(imageInput, null, decodeOptions);

			// assign bitmap image to different background location in app
			backgroundImage.setImageBitmap(backgroundBitmap);
			
			// convert the image pointer into a bitmap image
			nextBitmap = BitmapFactory.decodeStream(nextInput, null, decodeOptions);

			// assign bitmap image to different background location in app
			nextButton.setImageBitmap(nextBitmap);
			
		    // MATCH_PARENT width lets the height below be set from the screen width.
		    LinearLayout.LayoutParams bgLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			
			// dynamically stretch the background to fit the screen width properly
			DisplayMetrics displaymetrics = new DisplayMetrics();
			backgroundImage.setLayoutParams(bgLayout);
			
			
			this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		    
			// scale the height by the same factor as the width
		    double scale = (double)displaymetrics.widthPixels / (double)backgroundBitmap.getWidth();
			
			ViewGroup.LayoutParams params = backgroundImage.getLayoutParams();
			// Keeps the aspect ratio, e.g. a 640x960 image on a 1080 px wide screen scales by
			// 1.6875 to a height of 1620.
			params.height = (int)((double)backgroundBitmap.getHeight() * scale);
		    	
			
		}
		catch (FileNotFoundException e)
		{	
			    e.printStackTrace();
		}

	
	
	}

	@Override
	public void onStop()
	{
		// Images are freed only when navigation set the flag, so a plain stop keeps them for
		// returning.
		super.onStop();
	
		// free the loaded images when the navigation flag is set
       if(NavigationActivity.navLaunched == 1)
       {
   		   // background image and bitmap
   		   releaseImageView(backgroundImage);
   		   // The view is released before recycling, so it no longer draws a recycled bitmap.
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
    	   
    	   // Resets the flag so the next screen starts with it cleared.
    	   NavigationActivity.navLaunched = 0;
       }

	}  // end of onStop method


}
