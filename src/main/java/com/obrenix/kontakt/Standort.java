/*
 * Shows the locations from the database as ViewPager pages, one page per location, with a row of
 * indicator dots below. onCreate sets up the shared navigation from NavigationActivity and decodes
 * four button icons once from the app's files directory. LocationPagerAdapter then inflates each
 * page, fills in the address and contact texts, and wires the route, phone, email and
 * opening-hours buttons to listeners that receive the page position. onStop runs only when
 * navLaunched is 1: it detaches the adapter, recycles the shared icons and the logo, and resets
 * the flag.
 */
package com.obrenix.kontakt;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import datenbank.model.BranchItem;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import obtefen.NewViewContent;

public class Standort extends NavigationActivity {

	LayoutInflater inflater;
	ViewPager viewPager;
	LinearLayout navigationBackground;
	/**
	 * The four action-button fields are reassigned for each page the adapter builds, so they hold
	 * only the buttons of the page built last.
	 */
	ImageView menuButton, routeButton, hoursButton, emailButton, phoneButton;
	/**
	 * currentBitmap and currentDrawable are likewise overwritten per page. The four icon bitmaps
	 * are decoded once and shared by all pages.
	 */
	Bitmap currentBitmap, phoneIcon, emailIcon, routeIcon, hoursIcon;
	BitmapDrawable currentDrawable;
	BitmapFactory.Options decodeOptions;
	ArrayList<BranchItem> locations;
	int currentPage = 0;
	RelativeLayout spaceLayout;
	Activity activity = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The adapter uses this inflater to build every page.
		inflater = LayoutInflater.from(this);

		setContentView(R.layout.viewpager_standort);
		contentView = (NewViewContent) findViewById(R.id.view_content);
		navigationBackground = (LinearLayout) findViewById(R.id.navigation_background);
		initNavigation(activity);
		buildNavigation(activity, appData.getNavigationEntries());

		menuButton = (ImageView) findViewById(R.id.btn_menu);
		spaceLayout = (RelativeLayout) findViewById(R.id.space);

		menuButton.setOnClickListener(new LocationShowClickListener(this));
		menuButton.setOnTouchListener(new LocationTouchListener(this));

		initHomeButton(activity);
		initSchnellstarter(activity);
		applyBackground(activity);

		locations = db.getLocations();

