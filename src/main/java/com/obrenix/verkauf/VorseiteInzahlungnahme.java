/*
 * Shows the intro page that comes before the trade-in form. onCreate builds the shared navigation
 * and wires the menu and next buttons to their listeners. It then loads the background and
 * next-button images from app storage and sizes the background to the screen width. onResume
 * pushes this screen onto the navigation stack, and onStop frees the bitmaps only when navLaunched
 * is 1, then resets that flag.
 */
package com.obrenix.verkauf;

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

public class VorseiteInzahlungnahme extends NavigationActivity {
	
	/**
	 * The activity reference is passed to the inherited NavigationActivity helpers that take an
	 * Activity.
	 */
	Activity activity = this;
	
	LinearLayout navigationBackground;
	RelativeLayout spaceLayout;

	ImageView menuButton;
    
    ImageView backgroundImage, nextButton;
    
	BitmapFactory.Options bitmapOptions;

	Bitmap backgroundBitmap, nextButtonBitmap;
	
	int stateIndex = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.vorseiteinzahlungnahme);
		
		contentView = (NewViewContent)findViewById(R.id.view_content);

		navigationBackground = (LinearLayout)findViewById(R.id.navigation_background);

    	// initNavigation runs before buildNavigation, which lays out the navigation in the style
    	// that appData returns.
    	initNavigation(activity);
    	
    	buildNavigation(activity, appData.getNavigationStyle());
    	
		menuButton = (ImageView)findViewById(R.id.btn_menu);
		spaceLayout = (RelativeLayout)findViewById(R.id.space);
		menuButton.setOnClickListener(new VorseiteInzahlungnahmeShowClickListener(this));
		menuButton.setOnTouchListener(new VorseiteInzahlungnahmeTouchListener(this));

    	initHomeButton(activity);

    	applyBackground(activity);
    	
    	setHeaderTextColor(activity, R.id.tv_text1);
    	setHeaderTextColor(activity, R.id.tv_text2);
    	setHeaderTextColor(activity, R.id.tv_vergessen);

    	nextButton = (ImageView)findViewById(R.id.btn_weiter);
    	nextButton.setOnClickListener(new VorseiteInzahlungnahmeNavigateClickListener(this));
    	nextButton.setOnTouchListener(new VorseiteInzahlungnahmeTouchListener2(this));
    	
    	initSchnellstarter(activity);

		bitmapOptions = new BitmapFactory.Options();
		// With inScaled false there is no density scaling, so getWidth below gives the image's
		// stored pixel width.
		bitmapOptions.inScaled = false;
    	
		backgroundImage = (ImageView)findViewById(R.id.bg_img);
		
		try {
		
			// Both streams are opened before any decoding, so if either file is missing, the
			// FileNotFoundException skips all image setup and the views keep their layout
			// defaults.
			FileInputStream fis = new FileInputStream(this.getFilesDir() + "/image_pakage_data_grunddaten/inzahlungnahme/1@2x.png");
			FileInputStream fis2 = new FileInputStream(this.getFilesDir() + "/image_pakage_data/Button/btn_weiter@2x.png");	
			
			backgroundBitmap = BitmapFactory.decodeStream(fis, null, bitmapOptions);
        	backgroundImage.setImageBitmap(backgroundBitmap);

        	nextButtonBitmap = BitmapFactory.decodeStream(fis2, null, bitmapOptions);
        	nextButton.setImageBitmap(nextButtonBitmap);
    
			// Width fills the parent; the height set here is replaced below by the scaled value.
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			backgroundImage.setLayoutParams(param);

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			
			Double screenWidth = (double)metrics.widthPixels;
			
			Double originalWidth = (double)backgroundBitmap.getWidth();
			
			// The scale keeps the aspect ratio: a 640x960 image on a 1080-pixel-wide screen gives
			// 1.6875 and a height of 1620.
			Double scaleFactor = screenWidth/originalWidth;

			Double originalHeight = (double)backgroundBitmap.getHeight();
			
			// The cast truncates toward zero, so a fractional height loses its fraction.
			int calculatedHeight = (int)(scaleFactor*originalHeight);
			
			ViewGroup.LayoutParams param2 = null;
			
			// This changes the params object set above in place, during onCreate before any layout
			// pass, so no further setLayoutParams call follows.
			param2 = backgroundImage.getLayoutParams();

			param2.height = calculatedHeight;
			
		} catch (FileNotFoundException e) {
		
			e.printStackTrace();
			
		}

	}

	@Override
	public void onResume() {
		super.onResume();

		// Runs on every resume; removeCurrentFromStack is the matching call used when leaving a
		// screen, as DetailResetClickListener does.
		pushCurrentToStack();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		
		// Bitmaps are freed only when navLaunched is 1; after any other stop they are kept,
		// because onResume does not reload them when the screen returns.
		if(NavigationActivity.navLaunched == 1) {

			// Each view is released before its bitmap is recycled, and each bitmap is then set to
			// null so a later stop skips it.
			releaseImageView(backgroundImage);
			if (backgroundBitmap != null) {
				backgroundBitmap.recycle();
				backgroundBitmap = null;
			}
			
			// homeButton and logoBitmap are inherited fields; logoBitmap is recycled here as well.
			releaseImageView(homeButton);
			
			releaseImageView(nextButton);
			if (logoBitmap != null) {
				logoBitmap.recycle();
				logoBitmap = null;
			}
			if (nextButtonBitmap != null) {
				nextButtonBitmap.recycle();
				nextButtonBitmap = null;
			}

			System.gc();
			
			// Resetting to 0 means that the next stop without a new launch keeps its bitmaps.
			NavigationActivity.navLaunched = 0;

		}
		
	}
	
}
