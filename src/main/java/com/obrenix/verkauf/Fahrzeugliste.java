/*
 * Shows a scrollable, sortable list of vehicles loaded from a server and, when feature flag 5 is
 * set, lets the user mark vehicles and compare them side by side in a ViewPager. onCreate wires
 * the views and bitmaps, then starts VehicleListLoadTask, which posts the filter, sort and page
 * settings from appData, writes the returned JSON arrays back into appData and rebuilds the
 * vehicles list that VehicleListAdapter draws. The comparison lives in the "fahrzeug_vergleich"
 * preferences as semicolon-separated strings. ComparisonLoadTask fills the parallel vehicle*
 * arrays for each stored id, then starts ImageDownloadTask, which caches one picture per slot and
 * builds the pager.
 */
package com.obrenix.verkauf;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

import obtefen.NewViewContent;

import net.HttpPostClient;

import org.json.JSONObject;

import com.obrenix.ContactRecord;
import com.obrenix.ImageLoader;
import com.obrenix.NavigationActivity;
import com.obrenix.ResizeAnimation;
import com.kbm.R;

/**
 * Rows, header, footer, wheel and pager all read shared state from fields of this activity, so the
 * inner adapters and tasks are non-static and reach it directly. appData, db, homeButton,
 * logoBitmap and navLaunched are not declared here and are inherited members.
 */
public class Fahrzeugliste extends NavigationActivity {

	ImageView menuButton, backButton,sortButton, compareFinishButton, sortHeaderButton;
	RelativeLayout spaceLayout,sortAscRadio,sortDescRadio;
	LinearLayout navBackground, compareFooterLayout,comparePopupLayout, popupLayout;
	ListView listView;
	TextView sortLabelView;
	LayoutInflater inflater;
	float density;
	ImageButton finishButton;
	int screenWidth3;
	View headerView,footerView;
	Bitmap backButtonBitmap,compareFinishBitmap,sortButtonBitmap, compareButtonBitmap, checkedBitmap,uncheckedBitmap,finishBitmap,arrowBitmap,placeholderBitmap,favoriteBitmap;
	/**
	 * Tracks whether the load-more footer is hidden. onProgressUpdate shows the footer only while
	 * this is true and then clears it, and sets it back to true when it hides the footer.
	 */
	boolean footerReady = true;
	BitmapFactory.Options  bitmapOptions;
	/**
	 * sortDirection 1 makes updateSortOption pick the ascending (odd) sort key; any other value
	 * picks the descending (even) one. animationMode 1 makes getView animate the switch between
	 * the plain and compare layouts; any other value lays rows out at once. compareMode is read
	 * only in onCreate, where a value of 1 keeps the stored comparison.
	 */
	int sortDirection = 1,imageCount,compareMode= 0,animationMode= 0;
	/**
	 * Zero means rows show the arrow and parked icon without a compare check box. Any other value
	 * narrows each row and shows the check box, as decided in getView.
	 */
	int animationStep = 0;
	Bitmap fallbackBitmap;
	ProgressBar pagerLoadingBar, loadingBar;
	Animation fadeInAnimation;
	String sortKey;
	/**
	 * Registered with addScrollingListener on the sort wheel in onCreate; the field below goes to
	 * addChangingListener.
	 */
	OnWheelScrollListener wheelChangedListener = new FahrzeuglisteWheelScrollListener(this);
    private OnWheelChangedListener wheelScrollListener = new FahrzeuglisteWheelChangeListener(this);
	WheelView wheelView;
	ProgressDialog loadingDialog;
	boolean dataLoaded = false;
	/**
	 * Created in onCreate and refilled in place by buildVehicleList. The adapter reads this field
	 * directly for its count and rows.
	 */
	ArrayList<ContactRecord> vehicles = null;
	VehicleListAdapter listAdapter;
	String[] sortLabels;
	LinearLayout dotsLayout;
	/**
	 * pageNumber multiplies the page size in the list request, so one request returns every page
	 * shown so far. With a page size of 20 and pageNumber 3, "menge" is 60. It starts at 1 and is
	 * restored from list state index 3 in onCreate when that value is non-zero.
	 */
	int pageNumber=1,loadedPages=1;
	ViewPager pager;
	/**
	 * Set by ImageDownloadTask once its download loop has finished, whether or not each single
	 * download succeeded.
	 */
	boolean imagesLoaded = false;
	int compareCount = 0;
	/**
	 * Passed to the inherited navigation and styling helpers as the hosting activity.
	 */
	Activity hostActivity = this;
	/**
	 * These parallel arrays hold one comparison vehicle per slot; slot i is the i-th id in the
	 * semicolon-separated "vergleich" preference. ComparisonLoadTask fills them and
	 * VehicleImagePagerAdapter reads them by page position. Their 11 slots match the
	 * vergleich_img_0 to vergleich_img_10 files cleared in onCreate. A slot that no request filled
	 * stays null, and setText shows null as empty text.
	 */
	String[] vehicleTitles = new String[11];
	String[] vehicleImageCounts = new String[11];
	String[] vehicleImageBaseUrls = new String[11];
	String[] vehicleIds = new String[11];
	String[] vehiclePrices = new String[11];
	String[] vehicleBodyTypes = new String[11];
	String[] vehicleBodyStyles = new String[11];
	String[] vehicleFirstRegistrations = new String[11];
	String[] vehicleInspections = new String[11];
	String[] vehicleMileages = new String[11];
	String[] vehicleGearboxes = new String[11];
	String[] vehiclePowers = new String[11];
	String[] vehicleDisplacements = new String[11];
	String[] vehicleFuels = new String[11];
	String[] vehicleColors = new String[11];
	String[] vehicleDoors = new String[11];
	String[] vehicleConsumptions = new String[11];
	String[] vehicleInnerConsumptions = new String[11];
	String[] vehicleOuterConsumptions = new String[11];
	String[] vehicleEmissions = new String[11];
	String[] vehicleEfficiencyClasses = new String[11];
    
    /**
     * Casts the view with the given id to WheelView; used to read the sort wheel's current item.
     */
    private WheelView findWheelView(int id) {
        return (WheelView) findViewById(id);
    }
    /**
     * Rebuilds the vehicles list from the parallel lists in appData: one record for each entry of
     * getModels(), reading every other list at the same index. The list is cleared first, so rows
     * from a previous request vanish even if parsing fails. Any exception stops the loop silently
     * and leaves the rows added so far. The caller notifies the adapter; this method does not.
     */
    private void buildVehicleList() {
    	vehicles.clear();
    	try {
    		for (int i = 0; i < appData.getModels().size(); i++) {
    			String imageCount1;
    			// Builds the image-count label. "1" gives "1 Bild" and every other value the
    			// plural, e.g. "3" gives "3 Bilder" and an empty count gives " Bilder".
    			if (appData.getImageCounts().get(i).equals("1")) {
    				imageCount1 = appData.getImageCounts().get(i) + " Bild";
    			}
    			else {
    				imageCount1 = appData.getImageCounts().get(i) + " Bilder";
    			}
    			ContactRecord obj = null;
    			// A non-empty model variant replaces the plain model in the title, e.g. brand "X"
    			// with variant "Y 2.0" gives "X Y 2.0". Otherwise brand and model are joined.
    			if (!appData.getModelVariants().get(i).equals("")) {
    				// The unit and label texts are baked into the record here. getView later
    				// strips the three-character " km" suffix from the mileage and compares
    				// consumption and emission with the exact texts built from empty values, so
    				// changing these formats means changing getView too.
    				obj = new ContactRecord(appData.getBrands().get(i) + " "+ appData.getModelVariants().get(i), appData.getPrices().get(i), appData.getMileages().get(i) + " km",appData.getFarben().get(i),appData.getFuels().get(i),appData.getPowers().get(i)+" kW", appData.getFirstRegistrations().get(i), "Kraftstoffverbr. (komb.): "+appData.getConsumptions().get(i)+"l/100km", "CO2-Emission (komb.): "+appData.getEmissions().get(i)+"g/km", imageCount1,appData.getEfficiencyClasses().get(i), appData.getIds().get(i));
    			}
    			else {
    				obj = new ContactRecord(appData.getBrands().get(i) + " "+ appData.getModels().get(i), appData.getPrices().get(i), appData.getMileages().get(i) + " km",appData.getFarben().get(i),appData.getFuels().get(i),appData.getPowers().get(i)+" kW", appData.getFirstRegistrations().get(i), "Kraftstoffverbr. (komb.): "+appData.getConsumptions().get(i)+"l/100km", "CO2-Emission (komb.): "+appData.getEmissions().get(i)+"g/km", imageCount1,appData.getEfficiencyClasses().get(i), appData.getIds().get(i));
    			}
    			vehicles.add(obj);
    		}
    	}
    	catch(Exception e) {}
    }
    
    /**
     * Turns the wheel selection and sortDirection into the sort key that VehicleListLoadTask sends
     * as "sort". "Beliebig" always gives "0", and Preis, Kilometerstand and Leistung each map to
     * an ascending and a descending key. Example: the wheel on "Leistung" with sortDirection 1
     * gives "5", and with sortDirection 2 gives "6". A label outside these four leaves sortKey
     * unchanged. The list is not reloaded here.
     */
    final void updateSortOption() {
        // The wheel index is used directly as an index into sortLabels, which the wheel adapter
        // also draws from, so both stay in the same order.
        int pickerSelection = findWheelView(R.id.WebViewSpinner).getCurrentItem(); 
        	String SelectedSort;
        		SelectedSort = sortLabels[pickerSelection];
        		if (SelectedSort.equals("Beliebig")) {
        			sortKey = "0";
        		}
        		else if (SelectedSort.equals("Preis")) {
        			if (sortDirection == 1) {
        				sortKey = "1";
        			}
        			else {
        				sortKey = "2";
        			}
        		}
        		else if (SelectedSort.equals("Kilometerstand")) {
        			if (sortDirection == 1) {
        				sortKey = "3";
        			}
        			else {
        				sortKey = "4";
        			}
        		}
        		else if (SelectedSort.equals("Leistung")) {
        			if (sortDirection == 1) {
        				sortKey = "5";
        			}
        			else {
        				sortKey = "6";
        			}
        		}
        		
        		// The header label exists only when flag 5 made onCreate inflate the sort header,
        		// so the text update must stay behind this check. Without it, sortLabelView would
        		// be null.
        		if (appData.getFeatureFlags()[5]) {
        		if (sortKey.equals("0")) {
        			sortLabelView.setText(getString(R.string.fahrzeugliste_beliebig));
        		}
        		else if (sortKey.equals("1")) {
        			sortLabelView.setText(getString(R.string.fahrzeugliste_preis_auf));
        		}
        		else if (sortKey.equals("2")) {
        			sortLabelView.setText(getString(R.string.fahrzeugliste_preis_ab));
        		}
        		else if (sortKey.equals("3")) {
        			sortLabelView.setText(getString(R.string.fahrzeugliste_kilometer_auf));
        		}
        		else if (sortKey.equals("4")) {
        			sortLabelView.setText(getString(R.string.fahrzeugliste_kilometer_ab));
        		}
        		else if (sortKey.equals("5")) {
        			sortLabelView.setText(getString(R.string.fahrzeugliste_leistung_auf));
        		}
        		else if (sortKey.equals("6")) {
        			sortLabelView.setText(getString(R.string.fahrzeugliste_leistung_ab));
        		}
        		}
    }

