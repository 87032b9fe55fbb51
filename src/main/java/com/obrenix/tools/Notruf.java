/*
 * Emergency screen activity. onCreate builds the shared navigation and quick-start bar, wires four
 * image buttons to their click and touch listeners, loads their images from the app's files
 * directory, and subscribes one location listener to every provider. The RouteHelper field holds
 * the location manager and listener that both onCreate and onDestroy use, so updates registered in
 * onCreate are removed in onDestroy. onStop frees the decoded bitmaps only when the static
 * navLaunched flag is 1, then resets the flag.
 */
package com.obrenix.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.List;

import datenbank.RouteHelper;
import obtefen.NewViewContent;

public class Notruf extends NavigationActivity {

	Intent in = null;
	LinearLayout linLayNavigation;
	ImageView menuButton;
	ImageView backgroundImg;
	ImageView notrufBtn;
	ImageView polizeiBtn;
	ImageView pannenhilfeBtn;
	ImageView wasTunImNotfallBtn;
	RelativeLayout dummySpaceLayout;
	Button bMapButton;
	TextView tvAddress;
	BitmapFactory.Options options;
	Bitmap bitmap;
	Bitmap bitmapNotruf;
	Bitmap bitmapPolizei;
	Bitmap bitmapPannenhilfe;
	Bitmap bitmapWasTun;
	Bitmap bitmapExtra;
	int progressBarState = 0;
	Activity activ = this;
	
	/**
	 * Set to 1 the first time onCreate reaches the location setup, so the manager lookup and
	 * listener creation run at most once per instance.
	 */
	int locationInitialized = 0;
	int viewCreated = 0;
	
	/**
	 * Built while the instance is constructed, before onCreate runs, so it receives whatever
	 * appData holds at that point; onCreate fills in its locationManager and locationListener
	 * later.
	 */
	RouteHelper rout = new RouteHelper(activ, appData, null, null);
	
