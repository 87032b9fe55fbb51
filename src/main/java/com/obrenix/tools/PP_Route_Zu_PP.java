/*
 * Turns the stored destination coordinate into a street-and-town text and then waits for the
 * device position. With a network connection, onCreate sends the latTo/lngTo pair from myPrefs to
 * the Google Geocoding web service through HttpPostClient. It keeps the first two comma-separated
 * parts of the first formatted_address in the static address field, which PP_Route_Map later
 * geocodes, and displays that text. It then shows a spinner, greys out the reload and next
 * buttons, registers one listener on every location provider, and loads button and background
 * images scaled to the screen density. onStop recycles those bitmaps once per navigation launch,
 * and onDestroy unregisters the listener.
 */
package com.obrenix.tools;

import android.view.View;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;

import obtefen.NewViewContent;

import org.json.JSONArray;
import org.json.JSONObject;

import com.obrenix.NavigationActivity;
import com.kbm.R;
import datenbank.RouteHelper;
import net.HttpPostClient;

public class PP_Route_Zu_PP extends NavigationActivity  {

	LinearLayout navigationBackground;
	ImageView btnMenu, btnZurueck, btnReload, btnWeiter;
	RelativeLayout spaceLayout;
	ImageView background_image;
	BitmapFactory.Options options;
	Bitmap backgroundBitmap, zurueckBitmap, reloadBitmap,weiterBitmap;
	int status = 0, auto=0, modus = 0;
	/**
	 * Static, so it outlives this activity and is shared with PP_Route_Map; a failed lookup leaves
	 * the previous value, which starts out empty.
	 */
	static String address = "";
	static String placeholder = "";
	Activity routeScreen = this;
	/**
	 * Built during field initialisation with this activity and the inherited appData.
	 */
	RouteHelper rh = new RouteHelper(routeScreen, appData, null, null);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
	      setContentView(R.layout.pp_route_zu_pp);
		  contentView=(NewViewContent)findViewById(R.id.view_content);
	      navigationBackground=(LinearLayout) findViewById(R.id.navigation_background);
	      initNavigation(routeScreen);
	      buildNavigation(routeScreen, appData.useHeadlineColor());
	      
		  applyBackground(routeScreen);
		  
		  btnMenu = (ImageView) findViewById(R.id.btn_menu);
		  spaceLayout = (RelativeLayout) findViewById(R.id.space);
	   	  btnMenu.setOnClickListener(new RouteShowClickListener(this));
	   	  btnMenu.setOnTouchListener(new RouteTouchListener(this));

		  initHomeButton(routeScreen);
		  
		  initSchnellstarter(routeScreen);
		  applyBackground(routeScreen);
		  
		  SharedPreferences settings = getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
		  // Missing keys default to "00", which parses to 0.0, so the request would then ask for
		  // latlng=0.0,0.0.
		  String sLatTo = settings.getString("latTo", "00");
		  String sLngTo = settings.getString("lngTo", "00");
		  Double latTo=Double.valueOf(sLatTo);
		  Double lngTo=Double.valueOf(sLngTo);
		  TextView tv = (TextView) findViewById(R.id.tv_standort);
		  