	/**
	 * Order matters here: the vehicles list and adapter exist before the header and footer are
	 * added and setAdapter is called. The load task's UI update runs on the main thread only after
	 * onCreate returns, so the row bitmaps decoded after execute() are ready before any row is
	 * bound.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(this);
        setContentView(R.layout.fahrzeugliste);
        
        // These first options decode the fallback image at its stored pixel size without density
        // scaling. The field is replaced further down with scaling options for the button images.
        bitmapOptions = new BitmapFactory.Options();
		bitmapOptions.inScaled = false;

		
		// The sort key starts from list setting index 1, so a reload keeps the last chosen order;
		// the header label below is picked from the same value.
		sortKey = appData.getListSettings()[1];
		
		try {
			// fallbackBitmap is shown in the comparison pager for any slot without a cached image.
			// If the file is missing, the exception is thrown before decoding and leaves it null.
			fallbackBitmap = BitmapFactory.decodeStream(new FileInputStream(getFilesDir()+"/image_pakage_data_grunddaten/Ersatzbild.jpg") , null , bitmapOptions);	  
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} 

        // Empties both comparison keys. "position_vergleich" holds the ticked list positions that
        // getView reads, and "vergleich" holds the vehicle ids that the comparison tasks read.
        // commit writes synchronously, so the rows bound later see the empty values.
        SharedPreferences sharedPrefs    = getSharedPreferences("fahrzeug_vergleich", Context.MODE_PRIVATE);
        
		if (pageNumber < 2  && compareMode != 1) {
			SharedPreferences.Editor editor = sharedPrefs.edit();
			editor.putString("position_vergleich", "");
			editor.putString("vergleich", "");
			editor.commit();
		}
		
		// Delete cached comparison images
		for (int i = 0; i < 11;i++) {
			// ImageDownloadTask skips any slot whose file already exists, so old comparison
			// pictures are deleted here; otherwise a new comparison would show images of earlier
			// vehicles. The bound of 11 matches the size of the comparison arrays.
			File file = new File(getFilesDir(),"vergleich_img_"+i+".jpg");
			file.delete();
		}

        
		contentView = (NewViewContent) findViewById(R.id.view_content);
		navBackground = (LinearLayout) findViewById(R.id.navigation_background);
		appData.setStateValues(new String[] {""},new int[] {4});
		initNavigation(hostActivity);
		buildNavigation(hostActivity,appData.getNavigationData());

		// Menu BTN & Space
		menuButton = (ImageView) findViewById(R.id.btn_menu);
		spaceLayout = (RelativeLayout) findViewById(R.id.space);
        menuButton.setOnClickListener(new FahrzeuglisteShowSearchListener(this));
        menuButton.setOnTouchListener(new FahrzeuglisteTouchListener(this));
		
		// Home BTN
		homeButton = (ImageView) findViewById(R.id.btn_home);
		homeButton.setOnClickListener(new FahrzeuglisteBackResetClickListener(this));

		initSchnellstarter(hostActivity);
		
		loadingBar = (ProgressBar) findViewById(R.id.progressLaden);

		applyBackground(hostActivity);
		setHeaderBackground(hostActivity,R.id.view);
		setHeaderTextColor(hostActivity,R.id.tv_fzg_1);
		setHeaderTextColor(hostActivity,R.id.anzahl_fzg_liste);
		// Restores the number of loaded pages from list state index 3; zero keeps the default of
		// one page. A non-numeric value throws here and aborts onCreate.
		if (Integer.valueOf(appData.getListState()[3]) != 0) {
			pageNumber = Integer.valueOf(appData.getListState()[3]);
		}
	
		        
		// Load Data
		loadingDialog = ProgressDialog.show(this, "Bitte Warten...", "Daten werden geladen...", true);

		
		// Sorting Labels for Wheel
        sortLabels = "Beliebig,Preis,Kilometerstand,Leistung".split(",");

		sortAscRadio = (RelativeLayout) findViewById(R.id.radioAuf);
		sortDescRadio = (RelativeLayout) findViewById(R.id.radioAb);
		
		sortAscRadio.setOnClickListener(new FahrzeuglisteTabClickListener(this));
		sortDescRadio.setOnClickListener(new FahrzeuglisteSegmentClickListener(this));
		
		// Header BTN's
		backButton = (ImageView) findViewById(R.id.btnZurueck);
		backButton.setOnClickListener(new FahrzeuglisteBackResetClickListener(this));
		backButton.setOnTouchListener(new FahrzeuglisteTouchListener2(this));

		// Link Panels with Variables
		popupLayout = (LinearLayout) findViewById(R.id.popup);
		
        // The fade-in animation is kept in a field; the return animation is handed only to the
        // finish button's listener.
        fadeInAnimation = AnimationUtils.loadAnimation(Fahrzeugliste.this, R.anim.animation);
        fadeInAnimation.reset();
        final Animation fadeOutAnimation = AnimationUtils.loadAnimation(Fahrzeugliste.this, R.anim.animationzurueck);
		
		finishButton = (ImageButton) findViewById (R.id.fertig);
		
		finishButton.setOnClickListener(new FahrzeuglisteCompareClickListener(this,fadeOutAnimation));

		WheelView.a = 0;
		WheelView.b = 10;
		
		// Filter + UI
        wheelView = (WheelView) findViewById(R.id.WebViewSpinner);
	    wheelView.addChangingListener(wheelScrollListener);
	    wheelView.addScrollingListener(wheelChangedListener);
	    wheelView.setCyclic(false);
	    wheelView.setViewAdapter(new TimeWheelAdapter(this));
	    listView = (ListView) findViewById(android.R.id.list);
	    listView.setOnScrollListener(new FahrzeuglisteScrollListener(this));
	    // Theme colour index 3 is used for the divider, the header and footer texts and every text
	    // in the rows.
	    listView.setDivider(new ColorDrawable(Color.parseColor(appData.getThemeColors()[3])));
		listView.setDividerHeight(1);
		// The list must exist before setAdapter, because VehicleListAdapter ignores its list
		// argument and counts this field.
		vehicles = new ArrayList<ContactRecord>();
		listAdapter = new VehicleListAdapter(hostActivity,vehicles);

		// Flag 5 switches on the comparison feature: a sort header row in the list, the compare
		// finish button, the pager and the compare icon on the sort button.
		if (appData.getFeatureFlags()[5]) {
			headerView = getLayoutInflater().inflate(R.layout.headerview_sort, null);
			LinearLayout headerRahmen = (LinearLayout) headerView.findViewById(R.id.header_rahmen);
			
			sortHeaderButton = (ImageView) headerView.findViewById(R.id.btn_sortier_header);
			sortLabelView = (TextView) headerView.findViewById(R.id.auswahl_sort);
			
			// The header text follows the starting sort key from list setting index 1. A key
			// outside 0 to 6 leaves the layout's default text.
			if (appData.getListSettings()[1].equals("0")) {
				sortLabelView.setText(getString(R.string.fahrzeugliste_beliebig));
			}
			else if (appData.getListSettings()[1].equals("1")) {
				sortLabelView.setText(getString(R.string.fahrzeugliste_preis_auf));
			}
			else if (appData.getListSettings()[1].equals("2")) {
				sortLabelView.setText(getString(R.string.fahrzeugliste_preis_ab));
			}
			else if (appData.getListSettings()[1].equals("3")) {
				sortLabelView.setText(getString(R.string.fahrzeugliste_kilometer_auf));
			}
			else if (appData.getListSettings()[1].equals("4")) {
				sortLabelView.setText(getString(R.string.fahrzeugliste_kilometer_ab));
			}
			else if (appData.getListSettings()[1].equals("5")) {
				sortLabelView.setText(getString(R.string.fahrzeugliste_leistung_auf));
			}
			else if (appData.getListSettings()[1].equals("6")) {
				sortLabelView.setText(getString(R.string.fahrzeugliste_leistung_ab));
			}
			
			sortLabelView.setTextColor(Color.parseColor(appData.getThemeColors()[3]));
			sortHeaderButton.setOnClickListener(new VehicleListShowClickListener(this));
			sortHeaderButton.setOnTouchListener(new VehicleListTouchListener(this));
			
			// The header is added as non-selectable and takes ListView position 0, so list
			// positions are one ahead of adapter positions while it is present. For the same
			// reason, onCreate later selects position 1 to start at the first vehicle.
			listView.addHeaderView(headerView, null, false);
			listAdapter.notifyDataSetChanged();
			
			setHeaderBackground(hostActivity,R.id.line_sort);
		}
		
		// VehicleListLoadTask's onProgressUpdate shows or hides this footer row, depending on
		// whether more vehicles remain. Its click and touch behaviour lives in the two listeners
		// set below.
		footerView = getLayoutInflater().inflate(R.layout.button_weitere, null);
	    TextView mehrText = (TextView) footerView.findViewById(R.id.mehr);
	    mehrText.setTextColor(Color.parseColor(appData.getThemeColors()[3]));
	    
		
    	listView.addFooterView(footerView);
    	listAdapter.notifyDataSetChanged();
    	
		 footerView.setOnClickListener(new VehicleListSearchClickListener(this));
    	
    	footerView.setOnTouchListener(new VehicleListBackgroundTouchListener(this));
    
		
		
		// Header and footer are added before setAdapter, which older ListView versions require; on
		// those versions, calling addHeaderView after setAdapter throws.
		listView.setAdapter(listAdapter);

		
		// Delete cached detail images
		for (int i = 1; i < Integer.valueOf(appData.getListState()[1]);i++) {
			// Removes cached detail images numbered from 1 up to one below the value at list state
			// index 1. With a value of 4, files 1, 2 and 3 are deleted; with 0 or 1, nothing is
			// deleted.
			File file = new File(getFilesDir(),"detail_img_"+i+".jpg");
			file.delete();
		}

		// Load after create
		appData.setStateValues(new String[] {"0"},new int[] {6});
        // Without a network, the dialog is dismissed and an alert is shown. No request is made, so
        // the list stays empty.
        if (isNetworkAvailable()) {
            new VehicleListLoadTask().execute();
        }
        
        else {
        	loadingDialog.dismiss();
        	AlertDialog.Builder adb=new AlertDialog.Builder(this);
    		adb.setTitle("Verbindungsfehler");
    		adb.setMessage("Es besteht keine Verbindung zum Internet");
    		adb.setPositiveButton("Ok", null);
    		adb.show();
        }
        
        // The button images are stored at 240 dpi, so decoding scales them to the screen density.
        // On a 480 dpi screen a 100 px image becomes 200 px; on a 160 dpi screen it becomes about
        // 67 px.
        bitmapOptions = new BitmapFactory.Options();
	    bitmapOptions.inDensity = 240;
	    bitmapOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
		bitmapOptions.inScaled = true;
		try {
				// All six streams are opened before any decode, so one missing file skips every
				// bitmap in this block and none of these fields is set here.
				FileInputStream inputStream5 = new FileInputStream(getFilesDir()+"/image_pakage_data_grunddaten/logo/logo@2x.png");
				FileInputStream inputStream7 = new FileInputStream(getFilesDir()+"/image_pakage_data/Button/btn_zurueck@2x.png");
				FileInputStream inputStream9 = new FileInputStream(getFilesDir()+"/image_pakage_data/Button/btn_sortieren@2x.png");
				FileInputStream inputStream10 = new FileInputStream(getFilesDir()+"/image_pakage_data/Button/btn_vergleich_fertig@2x.png");
				FileInputStream inputStream11 = new FileInputStream(getFilesDir()+"/image_pakage_data/Button/btn_vergleich@2x.png");
				FileInputStream inputStream12 = new FileInputStream(getFilesDir()+"/image_pakage_data/Button/btn_fertig@2x.png");
			
	
				logoBitmap = BitmapFactory.decodeStream(inputStream5 , null, bitmapOptions);
				homeButton.setImageBitmap(logoBitmap);
				backButtonBitmap = BitmapFactory.decodeStream(inputStream7 , null, bitmapOptions);
				backButton.setImageBitmap(backButtonBitmap);
				sortButtonBitmap = BitmapFactory.decodeStream(inputStream9 , null, bitmapOptions);

				compareFinishBitmap = BitmapFactory.decodeStream(inputStream10 , null, bitmapOptions);

				compareButtonBitmap = BitmapFactory.decodeStream(inputStream11 , null, bitmapOptions);

				finishBitmap = BitmapFactory.decodeStream(inputStream12 , null, bitmapOptions);
				finishButton.setImageBitmap(finishBitmap);
	
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
		sortButton = (ImageView) findViewById(R.id.btn_sortierung);
		
		// A second block decodes the sort and compare images again with fresh scaling options and
		// adds the check box images. The header buttons it fills exist only under flag 5.
		bitmapOptions = new BitmapFactory.Options();
	    bitmapOptions.inDensity = 240;
	    bitmapOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
		bitmapOptions.inScaled = true;
		 
		 if (appData.getFeatureFlags()[5]) {
			// Looked up only under flag 5, so onStop null-checks this field before releasing it.
			compareFinishButton = (ImageView) findViewById(R.id.btn_vergleich_abschluss); 
		}
		try {
		FileInputStream inputStream9 = new FileInputStream(getFilesDir()+"/image_pakage_data/Button/btn_sortieren@2x.png");
		FileInputStream inputStream10 = new FileInputStream(getFilesDir()+"/image_pakage_data/Button/btn_vergleich_fertig@2x.png");
		FileInputStream inputStream11 = new FileInputStream(getFilesDir()+"/image_pakage_data/Button/btn_vergleich@2x.png");
		FileInputStream inputStream13 = new FileInputStream(getFilesDir()+"/image_pakage_data/Button/checked@2x.png");
		FileInputStream inputStream14 = new FileInputStream(getFilesDir()+"/image_pakage_data/Button/unchecked@2x.png");
		
		sortButtonBitmap = BitmapFactory.decodeStream(inputStream9 , null, bitmapOptions);

		compareFinishBitmap = BitmapFactory.decodeStream(inputStream10 , null, bitmapOptions);

		compareButtonBitmap = BitmapFactory.decodeStream(inputStream11 , null, bitmapOptions);
		
		checkedBitmap = BitmapFactory.decodeStream(inputStream13 , null, bitmapOptions);
		uncheckedBitmap = BitmapFactory.decodeStream(inputStream14 , null, bitmapOptions);
		
		if (appData.getFeatureFlags()[5]) {
			sortHeaderButton.setImageBitmap(sortButtonBitmap);
			compareFinishButton.setImageBitmap(compareFinishBitmap);
		}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		listAdapter.notifyDataSetChanged();
		// The plain sort image is set first; under flag 5 it is replaced by the compare image.
		sortButton.setImageBitmap(sortButtonBitmap);
		
		// Slide animations for the comparison views. fadeOutAnimation2 goes to the sort button's
		// listener and fadeInAnimation2 goes to the finish button's handler.
		final Animation fadeOutAnimation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_to_top_slow);
		final Animation fadeInAnimation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_to_bottom_slow);
			if (appData.getFeatureFlags()[5]) {
				sortButton.setImageBitmap(compareButtonBitmap);
				pager = (ViewPager) findViewById(R.id.viewpager);
				
				dotsLayout = (LinearLayout) findViewById(R.id.kugeln);
				pagerLoadingBar  = (ProgressBar) findViewById(R.id.progressbar1);
				compareFooterLayout = (LinearLayout) findViewById(R.id.view_footer_vergleich);
				comparePopupLayout = (LinearLayout) findViewById(R.id.popup_vergleich);
				
	        	 final  Animation fadeOutAnimation3 = AnimationUtils.loadAnimation(Fahrzeugliste.this, R.anim.shrink_to_view_step_one);
	             final Animation fadeOutAnimation4 = AnimationUtils.loadAnimation(Fahrzeugliste.this, R.anim.shrink_to_view_step_two);

				compareFinishButton.setOnClickListener(new FleetClickHandler(this,fadeInAnimation2,fadeOutAnimation3,fadeOutAnimation4));
				compareFinishButton.setOnTouchListener(new FleetTouchFilter(this));
			}
			else {
				sortButton.setImageBitmap(sortButtonBitmap);
			}	
		
		TextView anzahlFzg = (TextView) findViewById(R.id.anzahl_fzg_liste);
		// List state index 5 holds the total number of matching vehicles. onProgressUpdate
		// compares it with the loaded rows to decide whether the footer shows.
		anzahlFzg.setText(Integer.valueOf(appData.getListState()[5]) +" Fahrzeuge");
		
		try {			
		FileInputStream inputStream5 = new FileInputStream(getFilesDir()+"/image_pakage_data/Button/arrow_schwarz@2x.png");
		FileInputStream inputStream6 = new FileInputStream(getFilesDir()+"/image_pakage_data_grunddaten/Ersatzbild.jpg");
		FileInputStream inputStream7;
		// Flag 15 chooses the favourite icon, and otherwise the parked icon, for the marker on
		// rows whose id is in the parked list.
		if (appData.getFeatureFlags()[15]) {	
			inputStream7 = new FileInputStream(getFilesDir()+"/image_pakage_data/Icons/icon_favorit@2x.png");
   	   	}
   	   	else {
   	   		inputStream7 = new FileInputStream(getFilesDir()+"/image_pakage_data/Icons/icon_geparkt@2x.png");
   	   	}
		FileInputStream inputStream8 = new FileInputStream(getFilesDir()+"/image_pakage_data/Button/checked@2x.png");
		FileInputStream inputStream9 = new FileInputStream(getFilesDir()+"/image_pakage_data/Button/unchecked@2x.png");
		
		// getView shares these bitmaps across every row; a null left by a missing file leaves the
		// rows without that image.
		arrowBitmap = BitmapFactory.decodeStream(inputStream5 , null, bitmapOptions);
		placeholderBitmap = BitmapFactory.decodeStream(inputStream6 , null, bitmapOptions);
		favoriteBitmap = BitmapFactory.decodeStream(inputStream7 , null, bitmapOptions);
		checkedBitmap = BitmapFactory.decodeStream(inputStream8 , null, bitmapOptions);
		uncheckedBitmap = BitmapFactory.decodeStream(inputStream9 , null, bitmapOptions);
				
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
		if (appData.getFeatureFlags()[5]) {
			// Under flag 5, the first page starts at list position 1, just below the sort header.
			// A non-zero saved scroll position from list state index 2 below takes precedence.
			if (pageNumber == 1) {
				listView.setSelection(1);
			}

		}
		if (Integer.valueOf(appData.getListState()[2]) != 0) {
			listView.setSelection(Integer.valueOf(appData.getListState()[2]));
		}
		
		// The row click listener gets the comparison preferences and an editor for them; getView
		// reads the ticked positions from the same preferences file.
		final SharedPreferences sharedPref    = getSharedPreferences("fahrzeug_vergleich", Context.MODE_PRIVATE);
		final   SharedPreferences.Editor editor	 = sharedPref.edit();

		listView.setOnItemClickListener(new FahrzeugComparePositionClick(this,sharedPref,editor));

		sortButton.setOnClickListener(new CompareButtonClickListener(this,sharedPref,fadeOutAnimation2));
		sortButton.setOnTouchListener(new FahrzeuglisteTouchHighlightListener(this));
    }
    
    
    /**
     * Draws one row per record in vehicles and recycles row views through ViewHolder tags. The row
     * layout depends on animationMode, animationStep and flag 5, and the compare tick is read from
     * the "position_vergleich" preference each time a row is bound. Each row's picture is
     * requested from imageLoader, which onStop stops.
     */
    public class VehicleListAdapter extends BaseAdapter {
        final Fahrzeugliste outer = Fahrzeugliste.this;
        private Activity activity;
        private LayoutInflater inflater=null;
        public ImageLoader imageLoader; 

