/*
 * Builds the start screen: it sizes a 640:360 slideshow frame to the screen width, reads slide
 * titles and links from settings, and shows slide images from app storage. SlideshowTask builds a
 * cross-fade between two slides and reposts slideRunnable every four seconds. The main navigation
 * buttons come either from the custom navigation table or from fixed entries. They are placed in a
 * two-row grid or in one container split into six shares, chosen by the start page setting. Each
 * button's background ImageView carries R.id.navigation_img and gets the click and touch
 * listeners. onStop halts the timer and, when navLaunched is 1, recycles bitmaps and clears the
 * cache.
 */
package com.obrenix;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import com.kbm.R;

import obtefen.NewViewContent;

public class Startseite extends NavigationActivity {

	// Initiale Setzung der Bild-Array's - ACHTUNG! Schreibzugriffe auf Arrays können zu Fehlern der ArrayIndexOutOfBoundsException führen, wenn die Anzahl der Parameter im mit dem Array verbundenen Feld in der Datenbank höher ist, als angegeben!
	
	RelativeLayout salesLayout, serviceLayout, contactLayout, newsLayout, toolsLayout, emergencyLayout;
	
	ImageView salesIcon, serviceIcon2, contactIcon, newsIcon2, toolsIcon, emergencyIcon;
	
	/**
	 * These array initializers copy the field values at construction time, when all six fields are
	 * still null. So both arrays start as six null slots, and later assignments to salesLayout or
	 * salesIcon never show up in them, nor the reverse. The custom navigation loop writes into
	 * them by index, so they hold exactly six entries.
	 */
	RelativeLayout[] navItemLayouts = {salesLayout, serviceLayout, contactLayout, newsLayout, toolsLayout, emergencyLayout};
	ImageView[] navItemIcons = {salesIcon, serviceIcon2, contactIcon, newsIcon2, toolsIcon, emergencyIcon};
	
	/**
	 * Decoded in onCreate and recycled in onStop. In the custom navigation loops salesBitmap is
	 * reused as the scratch icon for every item, not only the sales entry.
	 */
	Bitmap salesBitmap, serviceBitmap, contactBitmap, newsBitmap, toolsBitmap, emergencyBitmap, navButtonBitmap;
	
	/**
	 * Number of buttons placed so far. It gives the insertion index and, in the grid layouts,
	 * sends the first three buttons to the top row and the rest to the bottom row.
	 */
	int navItemCount = 0;
	
	LinearLayout navTopRow, navBottomRow, navAllRow, navBackground;
	
	/**
	 * Computed in onCreate before any button is created. It sets the label size and, in grid
	 * buttons, the label's top padding.
	 */
	Float textSize;
	
	TransitionDrawable transitionDrawable;
	
	/**
	 * Parallel arrays split from the semicolon lists db_slider_titel and db_slider_links.
	 */
	String[] sliderTitles, sliderLinks;
	
	/**
	 * One flag per fixed menu entry (index 0 sales through 4 tools). The value "1" shows the
	 * entry; the emergency entry is not controlled by it.
	 */
	String[] menuEnabled;
	
	/**
	 * Passed to the navigation helper methods called in onCreate.
	 */
	Activity activity = this;
	
	/**
	 * Layout code read from db_startseite. It selects grid or single container, the padding rule
	 * in createTopNavItem, and the file name of the button background image.
	 */
	String startPage;
	
	/**
	 * Icons are decoded as if they were 240 dpi and scaled to the device density; on a 480 dpi
	 * device each icon is decoded at 480/240 = 2 times its pixel size.
	 */
	BitmapFactory.Options decodeOptions;
	
	/**
	 * These params objects are shared by many views. topLeftParams and textParams are replaced on
	 * every createTopNavItem call.
	 */
	android.view.ViewGroup.LayoutParams topItemParams, itemParams, bottomLeftParams, topLeftParams, bottomRightParams, stackedParams, textParams, fillParams;
	
	RelativeLayout.LayoutParams centerParams;
	
	/**
	 * Layer 0 holds the previous slide and layer 1 the current one for the TransitionDrawable.
	 */
	Drawable[] slideDrawables = {null, null};
	
	/**
	 * slideIndex starts at 2 because onCreate already shows slide 1, so the first fade goes from 1
	 * to 2. slideCount is one more than the number of consecutive slide files found.
	 */
	int navIndex, slideIndex = 2, previousSlide, slideCount, unusedCounter;
	
	ImageView slideshowView;
	
	RelativeLayout sliderFrame;
	
	ImageView menuButton;
	
	RelativeLayout spaceLayout;
	
	/**
	 * Set to null in onStop and recreated in onRestart. A null handler stops SlideshowTask from
	 * reposting.
	 */
	Handler handler;
	
