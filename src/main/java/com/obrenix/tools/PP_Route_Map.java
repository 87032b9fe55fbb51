/*
 * Draws a route between two points on a map. The start comes from the latFrom and lngFrom strings
 * in the myPrefs preferences. The destination comes from geocoding the address string that
 * PP_Route_Zu_PP keeps in its static field. A RouteHelper local to onCreate receives the loading
 * text and progress bar, builds the map and draws the route. The back button image is decoded at
 * screen density and recycled in onStop once per navigation launch.
 */
package com.obrenix.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import obtefen.NewViewContent;

import com.obrenix.NavigationActivity;
import com.google.android.gms.maps.model.LatLng;
import com.kbm.R;
import datenbank.RouteHelper;

public class PP_Route_Map extends NavigationActivity{

	LinearLayout navigationBackground;
	ImageView  btnMenu,btnZurueckMap;
	RelativeLayout spaceLayout;
	BitmapFactory.Options options;
	Bitmap zurueckBitmap;
	/**
	 * latTo and lngTo are first read from preferences and then replaced by the geocoded
	 * destination, so only the geocoded values reach showRoute.
	 */
	double latTo,lngTo,latFrom,lngFrom;
	int status=0;
	android.support.v4.app.FragmentActivity context = this;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
	      setContentView(R.layout.pp_route_map);
		 
	      contentView=(NewViewContent)findViewById(R.id.view_content);
	      navigationBackground=(LinearLayout) findViewById(R.id.navigation_background);
	      initNavigation(context);
	      buildNavigation(context, appData.useHeadlineColor());
	      
	      btnMenu = (ImageView) findViewById(R.id.btn_menu);
	      spaceLayout = (RelativeLayout) findViewById(R.id.space);
	   	  btnMenu.setOnClickListener(new RouteMapClickListener(this));
	   	  btnMenu.setOnTouchListener(new RouteMapTouchListener(this));
		 
		  initHomeButton(context);
		  TextView tv_route_laden = (TextView) findViewById(R.id.tv_route_laden);
		  ProgressBar pb = (ProgressBar) findViewById(R.id.pb_route_laden);
		  // Local to onCreate and given the loading text and progress bar, unlike the field
		  // instances on the other screens, which are built with null views.
		  RouteHelper rh = new RouteHelper(context, appData, tv_route_laden, pb);
		  btnZurueckMap = (ImageView) findViewById(R.id.btn_zurueck_map);
		  
		  initSchnellstarter(context);
		  applyBackground(context);
		  
		  SharedPreferences settings = getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
		  // Missing keys default to "00", which parses to 0.0; a non-numeric stored string makes
		  // Double.valueOf throw NumberFormatException.
		  String sLatTo = settings.getString("latTo", "00");
		  String sLngTo = settings.getString("lngTo", "00");
		  String sLatFrom = settings.getString("latFrom", "00");
		  String sLngFrom = settings.getString("lngFrom", "00");
		  latTo=Double.valueOf(sLatTo);
		  lngTo=Double.valueOf(sLngTo);
		  latFrom=Double.valueOf(sLatFrom);
		  lngFrom=Double.valueOf(sLngFrom);
		  
		  rh.locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE); 
		  btnZurueckMap.setOnClickListener(new RouteRightClickListener(this));
		  btnZurueckMap.setOnTouchListener(new RouteMapFilterTouchListener(this));
			
		  // A static field written by PP_Route_Zu_PP; it stays empty until that screen has
		  // produced an address in this process.
		  String sTo = PP_Route_Zu_PP.address;
		
		  // toPoint is dereferenced directly, so the value parseLatLng returns must not be null.
		  LatLng toPoint = RouteHelper.parseLatLng(rh.geocode(sTo));
		  latTo = toPoint.latitude;
		  lngTo = toPoint.longitude;
		 
		  // The map must exist before showRoute draws on it.
		  rh.initMap(context);
		  rh.showRoute(context, latFrom, lngFrom, latTo, lngTo);
		  

		  // Scales the button image by densityDpi/240; for example, a 60 px asset becomes 120 px
		  // on a 480 dpi screen.
		  options = new BitmapFactory.Options();
	      options.inDensity = 240;
	      options.inTargetDensity =getResources().getDisplayMetrics().densityDpi;
	      options.inScaled = true;
	      
	      try{
	    	  FileInputStream fisBack = new FileInputStream(getFilesDir()+"/image_pakage_data/Button/btn_zurueck@2x.png");
			  zurueckBitmap = BitmapFactory.decodeStream(fisBack, null, options);
			  btnZurueckMap.setImageBitmap(zurueckBitmap);
	      } catch (FileNotFoundException e) {
				 e.printStackTrace();
	      }
	      
	      
	}
	
	@Override
	public void onStop() {
		super.onStop();
		
		// Cleanup runs only while navLaunched is 1 and resets it to 0, so the bitmaps are recycled
		// at most once per launch.
		if (navLaunched == 1) {
			
		releaseImageView(homeButton);
		releaseImageView(btnZurueckMap);
		
		if (logoBitmap!=null){
		logoBitmap.recycle();
		logoBitmap=null;
		}
		
		if (zurueckBitmap!=null){
			zurueckBitmap.recycle();
			zurueckBitmap=null;
		}
		

		System.gc();
		navLaunched=0;
		}
		
	}
	
	
	
}
