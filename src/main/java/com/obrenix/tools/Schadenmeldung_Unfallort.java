/*
 * Shows an address stored in preferences under the "schadenmeldung_ort_" keys in four labels, then
 * requests location updates from every provider through a listener that is handed those labels and
 * a progress bar. The reload and done buttons start dimmed and disabled, and the reload click
 * listener gets the same four labels. Updates registered in onCreate are removed in onDestroy with
 * the same listener object, so the tracker's manager and listener must stay set in between. Button
 * images are read from the app's files directory and scaled from 240 dpi to the device density,
 * and onStop frees them once per navigation launch flag.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.List;

import com.obrenix.NavigationActivity;
import com.kbm.R;
import datenbank.RouteHelper;
import obtefen.NewViewContent;

public class Schadenmeldung_Unfallort  extends NavigationActivity {
	
	LinearLayout navigationBackground;
	double latitude;
	double longitude;
	String strasse;
	String land;
	String plz;
	String ort;
	String[] schadenorte;
	String[] schadenorteNamen;
	int locationStatus = 0;
	int listenerStarted = 0;
	int providersStarted = 0;
	/**
	 * Holds three empty strings until a saved street is split into it; the split replaces it with
	 * an array whose length depends on the number of ';' in the stored value.
	 */
	String[] strasseParts = new String[] {"", "", ""};
	
	ImageView menuButton;
	ImageView zurueckButton;
	ImageView fertigButton;
	ImageView reloadButton;
	RelativeLayout spaceLayout;
	
	Bitmap zurueckBitmap;
	Bitmap fertigBitmap;
	Bitmap reloadBitmap;
	BitmapFactory.Options options;
	
	android.support.v4.app.FragmentActivity activity = this;
	/**
	 * Built by the field initializers before onCreate runs, so its locationManager and
	 * locationListener are only assigned later in onCreate.
	 */
	RouteHelper locationTracker = new RouteHelper(activity, appData, null, null);

//-----------------------------------------------------------------------------------------------------------	
	// LOCATION	
	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		// Every result returned to this activity re-runs the tracker's location warning before the
		// base class handles the result.
		locationTracker.showLocationWarning();
		
		super.onActivityResult(arg0, arg1, arg2);
	}
	