	/**
	 * Builds a button for the single-container layouts. A full-size background image lies under a
	 * horizontal row with weight sum 3, holding an icon area and a label. Because it overwrites
	 * the shared topLeftParams and textParams, startPage and textSize must already be set.
	 */
	private RelativeLayout createTopNavItem(String displayText, Bitmap iconBitmap, String textColor) {
	
		ImageView navigationBackground = new ImageView(getApplicationContext());
		navigationBackground.setImageBitmap(navButtonBitmap);
		navigationBackground.setScaleType(ImageView.ScaleType.FIT_XY);
		// Callers find this view with findViewById(R.id.navigation_img) on the returned layout to
		// attach listeners. Every button reuses the id, so the lookup only works when scoped to
		// one button.
		navigationBackground.setId(R.id.navigation_img);
		
		RelativeLayout textLayout = new RelativeLayout(getApplicationContext());
		RelativeLayout iconLayout = new RelativeLayout(getApplicationContext());
		LinearLayout topLevelLayout = new LinearLayout(getApplicationContext());
		
		topLevelLayout.setOrientation(LinearLayout.HORIZONTAL);
		topLevelLayout.setWeightSum(3);
		
		TextView text = new TextView(getApplicationContext());
		text.setText(displayText);
		// Color.parseColor throws IllegalArgumentException for a string it cannot parse; the
		// callers pass "#rrggbb" constants.
		text.setTextColor(Color.parseColor(textColor));
		text.setTextSize(textSize);
		text.setGravity(Gravity.CENTER_VERTICAL);
		
		ImageView itemIcon = new ImageView(getApplicationContext());
		
		// The icon is 48 sp wide, converted to pixels; with a scaledDensity of 2.0 that is 96 px.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 48, getResources().getDisplayMetrics())), ViewGroup.LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.CENTER_VERTICAL;
		
		itemIcon.setImageBitmap(iconBitmap);
		
		// Layouts 1 and 4 give the icon one share and the label two, with a fixed 35 sp left
		// inset. Other layouts use 1.4 and 1.6 and indent the icon by a third of the screen width,
		// for example 360 px on a 1080 px wide display.
		if (startPage.equals("1") || startPage.equals("4")) {
			topLeftParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (float) 1);
			textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (float) 2);
			iconLayout.setPadding((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 35, getResources().getDisplayMetrics())), 0, 0, 0);
		} else {
			topLeftParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (float) 1.4);
			textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (float) 1.6);
			Display display = getWindowManager().getDefaultDisplay();
			DisplayMetrics outMetrics = new DisplayMetrics();
			int width = display.getWidth();
			iconLayout.setPadding(width/3, 0, 0, 0);
		}
		
		iconLayout.addView(itemIcon, params);
		
		topLevelLayout.addView(iconLayout, 0, topLeftParams);
		topLevelLayout.addView(text, 1, textParams);
		
		// The background is added before the row, so RelativeLayout draws it underneath the icon
		// and label.
		textLayout.addView(navigationBackground, fillParams);
		textLayout.addView(topLevelLayout, fillParams);
		// The 1 px padding leaves a thin gap between neighbouring buttons.
		textLayout.setPadding(1, 1, 1, 1);	
		
		return textLayout;
	}
	
	/**
	 * Deletes the app cache directory recursively through deleteDir, including the directory
	 * itself. Any exception is swallowed so that onStop can finish.
	 */
	public static void clearCache(Context context) {
	    try {
	        File dir = context.getCacheDir();
	        if (dir!= null && dir.isDirectory()) {
	                deleteDir(dir);
	        }
	    }
	    catch (Exception e) { }
	}
	
	/**
	 * Deletes depth first: each child is deleted before its parent, and the first failed child
	 * stops the walk with false. For a plain file it only deletes that file. The result is that of
	 * the final delete.
	 */
	public static boolean deleteDir(File dir) {
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
			boolean success = deleteDir(new File(dir, children[i]));
			
			if (!success) return false;
			}
		}	
		return dir.delete();
	}
	
	/**
	 * Builds a grid button. A full-size background lies under a vertical two-share stack. The top
	 * share is a row with weight sum 3: an empty slot of 1.1, then a 0.8 column whose upper half
	 * is empty and whose lower half holds the icon, leaving 1.1 unused. The bottom share holds the
	 * centred label.
	 */
	private RelativeLayout createBottomNavItem(String displayText, Bitmap iconBitmap, String textColor) {
		
		LinearLayout topLayout = new LinearLayout(getApplicationContext());
		topLayout.setWeightSum(3);
		topLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		RelativeLayout slot = new RelativeLayout(getApplicationContext());
		LinearLayout itemSubLayout = new LinearLayout(getApplicationContext());
		RelativeLayout itemLayout = new RelativeLayout(getApplicationContext());
		itemSubLayout.setWeightSum(2);
		itemSubLayout.setOrientation(LinearLayout.VERTICAL);
		
		RelativeLayout image = new RelativeLayout(getApplicationContext());
		
		RelativeLayout text = new RelativeLayout(getApplicationContext());
		
		RelativeLayout topLevelLayout = new RelativeLayout(getApplicationContext());
		
		LinearLayout subLayout = new LinearLayout(getApplicationContext());
		
		subLayout.setWeightSum(2);
		
		subLayout.setOrientation(LinearLayout.VERTICAL);
		
		TextView navText = new TextView(getApplicationContext());
		
		ImageView navigationBackground = new ImageView(getApplicationContext());
		navigationBackground.setImageBitmap(navButtonBitmap);
		navigationBackground.setScaleType(ImageView.ScaleType.FIT_XY);
		navigationBackground.setId(R.id.navigation_img);
		
		ImageView navImage = new ImageView(getApplicationContext());
		navImage.setImageBitmap(iconBitmap);
		
		navText.setText(displayText);
		navText.setTextSize(textSize);
		navText.setTextColor(Color.parseColor(textColor));
		navText.setGravity(Gravity.CENTER);
		// The label is pushed down by 1.5 times textSize in pixels, truncated; a textSize of 9
		// gives 13.5, so 13 px.
		double paddingDouble = textSize * 1.5;
		int padding = (int) paddingDouble;
		navText.setPadding(0, padding, 0, 0);
		
		// The background is added first so it draws beneath the stacked content.
		topLevelLayout.addView(navigationBackground, fillParams);
		
		itemSubLayout.addView(image, 0, stackedParams);
		itemSubLayout.addView(navImage, 1, stackedParams);
		
		topLayout.addView(slot, 0, bottomRightParams);
		topLayout.addView(itemSubLayout, 1, bottomLeftParams);
		
		subLayout.addView(topLayout, 0, stackedParams);
		subLayout.addView(navText, 1, stackedParams);
		
		topLevelLayout.addView(subLayout, fillParams);
		topLevelLayout.setPadding(1, 1, 1, 1);
		
		return topLevelLayout;
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout must be set before any findViewById call below.
		setContentView(R.layout.startseite);
		
		handler = new Handler();

		contentView = (NewViewContent) findViewById(R.id.view_content);
		navBackground = (LinearLayout) findViewById(R.id.navigation_background);
		
		initHomeButton(activity);
		initSchnellstarter(activity);
		
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int width = display.getWidth();
		
		sliderFrame = (RelativeLayout) findViewById(R.id.slider_rahmen);
		
		// The slider keeps a 640:360 ratio at full width; a width of 1080 px gives 1080 / 640 *
		// 360 = 607.5, stored as 607.
		ViewGroup.LayoutParams sliderParams = sliderFrame.getLayoutParams();
		sliderParams.width = width;
		double sliderHeight_double = (double) width;
		sliderParams.height = (int) ((sliderHeight_double/640)*360);
		sliderFrame.setLayoutParams(sliderParams);
		sliderFrame.setBackgroundColor(Color.TRANSPARENT);
		sliderFrame.setFocusableInTouchMode(false);
		
		slideCount = 1;
		
		// The loop bound grows while files exist. With files 1, 2 and 3, slideCount goes 1 to 2 to
		// 3 to 4, and the check for file 4 fails and ends the loop. A gap in the numbering stops
		// the count, and with no files slideCount stays 1.
		for (int i = 1; i <= slideCount; i++) {
			if (new File(getFilesDir() + "/image_pakage_data_grunddaten/slideshow_bilder/" + i + "@2x.jpg").exists()) {
				slideCount = slideCount + 1;
			}
		}
		
		String titleDB = db.readSetting("tbl_kunde", "db_slider_titel", null);
		String linksDB = db.readSetting("tbl_kunde", "db_slider_links", null);
		
		// Each array is sized one more than the count returned for ';'. split with that positive
		// limit keeps trailing empty strings, so "a;b;" yields "a", "b" and "".
		int titleDelimiters = countChar(titleDB, ';');
		int linkDelimiters = countChar(linksDB, ';');
		
		sliderTitles = new String[titleDelimiters + 1];
		sliderLinks = new String[linkDelimiters + 1];
		
		// Without a separator the whole setting becomes the single entry.
		if (titleDB.contains(";")) {
			sliderTitles = titleDB.split(";", sliderTitles.length);
		} else {
			sliderTitles[0] = titleDB;
		}
		
		if (linksDB.contains(";")) {
			sliderLinks = linksDB.split(";", sliderLinks.length);
		} else {
			sliderLinks[0] = linksDB;
		}
		
		slideshowView = (ImageView) findViewById(R.id.aktuell);
		
		try {
			// Slide 1 is shown at once. A missing file is only logged and leaves the view empty
			// until the first fade.
			slideDrawables[0] = Drawable.createFromStream(new FileInputStream(getFilesDir() + "/image_pakage_data_grunddaten/slideshow_bilder/1@2x.jpg"), null);
			
			slideshowView.setImageDrawable(slideDrawables[0]);
		
		} catch (FileNotFoundException e2) {
			e2.printStackTrace();
		}
		
		sliderFrame.setOnClickListener(new NewsDialogListener(this));
		
		// The first slide change is scheduled 4000 ms from now.
		handler.postDelayed(slideRunnable, 4000);
		
		// Must be loaded before the fixed navigation reads menuEnabled by index.
		menuEnabled = db.loadMenuEnabled();
		
		initNavigation(activity);
		applyBackground(activity);
		loadFooterLogos(activity);
		buildNavigation(activity, 1);
		
		// Text size comes from screen inches (pixels divided by dpi, truncated as integers). For
		// 1280 x 720 at 320 dpi that is 4 + 2 = 6, since 2.25 truncates to 2, times 3 = 18.
		@SuppressWarnings("deprecation")
		Display display3 = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display3.getMetrics(outMetrics);

		int pxHeight = outMetrics.heightPixels;
		int pxWidth = outMetrics.widthPixels;

		int dpiHeight = pxHeight / outMetrics.densityDpi;
		int dpiWidth = pxWidth / outMetrics.densityDpi;
		
		String colorBlack = "#000000",
			   colorWhite = "#FFFFFF",
			   colorGray = "#cbcbcd",
			   colorBlueMagnesium = "#9cbcd4",
			   menuStyle = colorBlack;
		
		textSize = ((float)dpiHeight + (float)dpiWidth) * 3.0f;
		
		// Width 0 with weight 1 gives each grid button a third of a row whose weight sum is 3.
		topItemParams = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (float) 1.0);
		
		// Height 0 with weight 1 gives each button one share of the six in navAllRow.
		itemParams = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, (float) 1.0);
		bottomLeftParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (float) 0.8);
		bottomRightParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (float) 1.1);
		stackedParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, (float) 1.0);
		fillParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		centerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		centerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		// These are defaults only; createTopNavItem replaces both on every call.
		textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (float) 2);
		topLeftParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (float) 1);
		
		navItemCount = 0;
		
		navTopRow = (LinearLayout) findViewById(R.id.nav_oben);
		navBottomRow = (LinearLayout) findViewById(R.id.nav_unten);
		navAllRow = (LinearLayout) findViewById(R.id.nav_ganz);
		
		// Must be read before any button is built, since createTopNavItem calls startPage.equals.
		startPage = db.readSetting("tbl_kunde", "db_startseite", null);
		
		navItemCount = 0;
		
		decodeOptions = new BitmapFactory.Options();
		decodeOptions.inDensity = 240;
        decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
        decodeOptions.inScaled = true;
        
        // A positive count selects the custom navigation table. A non-numeric setting makes
        // Integer.valueOf throw NumberFormatException.
        if (Integer.valueOf(db.readSetting("tbl_custom_navigation", "db_anzahl_hauptpunkte", "0")) > 0) {
        	
        	try {
        		System.out.println("CUSTOM_NAV_" + startPage);
        		navButtonBitmap = BitmapFactory.decodeStream(new FileInputStream(getFilesDir() + "/image_pakage_data/Navigation/btn_navigation_" + startPage + "@2x.png"), null, decodeOptions);
        	} catch (FileNotFoundException e) {
        		e.printStackTrace();
        	}
        	
        	// Codes 2, 3, 9, 10 and 11 use the two-row grid; every other code uses the single
        	// container.
        	if (startPage.equals("2") || startPage.equals("3") || startPage.equals("9") || startPage.equals("10") || startPage.equals("11")) {
        		
        		navBottomRow.setVisibility(LinearLayout.VISIBLE);
        		navTopRow.setWeightSum(3);
        		
        		// The count setting is read again on each pass. customCount is overwritten each
        		// time, so it ends with the last item's value.
        		for (navIndex = 0; navIndex < Integer.valueOf(db.readSetting("tbl_custom_navigation", "db_anzahl_hauptpunkte", "0")); navIndex++) {
        			
        			displayNames[navIndex] = db.readSetting("tbl_custom_navigation", "db_anzeigename", navIndex);
        			standardActive[navIndex] = db.readSetting("tbl_custom_navigation", "db_navigation_standard_aktiv", navIndex);
        			standardModules[navIndex] = db.readSetting("tbl_custom_navigation", "db_navigation_standard_modul", navIndex);
        			customActive[navIndex] = db.readSetting("tbl_custom_navigation", "db_navigation_eigene_aktiv", navIndex);
        			customCount = db.readSetting("tbl_custom_navigation", "db_navigation_eigene_anzahl", navIndex);
        			customImages[navIndex] = db.readSetting("tbl_custom_navigation", "db_navigation_eigene_bild", navIndex);
        			customModules[navIndex] = db.readSetting("tbl_custom_navigation", "db_navigation_eigene_modul", navIndex);
        			customDisplayNames[navIndex] = db.readSetting("tbl_custom_navigation", "db_navigation_eigene_anzeigename", navIndex);
        			linkActive[navIndex] = db.readSetting("tbl_custom_navigation", "db_verlinkung_aktiv", navIndex);
        			linkModules[navIndex] = db.readSetting("tbl_custom_navigation", "db_verlinkung_modul", navIndex);
        			navImages[navIndex] = db.readSetting("tbl_custom_navigation", "db_bild", navIndex);

        			String textColor = "#000000";
        			FileInputStream inputStream = null;
        			
        			try {
        				// The colour state picks the icon file suffix and the label colour. "1"
        				// gives -weiss with white, "0" -schwarz with black, "2" -gm with gray, and
        				// "3" -bm with blue magnesium. Any other value opens no stream and keeps
        				// black text.
        				if (appData.getStates()[10].equals("1")) {
        					textColor = colorWhite;
        					inputStream = new FileInputStream(getFilesDir()+"/image_pakage_data/Navigation/" + navImages[navIndex] + "-weiss@2x.png");
        				} else if (appData.getStates()[10].equals("0")) {
        					textColor = colorBlack;
        					inputStream = new FileInputStream(getFilesDir()+"/image_pakage_data/Navigation/" + navImages[navIndex] + "-schwarz@2x.png");
        				} else if (appData.getStates()[10].equals("2")) {
        					textColor = colorGray;
        					inputStream = new FileInputStream(getFilesDir()+"/image_pakage_data/Navigation/" + navImages[navIndex] + "-gm@2x.png");
        				} else if (appData.getStates()[10].equals("3")) {
        					textColor = colorBlueMagnesium;
        					inputStream = new FileInputStream(getFilesDir()+"/image_pakage_data/Navigation/" + navImages[navIndex] + "-bm@2x.png");
        				}
        				
        				// If the file is missing, the exception skips this assignment, so
        				// salesBitmap still holds the previous item's icon.
        				salesBitmap = BitmapFactory.decodeStream(inputStream, null, decodeOptions);
        				
        			} catch (FileNotFoundException fileNotFound) {
        				fileNotFound.printStackTrace();
        			}
        			
        			navItemLayouts[navIndex] = createBottomNavItem(displayNames[navIndex], salesBitmap, textColor);
        			navItemIcons[navIndex] = (ImageView) navItemLayouts[navIndex].findViewById(R.id.navigation_img);
        			
        			// The first three items fill the top row at positions 0 to 2. The fourth, with
        			// a count of 3, goes to bottom-row position 0, and so on.
        			if (navItemCount < 3)
        				navTopRow.addView(navItemLayouts[navIndex], navItemCount, topItemParams);
        			else
        				navBottomRow.addView(navItemLayouts[navIndex], navItemCount - 3, topItemParams);
        			
        			navItemCount++;
        			
        			boolean is_menu_trigger = true;
        			
        			// An item whose link is active and whose module resolves to a screen class
        			// gets a direct click listener. Otherwise it gets the menu listener, and the
        			// flag tells the touch listener which case applies.
        			if ((linkActive[navIndex].equals("1")) && (findScreenClass(linkModules[navIndex]) != null)) {
        				navItemIcons[navIndex].setOnClickListener(new StartseiteClickListener2(this));
        				is_menu_trigger = false;
        			} else {
        				navItemIcons[navIndex].setOnClickListener(new StartseiteMenuClickListener2(this));
        				is_menu_trigger = true;
        			}
        			
        			navItemIcons[navIndex].setOnTouchListener(new ImageTouchHighlightListener(this, is_menu_trigger));
        			
        		}
        		
        	} else {
        		
        		// Both grid rows are hidden; all items go into navAllRow, one share of six each.
        		navBottomRow.setVisibility(LinearLayout.GONE);
        		navTopRow.setVisibility(LinearLayout.GONE);
        		navAllRow.setWeightSum(6);
        		
        		for (navIndex = 0; navIndex < Integer.valueOf(db.readSetting("tbl_custom_navigation", "db_anzahl_hauptpunkte", "0")); navIndex++) {
        			
        			displayNames[navIndex] = db.readSetting("tbl_custom_navigation", "db_anzeigename", navIndex);
        			standardActive[navIndex] = db.readSetting("tbl_custom_navigation", "db_navigation_standard_aktiv", navIndex);
        			standardModules[navIndex] = db.readSetting("tbl_custom_navigation", "db_navigation_standard_modul", navIndex);
        			customActive[navIndex] = db.readSetting("tbl_custom_navigation", "db_navigation_eigene_aktiv", navIndex);
        			customCount = db.readSetting("tbl_custom_navigation", "db_navigation_eigene_anzahl", navIndex);
        			customImages[navIndex] = db.readSetting("tbl_custom_navigation", "db_navigation_eigene_bild", navIndex);
        			customModules[navIndex] = db.readSetting("tbl_custom_navigation", "db_navigation_eigene_modul", navIndex);
        			customDisplayNames[navIndex] = db.readSetting("tbl_custom_navigation", "db_navigation_eigene_anzeigename", navIndex);
        			linkActive[navIndex] = db.readSetting("tbl_custom_navigation", "db_verlinkung_aktiv", navIndex);
        			linkModules[navIndex] = db.readSetting("tbl_custom_navigation", "db_verlinkung_modul", navIndex);
        			navImages[navIndex] = db.readSetting("tbl_custom_navigation", "db_bild", navIndex);

        			String textColor = "#000000";
        			FileInputStream inputStream = null;
        			
        			try {
        				if (appData.getStates()[10].equals("1")) {
        					textColor = colorWhite;
        					inputStream = new FileInputStream(getFilesDir()+"/image_pakage_data/Navigation/" + navImages[navIndex] + "-weiss@2x.png");
        				} else if (appData.getStates()[10].equals("0")) {
        					textColor = colorBlack;
        					inputStream = new FileInputStream(getFilesDir()+"/image_pakage_data/Navigation/" + navImages[navIndex] + "-schwarz@2x.png");
        				} else if (appData.getStates()[10].equals("2")) {
        					textColor = colorGray;
        					inputStream = new FileInputStream(getFilesDir()+"/image_pakage_data/Navigation/" + navImages[navIndex] + "-gm@2x.png");
        				} else if (appData.getStates()[10].equals("3")) {
        					textColor = colorBlueMagnesium;
        					inputStream = new FileInputStream(getFilesDir()+"/image_pakage_data/Navigation/" + navImages[navIndex] + "-bm@2x.png");
        				}
        				
        				salesBitmap = BitmapFactory.decodeStream(inputStream, null, decodeOptions);
        				
        			} catch (FileNotFoundException fileNotFound) {
        				fileNotFound.printStackTrace();
        			}
        			
        			navItemLayouts[navIndex] = createTopNavItem(displayNames[navIndex], salesBitmap, textColor);
        			navItemIcons[navIndex] = (ImageView) navItemLayouts[navIndex].findViewById(R.id.navigation_img);
        			
					// Items are appended in loop order, since navItemCount equals the number
					// already added.
					navAllRow.addView(navItemLayouts[navIndex], navItemCount, itemParams);
        			
        			navItemCount++;
        			
        			boolean is_menu_trigger = true;
        			
        			if ((linkActive[navIndex].equals("1")) && (findScreenClass(linkModules[navIndex]) != null)) {
        				navItemIcons[navIndex].setOnClickListener(new StartseiteClickListener2(this));
        				is_menu_trigger = false;
        			} else {
        				navItemIcons[navIndex].setOnClickListener(new StartseiteMenuClickListener2(this));
        				is_menu_trigger = true;
        			}
        			
        			navItemIcons[navIndex].setOnTouchListener(new ImageTouchHighlightListener(this, is_menu_trigger));
        			
        		}
        		
        	}
        	
        } else {
        	// All six icon streams are opened before any decode. If any file is missing, for
        	// example module 12, the rest of the block is skipped. Then no icon and no button
        	// background is decoded, and menuStyle stays black.
        	try {
        		FileInputStream salesStream = new FileInputStream(navIconPath("1", appData.getStates()[10]));
        		FileInputStream serviceStream = new FileInputStream(navIconPath("8", appData.getStates()[10]));
        		FileInputStream contactStream = new FileInputStream(navIconPath("12", appData.getStates()[10]));
        		FileInputStream newsStream = new FileInputStream(navIconPath("19", appData.getStates()[10]));
        		FileInputStream toolsStream = new FileInputStream(navIconPath("26", appData.getStates()[10]));
        		FileInputStream emergencyStream = new FileInputStream(navIconPath("28", appData.getStates()[10]));
				
				// Same colour-state mapping as the custom navigation; any unknown value falls back
				// to black.
				if (appData.getStates()[10].equals("1")) {
					menuStyle = colorWhite;
				} else if (appData.getStates()[10].equals("0")) {
					menuStyle = colorBlack;
				} else if (appData.getStates()[10].equals("2")) {
					menuStyle = colorGray;
				} else if (appData.getStates()[10].equals("3")) {
					menuStyle = colorBlueMagnesium;
				} else {
					menuStyle = colorBlack;
				}
				
				salesBitmap = BitmapFactory.decodeStream(salesStream, null, decodeOptions);
				serviceBitmap = BitmapFactory.decodeStream(serviceStream, null, decodeOptions);
				contactBitmap = BitmapFactory.decodeStream(contactStream, null, decodeOptions);
				newsBitmap = BitmapFactory.decodeStream(newsStream, null, decodeOptions);
				toolsBitmap = BitmapFactory.decodeStream(toolsStream, null, decodeOptions);
				emergencyBitmap = BitmapFactory.decodeStream(emergencyStream, null, decodeOptions);
				
				System.out.println("STANDARD_NAV_" + startPage);
				navButtonBitmap = BitmapFactory.decodeStream(new FileInputStream(getFilesDir() + "/image_pakage_data/Navigation/btn_navigation_" + startPage + "@2x.png"), null, decodeOptions);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
        	
        	if (startPage.equals("2") || startPage.equals("3") || startPage.equals("9") || startPage.equals("10") || startPage.equals("11")) {
        		
        		navBottomRow.setVisibility(LinearLayout.VISIBLE);
        		navTopRow.setWeightSum(3);
        		
        		// Sales, service and contact can only be the first three entries, so they go
        		// straight into the top row. The later entries use the three-per-row overflow
        		// rule.
        		if (menuEnabled[0].equals("1")) {
    				salesLayout = createBottomNavItem("Verkauf", salesBitmap, menuStyle);
            		salesIcon = (ImageView) salesLayout.findViewById(R.id.navigation_img);
    				navTopRow.addView(salesLayout, navItemCount, topItemParams);
    				navItemCount++;
    				salesIcon.setOnClickListener(new ShowProgressClickListener(this));
            		salesIcon.setOnTouchListener(new ButtonHighlightTouchListener(this));
    			}
    			
            	if (menuEnabled[1].equals("1")) {
    				serviceLayout = createBottomNavItem("Service", serviceBitmap, menuStyle);
            		serviceIcon2 = (ImageView) serviceLayout.findViewById(R.id.navigation_img);
            		navTopRow.addView(serviceLayout, navItemCount, topItemParams);
    				navItemCount++;
            		serviceIcon2.setOnClickListener(new ShowPanelClickListener2(this));
            		serviceIcon2.setOnTouchListener(new SecondButtonHighlightTouchListener(this));
    			}
    			
            	if (menuEnabled[2].equals("1")) {
    				contactLayout = createBottomNavItem("Kontakt", contactBitmap, menuStyle);
            		contactIcon = (ImageView) contactLayout.findViewById(R.id.navigation_img);
            		navTopRow.addView(contactLayout, navItemCount, topItemParams);
    				navItemCount++;
            		contactIcon.setOnClickListener(new StartseiteMenuClickListener2(this));
            		contactIcon.setOnTouchListener(new StartseiteTouchListener4(this));
    			}
    			
            	if (menuEnabled[3].equals("1")) {
    				newsLayout = createBottomNavItem("Aktuelles", newsBitmap, menuStyle);
            		newsIcon2 = (ImageView) newsLayout.findViewById(R.id.navigation_img);
            		
    				// With all entries enabled, news lands at bottom position 0. If only news and
    				// emergency are enabled, both land in the top row at positions 0 and 1.
    				if (navItemCount < 3)
    					navTopRow.addView(newsLayout, navItemCount, topItemParams);
    				else
    					navBottomRow.addView(newsLayout, navItemCount - 3, topItemParams);
    				
    				navItemCount++;
    				
            		newsIcon2.setOnClickListener(new StartseiteShowClickListener2(this));
            		newsIcon2.setOnTouchListener(new StartseiteTouchListener5(this));
    			}
    			
            	if (menuEnabled[4].equals("1")) {
    				toolsLayout = createBottomNavItem("Tools", toolsBitmap, menuStyle);
            		toolsIcon = (ImageView) toolsLayout.findViewById(R.id.navigation_img);
            		
    				if (navItemCount < 3)
    					navTopRow.addView(toolsLayout, navItemCount, topItemParams);
    				else
    					navBottomRow.addView(toolsLayout, navItemCount - 3, topItemParams);
    				
    				navItemCount++;
    				
            		toolsIcon.setOnClickListener(new StartseiteRetryClickListener(this));
            		toolsIcon.setOnTouchListener(new StartseiteTouchListener6(this));
    			}
    			
				// The emergency entry is always added, whatever menuEnabled says, and always last.
				emergencyLayout = createBottomNavItem("Notruf", emergencyBitmap, menuStyle);
        		emergencyIcon = (ImageView) emergencyLayout.findViewById(R.id.navigation_img);
				if (navItemCount < 3)
					navTopRow.addView(emergencyLayout, navItemCount, topItemParams);
				else
					navBottomRow.addView(emergencyLayout, navItemCount - 3, topItemParams);
				
				navItemCount++;
				
				emergencyIcon.setOnClickListener(new EmergencyCallClickListener(this));
				emergencyIcon.setOnTouchListener(new StartseiteTouchFilterListener(this));
				
        	} else if (startPage.equals("1") || startPage.equals("4") || startPage.equals("5") || startPage.equals("6") || startPage.equals("7") || startPage.equals("8") || startPage.equals("12")) {
        		
        		navBottomRow.setVisibility(LinearLayout.GONE);
                navTopRow.setVisibility(LinearLayout.GONE);
                navAllRow.setWeightSum(6);
                
                if (menuEnabled[0].equals("1")) {
                	salesLayout = createTopNavItem("Verkauf", salesBitmap, menuStyle);
                	salesIcon = (ImageView) salesLayout.findViewById(R.id.navigation_img);
                	navAllRow.addView(salesLayout, navItemCount, itemParams);
					navItemCount++;
                	salesIcon.setOnClickListener(new StartseiteShowListener(this));
                	salesIcon.setOnTouchListener(new StartseiteTouchOpenListener(this));
                }
                
                if (menuEnabled[1].equals("1")) {
                	serviceLayout = createTopNavItem("Service", serviceBitmap, menuStyle);
                	serviceIcon2 = (ImageView) serviceLayout.findViewById(R.id.navigation_img);
                	navAllRow.addView(serviceLayout, navItemCount, itemParams);
					navItemCount++;
                	serviceIcon2.setOnClickListener(new StartseiteShowListener2(this));
                	serviceIcon2.setOnTouchListener(new StartseiteTouchSelectListener(this));
                }
                
                if (menuEnabled[2].equals("1")) {
                	contactLayout = createTopNavItem("Kontakt", contactBitmap, menuStyle);
                	contactIcon = (ImageView) contactLayout.findViewById(R.id.navigation_img);
                	navAllRow.addView(contactLayout, navItemCount, itemParams);
					navItemCount++;
                	contactIcon.setOnClickListener(new StartseiteLoadListener(this));
                	contactIcon.setOnTouchListener(new StartseiteTouchTintListener(this));
                }
                
                if (menuEnabled[3].equals("1")) {
                	newsLayout = createTopNavItem("Aktuelles", newsBitmap, menuStyle);
                	newsIcon2 = (ImageView) newsLayout.findViewById(R.id.navigation_img);
                	navAllRow.addView(newsLayout, navItemCount, itemParams);
					navItemCount++;
                	newsIcon2.setOnClickListener(new StartseiteReloadListener(this));
                	newsIcon2.setOnTouchListener(new StartseiteTouchListener7(this));
                }
                
                if (menuEnabled[4].equals("1")) {
                	toolsLayout = createTopNavItem("Tools", toolsBitmap, menuStyle);
                	toolsIcon = (ImageView) toolsLayout.findViewById(R.id.navigation_img);
                	navAllRow.addView(toolsLayout, navItemCount, itemParams);
					navItemCount++;
                	toolsIcon.setOnClickListener(new StartseiteClickListener3(this));
                	toolsIcon.setOnTouchListener(new StartseiteTouchListener8(this));
                }
                
                // As in the grid, the emergency entry is added unconditionally at the end.
                emergencyLayout = createTopNavItem("Notruf", emergencyBitmap, menuStyle);
                emergencyIcon = (ImageView) emergencyLayout.findViewById(R.id.navigation_img);
                navAllRow.addView(emergencyLayout, navItemCount, itemParams);
                navItemCount++;
                emergencyIcon.setOnClickListener(new EmergencyCallListener(this));
                emergencyIcon.setOnTouchListener(new HomeButtonTouchListener(this));
                
        	}
        	
        }
        
		menuButton = (ImageView) findViewById(R.id.btn_menu);
		spaceLayout = (RelativeLayout) findViewById(R.id.space);
		
		menuButton.setOnClickListener(new StartseiteClickListener(this));
		menuButton.setOnTouchListener(new StartseiteTouchListener(this));
		
		// When the count at index 1 is non-zero, files detail_img_1 up to detail_img_(count-1) are
		// deleted; a count of 4 removes 1, 2 and 3. Then setFzgDaten is called with "0" paired
		// with 6.
		if(Integer.valueOf(appData.getCounts()[1]) != 0) {
			for(int i = 1; i < Integer.valueOf(appData.getCounts()[1]); i++) {
				File file = new File(getFilesDir(), "detail_img_" + i + ".jpg");
				file.delete();
			}
			appData.setFzgDaten(new String[]{"0"}, new int[]{6});
		}
	}
	
	/**
	 * Created at construction with this activity. onCreate, onRestart and onProgressUpdate post
	 * it; onStop removes it.
	 */
	private Runnable slideRunnable = new StartseiteTaskRunnable(this);

	/**
	 * doInBackground recounts slide files so added files are picked up, wraps the index, loads the
	 * previous and the current slide, and builds a cross-fade. onProgressUpdate then runs on the
	 * UI thread, shows it, advances the index and schedules the next round.
	 */
	public class SlideshowTask extends AsyncTask<Void, Integer, Void> {

		@Override
		protected void onProgressUpdate(Integer... values) {
			if (transitionDrawable != null) {
				slideshowView.setImageDrawable(transitionDrawable);
				transitionDrawable.startTransition(500);
			}
			
			// Advances only after the fade starts, so the next round loads the following file.
			slideIndex++;
			// Once onStop has nulled the handler, no further round is scheduled.
			if (handler != null)
			handler.postDelayed(slideRunnable, 4000);
		}

		@Override
		protected Void doInBackground(Void... params) {
			slideCount = 1;
			
			for (int i = 1; i <= slideCount; i++) {
				if (new File(getFilesDir() + "/image_pakage_data_grunddaten/slideshow_bilder/" + i + "@2x.jpg").exists()) {
					slideCount = slideCount + 1;
				}
			}
			
			// With three slides (slideCount 4), index 4 wraps to 1 and the previous slide becomes
			// 3, fading 3 into 1. With a single slide, index 2 wraps to 1 and slide 1 fades into
			// itself.
			if (slideIndex == slideCount) {
				slideIndex = 1;
			}
			
			previousSlide = (slideIndex == 1) ? (slideCount - 1) : slideIndex - 1;
			
			try {
				
				if (slideDrawables != null) {
				
					slideDrawables[0] = Drawable.createFromStream(new FileInputStream(getFilesDir() + "/image_pakage_data_grunddaten/slideshow_bilder/" + previousSlide + "@2x.jpg"), null);
					// Index 1 is the target layer, so startTransition fades from the previous
					// slide to this one.
					slideDrawables[1] = Drawable.createFromStream(new FileInputStream(getFilesDir() + "/image_pakage_data_grunddaten/slideshow_bilder/" + slideIndex + "@2x.jpg"), null);
					
					transitionDrawable = new TransitionDrawable(slideDrawables);
					// With cross-fade on, the first layer fades out while the second fades in,
					// instead of the second drawing over an opaque first.
					transitionDrawable.setCrossFadeEnabled(true);
				
				}
				
			} catch (FileNotFoundException e) {
				// Decrementing here cancels the increment in onProgressUpdate, so the same index
				// is tried again next round. transitionDrawable keeps its older value, and that
				// fade replays.
				slideIndex = slideIndex - 1;
				e.printStackTrace();
			}
			publishProgress(1);
			return null;
		}

	}
	
	@Override
	public void onRestart() {
		super.onRestart();
		
		// onStop nulled the handler, so a new one is needed before the slideshow timer can
		// restart.
		handler = new Handler();
		handler.postDelayed(slideRunnable, 4000);
		
	}
	
	@Override
	public void onStop() {
		super.onStop();
		
        // Removing the callbacks and nulling the handler stops the 4000 ms loop: a round already
        // running finds no handler and does not repost.
        if (handler != null) {
    		handler.removeCallbacks(slideRunnable);
    		handler = null;
    		
    		new SlideshowTask().cancel(true);
    	}
        
        // Resources are released only when navLaunched is 1, and it is set to 0 at the end, so
        // this block runs at most once until navLaunched is set again.
        if (navLaunched == 1) {
        
        	if (salesIcon != null) {
        		releaseImageView(salesIcon);
        	}
        	
        	if (serviceIcon2 != null) {
        		releaseImageView(serviceIcon2);
        	}
        	
        	if (contactIcon != null) {
        		releaseImageView(contactIcon);
        	}
        	
        	if (newsIcon2 != null) {
        		releaseImageView(newsIcon2);
        	}
        	
        	if (toolsIcon != null) {
        		releaseImageView(toolsIcon);
        	}
        	
        	if (emergencyIcon != null) {
        		releaseImageView(emergencyIcon);
        	}
        	
        	// Each bitmap is recycled and then nulled, so the null checks skip it if this code
        	// runs again.
        	if (salesBitmap != null) {
        		salesBitmap.recycle();
        		salesBitmap = null;
        	}
        	
        	if (serviceBitmap != null) {
        		serviceBitmap.recycle();
        		serviceBitmap = null;
        	}
        	
        	if (contactBitmap != null) {
        		contactBitmap.recycle();
        		contactBitmap = null;
        	}
        	
        	if (newsBitmap != null) {
        		newsBitmap.recycle();
        		newsBitmap = null;
        	}
        	
        	if (toolsBitmap != null) {
        		toolsBitmap.recycle();
        		toolsBitmap = null;
        	}
        	
        	if (emergencyBitmap != null) {
        		emergencyBitmap.recycle();
        		emergencyBitmap = null;
        	}
        	
        	if (navButtonBitmap != null) {
        		navButtonBitmap.recycle();
        		navButtonBitmap = null;
        	}
        	
        	releaseImageView(homeButton);
        	
    		if (logoBitmap != null) {
    			logoBitmap.recycle();
    			logoBitmap = null;
    		}
    		
    		releaseImageView(slideshowView);
    		
    		if (transitionDrawable != null) {
    			transitionDrawable = null;
    		}
        	
        	// Both slide layers are recycled through their BitmapDrawable, then cleared.
        	if (slideDrawables != null) {
	    		
	    		if (slideDrawables[0] != null) {
	    			if (((BitmapDrawable) slideDrawables[0]).getBitmap() != null)
	    				((BitmapDrawable) slideDrawables[0]).getBitmap().recycle();
	    		}
	    		
	    		if (slideDrawables[1] != null) {
	    			if (((BitmapDrawable) slideDrawables[1]).getBitmap() != null)
	    				((BitmapDrawable) slideDrawables[1]).getBitmap().recycle();
	    		}
	    		
	    		slideDrawables[0] = null;
	    		slideDrawables[1] = null;
	    	
        	}
        	
        	System.gc();
        	
        	navLaunched = 0;
        	
        	// The cache is cleared last, after all bitmaps are released.
        	clearCache(this);
            
        }
	}
	
	@Override
	public void onPause() {
		// Removes the direct children of the app-named folder in external storage, then the
		// folder. File.delete does not remove a directory that still has entries, so a nested
		// non-empty folder stays, and so does the parent. This runs before super.onPause.
		File notDirectory = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
		
		if (notDirectory.isDirectory()) {
			String[] children = notDirectory.list();
			for (int i = 0; i < children.length; i++)
			{
				new File(notDirectory, children[i]).delete();
			}
		}
		
		notDirectory.delete();
		
		super.onPause();
	}

} // Ende der Klasse Startseite
