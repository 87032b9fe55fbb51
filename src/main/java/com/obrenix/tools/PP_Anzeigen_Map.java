/*
 * Shows a map centred on a target coordinate stored in the myPrefs preferences. onCreate builds
 * the shared navigation, reads latTo and lngTo, lets RouteHelper create the map, places one marker
 * on the target and moves the camera there at zoom 15. The back button's image is decoded from the
 * files directory at screen density, and onStop recycles it once per navigation launch.
 */
package com.obrenix.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import obtefen.NewViewContent;

import com.obrenix.NavigationActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.kbm.R;
import datenbank.RouteHelper;

public class PP_Anzeigen_Map extends NavigationActivity {

	LinearLayout navigationBackground;
	ImageView btnMenu, btnZurueckMap;
	RelativeLayout spaceLayout;
	BitmapFactory.Options options;
	Bitmap zurueckMapBitmap;
	int status = 0;
	PP_Anzeigen_Map mapScreen = this;
	/**
	 * Created during field initialisation with this activity and the inherited appData; rh.map is
	 * used only after initMap below.
	 */
	RouteHelper rh = new RouteHelper(mapScreen, appData, null, null);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pp_anzeigen_map);

		contentView = (NewViewContent) findViewById(R.id.view_content);

		navigationBackground = (LinearLayout) findViewById(R.id.navigation_background);
		initNavigation(mapScreen);
		buildNavigation(mapScreen, appData.useHeadlineColor());

		btnMenu = (ImageView) findViewById(R.id.btn_menu);
		spaceLayout = (RelativeLayout) findViewById(R.id.space);
		btnMenu.setOnClickListener(new PPMapShowClick(this));
		btnMenu.setOnTouchListener(new MapTouchCheck(this));

		initHomeButton(mapScreen);
		initSchnellstarter(mapScreen);
		applyBackground(mapScreen);

		SharedPreferences settings = getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
		// Missing keys fall back to "00", which parses to 0.0, so an unset target puts the marker
		// at 0°, 0°. A stored non-numeric string makes Double.valueOf throw NumberFormatException.
		String sLatTo = settings.getString("latTo", "00");
		String sLngTo = settings.getString("lngTo", "00");
		Double latTo = Double.valueOf(sLatTo);
		Double lngTo = Double.valueOf(sLngTo);

		// Must run before the marker and camera calls, which dereference rh.map.
		rh.initMap(mapScreen);

		LatLng sheduledPlace = new LatLng(latTo, lngTo);

		com.google.android.gms.maps.model.MarkerOptions mo = new com.google.android.gms.maps.model.MarkerOptions();
		mo.position(sheduledPlace);
		rh.map.addMarker(mo);

		// On the Google Maps zoom scale, higher numbers zoom further in.
		rh.map.moveCamera(CameraUpdateFactory.newLatLngZoom(sheduledPlace, 15));

		btnZurueckMap = (ImageView) findViewById(R.id.btn_zurueck_map);
		btnZurueckMap.setOnClickListener(new PPAnzeigenNavClickListener(this));
		btnZurueckMap.setOnTouchListener(new PPAnzeigenMapHighlightTouchListener(this));

		// Scales the decoded image by densityDpi/240; for example, a 90 px asset becomes 120 px on
		// a 320 dpi screen.
		options = new BitmapFactory.Options();
		options.inDensity = 240;
		options.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
		options.inScaled = true;

		try {

			FileInputStream fisBack = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_zurueck@2x.png");
			zurueckMapBitmap = BitmapFactory.decodeStream(fisBack, null, options);
			btnZurueckMap.setImageBitmap(zurueckMapBitmap);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onStop() {
		super.onStop();
		
		// Runs only while navLaunched is 1 and resets it to 0, so the bitmaps are recycled at most
		// once per launch.
		if (navLaunched == 1) {
			
		releaseImageView(homeButton);
		releaseImageView(btnZurueckMap);
		
		if (logoBitmap!=null){
		logoBitmap.recycle();
		logoBitmap=null;
		}
		
		// Nulled after recycle so the null check skips it on any later pass.
		if (zurueckMapBitmap!=null){
			zurueckMapBitmap.recycle();
			zurueckMapBitmap=null;
		}
		
		
		System.gc();
		navLaunched=0;
		}

	}

}