        public VehicleListAdapter(Activity a, ArrayList<ContactRecord> d) {
            activity = a;
            inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            imageLoader=new ImageLoader(activity.getApplicationContext());
        }

        /**
         * Counts only vehicle records; ListView adds the header and footer around them.
         */
        public int getCount() {
            return vehicles.size();
        }

        /**
         * Returns the position itself, not the record, so getItem(n) equals n.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }
        
        /**
         * Caches the child views of one row, so a recycled row is rebound without repeated
         * findViewById calls.
         */
        public class ViewHolder
        {
        	public LinearLayout container;
        	public FrameLayout imageFrame;
        	public RelativeLayout compareFrame;
        	public TextView titleText;
        	public TextView priceText;
        	public TextView colorText;
        	public TextView mileageText;
        	public TextView firstPowerText;
        	public TextView powerText;
        	public TextView firstRegistrationText;
        	public TextView consumptionText;
        	public TextView emissionText;
        	public TextView labelOne;
        	public TextView labelTwo;
        	public TextView labelThree;
        	public TextView imageCountText;
        	public TextView co2Text;
        	public TextView co2LabelText;
        	public LinearLayout co2Background;
        	public ImageView vehicleImage,parkedIcon,compareCheck,arrowIcon;
        	
           
        }
        /**
         * Binds the vehicle at position into a new or recycled row. It fills the texts, colours
         * the efficiency badge, requests the picture, marks parked vehicles and ticks compared
         * ones, then sets widths and visibilities for the current compare mode. position is the
         * adapter position, which does not count the sort header.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            View vi=convertView;
            ViewHolder holder;
            final     ContactRecord obj = vehicles.get(position);
            if(convertView==null) {
            	
            	vi = inflater.inflate(R.layout.listitem, null);
            	holder = new ViewHolder();
            	holder.container = (LinearLayout) vi.findViewById(R.id.linearLayout1);
            	holder.imageFrame = (FrameLayout) vi.findViewById(R.id.listitem_fahrzeug);
            	holder.compareFrame = (RelativeLayout) vi.findViewById(R.id.vergleich_rahmen);
            	holder.titleText = (TextView)vi.findViewById(R.id.Bezeichnung);
            	holder.priceText = (TextView)vi.findViewById(R.id.listenpreis);
            	holder.colorText = (TextView)vi.findViewById(R.id.listenfarbe);
            	holder.mileageText = (TextView)vi.findViewById(R.id.listenkilo);
            	holder.firstPowerText = (TextView)vi.findViewById(R.id.listenkraft);
            	holder.powerText = (TextView)vi.findViewById(R.id.listenleistung);
            	holder.firstRegistrationText = (TextView)vi.findViewById(R.id.listenerst);
            	holder.consumptionText = (TextView)vi.findViewById(R.id.listenverbrauch);
            	holder.emissionText = (TextView)vi.findViewById(R.id.listenemission);
            	holder.compareCheck = (ImageView)vi.findViewById(R.id.vergleich_checked);
            	holder.parkedIcon = (ImageView)vi.findViewById(R.id.geparkt);
            	holder.vehicleImage = (ImageView)vi.findViewById(R.id.listenbild);
            	holder.labelOne = (TextView)vi.findViewById(R.id.textView3);
            	holder.labelTwo = (TextView)vi.findViewById(R.id.textView5);
            	holder.labelThree = (TextView)vi.findViewById(R.id.textView8);
            	holder.imageCountText = (TextView)vi.findViewById(R.id.anzahl_fzg_bilder);
            	holder.co2Text = (TextView)vi.findViewById(R.id.co_zwei);
            	holder.co2LabelText = (TextView)vi.findViewById(R.id.co_zwei_txt);
            	holder.co2Background = (LinearLayout)vi.findViewById(R.id.co_zwei_bg);
            	holder.arrowIcon = (ImageView)vi.findViewById(R.id.pfeil);
            	vi.setTag(holder);
            }
            else {
            	holder = (ViewHolder) convertView.getTag();
            }
            
            // Reset on every bind so a recycled row does not keep the tag from its previous
            // vehicle.
            holder.compareCheck.setTag("Unchecked");
            
            holder.titleText.setText(obj.getCity());
            String newa = "";
        	// An empty price is shown as "---"; a non-numeric price throws here and
        	// takes down the row.
        	String priceFormatted = "---";
        	if (!obj.getFirstName().equals("")) {
        		Double doubletesta = Double.valueOf(obj.getFirstName());
        		// Example: "12500" is formatted as "12.500,00 €" in the German currency format.
        		priceFormatted = NumberFormat.getCurrencyInstance(Locale.GERMANY).format(doubletesta);
        	}
        	// Drops the last three characters, the " km" added in buildVehicleList. "45000 km"
        	// gives "45000", which parses to 45000.0, and a bare " km" gives an empty string and a
        	// mileage of 0. A value shorter than three characters would make substring throw.
        	String testMileage = obj.getLastName().substring(0,obj.getLastName().length()-3);
        	double mileageInteger;
        	if (!testMileage.equals("")) {
        		mileageInteger = Double.valueOf(testMileage);
        	}
        	else {
        		mileageInteger = 0;
        	}
        	// Formatted with the device's default locale, so 45000 shows as "45.000" on a German
        	// device and "45,000" on an English one.
        	newa = NumberFormat.getInstance().format(mileageInteger);

            if (!priceFormatted.equals("")) {
            	holder.priceText.setText(priceFormatted);
            }
            // From here on, each text is set only when the record holds a non-empty value.
            if (!obj.getPostalCode().equals("")) {
            	holder.colorText.setText(obj.getPostalCode());
            }
            if (!newa.equals("")) {
            	holder.mileageText.setText(newa+" km");
            }
            
            if (!obj.getStreet().equals("")) {
            	holder.firstPowerText.setText(obj.getStreet());
            }
            if (!obj.getHouseNumber().equals("")) {
            	holder.powerText.setText(obj.getHouseNumber());
            }
            if (!obj.getPhone().equals("")) {
            	holder.imageCountText.setText(obj.getPhone());
            }
            if (!obj.getCompany().equals("")) {
            	holder.firstRegistrationText.setText(obj.getCompany());
            }
            // The compared text is exactly what buildVehicleList builds from an empty consumption;
            // in that case "---" is shown instead of a label without a number. Emission below
            // works the same way.
            if (!obj.getTitle().equals("Kraftstoffverbr. (komb.): l/100km")) {
            	holder.consumptionText.setText(obj.getTitle());
            }
            else {
            	holder.consumptionText.setText("Kraftstoffverbr. (komb.): ---");
            }
            if (!obj.getBirthDate().equals("CO2-Emission (komb.): g/km")) {
            	holder.emissionText.setText(obj.getBirthDate());
            }
            else {
            	holder.emissionText.setText("CO2-Emission (komb.): ---");
            }
            
            // A non-empty efficiency class shows the badge in the theme colour, on a background
            // that runs from green for A+ and A through yellow to red for G. An empty class hides
            // the badge with GONE, so it takes no space.
            if (!obj.getSalutation().equals("")) {
            	holder.co2Background.setVisibility(LinearLayout.VISIBLE);
            	holder.co2Text.setText(obj.getSalutation());
            	holder.co2Text.setTextColor(Color.parseColor(appData.getThemeColors()[3]));
            	holder.co2LabelText.setTextColor(Color.parseColor(appData.getThemeColors()[3]));
                if (obj.getSalutation().equals("A+") || obj.getSalutation().equals("A")) {
                	holder.co2Background.setBackgroundColor(Color.parseColor("#059232"));
                }
                else if (obj.getSalutation().equals("B")) {
                	holder.co2Background.setBackgroundColor(Color.parseColor("#5fab24"));
                }
                else if (obj.getSalutation().equals("C")) {
                	holder.co2Background.setBackgroundColor(Color.parseColor("#c7d506"));
                }
                else if (obj.getSalutation().equals("D")) {
                	holder.co2Background.setBackgroundColor(Color.parseColor("#ffec00"));
                }
                else if (obj.getSalutation().equals("E")) {
                	holder.co2Background.setBackgroundColor(Color.parseColor("#ffb90b"));
                }
                else if (obj.getSalutation().equals("F")) {
                	holder.co2Background.setBackgroundColor(Color.parseColor("#ea6508"));
                }
                else if (obj.getSalutation().equals("G")) {
                	holder.co2Background.setBackgroundColor(Color.parseColor("#de0a18"));
                }

            }
            else {
            	holder.co2Background.setVisibility(LinearLayout.GONE);
            }
            
            
            // Every row text is kept to one line and cut with an ellipsis at the end, so long
            // values cannot change the row height.
            holder.titleText.setSingleLine();
            holder.titleText.setEllipsize(TextUtils.TruncateAt.END);
            holder.priceText.setSingleLine();
            holder.priceText.setEllipsize(TextUtils.TruncateAt.END);
            holder.colorText.setSingleLine();
            holder.colorText.setEllipsize(TextUtils.TruncateAt.END);
            holder.mileageText.setSingleLine();
            holder.mileageText.setEllipsize(TextUtils.TruncateAt.END);
            holder.firstPowerText.setSingleLine();
            holder.firstPowerText.setEllipsize(TextUtils.TruncateAt.END);
            holder.powerText.setSingleLine();
            holder.powerText.setEllipsize(TextUtils.TruncateAt.END);
            holder.firstRegistrationText.setSingleLine();
            holder.firstRegistrationText.setEllipsize(TextUtils.TruncateAt.END);
            holder.consumptionText.setSingleLine();
            holder.consumptionText.setEllipsize(TextUtils.TruncateAt.END);
            holder.emissionText.setSingleLine();
            holder.emissionText.setEllipsize(TextUtils.TruncateAt.END);
            holder.labelOne.setSingleLine();
            holder.labelOne.setEllipsize(TextUtils.TruncateAt.END);
            holder.labelTwo.setSingleLine();
            holder.labelTwo.setEllipsize(TextUtils.TruncateAt.END);
            holder.labelThree.setSingleLine();
            holder.labelThree.setEllipsize(TextUtils.TruncateAt.END);
            holder.imageCountText.setSingleLine();
            holder.imageCountText.setEllipsize(TextUtils.TruncateAt.END);
            
            holder.titleText.setTextColor(Color.parseColor(appData.getThemeColors()[3]));
        	holder.priceText.setTextColor(Color.parseColor(appData.getThemeColors()[3]));
        	holder.colorText.setTextColor(Color.parseColor(appData.getThemeColors()[3]));
        	holder.mileageText.setTextColor(Color.parseColor(appData.getThemeColors()[3]));
        	holder.firstPowerText.setTextColor(Color.parseColor(appData.getThemeColors()[3]));
        	holder.powerText.setTextColor(Color.parseColor(appData.getThemeColors()[3]));
        	holder.firstRegistrationText.setTextColor(Color.parseColor(appData.getThemeColors()[3]));
        	holder.consumptionText.setTextColor(Color.parseColor(appData.getThemeColors()[3]));
        	holder.emissionText.setTextColor(Color.parseColor(appData.getThemeColors()[3]));
        	holder.labelOne.setTextColor(Color.parseColor(appData.getThemeColors()[3]));
        	holder.labelTwo.setTextColor(Color.parseColor(appData.getThemeColors()[3]));
        	holder.labelThree.setTextColor(Color.parseColor(appData.getThemeColors()[3]));
        	holder.imageCountText.setTextColor(Color.parseColor(appData.getThemeColors()[3]));
        	
        	// Replaces the activity's shared options field with unscaled options. The row bitmaps
        	// set below were decoded earlier in onCreate and are not affected.
        	bitmapOptions = new BitmapFactory.Options();
	  		bitmapOptions.inScaled = false;
	  		
	  		// The placeholder is set before the picture is requested, so a recycled row does not
	  		// show the previous vehicle's picture while imageLoader fetches the new one.
	  		holder.arrowIcon.setImageBitmap(arrowBitmap);
			holder.vehicleImage.setImageBitmap(placeholderBitmap);
			holder.parkedIcon.setImageBitmap(favoriteBitmap);	
			
			// The source type picks the picture. "1" builds a file name from server URL index 1
			// and the vehicle id, and "4" uses a fixed small-image host with the id. Any other
			// type takes the entry at this position in appData's image arrays, which
			// VehicleListLoadTask fills only for type "2". The tag holds the same URL as the
			// request.
			if (appData.getSourceType().equals("1")) {
				holder.vehicleImage.setTag(appData.getServerUrls()[1]+"boersen/"+obj.getEmail()+"_1.jpg");
		        imageLoader.displayImage(appData.getServerUrls()[1]+"boersen/"+obj.getEmail()+"_1.jpg", activity, holder.vehicleImage);
			}
			else if (appData.getSourceType().equals("4")) {
				holder.vehicleImage.setTag("http://fahrzeugbilder.example/fzg_bilder_klein/"+"klein_640_"+obj.getEmail()+"_1.jpg");
		        imageLoader.displayImage("http://fahrzeugbilder.example/fzg_bilder_klein/"+"klein_640_"+obj.getEmail()+"_1.jpg", activity, holder.vehicleImage);
			}
			else {
				holder.vehicleImage.setTag(appData.getImageArrays().get(position));
			    imageLoader.displayImage(appData.getImageArrays().get(position), activity, holder.vehicleImage);
			}
		    
			// Checks whether this vehicle's id is in the comma-separated parked list: with
			// "12,57,90" and id "57", the flag becomes true. An empty list splits into one empty
			// entry and matches no non-empty id.
			boolean inside = false;
			String[] mParkplatz = db.getParkedIds().split(",");
			for (int i = 0; i < mParkplatz.length; i++) {
				if (mParkplatz[i].equals(obj.getEmail())) {
					inside = true;
				}
			}

			// The ticked rows are stored as semicolon-separated adapter positions. A value without
			// a semicolon is treated as a single entry, and an empty value as one empty entry that
			// ticks nothing.
			SharedPreferences sharedPref    = getSharedPreferences("fahrzeug_vergleich", Context.MODE_PRIVATE);
			String storedComparisonPositions = sharedPref.getString("position_vergleich","");
			boolean checked = false;
			// Are we in the middle of a comparison
			final String[] positions;
            if (storedComparisonPositions.contains(";")) {
        	    positions = storedComparisonPositions.split(";");
            }
            else {
        	    positions = new String[1];
        	    positions[0] = storedComparisonPositions;
            }
            
            // Stops at the first match: with "0;3;5" and position 3, entry 0 sets the unchecked
            // image, then entry 3 sets the checked one and ends the loop. A non-numeric entry
            // makes Integer.valueOf throw.
            for (int i = 0; i < positions.length && checked ==false; i++) {
            	if (!positions[i].equals("") && Integer.valueOf(positions[i]) == position) {
    				holder.compareCheck.setImageBitmap(checkedBitmap);
    				checked = true;
    				
    			}
    			else {
    				holder.compareCheck.setImageBitmap(uncheckedBitmap);

    			}
            }
            
			// Without animation, the row is laid out at once. Step 0 gives full width, no check
			// box and the arrow, and returns early. Any other step narrows the row and shows the
			// check box, then falls through to hide the arrow.
			if (animationMode != 1) {
				if (animationStep == 0) {
					holder.compareCheck.setVisibility(ImageView.GONE);
					LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					holder.container.setLayoutParams(mParams);
					if (!inside) {
						holder.parkedIcon.setVisibility(ImageView.INVISIBLE);
					}
					else {
						holder.parkedIcon.setVisibility(ImageView.VISIBLE);
					}
					holder.arrowIcon.setVisibility(ImageView.VISIBLE);
					// The early return skips the arrow hiding at the end of this branch.
					return vi;
				}
				else {
					Display display = getWindowManager().getDefaultDisplay(); 
			        DisplayMetrics metrics = new DisplayMetrics();
			 		int screenWidth = display.getWidth();
			 		screenWidth3 = screenWidth;
					// Lade Breite des Displays
					display.getMetrics(metrics);
					density = metrics.density;
					// The row width is the screen width minus 180 density-independent pixels: a
					// 1080 px screen at density 3 gives 1080 - 540 = 540 px, which leaves room for
					// the check box.
					LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(screenWidth3 - (int)(density * 180), LinearLayout.LayoutParams.WRAP_CONTENT);
					holder.container.setLayoutParams(mParams);

					holder.compareCheck.setVisibility(ImageView.VISIBLE);
					holder.parkedIcon.setVisibility(ImageView.INVISIBLE);
				}

				holder.arrowIcon.setVisibility(ImageView.INVISIBLE);
			}
			else {
				// In animated mode without flag 5, the row is reset to the full layout, because
				// the comparison feature is off.
				if (!appData.getFeatureFlags()[5]) {
					LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					holder.container.setLayoutParams(mParams); 
					holder.compareCheck.setVisibility(ImageView.GONE);
					if (!inside) {
						holder.parkedIcon.setVisibility(ImageView.INVISIBLE);
					}
					else {
						holder.parkedIcon.setVisibility(ImageView.VISIBLE);
					}
					holder.arrowIcon.setVisibility(ImageView.VISIBLE);

				}
				else {
					Display display = getWindowManager().getDefaultDisplay(); 
			        DisplayMetrics metrics = new DisplayMetrics();
			 		int screenWidth = display.getWidth();
			 		screenWidth3 = screenWidth;
			 		
					// Lade Breite des Displays
					display.getMetrics(metrics);
					density = metrics.density;
					
					
					// Animated step 0 leaves compare mode: the check box fades out and
					// VehicleListSlideRunnable runs 500 ms later with this holder, while the
					// parked icon and arrow fade back in.
					if (animationStep == 0) {
						holder.compareCheck.startAnimation(fadeOutOwn);
						holder.compareCheck.setVisibility(ImageView.GONE);

						holder.compareCheck.postDelayed(new VehicleListSlideRunnable(this,holder), 500);
	                
						if (inside) {
							holder.parkedIcon.setVisibility(ImageView.VISIBLE);
							holder.parkedIcon.startAnimation(fadeInOwn);
						}
						else {
							holder.parkedIcon.setVisibility(ImageView.INVISIBLE);
						}
						holder.arrowIcon.setVisibility(ImageView.VISIBLE);

						holder.arrowIcon.startAnimation(fadeInOwn);
					}
					else {
						// Animated entry into compare mode: the row container shrinks from its
						// current width to the narrowed width at constant height, and
						// VehicleListShowRunnable runs 500 ms later with this holder. Meanwhile
						// the parked icon and arrow fade out.
						holder.container.startAnimation(new ResizeAnimation(holder.container,holder.container.getWidth(),holder.container.getHeight(),screenWidth3 - (int)(density * 180),holder.container.getHeight()));
						
						holder.container.postDelayed(new VehicleListShowRunnable(this,holder), 500);
						if (inside) {
							holder.parkedIcon.startAnimation(fadeOutOwn);
						}
						holder.parkedIcon.setVisibility(ImageView.INVISIBLE);
						holder.arrowIcon.startAnimation(fadeOutOwn);
						holder.arrowIcon.setVisibility(ImageView.INVISIBLE);
					}
				}
			}
            return vi;
        }
    } 
    
    /**
     * Fetches the vehicle list in the background. onPreExecute shows the small loading bar, and
     * doInBackground posts all filter settings and stores the JSON arrays in appData. A single
     * progress update on the UI thread then rebuilds the rows, sets the footer and closes both
     * loading indicators.
     */
    public class VehicleListLoadTask extends AsyncTask<Void, Integer, Void> {   
        @Override
        protected Void doInBackground(Void... unused) {
    		try {
    			HttpPostClient client = new HttpPostClient();
    			String response = null;
				URL url;
    			client.getBodyType();
    			Map<String,Object> parameters = new LinkedHashMap<String,Object>();
				parameters.put("aktion", "fahrzeugliste");
				parameters.put("hash", appData.getApiConfig()[1]);
				parameters.put("m_id", getString(R.string.schnittstelle_mandant_id));
				parameters.put("seite", "1");
				// sortKey is the value last set by updateSortOption, or list setting index 1 when
				// the wheel has not been used.
				parameters.put("sort", ""+sortKey);			
				// The request always asks for page 1 with pageNumber times the page size from list
				// setting index 0, so each load returns the full list up to the current page.
				parameters.put("menge",""+(Integer.valueOf(appData.getListSettings()[0])*pageNumber));
				parameters.put("i_marke", valueIfDifferent(appData.getFilterValues()[24],getString(R.string.spinner_alle),appData.getFilterValues()[25]));
				// The model is sent only when both the brand and model filters hold a concrete
				// choice; either one set to the "all" entry sends an empty model.
				if (appData.getFilterValues()[26].equals(getString(R.string.spinner_alle)) || appData.getFilterValues()[24].equals(getString(R.string.spinner_alle))) {
					parameters.put("i_modell","");
				}
				else {
					parameters.put("i_modell",appData.getFilterValues()[27]);
				}
				
				parameters.put("i_kilometer_von", valueIfDifferent(appData.getFilterValues()[28],"Von",appData.getFilterValues()[28]));
				parameters.put("i_kilometer_bis", valueIfDifferent(appData.getFilterValues()[29],"Beliebig",appData.getFilterValues()[29]));
				parameters.put("i_bruttopreis_von", valueIfDifferent(appData.getFilterValues()[32],"Von",appData.getFilterValues()[32]));
				parameters.put("i_bruttopreis_bis", valueIfDifferent(appData.getFilterValues()[33],"Bis",appData.getFilterValues()[33]));
				parameters.put("i_mwst_ausweisbar", appData.getFilterValues()[34]);
				parameters.put("i_ez_von", valueIfDifferent(appData.getFilterValues()[30],"Von",appData.getFilterValues()[30]));
				parameters.put("i_ez_bis", valueIfDifferent(appData.getFilterValues()[31],"Bis",appData.getFilterValues()[31]));
				
				// Flag 12 enables the extended filter set; without it, only the basic filters and
				// the equipment flags are sent.
				if (appData.getFeatureFlags()[12]) {
					
					if (appData.getFilterValues()[0].equals(getString(R.string.spinner_alle)) || appData.getFilterValues()[26].equals(getString(R.string.spinner_alle)) || appData.getFilterValues()[24].equals(getString(R.string.spinner_alle))) {
						parameters.put("i_modellvariante","");
					}
					else {
						parameters.put("i_modellvariante",appData.getFilterValues()[1]);					
					}
					
					parameters.put("i_leistung_von",valueIfDifferent(appData.getFilterValues()[2],"Von",appData.getFilterValues()[2]));
					parameters.put("i_leistung_bis",valueIfDifferent(appData.getFilterValues()[3],"Bis",appData.getFilterValues()[3]));
					// The inspection and emissions-test ranges are both taken from filter values 6
					// and 7.
					parameters.put("i_hu_von",valueIfDifferent(appData.getFilterValues()[6],"Von",appData.getFilterValues()[6]));
					parameters.put("i_au_von",valueIfDifferent(appData.getFilterValues()[6],"Von",appData.getFilterValues()[6]));
					parameters.put("i_hu_bis",valueIfDifferent(appData.getFilterValues()[7],"Bis",appData.getFilterValues()[7]));
					parameters.put("i_au_bis",valueIfDifferent(appData.getFilterValues()[7],"Bis",appData.getFilterValues()[7]));
					parameters.put("i_kraftstoff",previousListItem(appData.getFilterValues()[5],getString(R.string.spinner_alle), appData.getFuelOptions(),appData.getFilterPositions()[4]));
					parameters.put("i_getriebe", previousListItem(appData.getFilterValues()[4],getString(R.string.spinner_alle),appData.getGearboxOptions(),appData.getFilterPositions()[3]));
					parameters.put("i_standort",previousListItem(appData.getFilterValues()[8],getString(R.string.spinner_alle),appData.getLocationOptions(),appData.getFilterPositions()[5]));
					parameters.put("i_filiale",previousListItem(appData.getFilterValues()[9],getString(R.string.spinner_alle),appData.getBranchOptions(),appData.getFilterPositions()[6]));
					parameters.put("i_farbe_kategorie",previousListItem(appData.getFilterValues()[10],getString(R.string.spinner_alle),appData.getColorCategoryOptions(),appData.getFilterPositions()[7]));
					parameters.put("i_interieurfarbe",previousListItem(appData.getFilterValues()[12],getString(R.string.spinner_alle),appData.getInteriorColorOptions(),appData.getFilterPositions()[9]));
					parameters.put("i_anzahl_sitze_von",valueIfDifferent(appData.getFilterValues()[13],getString(R.string.spinner_alle),appData.getFilterValues()[13]));
					parameters.put("i_anzahl_sitze_bis",valueIfDifferent(appData.getFilterValues()[13],getString(R.string.spinner_alle),appData.getFilterValues()[13]));
					parameters.put("i_anzahl_tueren_von",valueIfDifferent(appData.getFilterValues()[14],getString(R.string.spinner_alle),appData.getFilterValues()[14]));
					parameters.put("i_anzahl_tueren_bis",valueIfDifferent(appData.getFilterValues()[14],getString(R.string.spinner_alle),appData.getFilterValues()[14]));
					parameters.put("i_vorbesitzer",valueIfDifferent(appData.getFilterValues()[15],getString(R.string.spinner_alle),appData.getFilterValues()[15]));
					// The dealer-vehicle filter sends the spinner position minus one: position 1
					// sends "0" and position 2 sends "1".
					parameters.put("i_haendlerfahrzeug",valueIfDifferent(appData.getFilterValues()[16],getString(R.string.spinner_alle),""+(appData.getFilterPositions()[13]-1)));
					parameters.put("i_unfall",previousListItem(appData.getFilterValues()[17],getString(R.string.spinner_alle),appData.getAccidentOptions(),appData.getFilterPositions()[14]));
					parameters.put("i_airbag",previousListItem(appData.getFilterValues()[19],getString(R.string.spinner_alle),appData.getAirbagOptions(),appData.getFilterPositions()[16]));
					parameters.put("i_auslinie",previousListItem(appData.getFilterValues()[21],getString(R.string.spinner_alle),appData.getEquipmentLineOptions(),appData.getFilterPositions()[18]));
					parameters.put("i_umweltplakette",previousListItem(appData.getFilterValues()[22],getString(R.string.spinner_alle),appData.getEcoBadgeOptions(),appData.getFilterPositions()[19]));
					parameters.put("i_schadstoffklasse",previousListItem(appData.getFilterValues()[23],getString(R.string.spinner_alle),appData.getEmissionClassOptions(),appData.getFilterPositions()[20]));
				}
				
				// Each equipment parameter reads one index of the equipment flags. Indexes 4, 5
				// and 6 are used below for roof system, climate and upholstery.
				parameters.put("i_navigation",flagToString(appData.getEquipmentFlags(),0));
				parameters.put("i_anhaengerkupplung", flagToString(appData.getEquipmentFlags(),1));
				parameters.put("i_einparkhilfe", flagToString(appData.getEquipmentFlags(),2));
				parameters.put("i_leichtmetallfelgen", flagToString(appData.getEquipmentFlags(),3));
				parameters.put("i_xenon", flagToString(appData.getEquipmentFlags(),7));
				parameters.put("i_abs", flagToString(appData.getEquipmentFlags(),8));
				parameters.put("i_alarm", flagToString(appData.getEquipmentFlags(),9));
				parameters.put("i_behindertengerecht", flagToString(appData.getEquipmentFlags(),10));
				parameters.put("i_bordcomputer", flagToString(appData.getEquipmentFlags(),11));
				parameters.put("i_el_fenster", flagToString(appData.getEquipmentFlags(),12));
				parameters.put("i_el_sitze", flagToString(appData.getEquipmentFlags(),13));
				parameters.put("i_wegfahrsperre", flagToString(appData.getEquipmentFlags(),14));
				parameters.put("i_fahrschule", flagToString(appData.getEquipmentFlags(),15));
				parameters.put("i_exmietfahrzeug", flagToString(appData.getEquipmentFlags(),16));
				parameters.put("i_nebelscheinwerfer", flagToString(appData.getEquipmentFlags(),17));
				parameters.put("i_partikelfilter", flagToString(appData.getEquipmentFlags(),18));
				parameters.put("i_scheckheftgepflegt", flagToString(appData.getEquipmentFlags(),19));
				parameters.put("i_servolenkung", flagToString(appData.getEquipmentFlags(),20));
				parameters.put("i_sitzheizung", flagToString(appData.getEquipmentFlags(),21));
				parameters.put("i_standheizung", flagToString(appData.getEquipmentFlags(),22));
				parameters.put("i_taxi", flagToString(appData.getEquipmentFlags(),23));
				parameters.put("i_tempomat", flagToString(appData.getEquipmentFlags(),24));
				parameters.put("i_zentralverriegelung", flagToString(appData.getEquipmentFlags(),25));
				parameters.put("i_karosserie", appData.getFilterValues()[35]);	
				// With extended filters and a concrete choice, roof system, climate and upholstery
				// send the option list entry at spinner position minus one, e.g. position 3 sends
				// element 2. Otherwise the matching equipment flag is sent.
				if (!appData.getFeatureFlags()[12] || appData.getFilterValues()[20].equals(""+getString(R.string.spinner_alle)))
					parameters.put("i_dachsystem", flagToString(appData.getEquipmentFlags(),4));
				else
					parameters.put("i_dachsystem", appData.getRoofSystemOptions().get(appData.getFilterPositions()[17]-1));
				if (!appData.getFeatureFlags()[12] || appData.getFilterValues()[18].equals(""+getString(R.string.spinner_alle)))
					parameters.put("i_klima", flagToString(appData.getEquipmentFlags(),5));
				else 
					parameters.put("i_klima", appData.getClimateOptions().get(appData.getFilterPositions()[15]-1));
				if (!appData.getFeatureFlags()[12] || appData.getFilterValues()[11].equals(""+getString(R.string.spinner_alle)))
					parameters.put("i_polsterung", flagToString(appData.getEquipmentFlags(),6));
				else
					parameters.put("i_polsterung", appData.getUpholsteryOptions().get(appData.getFilterPositions()[8]-1));
				 // API config index 0 is the endpoint, and index 1 is the hash sent with each
				 // request.
				 url = new URL(appData.getApiConfig()[0]);
    			response = client.post(Fahrzeugliste.this, url, parameters);
    		    	// A null response leaves appData as it was, so the following progress update
    		    	// rebuilds the rows from the previous result. Each key holds one JSON array,
    		    	// and buildVehicleList reads all arrays index by index as parallel lists.
    		    	if (response != null) {
    		        JSONObject json = new JSONObject(response);  
    		        appData.setBrands(json.getJSONArray("marke"));
    		        appData.setModels(json.getJSONArray("modell"));
    		        appData.setModelVariants(json.getJSONArray("modell_variante"));
    		        appData.setPrices(json.getJSONArray("preis"));
    		        appData.setNetPrices(json.getJSONArray("netto_preis"));
    		        appData.setIds(json.getJSONArray("id"));
    		        appData.setMileages(json.getJSONArray("km"));
    		        appData.setPowers(json.getJSONArray("kw"));
    		        appData.setFuels(json.getJSONArray("kraftstoff"));
    		        appData.setFirstRegistrations(json.getJSONArray("ez"));
    			 	appData.setColors(json.getJSONArray("farbe"));		 	
    			 	appData.setConsumptions(json.getJSONArray("verbrauch"));
    			 	appData.setEmissions(json.getJSONArray("emission"));
    			 	appData.setImageCounts(json.getJSONArray("anz_bilder"));
    			 	appData.setEfficiencyClasses(json.getJSONArray("co2_effizienzklasse"));		
    			 	appData.setVideoLinks(json.getJSONArray("video_link"));		
    			 	// Per-vehicle image arrays are stored only for source type "2"; getView reads
    			 	// them for types other than "1" and "4".
    			 	if (appData.getSourceType().equals("2")) {
    			 		appData.setImageArrays(json.getJSONArray("bilder_array"));
    			 	}

    		        }
    			} catch(Exception e) {
    			e.printStackTrace();
    			}
           	// Published outside the try, so the UI update runs and dismisses the loading dialog
           	// even after a failed request.
           	publishProgress(1);
        return(null);
        } 
        @Override
        protected void onProgressUpdate(Integer... progress) {
    		buildVehicleList();
    		// The footer stays visible while rows are missing and the current page does not exceed
    		// the total divided by the page size, using integer division. Example: 45 vehicles,
    		// page size 20, 40 rows and pageNumber 2: 45 differs from 40 and 2 <= 2, so the footer
    		// shows. Once all 45 rows are loaded, it is hidden.
    		if (Integer.valueOf(appData.getListState()[5])!=vehicles.size() && pageNumber <= Integer.valueOf(appData.getListState()[5])/Integer.valueOf(appData.getListSettings()[0])) {	
    			if (footerReady) {
    				footerView.setVisibility(View.VISIBLE);
    				footerReady = false;
    			}
    		}
    		else {
    			footerView.setVisibility(View.GONE);
    			footerReady = true;
    		}
    		// Notified after the rebuild because buildVehicleList changed the list in place.
    		listAdapter.notifyDataSetChanged();
    		loadingDialog.dismiss();
    		loadingBar.setVisibility(ProgressBar.INVISIBLE);
       }