		// When the list is null, only the no-data panel is shown. viewPager and the icons stay
		// unset, which is why onStop checks locations before touching them.
		if (locations == null) {
			RelativeLayout noData = (RelativeLayout) findViewById(R.id.keine_infos);
			noData.setVisibility(View.VISIBLE);
			setHeaderTextColor(activity, R.id.tv_standort_nichtgefunden);
		} else {

			decodeOptions = new BitmapFactory.Options();
			// The icons are treated as 240 dpi images and scaled to the screen. For example, on a
			// 480 dpi screen inTargetDensity is 480 and each dimension doubles.
			decodeOptions.inDensity = 240;
			decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
			decodeOptions.inScaled = true;

			// All four streams are opened before any is decoded. If any file is missing, the
			// exception skips every decode, all four icons stay null, and the page buttons show no
			// image.
			try {

				FileInputStream btn_sendmail = new FileInputStream(
						getFilesDir()
								+ "/image_pakage_data/Button/btn_email@2x.png");
				FileInputStream btn_sendphone = new FileInputStream(
						getFilesDir()
								+ "/image_pakage_data/Button/btn_tele@2x.png");
				FileInputStream btn_route = new FileInputStream(
						getFilesDir()
								+ "/image_pakage_data/Button/btn_route@2x.png");
				FileInputStream btn_opentime = new FileInputStream(
						getFilesDir()
								+ "/image_pakage_data/Button/btn_oeffnungszeiten@2x.png");

				emailIcon = BitmapFactory.decodeStream(btn_sendmail, null,
						decodeOptions);
				phoneIcon = BitmapFactory.decodeStream(btn_sendphone, null,
						decodeOptions);
				routeIcon = BitmapFactory.decodeStream(btn_route, null,
						decodeOptions);
				hoursIcon = BitmapFactory.decodeStream(btn_opentime, null,
						decodeOptions);

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

			int count = locations.size();
			// dotID holds one zero slot per location. Only its length is used here to count the
			// dots, and the adapter constructor ignores it.
			int dotID[] = new int[count];

			viewPager = (ViewPager) findViewById(R.id.viewpager);
			viewPager.setVisibility(View.VISIBLE);
			viewPager.setAdapter(new LocationPagerAdapter(this, dotID));
			viewPager.setCurrentItem(0);
			// page indicator dots, one per location
			LinearLayout kugeln = (LinearLayout) findViewById(R.id.kugeln);
			for (int i = 0; i < dotID.length; i++) {
				ImageView iw = new ImageView(getApplicationContext());
				// The first dot starts filled because the pager opens on item 0; all other dots
				// start grey.
				if (i == 0) {
					iw.setImageResource(R.drawable.kreis);
				} else {
					iw.setImageResource(R.drawable.kreis_grau);
				}

				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metrics);
				// The display metrics are read for each dot. Low and medium densities get an
				// 8-pixel minimum size, and any higher density gets 12 pixels.
				int densityDpi = metrics.densityDpi;
				if (densityDpi == DisplayMetrics.DENSITY_LOW
						|| densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
					iw.setMinimumHeight(8);
					iw.setMinimumWidth(8);
				} else {
					iw.setMinimumHeight(12);
					iw.setMinimumWidth(12);
				}

				// Each dot gets id 1000 plus its page index; for example, the third page's dot has
				// id 1002.
				iw.setId(1000 + i);

				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				param.setMargins(5, 20, 5, 20);
				kugeln.addView(iw, param);

			}
			// PageIndicatorListener receives the same dotID array whose length matches the number
			// of dots added above.
			viewPager.setOnPageChangeListener(new PageIndicatorListener(this, dotID));

		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Cleanup happens only when navLaunched is 1 and resets it to 0 afterward. A stop with the
		// flag at 0 leaves every bitmap in place.
		if (navLaunched == 1) {
			if (locations != null) {
				if (viewPager.getAdapter() != null) {
					// Replacing the adapter with null makes the ViewPager destroy its current
					// pages before the shared icons are recycled below.
					viewPager.setAdapter(null);
				}

				// Only the buttons of the page built last are released here, because the fields
				// hold only those.
				releaseImageView(homeButton);
				releaseImageView(routeButton);
				releaseImageView(phoneButton);
				releaseImageView(emailButton);
				releaseImageView(hoursButton);

				if (logoBitmap != null) {
					logoBitmap.recycle();
					logoBitmap = null;
				}
				if (phoneIcon != null) {
					phoneIcon.recycle();
					phoneIcon = null;
				}
				if (emailIcon != null) {
					emailIcon.recycle();
					emailIcon = null;
				}
				if (routeIcon != null) {
					routeIcon.recycle();
					routeIcon = null;
				}
				if (hoursIcon != null) {
					hoursIcon.recycle();
					hoursIcon = null;
				}
			}
			System.gc();
			navLaunched = 0;
		}
	}

	/**
	 * Builds one page per entry of locations. getCount reads the list on each call, so the adapter
	 * must not be attached while locations is null.
	 */
	public class LocationPagerAdapter extends PagerAdapter {
		final Standort standort = Standort.this, owner = Standort.this;
		private Activity activity;

		public LocationPagerAdapter(Activity activity, int[] dotID) {
			this.activity = activity;
		}

		@Override
		public int getCount() {
			return locations.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Pages are compared and removed as LinearLayout, so the root of R.layout.standort
			// must be a LinearLayout; otherwise this cast and the one in destroyItem throw.
			return view == ((LinearLayout) object);
		}

