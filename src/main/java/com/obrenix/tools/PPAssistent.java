/*
 * Sets up the parking-assistant start screen: navigation, footer logos, a menu button, and a
 * background and save button decoded from the app's files directory. It also sets a find button
 * whose image and listeners depend on the static parkzeitSaved flag of PPDetailEinstellen. The
 * background is decoded unscaled, while the save button and park image are scaled to the screen
 * density. onStop recycles these bitmaps once after navigation has launched.
 */
package com.obrenix.tools;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import obtefen.NewViewContent;

/**
 * The Class PPAssistent.
 */
public class PPAssistent extends NavigationActivity {
	
    /** The navigation background. */
    LinearLayout navigationBackground;
    
    /** The btn menu. */
    ImageView btnMenu;
    
    /** The space layout. */
    RelativeLayout spaceLayout;
    
    /** The state. */
    int state = 0;
    
    /** The activity. */
    Activity activity = this;
    
    /** The bg image. */
    ImageView bgImage;
    
    /** The bg bitmap. */
    Bitmap bgBitmap;
    
    /** The decode options. */
    BitmapFactory.Options decodeOptions;
    
    /** The btn save. */
    ImageView btnSave;
    
    /** The btn find. */
    ImageView btnFind;
    
    /** The bg park p. */
    ImageView bgParkP;
    
    /** The save bitmap. */
    Bitmap saveBitmap; 
    
    /** The park pbitmap. */
    Bitmap parkPBitmap;
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {

    	super.onCreate(savedInstanceState);

    	setContentView(R.layout.parkplatzassistent);
    	
    	contentView = (NewViewContent) findViewById(R.id.view_content);
    	navigationBackground = (LinearLayout) findViewById(R.id.navigation_background);
    	
    	loadFooterLogos(activity);
    	initNavigation(activity);

		buildNavigation(activity, appData.getNavigationItems());
    	
    	btnMenu = (ImageView) findViewById(R.id.btn_menu);
    	spaceLayout = (RelativeLayout) findViewById(R.id.space);

    	btnMenu.setOnClickListener(new PPAssistentShowListener(this));
    	btnMenu.setOnTouchListener(new PPAssistentTouchListener(this));
    	
    	initHomeButton(activity);
    	
    	bgImage = (ImageView) findViewById(R.id.bg_img);
    	
    	decodeOptions = new BitmapFactory.Options();
    	// The background keeps its stored pixel size, with no density scaling.
    	decodeOptions.inScaled = false;
        try {
            FileInputStream bmp      = new FileInputStream(getFilesDir() + "/image_pakage_data/Parkplatzassistent/bg_parkplatzassistent@2x.png");
            bgBitmap = BitmapFactory.decodeStream(bmp, null, decodeOptions);
            // A failed close is ignored because the bitmap is already decoded; a missing file
            // skips the decode and leaves the background empty.
            try { bmp.close(); } catch (IOException ignored) { }
            bgImage.setImageBitmap(bgBitmap);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    	
    	initSchnellstarter(activity);

		btnSave = (ImageView) findViewById(R.id.btn_ppspeichern);
		btnSave.setOnClickListener(new PPAssistentNewSpotListener(this));
		btnSave.setOnTouchListener(new PPAssistentPressFilter(this));
		
    	btnFind = (ImageView) findViewById(R.id.btn_ppwiederfinden);
    	// Only the value 1 sets the available-state image and attaches click and touch listeners;
    	// for any other value the plain image is set and no listeners are attached here.
    	if (PPDetailEinstellen.parkzeitSaved == 1) {
			btnFind.setImageResource(R.drawable.btn_wiederfinden_vorhanden);
		    btnFind.setOnClickListener(new PPAssistentOpenListener(this));
		    btnFind.setOnTouchListener(new PPAssistentTouchFeedback(this));
		} else {
			btnFind.setImageResource(R.drawable.btn_wiederfinden);
		}
		bgParkP = (ImageView) findViewById(R.id.bg_park_p);
		
		// A new options object replaces the unscaled one. Sources are treated as DENSITY_HIGH (240
		// dpi) and scaled to the screen, so a 100 px wide image becomes 200 px at 480 dpi and
		// about 67 px at 160 dpi.
		decodeOptions = new BitmapFactory.Options();
    	decodeOptions.inDensity = DisplayMetrics.DENSITY_HIGH;
    	decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
    	decodeOptions.inScaled = true;
        try {
            FileInputStream saveBmp     = new FileInputStream(getFilesDir() + "/image_pakage_data/Parkplatzassistent/btn_parkplatz_speichern@2x.png");
            saveBitmap = BitmapFactory.decodeStream(saveBmp, null, decodeOptions);
            try { saveBmp.close(); } catch (IOException ignored) { }
            btnSave.setImageBitmap(saveBitmap);
            // park_p is a drawable resource but shares this try, so a missing save-button file
            // also leaves it undecoded.
            parkPBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.park_p, decodeOptions);
            bgParkP.setImageBitmap(parkPBitmap);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
		
    }
    
    /* (non-Javadoc)
     * @see android.app.Activity#onStop()
     */
	@Override
    public void onStop() {
        super.onStop();
        // Release runs only when navLaunched is 1 and resets it to 0, so repeated onStop calls do
        // nothing until the flag is set again.
        if(navLaunched==1) {
            releaseImageView(bgImage);
            if(bgBitmap!=null) { bgBitmap.recycle(); bgBitmap = null; }
            releaseImageView(homeButton);
            releaseImageView(btnSave);
            // btnFind shows a resource image with no bitmap field, so only its view is released.
            releaseImageView(btnFind);
            releaseImageView(bgParkP);

            if(logoBitmap!=null) { logoBitmap.recycle(); logoBitmap = null; }
            if(saveBitmap!=null) { saveBitmap.recycle(); saveBitmap = null; }
            if(parkPBitmap!=null) { parkPBitmap.recycle(); parkPBitmap = null; }
            System.gc();
            navLaunched = 0;
        }
	}
    
}