        @Override
        protected void onPreExecute() {
        	loadingBar.setVisibility(ProgressBar.VISIBLE);
        }
    }
    
    /**
     * Downloads one picture for each comparison slot that has no cached vergleich_img file, then
     * builds the comparison pager and its page dots in onProgressUpdate. doInBackground publishes
     * no progress itself; it posts FahrzeuglisteProgressRunnable, which receives this task, to run
     * two seconds later.
     */
    public class ImageDownloadTask extends AsyncTask<Void, Integer, Void> {
        final Fahrzeugliste outer = Fahrzeugliste.this;

        /**
         * Wraps the protected varargs publishProgress in a package-visible int overload, so the
         * task's progress update can be triggered from outside the task.
         */
        void publishProgress(int progress) {
            publishProgress(new Integer[] { progress });
        }
    	
		@Override
        protected Void doInBackground(Void... unused) {
    		// Posting to the button's view queues the runnable on the UI thread two seconds after
    		// the task starts, independent of how long the downloads take.
    		compareFinishButton.postDelayed(new FahrzeuglisteProgressRunnable(this), 2000);

    		SharedPreferences sharedPref    = getSharedPreferences("fahrzeug_vergleich", Context.MODE_PRIVATE);
    		String storedComparisonPositions = sharedPref.getString("vergleich","");
    		final String[] storedComparisonArray;
            if (storedComparisonPositions.contains(";")) {
            	storedComparisonArray = storedComparisonPositions.split(";");
            }
            else {
            	storedComparisonArray = new String[1];
            	storedComparisonArray[0] = storedComparisonPositions;
            }

    		// Slot i pairs the i-th stored id with the image count and base URL that
    		// ComparisonLoadTask stored at the same index. An existing file is reused as it is.
    		for (int i = 0; i < storedComparisonArray.length; i++) {
    			File file = new File(getFilesDir(),"vergleich_img_"+i+".jpg");
    			if (!file.exists()) {	
    				// The image count and base URL for index i are set by ComparisonLoadTask,
    				// which starts this task; a slot left unset by a failed fetch is skipped.
    				if (vehicleImageCounts[i] != null && Integer.valueOf(vehicleImageCounts[i]) >= 1) {
    					try {
    					URL newUrl;
    					// URLs follow the same rules as the row pictures in getView. For other
    					// source types, the base link from the detail response is used with
    					// backslashes removed, so a JSON-escaped "a\/b\/" becomes "a/b/".
    					if (appData.getSourceType().equals("1")) {
    						newUrl = new URL(appData.getServerUrls()[1]+"boersen/"+storedComparisonArray[i]+"_1.jpg");
    					}
    					else if (appData.getSourceType().equals("4")) {
    						newUrl = new URL("http://fahrzeugbilder.example/fzg_bilder_klein/"+"klein_640_"+storedComparisonArray[i]+"_1.jpg");
    					}
    					else {
    						String newString = vehicleImageBaseUrls[i].replace("\\","");
    						newUrl = new URL(newString+"klein_640_"+storedComparisonArray[i]+"_1.jpg");
    					}
    					InputStream input = newUrl.openStream();
    					try {
    					  File file2 = getFilesDir();
    					  FileOutputStream output = new FileOutputStream (new File(file2,"vergleich_img_"+i+".jpg"));
    					  try {
    					    // Copies in 4 KB blocks until read returns -1. The finally blocks
    					    // close output and input even when a read or write fails, and the
    					    // error is then only printed.
    					    byte[] buffer = new byte[4096];
    					    int bytesRead = 0;
    					    while ((bytesRead = input.read(buffer, 0, buffer.length)) >= 0) {
    						  output.write(buffer, 0, bytesRead);
    					    }
    					  }
    					  finally {
    					   output.close();
    					  }
    					}
    					finally {
    					 input.close();
    					}
    			      }
    					catch (MalformedURLException e) {
    						e.printStackTrace();
    					} catch (IOException e) {
    						e.printStackTrace();
    					}
    				}
    			}
    		}
    		// Set after the loop, whatever the outcome of the single downloads.
    		imagesLoaded = true;
        return(null);
        } 
        /**
         * Rebuilds the comparison view: it reads the stored ids again to get the page count, shows
         * the pager at page 0 and adds one dot per page. imageArray carries only that count; its
         * values stay zero.
         */
        @Override
        protected void onProgressUpdate(Integer... progress) {
        	SharedPreferences sharedPref    = getSharedPreferences("fahrzeug_vergleich", Context.MODE_PRIVATE);
    		String storedComparisonPositions = sharedPref.getString("vergleich","");
    		final String[] storedComparisonArray;
            if (storedComparisonPositions.contains(";")) {
            	storedComparisonArray = storedComparisonPositions.split(";");
            }
            else {
            	storedComparisonArray = new String[1];
            	storedComparisonArray[0] = storedComparisonPositions;
            }
            int[] imageArray = new int[storedComparisonArray.length];
    		  LinearLayout.LayoutParams lp;

            pager.setVisibility(android.view.View.VISIBLE);
            pager.setAdapter(new VehicleImagePagerAdapter(Fahrzeugliste.this, imageArray));
            pager.setCurrentItem(0);

            //  Punkte anlegen

            for (int i=0; i < imageArray.length; i++)
            {
                  ImageView imageView = new ImageView(getApplicationContext());
                  // The first dot is drawn filled and the rest grey; PageIndicatorListener
                  // receives imageArray to follow page changes.
                  imageView.setImageResource(i == 0 ?
                                                                  R.drawable.kreis :
                                                                  R.drawable.kreis_grau);
                  DisplayMetrics displayMetrics = new DisplayMetrics();
                  Fahrzeugliste.this.getWindowManager()
                                  .getDefaultDisplay()
                                  .getMetrics(displayMetrics);
              int deviceDensity = displayMetrics.densityDpi;
              // The minimum dot size is 8 px on low and medium density screens and 12 px on all
              // others.
              if (deviceDensity == DisplayMetrics.DENSITY_LOW) {
            	  imageView.setMinimumHeight(8);
                    imageView.setMinimumWidth(8);
              }
              else if (deviceDensity == DisplayMetrics.DENSITY_MEDIUM ) {
            	  imageView.setMinimumHeight(8);
                    imageView.setMinimumWidth(8);
              }
              else {
            	  imageView.setMinimumHeight(12);
                    imageView.setMinimumWidth(12);
              }
                  // Dot i gets the id 1000 + i.
                  imageView.setId( i + 1000);

                  lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                                                                 LinearLayout.LayoutParams.WRAP_CONTENT);


                  lp.setMargins(5,20,5,20);
                  dotsLayout.addView(imageView, lp);
            } //  for