		@Override
		public Object instantiateItem(View container, final int position) {
			new View(getApplicationContext());
			View viewToLoad = inflater.inflate(R.layout.standort, null);
			phoneButton = (ImageView) viewToLoad
					.findViewById(R.id.btn_stand_telefon);
			emailButton = (ImageView) viewToLoad
					.findViewById(R.id.btn_stand_email);

			ImageView standortImage = (ImageView) viewToLoad
					.findViewById(R.id.img_standort);
			TextView name = (TextView) viewToLoad
					.findViewById(R.id.tv_standort);
			TextView strasse = (TextView) viewToLoad
					.findViewById(R.id.tv_strasse);
			TextView plzort = (TextView) viewToLoad
					.findViewById(R.id.tv_plz_ort);
			TextView telefon = (TextView) viewToLoad
					.findViewById(R.id.tv_stand_tel);
			TextView fax = (TextView) viewToLoad.findViewById(R.id.tv_stand_fax);
			TextView email = (TextView) viewToLoad
					.findViewById(R.id.tv_stand_email);
			hoursButton = (ImageView) viewToLoad
					.findViewById(R.id.btn_stand_oeffnungszeiten);

			System.out.println("IMG_LOAD=" + getFilesDir() + "/st_img"
					+ locations.get(position).getImageName().replace(" ", "")
					+ ".jpg");

			// The path is the files directory + "/st_img" + the image name with its spaces removed
			// + ".jpg". For example, the name "Haupt Sitz" gives st_imgHauptSitz.jpg. decodeFile
			// yields null if the file is missing or cannot be decoded.
			currentBitmap = BitmapFactory.decodeFile(getFilesDir() + "/st_img"
					+ locations.get(position).getImageName().replace(" ", "")+ ".jpg");
			currentDrawable = new BitmapDrawable(currentBitmap);
			standortImage.setImageDrawable(currentDrawable);
			name.setText(locations.get(position).getName());
			strasse.setText(locations.get(position).getStreet() + " "
					+ locations.get(position).getHouseNumber());
			plzort.setText(locations.get(position).getPostalCode() + " "
					+ locations.get(position).getCity());
			telefon.setText("Tel: " + locations.get(position).getPhone());
			fax.setText("Fax: " + locations.get(position).getFax());
			email.setText("E-Mail: " + locations.get(position).getEmail());

			// Only a value of exactly one space hides the email or phone button. An empty string
			// or any other value leaves it visible.
			if (locations.get(position).getEmail().equals(" ")) {
				emailButton.setVisibility(View.INVISIBLE);
			} else {
				emailButton.setVisibility(View.VISIBLE);
			}
			if (locations.get(position).getPhone().equals(" ")) {
				phoneButton.setVisibility(View.INVISIBLE);
			} else {
				phoneButton.setVisibility(View.VISIBLE);
			}

			// Every text uses entry 3 of the app's color array. Color.parseColor throws if that
			// entry is not a valid color string.
			name.setTextColor(Color.parseColor(appData.getColors()[3]));
			strasse.setTextColor(Color.parseColor(appData.getColors()[3]));
			plzort.setTextColor(Color.parseColor(appData.getColors()[3]));
			telefon.setTextColor(Color.parseColor(appData.getColors()[3]));
			email.setTextColor(Color.parseColor(appData.getColors()[3]));
			fax.setTextColor(Color.parseColor(appData.getColors()[3]));

			routeButton = (ImageView) viewToLoad
					.findViewById(R.id.btn_stand_route);
			routeButton.setOnClickListener(new MapButtonListener(this, position));
			routeButton.setOnTouchListener(new ImageDimTouchListener(this));

			// Entry 2 of the feature flags decides whether the route button is visible.
			if (appData.getFeatureFlags()[2] == true) {
				routeButton.setVisibility(View.VISIBLE);
			} else {
				routeButton.setVisibility(View.INVISIBLE);
			}
			phoneButton.setOnClickListener(new PhoneCallDialogListener(this, position));
			phoneButton.setOnTouchListener(new ImageDimNoModeTouchListener(this));
			emailButton.setOnClickListener(new MailChooserListener(this, position));
			emailButton.setOnTouchListener(new PorterDuffTouchListener(this));

			// The opening-hours button is shown only if the database has hours for this location's
			// id.
			if (db.hasOpeningHours(locations.get(position).getLocationId())) {
				hoursButton.setVisibility(View.VISIBLE);
			} else {
				hoursButton.setVisibility(View.INVISIBLE);
			}

			hoursButton.setOnClickListener(new OpenHoursClickListener(this, position));
			hoursButton.setOnTouchListener(new ImageTouchFilterListener(this));

			// These are the shared bitmaps decoded in onCreate, so recycling them in onStop
			// affects every page.
			routeButton.setImageBitmap(routeIcon);
			phoneButton.setImageBitmap(phoneIcon);
			emailButton.setImageBitmap(emailIcon);
			hoursButton.setImageBitmap(hoursIcon);
			((ViewPager) container).addView(viewToLoad, 0);
			// The inflated page is added to the pager at index 0 and also returned as the key
			// object that isViewFromObject and destroyItem receive.
			return viewToLoad;
		}

		@Override
		public void destroyItem(View container, int position, Object obj) {
			((ViewPager) container).removeView((LinearLayout) obj);
		}

		@Override
		public void startUpdate(View view) {

		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {

		}

		@Override
		public Parcelable saveState() {

			// No adapter state is saved, so restoreState has nothing to read back.
			return null;
		}

	}

}