//*************************************************************************************************************
// ON CREATE BEGINN
//*************************************************************************************************************
	
	@Override
	public void onCreate(Bundle toolbox) {
		super.onCreate(toolbox);
			setContentView(R.layout.schadenmeldung_unfallort);
			contentView = (NewViewContent) findViewById(R.id.view_content);
			
			navigationBackground = (LinearLayout) findViewById(R.id.navigation_background);
			initSchnellstarter(activity);
			initNavigation(activity);
			buildNavigation(activity, appData.ja());
			
			menuButton = (ImageView) findViewById(R.id.btn_menu);
			spaceLayout = (RelativeLayout) findViewById(R.id.space);
			menuButton.setOnClickListener(new UnfallortShowListener(this));
			menuButton.setOnTouchListener(new SchadenUnfallortTouchListener(this));
			
			initHomeButton(activity);
			applyBackground(activity);
			
			setHeaderTextColor(activity, R.id.tv_schadeort_1);
			setHeaderTextColor(activity, R.id.tv_schadeort_2);
			setHeaderTextColor(activity, R.id.tv_schadeort_3);
			setHeaderTextColor(activity, R.id.tv_schadeort_4);
			
			TextView tv_strasse = (TextView) findViewById(R.id.tv_strasse);
			TextView tv_plz = (TextView) findViewById(R.id.tv_plz);
			TextView tv_ort = (TextView) findViewById(R.id.tv_ort);
			TextView tv_land = (TextView) findViewById(R.id.tv_land);
			zurueckButton = (ImageView) findViewById(R.id.btn_zurueck);
			fertigButton = (ImageView) findViewById(R.id.btn_fertig);
			reloadButton = (ImageView) findViewById(R.id.btn_reload);
			
			ProgressBar pb_map_loading = (ProgressBar) findViewById(R.id.pb_map_laden);
	
			// An alpha of 70 out of 255 lays a faint white tint over the button; together with
			// setEnabled(false) it looks and acts inactive, and nothing in onCreate turns it on
			// again.
			reloadButton.setColorFilter(Color.argb(70, 255, 255, 255));
			reloadButton.setEnabled(false);
			fertigButton.setColorFilter(Color.argb(70, 255, 255, 255));
			fertigButton.setEnabled(false);
			
			SharedPreferences prefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
			strasse = prefs.getString("schadenmeldung_ort_strasse", "0");
			land = prefs.getString("schadenmeldung_ort_land", "0");
			ort = prefs.getString("schadenmeldung_ort_ort", "0");
			plz = prefs.getString("schadenmeldung_ort_plz", "0");
			
			// The stored address fields are shown only when a country was saved, so the default "0"
			// skips this whole block and the labels stay empty.
			if(!land.equals("0")) {			
				// Only the first ';'-separated part of the stored street is shown, e.g. "a;b"
				// shows "a"; a value without ';' is shown whole as part 0.
				strasseParts = strasse.split(";");
				tv_strasse.setText(strasseParts[0]);
				tv_land.setText(land);
				tv_plz.setText(plz);
				tv_ort.setText(ort);
			}
			//--------------------------------------------
	
		//-----------------------------------------------------------------------------------------------------------	
			// LOCATION	
		//-----------------------------------------------------------------------------------------------------------	
		appData.n(new String[]{"0"}, new int[]{2});
		// The flag is 0 on every new instance, so this block runs on each onCreate and sets the
		// manager and listener before the request loop below uses them.
		if (listenerStarted == 0) {
			listenerStarted = 1;
			locationTracker.locationManager = (LocationManager)
				this.getSystemService(this.LOCATION_SERVICE);

			// The listener receives the four labels and the progress bar, so location results can
			// be written into this page without going back through the activity.
			locationTracker.locationListener = new 	UnfallortLocationListener
				(this , tv_strasse , tv_land , tv_plz , tv_ort , pb_map_loading);
			}
		
		reloadButton.setOnClickListener(new UnfallortResetLocationClickListener(this, tv_strasse, tv_land, tv_plz, tv_ort));
		reloadButton.setOnTouchListener(new UnfallortTouchFeedbackListener(this));
		zurueckButton.setOnClickListener(new UnfallortResetClickListener(this));
		zurueckButton.setOnTouchListener(new UnfallortTouchListener(this));
		fertigButton.setOnClickListener(new UnfallortWeiterClickListener(this));
		fertigButton.setOnTouchListener(new UnfallortTouchFilter(this));
		
		providersStarted = 1;
		// Every provider the manager knows is registered with a minimum time and distance of 0, so
		// each may report as often as it can, and all reports go to the one shared listener.
		List<String> providers = locationTracker.locationManager.getAllProviders();
		for (int i = 0; i < providers.size(); i++) {
		locationTracker.locationManager.
			requestLocationUpdates(providers.get(i), 0, 0,	locationTracker.locationListener);
		}
		
		locationTracker.showLocationWarning();
		//-----------------------------------------------------------------------------------------------------------
		
		// Bitmaps laden
		//-----------------------------------------------------------------------------------------------------------
		//Bitmaps laden und zuweisen
		options = new BitmapFactory.Options();
		// With inScaled on, the decoder scales by device dpi over 240: on a 480 dpi screen a
		// 100-pixel-wide image becomes 200 pixels, on 160 dpi about 67.
		options.inDensity = 240;
		options.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
		options.inScaled = true;

		FileInputStream zurueck;
		try {
			zurueck = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_zurueck@2x.png");
			
		// All three streams are opened before any decode, so a missing file at any of them jumps
		// to the catch and none of the three buttons gets its bitmap.
		FileInputStream fertig  = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_fertig@2x.png");
		FileInputStream reload  = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_reload@2x.png");
			zurueckBitmap = BitmapFactory.decodeStream(zurueck, null, options);
			zurueckButton.setImageBitmap(zurueckBitmap);
			
			fertigBitmap = BitmapFactory.decodeStream(fertig  , null, options);
			fertigButton.setImageBitmap(fertigBitmap);
			
			reloadBitmap = BitmapFactory.decodeStream(reload  , null, options);
			reloadButton.setImageBitmap(reloadBitmap);
			
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onDestroy () {
		// Stops the updates requested from every provider in onCreate; it needs the same listener
		// object that was registered there.
		locationTracker.locationManager.removeUpdates(locationTracker.locationListener);
		super.onDestroy();
	}
	
	@Override
	public void onStop () {
		super.onStop();
		// Cleanup runs only while navLaunched is 1 and sets it back to 0, so a repeated onStop
		// does not release views or recycle bitmaps twice.
		if (navLaunched == 1) {
			releaseImageView(homeButton);
			releaseImageView(zurueckButton);
			releaseImageView(fertigButton);
			releaseImageView(reloadButton);
			
			if(logoBitmap != null) {
				logoBitmap.recycle();
				logoBitmap = null;
				}
			// Each bitmap is nulled right after recycle, so a later null check skips it instead of
			// recycling it again.
			if(zurueckBitmap != null) {
				zurueckBitmap.recycle();
				zurueckBitmap = null;
			}
			if(fertigBitmap != null) {
				fertigBitmap.recycle();
				fertigBitmap = null;
			}
			if(reloadBitmap != null) {
				reloadBitmap.recycle();
				reloadBitmap = null;
			}
			
			System.gc();
			
			navLaunched = 0;
		}		
	}
}