            pager.setOnPageChangeListener(new PageIndicatorListener(this,imageArray));
            // Hides the pager's loading bar once the dots and adapter are in place.
            pagerLoadingBar.setVisibility(ProgressBar.INVISIBLE);
          
       }
    }

    /**
     * Feeds the sort wheel with one item per label in sortLabels, using the wheel_item_time
     * layout.
     */
    private class TimeWheelAdapter extends AbstractWheelTextAdapter {

        protected TimeWheelAdapter(Context context) {
            super(context, R.layout.wheel_item_time, 0);
            setItemTextResource(R.id.time_item);
        }

        public int getItemsCount() {
            return sortLabels.length;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return sortLabels[index];
        }
    }
    
    /**
     * Loads the data for every stored comparison id in the background. For slot i, a
     * "fahrzeugliste" request filtered by that id gives title, price, mileage and similar values,
     * then a "fahrzeugdetails" request gives body, gearbox, consumption and test dates. Empty
     * values become "---". Errors are caught per slot, so one failure leaves only that slot
     * incomplete. The single progress update starts ImageDownloadTask on the UI thread.
     */
    public class ComparisonLoadTask extends AsyncTask<Void, Integer, Void> { 
    	@SuppressLint("WorldReadableFiles")
		@Override
        protected Void doInBackground(Void... unused) {
    		SharedPreferences sharedPref    = getSharedPreferences("fahrzeug_vergleich", Context.MODE_PRIVATE);
    		// The "vergleich" value is split the same way as in the other comparison readers:
    		// "17;42" gives two slots, and a value without a semicolon gives one slot.
    		String storedComparisonPositions = sharedPref.getString("vergleich","");
    		final String[] storedComparisonArray;
            if (storedComparisonPositions.contains(";")) {
            	storedComparisonArray = storedComparisonPositions.split(";");
            }
            else {
            	storedComparisonArray = new String[1];
            	storedComparisonArray[0] = storedComparisonPositions;
            }

    		for (int i = 0; i < storedComparisonArray.length; i++) {
    			try {
    				HttpPostClient client = new HttpPostClient();
    				String response = null;
    				URL url;
    				client.getBodyType();
    				Map<String,Object> parameters = new LinkedHashMap<String,Object>();
    				parameters.put("aktion", "fahrzeugliste");
    				parameters.put("hash", appData.getApiConfig()[1]);
    				parameters.put("m_id", getString(R.string.schnittstelle_mandant_id));
    				parameters.put("i_id", storedComparisonArray[i]);	
    				url = new URL(appData.getApiConfig()[0]);
    				response = client.post(Fahrzeugliste.this, url, parameters);
    				if (response != null) {
    				JSONObject json = new JSONObject(response);  
    				vehicleIds[i] = storedComparisonArray[i];
    				String makeModel;
    				if (!json.getJSONArray("modell_variante").getString(0).equals("")) {
    					makeModel = json.getJSONArray("marke").getString(0) +" "+json.getJSONArray("modell_variante").getString(0);
    					}
    					else {
    					makeModel = ""+json.getJSONArray("marke").getString(0) +" "+json.getJSONArray("modell").getString(0);
    					// With an empty brand and model, the joined title is a single space, which
    					// is shown as "---" instead.
    					if (makeModel.equals(" ")) {
    					makeModel = "---";
    					}
    					else {
    					makeModel = ""+json.getJSONArray("marke").getString(0) +" "+json.getJSONArray("modell").getString(0);
    					}
    					}
    					vehicleTitles[i] = makeModel;
    					// An empty image count is stored as "0", so the parse below and the one in
    					// ImageDownloadTask get a number.
    					if (json.getJSONArray("anz_bilder").getString(0).equals("")) {
    						vehicleImageCounts[i] = "0";
    					}
    					else {
    						vehicleImageCounts[i] = json.getJSONArray("anz_bilder").getString(0);
    					}
    				
    				if (json.getJSONArray("preis").getString(0).equals("")) {
    					vehiclePrices[i] = "---";
    				}
    				else {
    					// Uses the same German currency format as the rows, e.g. "8990" becomes
    					// "8.990,00 €".
    					Double doubletesta = Double.valueOf(json.getJSONArray("preis").getString(0));
    					String priceFormatted = NumberFormat.getCurrencyInstance(Locale.GERMANY).format(doubletesta);
    					vehiclePrices[i] = priceFormatted;
    				}
    				if (json.getJSONArray("ez").getString(0).equals("")) {
    					vehicleFirstRegistrations[i] = "---";
    				}
    				else {
    					vehicleFirstRegistrations[i] = json.getJSONArray("ez").getString(0);
    				}
    				
    				if (json.getJSONArray("km").getString(0).equals("")) {
    					vehicleMileages[i] = "---";
    				}
    				else {
    					vehicleMileages[i] = json.getJSONArray("km").getString(0) +  " km";
    				}
    				
    				if (json.getJSONArray("kw").getString(0).equals("")) {
    					vehiclePowers[i] = "---";
    				}
    				else {
    					vehiclePowers[i] = json.getJSONArray("kw").getString(0) +  " kw";
    				}
    				
    				if (json.getJSONArray("kraftstoff").getString(0).equals("")) {
    					vehicleFuels[i] = "---";
    				}
    				else {
    					vehicleFuels[i] = json.getJSONArray("kraftstoff").getString(0);
    				}
    				
    				if (json.getJSONArray("farbe").getString(0).equals("")) {
    					vehicleColors[i] = "---";
    				}
    				else {
    					vehicleColors[i] = json.getJSONArray("farbe").getString(0);
    				}
    				
    				if (json.getJSONArray("verbrauch").getString(0).equals("")) {
    					vehicleConsumptions[i] = "---";
    				}
    				else {
    					vehicleConsumptions[i] = json.getJSONArray("verbrauch").getString(0) +" l/100km";
    				}
    				
    				if (json.getJSONArray("emission").getString(0).equals("")) {
    					vehicleEmissions[i] = "---";
    				}
    				else {
    					vehicleEmissions[i] = json.getJSONArray("emission").getString(0) + " g/km";
    				}
    				}
    				
				
					// Runs even when the list response was null. The slot's count is then null
					// unless set by an earlier run, the parse throws, and the catch skips the
					// detail request for that slot.
					imageCount = Integer.valueOf(vehicleImageCounts[i]);
					
    				String response2 = null;
    				URL url2 = null;
    				Map<String,Object> parameters2 = new LinkedHashMap<String,Object>();
    				parameters2.put("aktion", "fahrzeugdetails");
    				parameters2.put("hash", appData.getApiConfig()[1]);
    				parameters2.put("m_id", getString(R.string.schnittstelle_mandant_id));
    				parameters2.put("i_id", storedComparisonArray[i]);	
    				url2 = new URL(appData.getApiConfig()[0]);
    				// The same client sends the detail request for the same id.
    				response2 = client.post(Fahrzeugliste.this, url2, parameters2);
    				if (response2 != null) {
    					JSONObject json2 = new JSONObject(response2);  
    					// The id shown in the pager stays the stored id for source types "2" and
    					// "4", and is replaced by the vehicle number from the details for all
    					// others. Type "2" also keeps the picture base link that ImageDownloadTask
    					// uses.
    					if (appData.getSourceType().equals("2")) {
    						vehicleIds[i] = storedComparisonArray[i];
    						vehicleImageBaseUrls[i] = json2.getJSONArray("bilderlink").getString(0);
    					}
    					else if (appData.getSourceType().equals("4")) {
    						vehicleIds[i] = storedComparisonArray[i];
    					}
    					else {
    						vehicleIds[i] = json2.getString("fzg_nr");
	    				}
    				
    				if (json2.getString("fahrzeugart").equals("")) {
    					vehicleBodyTypes[i] = "---";
    				}
    				else {
    					vehicleBodyTypes[i] = json2.getString("fahrzeugart");
    				}
    				
    				if (json2.getString("karosserie").equals("")) {
    					vehicleBodyStyles[i] = "---";
    				}
    				else {
    					vehicleBodyStyles[i] = json2.getString("karosserie");
    				}
    				
    				if (json2.getString("getriebe").equals("")) {
    					vehicleGearboxes[i] = "---";
    				}
    				else {
    					vehicleGearboxes[i] = json2.getString("getriebe");
    				}
    				
    				if (json2.getString("hubraum").equals("")) {
    					vehicleDisplacements[i] = "---";
    				}
    				else {
    					// Displacement gets the " ccm³" suffix; inner and outer consumption get "
    					// l/100km", like the combined value.
    					vehicleDisplacements[i] = json2.getString("hubraum") +" ccm\u00b3";
    				}
    				
    				if (json2.getString("tueren").equals("")) {
    					vehicleDoors[i] = "---";
    				}
    				else {
    					vehicleDoors[i] = json2.getString("tueren");
    				}
    				
    				if (json2.getString("verbrauch_inner").equals("")) {
    					vehicleInnerConsumptions[i] = "---";
    				}
    				else {
    					vehicleInnerConsumptions[i] = json2.getString("verbrauch_inner") +" l/100km";
    				}
    				
    				if (json2.getString("verbrauch_ausser").equals("")) {
    					vehicleOuterConsumptions[i] = "---";
    				}
    				else {
    					vehicleOuterConsumptions[i] = json2.getString("verbrauch_ausser") + " l/100km";
    				}
    				
    				if (json2.getString("hu_au").equals("")) {
    					vehicleInspections[i] = "---";
    				}
    				else {
    					vehicleInspections[i] = json2.getString("hu_au");
    				}
    				
    				if (json2.getString("co2_effizienzklasse").equals("")) {
    					vehicleEfficiencyClasses[i] = "---";
    				}
    				else {
    					vehicleEfficiencyClasses[i] = json2.getString("co2_effizienzklasse");
    				}
    				}
    			} catch(Exception e) {
    				e.printStackTrace();
    			}
    		}
    		
            	
           	publishProgress(1);
        return(null);
        } 
        @Override
        protected void onProgressUpdate(Integer... progress) {
        	// AsyncTask must be started from the UI thread, so the download task is executed here
        	// rather than at the end of doInBackground.
        	new ImageDownloadTask().execute();
        }
    }
    
