/*
 * Shows one picture full-screen. The picture is pp_img.jpg in a folder named after the app_name
 * string on external storage, decoded with a power-of-two sample size worked out from its header.
 * The back button's image is decoded from the files directory at screen density. onStop recycles
 * that button bitmap once per navigation launch.
 */
package com.obrenix.tools;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import obtefen.NewViewContent;

import com.obrenix.NavigationActivity;
import com.kbm.R;

public class PP_Bild_Gross extends NavigationActivity {

	LinearLayout navigationBackground;
	ImageView   btnMenu,btnZurueck;
	RelativeLayout spaceLayout;
	BitmapFactory.Options options;
	Bitmap zurueckBitmap; 
	int status = 0;
	Activity imageScreen = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
	      setContentView(R.layout.pp_bild_gross);
	      contentView=(NewViewContent)findViewById(R.id.view_content);
	      navigationBackground=(LinearLayout) findViewById(R.id.navigation_background);
	      initNavigation(imageScreen);
	      buildNavigation(imageScreen, appData.useHeadlineColor());
	      
	      btnMenu = (ImageView) findViewById(R.id.btn_menu);
	      spaceLayout = (RelativeLayout) findViewById(R.id.space);
	   	  btnMenu.setOnClickListener(new PPBildGrossShowClickListener(this));
	   	  btnMenu.setOnTouchListener(new PPBildGrossIgnoreTouchListener(this));
		  
		  initHomeButton(imageScreen);
		  initSchnellstarter(imageScreen);
		  applyBackground(imageScreen);
		  
		  ImageView full_img = (ImageView) findViewById(R.id.img_gross);
		  btnZurueck = (ImageView) findViewById(R.id.btn_zurueck);
		  btnZurueck.setOnClickListener(new ReturnToListClickListener(this));
		  btnZurueck.setOnTouchListener(new GrossImageTouchListener(this));
			  
		  // First decode with inJustDecodeBounds=true to check dimensions
		  final BitmapFactory.Options optionsBM = new BitmapFactory.Options();
		  optionsBM.inJustDecodeBounds = true;
		  optionsBM.inSampleSize=32;
		  // Reads only the header: with inJustDecodeBounds set, no pixels are allocated and
		  // outWidth and outHeight are filled in while inSampleSize is 32, and the loop below
		  // multiplies them by 32.
		  BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + File.separator	+ getString(R.string.app_name) + File.separator + "pp_img.jpg", optionsBM);
		  
		  // Calculate inSampleSize  
		  int scale = 1;
		  // Doubles scale while each dimension, times 32, divided by scale and halved, is still at
		  // least 400. Example: outWidth 100 and outHeight 75 give 3200 and 2400; scale 1 gives
		  // 1600 and 1200 and passes, scale 2 gives 800 and 600 and passes, scale 4 gives 400 and
		  // 300 and fails on the height, so scale ends at 4. A missing or unreadable file leaves
		  // both dimensions non-positive, so the loop does not run and scale stays 1.
		  while (optionsBM.outWidth*32 / scale / 2 >= 400	&& optionsBM.outHeight*32 / scale / 2 >= 400)
			  scale *= 2;

		  // Decode with inSampleSize
		  BitmapFactory.Options optionsBM2 = new BitmapFactory.Options();
		  // scale is always a power of two here, starting at 1 and only doubled.
		  optionsBM2.inSampleSize = scale;
		  Bitmap full = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + File.separator	+ getString(R.string.app_name) + File.separator + "pp_img.jpg", optionsBM2);

		  // For an image taller than wide, the bitmap is copied through a matrix with a 0°
		  // rotation, which leaves its orientation unchanged.
		  if (optionsBM.outWidth<optionsBM.outHeight){
			  Matrix matrix = new Matrix();
			  matrix.postRotate(0);
			  full = Bitmap.createBitmap(full, 0, 0, full.getWidth(), full.getHeight(), matrix, true);
		  }
		  
		  full_img.setImageDrawable(new BitmapDrawable(full));
		  
		  // Scales the button image by densityDpi/240, the same density rule the other screens
		  // use.
		  options = new BitmapFactory.Options();
	      options.inDensity = 240;
	      options.inTargetDensity =getResources().getDisplayMetrics().densityDpi;
	      options.inScaled = true;
	      
	      try{
	    	  FileInputStream fisBack = new FileInputStream(getFilesDir()+"/image_pakage_data/Button/btn_zurueck@2x.png");
				zurueckBitmap = BitmapFactory.decodeStream(fisBack, null, options);
				btnZurueck.setImageBitmap(zurueckBitmap);
	      } catch (FileNotFoundException e) {
				 e.printStackTrace();
	      }
	      
	}
	
	@Override
	public void onStop() {
		super.onStop();
		
		// Cleanup runs only while navLaunched is 1 and resets it to 0 at the end.
		if (navLaunched == 1) {
			
		releaseImageView(homeButton);
		releaseImageView(btnZurueck);
		
		if (logoBitmap!=null){
		logoBitmap.recycle();
		logoBitmap=null;
		}
		
		// Nulled after recycle so a repeated pass skips it.
		if (zurueckBitmap!=null){
			zurueckBitmap.recycle();
			zurueckBitmap=null;
			}
		
		
		System.gc();
		navLaunched=0;
		}
		
	}
	
	
}
