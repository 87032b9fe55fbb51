/*
 * Shows a screen that waits for the device position. onCreate builds the shared navigation, shows
 * a spinner in place of the position text, and registers one listener on every location provider
 * through the RouteHelper held in rh. The next and reload buttons start greyed and disabled, and
 * their click and touch handling lives in separate listener classes that receive this activity.
 * Button images are decoded from the app's files directory and scaled from 240 dpi to the screen
 * density. onStop recycles those bitmaps once per navigation launch, and onDestroy unregisters the
 * location listener.
 */
package com.obrenix.tools;

import android.view.View;
import android.content.Context;
import android.content.Intent;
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

import obtefen.NewViewContent;

import com.obrenix.NavigationActivity;
import com.kbm.R;
import datenbank.RouteHelper;

public class PPStandort  extends NavigationActivity{

	LinearLayout navigationBackground;
	ImageView btnMenu,btnZurueck,btnWeiter,btnReload;
	RelativeLayout spaceLayout;
	double latitude,longitude;
	BitmapFactory.Options options;
	int status = 0;
	/**
	 * This activity typed as FragmentActivity, handed to every navigation and helper call below.
	 */
	android.support.v4.app.FragmentActivity context = this;
	int requested=0;
	int ready = 0;
	/**
	 * Built during field initialisation, so it receives whatever appData holds before onCreate
	 * runs.
	 */
	RouteHelper rh = new RouteHelper(context, appData, null, null);
	Bitmap zurueckBitmap, weiterBitmap, reloadBitmap;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Shows the location warning again whenever any started activity returns, before the
		// superclass handles the result.
		rh.showLocationWarning();
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ppstandort);

		contentView = (NewViewContent) findViewById(R.id.view_content);
		navigationBackground = (LinearLayout) findViewById(R.id.navigation_background);
		initNavigation(context);
		buildNavigation(context, appData.useHeadlineColor());

		btnMenu = (ImageView) findViewById(R.id.btn_menu);
		spaceLayout = (RelativeLayout) findViewById(R.id.space);
		btnMenu.setOnClickListener(new PPStandortShowClickListener(this));
		btnMenu.setOnTouchListener(new PPStandortTouchListener(this));

		initHomeButton(context);

		btnWeiter = (ImageView) findViewById(R.id.btn_weiter);
		btnReload = (ImageView) findViewById(R.id.btn_reload);
		// A white colour filter with alpha 70 of 255 washes the icon out, and setEnabled(false)
		// makes the button look and act inactive.
		btnReload.setColorFilter(Color.argb(70, 255, 255, 255));
		btnReload.setEnabled(false);
		btnWeiter.setColorFilter(Color.argb(70, 255, 255, 255));
		btnWeiter.setEnabled(false);
		
		initSchnellstarter(context);
		applyBackground(context);

		btnZurueck = (ImageView) findViewById(R.id.btn_zurueck);
		btnZurueck.setOnClickListener(new PPStandortAssistentClickListener(this));
		btnZurueck.setOnTouchListener(new PPStandortTouchFeedback(this));

		btnWeiter.setOnClickListener(new PPStandortSaveClickListener(this));
		btnWeiter.setOnTouchListener(new PPStandortTouchListener2(this));

		ProgressBar pb = (ProgressBar) findViewById(R.id.progressbar1);
		TextView tv = (TextView) findViewById(R.id.tv_standort);
		// The spinner shows while the position text stays hidden.
		pb.setVisibility(View.VISIBLE);
		tv.setVisibility(TextView.INVISIBLE);

		setHeaderTextColor(context, R.id.tv_standort);
		setHeaderTextColor(context, R.id.textView1);

		// Must be assigned before the provider loop below, which reads it.
		rh.locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE); 
		
		if (requested ==0){
		requested=1;
		rh.locationListener = new PPStandortLocationListener(this, tv, pb);
		}
		btnReload.setOnClickListener(new StandortLocationStarter(this, pb, tv));
		btnReload.setOnTouchListener(new StandortTouchFilter(this));
	
		ready = 1;

		rh.showLocationWarning();
		List<String> providers = rh.locationManager.getAllProviders();
		for (int i = 0; i < providers.size(); i++) {
			// A minimum time of 0 ms and a minimum distance of 0 m ask each provider for every
			// update it produces; all providers share one listener, so the single removeUpdates in
			// onDestroy undoes every registration.
			rh.locationManager.requestLocationUpdates(providers.get(i), 0L, 0.0f, rh.locationListener);
		}

		// With inDensity 240 and inTargetDensity set to the screen's dpi, decoding scales each
		// image by densityDpi/240; for example, a 120 px wide asset becomes 240 px on a 480 dpi
		// screen and 80 px on a 160 dpi screen.
		options = new BitmapFactory.Options();
		options.inDensity = 240;
		options.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
		options.inScaled = true;

		try {
	
			// All three streams are opened before any decode, so if one file is missing the
			// exception skips every decode and none of the three buttons gets a bitmap here.
			FileInputStream fisBack = new FileInputStream(getFilesDir()+ "/image_pakage_data/Button/btn_zurueck@2x.png");
			FileInputStream fisWeiter = new FileInputStream(getFilesDir()+ "/image_pakage_data/Button/btn_weiter@2x.png");
			FileInputStream fisReload = new FileInputStream(getFilesDir()+ "/image_pakage_data/Button/btn_reload@2x.png");
		
			zurueckBitmap = BitmapFactory.decodeStream(fisBack, null, options);
			btnZurueck.setImageBitmap(zurueckBitmap);

			
			weiterBitmap = BitmapFactory.decodeStream(fisWeiter, null, options);
			btnWeiter.setImageBitmap(weiterBitmap);

			reloadBitmap = BitmapFactory.decodeStream(fisReload, null, options);
			btnReload.setImageBitmap(reloadBitmap);
			

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

	}
	
	@Override
	public void onDestroy() {
		// Both checks let onDestroy finish even when the manager or the listener was never
		// assigned.
		if (rh.locationManager != null && rh.locationListener != null) {
			rh.locationManager.removeUpdates(rh.locationListener);
		}
		super.onDestroy();
	}

	@Override
	public void onStop() {
		super.onStop();
		
		// Cleanup runs only while navLaunched is 1 and ends by setting it to 0, so later onStop
		// calls release nothing until it is set to 1 again.
		if (navLaunched == 1) {
			
		// The views are released before the bitmaps they show are recycled.
		releaseImageView(homeButton);
		releaseImageView(btnZurueck);
		releaseImageView(btnWeiter);
		releaseImageView(btnReload);
		
		// Each bitmap is nulled after recycle, so a later pass skips it through the null check.
		if (logoBitmap!=null){
		logoBitmap.recycle();
		logoBitmap=null;
		}
		
		if (zurueckBitmap!=null){
			zurueckBitmap.recycle();
			zurueckBitmap=null;
			}
		if (weiterBitmap!=null){
			weiterBitmap.recycle();
			weiterBitmap=null;
			}
		if (reloadBitmap!=null){
			reloadBitmap.recycle();
			reloadBitmap=null;
			}
	
		System.gc();
		navLaunched=0;
		}
	}

}
