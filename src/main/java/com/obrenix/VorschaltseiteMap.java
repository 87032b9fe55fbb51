/*
 * Before a route is shown, this screen sets up the shared NavigationActivity parts (navigation,
 * home button, quick-start bar, background and header colours), shows the destination, and looks
 * up the current address. The lookup goes through a RouteHelper, which holds the location manager
 * and a GeocodingLocationListener that fills the address view and progress bar. The first request
 * is fired at once through the same LocationRequestClickListener the reload button uses. The
 * close, next and reload buttons get their images from the image package in the files directory.
 * onStop stops a location search that is still running and, after a navigation launch, frees the
 * button images.
 */
package com.obrenix;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kbm.R;

import datenbank.GlobaleDaten;
import datenbank.RouteHelper;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import obtefen.NewViewContent;

/**
 * Route pre-screen: shows the destination address (map value slot 1, set by the screen that opens it) and the
 * address of the current position, found through the location providers and GeocodingLocationListener, which also
 * stores the position in slots 2 and 3. "Weiter" then opens MapMainActivity with the route.
 */
public class VorschaltseiteMap extends NavigationActivity {

	LinearLayout navigationBackground;
	ImageView menuButton, closeButton, nextButton, reloadButton;
	RelativeLayout spaceLayout;
	GlobaleDaten settings;
	/**
	 * Set to 1 while a location search is running; onStop stops the updates and resets it to 0.
	 */
	int loadingStarted = 0;
	BitmapFactory.Options options;
	/**
	 * These bitmaps are recycled in onStop when navLaunched is 1, and each field is set to null
	 * once recycled.
	 */
	Bitmap closeBitmap, nextBitmap, reloadBitmap;
	android.support.v4.app.FragmentActivity context = this;
	/**
	 * Field initializers run during construction, before onCreate, so RouteHelper receives
	 * whatever value the inherited appData field holds at that point.
	 */
	RouteHelper routeHelper = new RouteHelper(context, appData, null, null);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Back from the location settings: warn again while the network provider is still off.
		routeHelper.showLocationWarning();
		// The warning comes first; the result is then passed on to the superclass.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first, because every findViewById below looks in
		// vorschaltseite_map.
		setContentView(R.layout.vorschaltseite_map);

		contentView = (NewViewContent) findViewById(R.id.view_content);
		navigationBackground = (LinearLayout) findViewById(R.id.navigation_background);
		initNavigation(context);
		// settings is the same GlobaleDaten object as appData, held under a second name.
		settings = appData;
		buildNavigation(context, appData.ja());

		menuButton = (ImageView) findViewById(R.id.btn_menu);
		spaceLayout = (RelativeLayout) findViewById(R.id.space);
		menuButton.setOnClickListener(new VorschaltseiteMapMenuClickListener(this));
		menuButton.setOnTouchListener(new VorschaltseiteMapTouchListener(this));

		initHomeButton(context);
		initSchnellstarter(context);
		applyBackground(context);
		setHeaderTextColor(context, R.id.tv_ziel_titel);
		setHeaderTextColor(context, R.id.tv_ziel);
		setHeaderTextColor(context, R.id.tv_standort_titel);
		setHeaderTextColor(context, R.id.tv_adresse);

		TextView destinationView = (TextView) findViewById(R.id.tv_ziel);
		// ra() must hold at least two entries, otherwise this line throws
		// ArrayIndexOutOfBoundsException.
		destinationView.setText(settings.ra()[1]);
		ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressbar);
		TextView addressView = (TextView) findViewById(R.id.tv_adresse);

		closeButton = (ImageView) findViewById(R.id.btn_zurueck);
		closeButton.setOnClickListener(new VorschaltseiteCloseClickListener(this));
		closeButton.setOnTouchListener(new VorschaltseiteTouchListener(this));
		nextButton = (ImageView) findViewById(R.id.btn_weiter);
		nextButton.setOnClickListener(new MapOpenClickListener(this));
		nextButton.setOnTouchListener(new MapSecondaryTouchListener(this));
		reloadButton = (ImageView) findViewById(R.id.btn_reload);
		reloadButton.setOnTouchListener(new MapTouchHighlightListener(this));

		// The manager and the listener go into routeHelper before any request, because the request
		// fired below works through routeHelper.
		routeHelper.locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		routeHelper.locationListener = new GeocodingLocationListener(this, addressView, progressBar, routeHelper);
		LocationRequestClickListener locationRequest = new LocationRequestClickListener(this, progressBar, addressView, routeHelper);
		reloadButton.setOnClickListener(locationRequest);
		// Warns straight away if the network provider is off; onActivityResult repeats this when
		// the user returns from the settings.
		routeHelper.showLocationWarning();
		// The first fix is asked for at once, as a tap on reload would.
		locationRequest.onClick(reloadButton);

		// The images are made for 240 dpi, and decoding scales them to the screen's density. For
		// example, a 100-pixel-wide image decodes 200 pixels wide on a 480 dpi screen.
		options = new BitmapFactory.Options();
		options.inDensity = 240;
		options.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
		options.inScaled = true;
		// All three decodes share one try block. If the close image is missing, the next and
		// reload buttons get no image from here either.
		try {
			closeBitmap = BitmapFactory.decodeStream(new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_zurueck@2x.png"), null, options);
			closeButton.setImageBitmap(closeBitmap);
			nextBitmap = BitmapFactory.decodeStream(new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_weiter@2x.png"), null, options);
			nextButton.setImageBitmap(nextBitmap);
			reloadBitmap = BitmapFactory.decodeStream(new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_reload@2x.png"), null, options);
			reloadButton.setImageBitmap(reloadBitmap);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Thin wrapper around the inherited toggleNavigation.
	 */
	public void showNavigation() {
		toggleNavigation();
	}

	/**
	 * animation is passed to goBack unchanged; QuickStarterClickListener shows that goBack also
	 * accepts null.
	 */
	public void closePage(String animation) {
		goBack(animation);
	}

	@Override
	public void onStop() {
		super.onStop();
		// A fix still being looked for is given up when the screen is left.
		if (loadingStarted == 1) {
			// Stops the search through routeHelper, so no further location updates arrive for this
			// stopped screen.
			routeHelper.stopLocationUpdates();
			loadingStarted = 0;
		}
		// navLaunched is a static flag that is set to 1 before another screen starts, as
		// ImpressumOpenListener does. Only then are the images freed.
		if (navLaunched == 1) {
			releaseImageView(homeButton);
			releaseImageView(closeButton);
			releaseImageView(nextButton);
			releaseImageView(reloadButton);
			// logoBitmap is inherited. Each bitmap is recycled once and set to null, so a later
			// onStop skips it.
			if (logoBitmap != null) {
				logoBitmap.recycle();
				logoBitmap = null;
			}
			if (closeBitmap != null) {
				closeBitmap.recycle();
				closeBitmap = null;
			}
			if (nextBitmap != null) {
				nextBitmap.recycle();
				nextBitmap = null;
			}
			if (reloadBitmap != null) {
				reloadBitmap.recycle();
				reloadBitmap = null;
			}
			// This is only a request; the VM may ignore it.
			System.gc();
			// Resetting the flag means a later onStop without a navigation launch keeps the
			// images.
			navLaunched = 0;
		}
	}
}