		  // Everything from here to the end of onCreate runs only with a network. Without one, the
		  // buttons get no listeners, no images are decoded and no location updates are requested,
		  // and onDestroy's null check then skips the removal.
		  if (isNetworkAvailable()){
		  
		  try {
			 	  HttpPostClient mPost = new HttpPostClient();
			 	  LinkedHashMap lMap = new LinkedHashMap();
			 	  	
			 	  // The coordinate doubles are appended in Java's default string form, for example
			 	  // latlng=52.5,13.4.
			 	  String lURL = "https://maps.googleapis.com/maps/api/geocode/json?latlng="+latTo+","+lngTo+"&sensor=false";
			 	  URL url = new URL(lURL); 
			 	  // The parameter map is empty; a null result skips the whole parsing block.
			 	  String lJSONResult = mPost.post(this, url, lMap);
			 	  String splittetter_Standort ="";

			 	  if (lJSONResult != null) {
			 	  JSONObject json = new JSONObject(lJSONResult);
			 	  JSONArray results = json.getJSONArray("results");
			 	  // An empty results array makes getJSONObject(0) throw JSONException, which is
			 	  // caught below and leaves address unchanged.
			 	  JSONObject jObject = results.getJSONObject(0);
			 	  splittetter_Standort= jObject.getString("formatted_address");
			 
			 	  // Example: "Main St 5, 12345 Town, Country" splits into "Main St 5", " 12345
			 	  // Town" and " Country". Joining the first two gives "Main St 5 12345 Town", and
			 	  // the leading space of the second part serves as the separator. An address
			 	  // without a comma makes splitArray[1] throw, which is also caught below.
			 	  String[] splitArray = splittetter_Standort.split(",");
			 
			 	  String StraßeNummer = splitArray[0];
			 	  String Ort = splitArray[1];
			 	  
			 	  address=StraßeNummer+Ort;
			 	  
			 	  // A single line with a trailing ellipsis keeps a long address from wrapping.
			 	  tv.setText(address);
			 	  tv.setSingleLine(true);
			 	  tv.setEllipsize(TextUtils.TruncateAt.END);
			 	  tv.setVisibility(TextView.VISIBLE);
			 	  rh.stopLocationUpdates();
			 	  auto=0;
			 	  }
			 }
			 	  catch (Exception e) {
			 		  // Any failure in the lookup or the parsing is only logged, and the rest of
			 		  // onCreate still runs.
			 		  e.printStackTrace();
			 }		
		  
		  ProgressBar pb = (ProgressBar) findViewById(R.id.progressbar1);
		  TextView tv_selber = (TextView) findViewById(R.id.tv_selber);
		  pb.setVisibility(View.VISIBLE);
		  tv_selber.setVisibility(TextView.INVISIBLE);
		  
		  btnReload = (ImageView) findViewById(R.id.btn_reload);
		  btnWeiter = (ImageView) findViewById(R.id.btn_weiter);
		  // A white filter with alpha 70 of 255, together with setEnabled(false), makes both
		  // buttons look and act inactive.
		  btnReload.setColorFilter(Color.argb(70, 255, 255, 255));
		  btnReload.setEnabled(false);
		  btnWeiter.setColorFilter(Color.argb(70, 255, 255, 255));
		  btnWeiter.setEnabled(false);
		  
		  // auto is always 0 at this point in a fresh instance, from its initial value and from
		  // the successful-lookup path, so the manager and listener are assigned before the
		  // provider loop reads them.
		  if (auto ==0){
		  auto=1;
		  rh.locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		  rh.locationListener = new RouteLocationListener(this, tv_selber, pb);
		  }
		  
		  btnZurueck = (ImageView) findViewById(R.id.btn_zurueck);
		  btnZurueck.setOnClickListener(new OpenPPAnzeigenClickListener(this));
		  btnZurueck.setOnTouchListener(new PpRouteMapTouchHighlight(this));
		  
		  btnReload.setOnClickListener(new PpRouteLocationClickListener(this, pb, tv_selber));
		  btnReload.setOnTouchListener(new PpRouteListTouchHighlight(this));
		  
		  btnWeiter.setOnClickListener(new PpRouteMapClickListener(this));
		  btnWeiter.setOnTouchListener(new PpRouteButtonTouchHighlight(this));
		  
		  modus = 1;
		  rh.showLocationWarning();
		  
		  List<String> providers = rh.locationManager.getAllProviders();
		  
		  for (int i = 0; i < providers.size(); i++) {
			  // A minimum time of 0 ms and a minimum distance of 0 m request every update from
			  // each provider; all providers share one listener, so a single removeUpdates in
			  // onDestroy clears them all.
			  rh.locationManager.requestLocationUpdates(providers.get(i), 0L, 0.0f, rh.locationListener);
		  }
		  
		  background_image = (ImageView)findViewById(R.id.bg_img);
		  
		  options = new BitmapFactory.Options();
	      options.inDensity = 240;
	      options.inTargetDensity =getResources().getDisplayMetrics().densityDpi;
	      options.inScaled = true;
	      
	      try {
	    	  
	    	  // All four streams are opened before any decode, so one missing file skips every
	    	  // decode below.
	    	  FileInputStream fisBack = new FileInputStream(getFilesDir()+"/image_pakage_data/Button/btn_zurueck@2x.png");
	    	  FileInputStream fisWeiter = new FileInputStream(getFilesDir()+"/image_pakage_data/Button/btn_weiter@2x.png");
	    	  FileInputStream fisReload = new FileInputStream(getFilesDir()+"/image_pakage_data/Button/btn_reload@2x.png");
	    	  FileInputStream fisBG = new FileInputStream(getFilesDir()+"/image_pakage_data/Parkplatzassistent/bg_standort_ermitteln@2x.png");
	    	  
	    	  zurueckBitmap = BitmapFactory.decodeStream(fisBack, null, options);
	    	  btnZurueck.setImageBitmap(zurueckBitmap);
	    	  
	    	  weiterBitmap = BitmapFactory.decodeStream(fisWeiter, null, options);
    		  btnWeiter.setImageBitmap(weiterBitmap);
    		  
    		  reloadBitmap = BitmapFactory.decodeStream(fisReload, null, options);
    		  btnReload.setImageBitmap(reloadBitmap);
    		 
    		  backgroundBitmap = BitmapFactory.decodeStream(fisBG, null, options);
    		  background_image.setImageBitmap(backgroundBitmap);
    		 
		  } catch (FileNotFoundException e) {
			 e.printStackTrace();
		  }
		  }
	}

	@Override
	public void onStop() {
		super.onStop();
		
		// Cleanup runs only while navLaunched is 1 and resets it to 0; the views are released
		// before their bitmaps are recycled.
		if (navLaunched == 1) {
		releaseImageView(homeButton);
		releaseImageView(btnZurueck);
		releaseImageView(btnReload);
		releaseImageView(btnWeiter);
		releaseImageView(background_image);
		
		if (backgroundBitmap!=null){
		backgroundBitmap.recycle();
		backgroundBitmap=null;
		}
		
		if (logoBitmap!=null){
		logoBitmap.recycle();
		logoBitmap=null;
		}
		
		if (zurueckBitmap!=null){
			zurueckBitmap.recycle();
			zurueckBitmap=null;
			}
		if (reloadBitmap!=null){
			reloadBitmap.recycle();
			reloadBitmap=null;
			}
		if (weiterBitmap!=null){
			weiterBitmap.recycle();
			weiterBitmap=null;
			}
	
		
		System.gc();
		navLaunched=0;
		}
	}

	@Override
	protected void onDestroy() {
		// Skipped when no network was available in onCreate, because the manager and listener were
		// then never assigned.
		if (rh.locationManager != null && rh.locationListener != null) {
			rh.locationManager.removeUpdates(rh.locationListener);
		}
		super.onDestroy();
	}

	
	
	
}