    /**
     * Supplies one comparison page per stored id, built from the vehicle* arrays and the cached
     * vergleich_img files. The constructor keeps only the activity; the int array is not stored.
     */
    public class VehicleImagePagerAdapter extends android.support.v4.view.PagerAdapter
{
      private Activity activity;
 
  
      public VehicleImagePagerAdapter (Activity activity,  int[]imageArray)
      {
            super();

            this.activity      = activity;
      }

      
      @Override
      public void startUpdate(View container)
      {
      }

      @Override
      public int getCount()
      {
    		// Reads the stored ids on every call, so the page count follows the preference:
    		// "17;42" gives 2 pages, and an empty value still gives 1 page.
    		SharedPreferences sharedPref    = getSharedPreferences("fahrzeug_vergleich", Context.MODE_PRIVATE);
    		String storedComparisonPositions = sharedPref.getString("vergleich","");
    		final String[] storedComparisonArray;
            if (storedComparisonPositions.contains(";")) {
            	storedComparisonArray = storedComparisonPositions.split(";");
            }
            else {
            	storedComparisonArray = new String[1];
            	storedComparisonArray[0] = storedComparisonPositions;
            }
           return (storedComparisonArray.length);
      } //  getCount

 
      @Override
      public Object instantiateItem(View collection, int position)
      {
          View view = new View(getApplicationContext());
         
          // The placeholder View above is replaced by the inflated page layout.
          view = inflater.inflate(R.layout.fahrzeug_vergleich, null);	
          ImageView mImage = (ImageView) view.findViewById(R.id.img_fzg);
          TextView titleText = (TextView) view.findViewById(R.id.tv_bezeichnung);
          TextView idText = (TextView) view.findViewById(R.id.tv_gfz_id);
          TextView priceText = (TextView) view.findViewById(R.id.tv_preis);
          TextView bodyTypeText = (TextView) view.findViewById(R.id.tv_fahrzeugart);
          TextView bodyStyleText = (TextView) view.findViewById(R.id.tv_karosserie);
          TextView firstRegistrationText = (TextView) view.findViewById(R.id.tv_ez);
          TextView inspectionText = (TextView) view.findViewById(R.id.tv_hu_au);
          TextView mileageText = (TextView) view.findViewById(R.id.tv_kilometerstand);
          TextView gearboxText = (TextView) view.findViewById(R.id.tv_getriebe);
          TextView powerText = (TextView) view.findViewById(R.id.tv_leistung);
          TextView displacementText = (TextView) view.findViewById(R.id.tv_hubraum);
          TextView fuelText = (TextView) view.findViewById(R.id.tv_kraftstoff);
          TextView colorText = (TextView) view.findViewById(R.id.tv_farbe);
          TextView doorsText = (TextView) view.findViewById(R.id.tv_tueren);
          TextView consumptionText = (TextView) view.findViewById(R.id.tv_verbrauch);
          TextView innerText = (TextView) view.findViewById(R.id.tv_inner);
          TextView outerText = (TextView) view.findViewById(R.id.tv_ausser);
          TextView emissionText = (TextView) view.findViewById(R.id.tv_emission);
          TextView efficiencyClassText = (TextView) view.findViewById(R.id.tv_effizienz);
          
          Bitmap bitmap;
          
          // Page position i shows vergleich_img_i when it has been downloaded, and otherwise the
          // fallback image decoded in onCreate.
          File file = new File(getFilesDir(),"vergleich_img_"+position+".jpg");
          if (file.exists()) {
        	  bitmap = BitmapFactory.decodeFile(getFilesDir()+"/vergleich_img_"+position+".jpg");
          }
          else {
        	  bitmap = fallbackBitmap;
          }
          mImage.setImageBitmap(bitmap);
          mImage.setAdjustViewBounds(true);
          mImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
          
          // position indexes the same slot in each array that ComparisonLoadTask filled; a slot
          // that was not filled shows empty text.
          titleText.setText(vehicleTitles[position]);
          titleText.setSingleLine();
          titleText.setEllipsize(TextUtils.TruncateAt.END);
          
          
          idText.setText(vehicleIds[position]);
          idText.setSingleLine();
          idText.setEllipsize(TextUtils.TruncateAt.END);
          
          priceText.setText(vehiclePrices[position]);
          priceText.setSingleLine();
          priceText.setEllipsize(TextUtils.TruncateAt.END);
          
          bodyTypeText.setText(vehicleBodyTypes[position]);
          bodyTypeText.setSingleLine();
          bodyTypeText.setEllipsize(TextUtils.TruncateAt.END);
          
          bodyStyleText.setText(vehicleBodyStyles[position]);
          bodyStyleText.setSingleLine();
          bodyStyleText.setEllipsize(TextUtils.TruncateAt.END);
          
          
          firstRegistrationText.setText(vehicleFirstRegistrations[position]);
          firstRegistrationText.setSingleLine();
          firstRegistrationText.setEllipsize(TextUtils.TruncateAt.END);
          
          inspectionText.setText(vehicleInspections[position]);
          inspectionText.setSingleLine();
          inspectionText.setEllipsize(TextUtils.TruncateAt.END);
          
          mileageText.setText(vehicleMileages[position]);
          mileageText.setSingleLine();
          mileageText.setEllipsize(TextUtils.TruncateAt.END);
          
          gearboxText.setText(vehicleGearboxes[position]);
          gearboxText.setSingleLine();
          gearboxText.setEllipsize(TextUtils.TruncateAt.END);
          
          powerText.setText(vehiclePowers[position]);
          powerText.setSingleLine();
          powerText.setEllipsize(TextUtils.TruncateAt.END);
          
          displacementText.setText(vehicleDisplacements[position]);
          displacementText.setSingleLine();
          displacementText.setEllipsize(TextUtils.TruncateAt.END);
          
          fuelText.setText(vehicleFuels[position]);
          fuelText.setSingleLine();
          fuelText.setEllipsize(TextUtils.TruncateAt.END);
          
          colorText.setText(vehicleColors[position]);
          colorText.setSingleLine();
          colorText.setEllipsize(TextUtils.TruncateAt.END);
          
          doorsText.setText(vehicleDoors[position]);
          doorsText.setSingleLine();
          doorsText.setEllipsize(TextUtils.TruncateAt.END);
          
          consumptionText.setText(vehicleConsumptions[position]);
          consumptionText.setSingleLine();
          consumptionText.setEllipsize(TextUtils.TruncateAt.END);
          
          innerText.setText(vehicleInnerConsumptions[position]);
          innerText.setSingleLine();
          innerText.setEllipsize(TextUtils.TruncateAt.END);
          
          outerText.setText(vehicleOuterConsumptions[position]);
          outerText.setSingleLine();
          outerText.setEllipsize(TextUtils.TruncateAt.END);
          
          emissionText.setText(vehicleEmissions[position]);
          emissionText.setSingleLine();
          emissionText.setEllipsize(TextUtils.TruncateAt.END);
          
          efficiencyClassText.setText(vehicleEfficiencyClasses[position]);
          efficiencyClassText.setSingleLine();
          efficiencyClassText.setEllipsize(TextUtils.TruncateAt.END);
          
        ((ViewPager) collection).addView(view,0);
        return view;
      } //  instantiateItem