    @Override public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notruf); 
        this.contentView = (NewViewContent) this.findViewById(R.id.view_content);
        linLayNavigation = (LinearLayout) this
				.findViewById(R.id.navigation_background);
		initNavigation(activ);
        loadSchnellstarterAnims(activ, appData.getSchnellstarterConfig());
        this.menuButton = (ImageView) this.findViewById(R.id.btn_menu);
        this.dummySpaceLayout = (RelativeLayout) this.findViewById(R.id.space);
		this.menuButton.setOnClickListener(new NotrufShowClickListener(this));
		this.menuButton.setOnTouchListener(new NotrufIgnoreTouchListener(this));
		
		initHomeButton(activ);
		initSchnellstarter(activ);

		final ProgressBar progressbar = (ProgressBar) this
				.findViewById(R.id.progressbar);
		bMapButton = (Button) this.findViewById(R.id.btn_karte);
		tvAddress = (TextView) this.findViewById(R.id.tv_adresse);
        // The progress bar starts visible and the address text starts hidden; the same progress
        // bar is handed to LocationUpdateListener below.
        progressbar.setVisibility(View.VISIBLE);
        tvAddress.setVisibility(View.INVISIBLE);
        
        if (locationInitialized == 0)
        {
        	locationInitialized = 1;

        	rout.locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);

			// Stored on rout rather than in a local so onDestroy can unregister exactly this
			// listener instance.
			rout.locationListener = new LocationUpdateListener(this, progressbar);
        }

        /*
         * Fetch the handles of the button and add click handler.
         */
        notrufBtn = (ImageView) this.findViewById(R.id.btn_notruf);

        notrufBtn.setOnClickListener(new
		EmergencyCallClickListener(this)
        );

		notrufBtn.setOnTouchListener(new NotrufTouchListener(this));

        polizeiBtn = (ImageView) this.findViewById(R.id.btn_polizei);

        polizeiBtn.setOnClickListener(new
		PoliceCallDialogClickListener(this)
        );
		
		polizeiBtn.setOnTouchListener(new NotrufTintTouchListener(this));

        pannenhilfeBtn = (ImageView) this.findViewById(R.id.btn_pannenhilfe);

        pannenhilfeBtn.setOnClickListener(new
		NotrufServiceClickListener(this)
        );
		
		pannenhilfeBtn.setOnTouchListener(new NotrufTouchHighlight(this));

        wasTunImNotfallBtn = (ImageView) this.findViewById(R.id.btn_was_tun_im_notfall);

        wasTunImNotfallBtn.setOnClickListener(new
		Schritt1NavClickListener(this)
        );
		
		wasTunImNotfallBtn.setOnTouchListener(new NotrufHighlightTouchListener(this));

        options = new BitmapFactory.Options();
        
        // Decodes at the PNG's own pixel size; without this, BitmapFactory would scale the @2x
        // images by screen density.
        options.inScaled = false;
        
        backgroundImg = (ImageView) this.findViewById(R.id.bg_notruf);
        
		// Hintergrund und Buttons aus dem Bildpaket laden
        try {
        	// All five streams are opened before any decoding. If any file is missing, the
        	// FileNotFoundException skips every decode and no button gets an image from the
        	// package.
        	FileInputStream bg = new FileInputStream(getFilesDir()+"/image_pakage_data/Notruf/bg_notruf@2x.png");
        	FileInputStream nb = new FileInputStream(getFilesDir()+"/image_pakage_data/Notruf/btn_notruf@2x.png");
        	FileInputStream pi = new FileInputStream(getFilesDir()+"/image_pakage_data/Notruf/btn_polizei@2x.png");
        	FileInputStream ph = new FileInputStream(getFilesDir()+"/image_pakage_data/Notruf/btn_pannenhilfe@2x.png");
        	FileInputStream was = new FileInputStream(getFilesDir()+"/image_pakage_data/Notruf/btn_was_tun_im_notfall@2x.png");
        	bitmap = BitmapFactory.decodeStream(bg,null,options);
        	this.backgroundImg.setImageBitmap(bitmap);
        	bitmapNotruf = BitmapFactory.decodeStream(nb,null,options);
        	this.notrufBtn.setImageBitmap(bitmapNotruf);
        	bitmapPolizei = BitmapFactory.decodeStream(pi,null,options);
        	this.polizeiBtn.setImageBitmap(bitmapPolizei);
        	bitmapPannenhilfe = BitmapFactory.decodeStream(ph,null,options);
        	this.pannenhilfeBtn.setImageBitmap(bitmapPannenhilfe);
        	bitmapWasTun = BitmapFactory.decodeStream(was,null,options);
        	this.wasTunImNotfallBtn.setImageBitmap(bitmapWasTun);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
        
		viewCreated = 1;
        
        this.rout.showLocationWarning();
        
        // Registers the one listener with every provider the manager knows, with a 0 ms minimum
        // time and 0 m minimum distance, so each fix any provider delivers reaches it.
        List<String> providerList = rout.locationManager.getAllProviders();
        
		for(int i = 0; i < providerList.size(); ++i)
		{
			this.rout.locationManager.requestLocationUpdates(providerList.get(i),
				0, 0, this.rout.locationListener);
		}
    }
    
    @Override
	public void onDestroy() {
    	// One removeUpdates call unregisters the listener from all the providers it was registered
    	// with in onCreate.
    	this.rout.locationManager.removeUpdates(this.rout.locationListener);
    	super.onDestroy();
    }
    
    @Override
	public void onStop() {
    	super.onStop();
    	// navLaunched is static and is set to 1 by click handlers such as ZeugenSaveClickListener
    	// just before startActivity; only then are the images freed, and other stops keep them
    	// loaded.
    	if(navLaunched == 1)
		{
    		this.releaseImageView(this.backgroundImg);
    		this.releaseImageView(this.notrufBtn);
    		this.releaseImageView(this.polizeiBtn);
    		this.releaseImageView(this.pannenhilfeBtn);
    		this.releaseImageView(this.wasTunImNotfallBtn);
			
    		// Each bitmap is recycled and then nulled, so a later onStop with the flag set skips
    		// it instead of recycling it twice.
    		if(bitmap != null){
	        	bitmap.recycle();
	        	bitmap = null;
	        }
	        if(bitmapNotruf != null){
	        	bitmapNotruf.recycle();
	        	bitmapNotruf = null;
	        }
	        if(bitmapPolizei != null){
	        	bitmapPolizei.recycle();
	        	bitmapPolizei = null;
	        }
	        if(bitmapPannenhilfe != null){
	        	bitmapPannenhilfe.recycle();
	        	bitmapPannenhilfe = null;
	        }
	        if(bitmapWasTun != null){
	        	bitmapWasTun.recycle();
	        	bitmapWasTun = null;
	        }
    		
			// homeButton and logoBitmap come from NavigationActivity and are released here along
			// with this screen's own images.
			this.releaseImageView(this.homeButton);
			if(this.logoBitmap != null) {
				logoBitmap.recycle();
				logoBitmap = null;
			}
			if(this.bitmapExtra != null) {
				bitmapExtra.recycle();
				bitmapExtra = null;
			}
			
        	System.gc();
			// Reset so that a later stop without a fresh in-app launch keeps its bitmaps.
			NavigationActivity.navLaunched = 0;
		}
    }        
}
