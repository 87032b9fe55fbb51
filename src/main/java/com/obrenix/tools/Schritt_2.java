/*
 * Builds a screen from the schritt_zwei layout on top of NavigationActivity's shared helpers for
 * navigation, Schnellstarter and header styling. It then wires an emergency button and a back
 * button, each with its own click and touch listener. Button images are read from files under the
 * app's files directory and decoded with density scaling. The company data entry at index 4 is
 * shown in one line unless it is unset. When the screen stops after a launch flagged in
 * NavigationActivity.navLaunched, it recycles its bitmaps and clears the flag.
 */
package com.obrenix.tools;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import com.obrenix.NavigationActivity;
import com.kbm.R;
import obtefen.NewViewContent;

public class Schritt_2 extends NavigationActivity{

		
		int selectionIndex = 0;
		ImageView menuButton, backButton, emergencyButton;
		LinearLayout navigationBackground;
		RelativeLayout spaceLayout;
		
		BitmapFactory.Options options;
		Bitmap backBitmap, emergencyBitmap;
		
		Activity activity = this;
		
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		
         setContentView(R.layout.schritt_zwei);
         
         contentView = (NewViewContent)findViewById(R.id.view_content);
         
         navigationBackground = (LinearLayout)findViewById(R.id.navigation_background);
       //refresh layout height, width
         initNavigation(activity);

         //sets names for the schnellstarter
         loadSchnellstarterAnims(activity, appData.getSchnellstarterNames());
         
         menuButton = (ImageView) findViewById(R.id.btn_menu);
   		spaceLayout = (RelativeLayout)findViewById(R.id.space);

   					
   			menuButton.setOnClickListener(new Schritt2ShowClick(Schritt_2.this));
   			menuButton.setOnTouchListener(new Schritt2TouchListener(Schritt_2.this));
           
   			initHomeButton(activity);
   			initSchnellstarter(activity);
   			applyBackground(activity);
   			
            setHeaderTextColor(activity, R.id.TextView06);
            setHeaderTextColor(activity, R.id.textView1);
            setHeaderTextColor(activity, R.id.TextView6);
            setHeaderTextColor(activity, R.id.TextView03);
            setHeaderTextColor(activity, R.id.TextView01);
            setHeaderTextColor(activity, R.id.TextView02);
            setHeaderTextColor(activity, R.id.TextView07);
            setHeaderTextColor(activity, R.id.tv_adresse);
            setHeaderBackground(activity, R.id.View01);
            setHeaderBackground(activity, R.id.View02);
            setHeaderBackground(activity, R.id.View03);
            setHeaderBackground(activity, R.id.View04);
            setHeaderBackground(activity, R.id.View05);
            setHeaderBackground(activity, R.id.View052);
            
            TextView firmenadresse = (TextView) findViewById(R.id.tv_adresse);
            // Index 4 of the company data is written into tv_adresse unless it equals the literal
            // "leer", in which case the layout's own text stays. Long values are cut to one line
            // with an ellipsis at the end.
            if(!appData.getCompanyData()[4].equals("leer")){
            	firmenadresse.setText(appData.getCompanyData()[4]);
            	firmenadresse.setSingleLine(true);
            	firmenadresse.setEllipsize(TextUtils.TruncateAt.END);
            }

            emergencyButton = (ImageView)findViewById(R.id.btn_notruf2);
            emergencyButton.setOnClickListener(new NotrufConfirmClickListener(Schritt_2.this));
            emergencyButton.setOnTouchListener(new Schritt2PressTouchListener(Schritt_2.this));
            
            backButton = (ImageView)findViewById(R.id.btn_zurueck);
            backButton.setOnClickListener(new Schritt2SubmitClickListener(Schritt_2.this));
            backButton.setOnTouchListener(new StepTwoTouchListener(Schritt_2.this));
            
            options = new BitmapFactory.Options();
            // Images are treated as drawn for DENSITY_HIGH (240 dpi) and scaled to the device
            // density. A 100 px wide file decodes to 200 px on a 480 dpi screen and to about 67 px
            // on a 160 dpi screen.
            options.inDensity = DisplayMetrics.DENSITY_HIGH;
            options.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
            options.inScaled = true;
            
    		try {
    			// Both streams are opened before either decode. If either file is missing, the
    			// FileNotFoundException skips both decodes and neither button gets an image from a
    			// file.
    			FileInputStream backBtnIns = new FileInputStream(getFilesDir()+ "/image_pakage_data/Button/btn_zurueck@2x.png");
    			FileInputStream emergencyBtnIns = new FileInputStream(getFilesDir()+ "/image_pakage_data/Notruf/btn_notruf@2x.png");
    			
    			backBitmap =  BitmapFactory.decodeStream(backBtnIns,null,options);
    			backButton.setImageBitmap(backBitmap);
    			emergencyBitmap = BitmapFactory.decodeStream(emergencyBtnIns,null,options);
    			emergencyButton.setImageBitmap(emergencyBitmap);
    		} catch (FileNotFoundException e) {
    	    	e.printStackTrace();
    	    }

    } 

     @Override
     public void onStop(){
 		super.onStop();
 		// This runs only when navLaunched is 1. Resetting it to 0 at the end limits the cleanup to
 		// once per flagged launch; a plain stop without the flag keeps the bitmaps.
 		if(NavigationActivity.navLaunched == 1){//BITMAP AUSLAGERUNG
 				// releaseImageView is called on each button before the bitmaps it showed are
 				// recycled. Each recycled field is set to null so the null checks skip it on a
 				// later pass.
 				releaseImageView(emergencyButton);
 				if (emergencyBitmap != null){
 					emergencyBitmap.recycle();
 					emergencyBitmap = null;
 				}

 				releaseImageView(homeButton);
 				releaseImageView(backButton);
 				
 				// logoBitmap and homeButton belong to NavigationActivity, and this screen releases
 				// them as well.
 				if (logoBitmap != null){
 					logoBitmap.recycle();
 					logoBitmap = null;
 				}
 				
 		        if (backBitmap != null){
 		        	backBitmap.recycle();
 		        	backBitmap = null;
 		        }

 		        System.gc();
 				NavigationActivity.navLaunched = 0;
 		}
     	
     }


}