      /**
       * Both this method and isViewFromObject cast the page to LinearLayout, so the root of the
       * fahrzeug_vergleich layout must stay a LinearLayout or they throw ClassCastException.
       */
      @Override
      public void destroyItem(View container, int position, Object view) {

    	((ViewPager) container).removeView((LinearLayout) view);
      } //  destroyItem

      @Override
      public boolean isViewFromObject(View view, Object object)
      {
            return ( view == ((LinearLayout) object) );
      } //  isViewFromObject

	@Override
	public void finishUpdate(View container) {
	}

	/**
	 * Nothing is saved, so the pager keeps no adapter state across recreation.
	 */
	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}
      
}
    

    @Override
	public void onResume() {
    	super.onResume();
    	pushCurrentToStack();
    }
    
    
    /**
     * Teardown runs only when navLaunched is 1 and resets it to 0 at the end, so it happens once
     * per launch. It drops the pager adapter, removes the finish button, releases the header
     * buttons and recycles their bitmaps, stops the row image loader and detaches the list.
     */
    @Override 
    public void onStop() {
    	super.onStop();
    	if (navLaunched == 1) {
    	if (pager != null) {
	    	if (pager.getAdapter() != null) {
	    	pager.setAdapter(null);
	    	pager = null;
	    	}
    	}
    	// The finish button is taken out of its parent after its image is cleared.
    	if (finishButton != null) {
    	finishButton.setImageBitmap(null);
    	((ViewGroup) (finishButton.getParent())).removeView(finishButton);
    	}
    	
    	
    	releaseImageView(homeButton);
    	releaseImageView(backButton);
    	if (sortButton != null) {
    		releaseImageView(sortButton);
    	}
    	if (sortHeaderButton != null) {
    		releaseImageView(sortHeaderButton);
    	}
    	if (compareFinishButton != null) {
    		releaseImageView(compareFinishButton);
    	}
    	
    	// Bitmaps are recycled only after the buttons showing them have gone through
    	// releaseImageView. Each field is set to null, so a second pass skips it.
    	if (logoBitmap != null) {
    		logoBitmap.recycle();
    		logoBitmap = null;
    	}
    	if (backButtonBitmap != null) {
    		backButtonBitmap.recycle();
    		backButtonBitmap = null;
    	}
    	if (sortButtonBitmap != null) {
    		sortButtonBitmap.recycle();
    		sortButtonBitmap = null;
    	}
    	if (compareButtonBitmap != null) {
    		compareButtonBitmap.recycle();
    		compareButtonBitmap = null;
    	}
    	if (compareFinishBitmap != null) {
    		compareFinishBitmap.recycle();
    		compareFinishBitmap = null;
    	}
    	if (arrowBitmap != null) {
    		arrowBitmap.recycle();
    		arrowBitmap = null;
    	}
    	if (placeholderBitmap != null) {
    		placeholderBitmap.recycle();
    		placeholderBitmap = null;
    	}
    	if (favoriteBitmap != null) {
    		favoriteBitmap.recycle();
    		favoriteBitmap = null;
    	}
    	if (finishBitmap != null) {
    		finishBitmap.recycle();
    		finishBitmap = null;
    	}

    	// Stops the loader that fetches the row pictures.
    	if (listAdapter != null) {
    		listAdapter.imageLoader.stop();
    	}

    	// The list field is set to null, so nothing may use listView after this teardown until
    	// onCreate runs again.
    	listView.removeAllViewsInLayout();
    	listView.setAdapter(null);
    	listView = null;
    	
    	// Only a request to the runtime, which may ignore it.
    	System.gc();
    	navLaunched = 0;
    	}
    }

}
