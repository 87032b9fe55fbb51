/*
 * Parking-list screen. onCreate empties the stored comparison selection and the cached comparison
 * images, builds the navigation, the sort popup, the row menu and, with flag 5, the compare
 * controls. It then reads the parked ids and, when online, starts LoadVehiclesTask. That task
 * posts the ids and sortKey, hands the JSON to appData, and on the main thread buildVehicleList
 * turns it into vehicles for ParkingListAdapter. The comparison chains LoadParkingTask, which
 * fills compareValues per ticked id, into ComparisonImageTask, which caches one image per vehicle
 * for ComparePagerAdapter. Comparison state lives in the fahrzeug_vergleich preferences:
 * "vergleich" holds the ticked ids and "position_vergleich" the ticked row positions, both
 * ';'-separated.
 */
package com.obrenix.verkauf;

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
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

import net.HttpPostClient;

import obtefen.NewViewContent;

import org.json.JSONObject;

import com.obrenix.ContactRecord;
import com.obrenix.ImageLoader;
import com.obrenix.NavigationActivity;
import com.obrenix.ResizeAnimation;
import com.kbm.R;

import datenbank.SettingsBackup;

/**
 * Parkplatz (or "Favoriten" when flag 15 is set): the vehicles parked from the detail screen,
 * loaded from the server by their ids. A row opens a menu (detail, checklist, unpark); the
 * vehicles can be sorted, all removed after asking, and, with flag 5, compared like in the
 * result list.
 */
public class Parkplatzliste extends NavigationActivity {

	ImageView menuButton, sortButton, compareFinishButton, sortHeaderButton, deleteButton;
	RelativeLayout radioAscending, radioDescending;
	LinearLayout navigationLayout, popupLayout, menuLayout, comparePopup, compareFooter, dotsLayout;
	ListView listView;
	TextView sortLabelView, countText;
	View headerView;
	LayoutInflater inflater;
	/**
	 * Both are refreshed from the display metrics in every getView call and give the narrowed
	 * comparison row width.
	 */
	float density;
	int screenWidth4;
	Bitmap compareBitmap, compareDoneBitmap, sortBitmap, compareCheckedBitmap, compareUncheckedBitmap,
			arrowBitmap, placeholderBitmap, parkedBitmap;
	/**
	 * Used by loadButton only: the files are treated as 240 dpi and scaled to the screen density.
	 */
	BitmapFactory.Options bitmapOptions;
	/** animationMode 1: vehicles are being ticked for the comparison; listMode 1: rows animate into or out of it. */
	int sortDirection = 1, compareMode = 0, animationMode = 0, listMode = 0;
	/**
	 * noVehicles is true when no id is stored; imagesLoaded becomes true when ComparisonImageTask
	 * finishes its download loop.
	 */
	boolean initialized = true, noVehicles = false, imagesLoaded = false;
	ProgressBar loadingBar, listLoadingBar;
	Animation fadeAnimation, backAnimation;
	/**
	 * Sort key sent with fahrzeugliste; it starts as "0", so the first load asks for no particular
	 * order.
	 */
	String sortKey = "0";
	/**
	 * The wheel's current item indexes this array, and applySortChoice turns that index into a
	 * key.
	 */
	String[] sortLabels = "Beliebig,Preis,Kilometerstand,Leistung".split(",");
	WheelView wheelView;
	ProgressDialog loadingDialog;
	ArrayList<ContactRecord> vehicles = new ArrayList<ContactRecord>();
	ParkingListAdapter listAdapter;
	ViewPager comparePager;
	SettingsBackup database;
	/** The parked ids, joined with ","; selectedIds holds them split. */
	String vehicleIds = "";
	/**
	 * Starts with one slot, so a single id can be written to index 0 without allocating a new
	 * array.
	 */
	String[] selectedIds = { "" };
	Activity activity = this;
	/** One row per compared vehicle (at most 11, like the cached images), one entry per field of fahrzeug_vergleich. */
	String[][] compareValues = new String[11][19];
	/**
	 * Image count per compared vehicle: "0" when the server sent an empty value, and null for rows
	 * LoadParkingTask did not fill.
	 */
	String[] compareImageCounts = new String[11];
	/**
	 * Filled only for source type 2, where the image base comes from the details response.
	 */
	String[] compareImageUrls = new String[11];
	/**
	 * Column order of compareValues: value i of a row is shown in COMPARE_VIEWS[i]; for example,
	 * column 2, the formatted price, goes to tv_preis.
	 */
	static final int[] COMPARE_VIEWS = { R.id.tv_bezeichnung, R.id.tv_gfz_id, R.id.tv_preis, R.id.tv_fahrzeugart,
			R.id.tv_karosserie, R.id.tv_ez, R.id.tv_hu_au, R.id.tv_kilometerstand, R.id.tv_getriebe, R.id.tv_leistung,
			R.id.tv_hubraum, R.id.tv_kraftstoff, R.id.tv_farbe, R.id.tv_tueren, R.id.tv_verbrauch, R.id.tv_inner,
			R.id.tv_ausser, R.id.tv_emission, R.id.tv_effizienz };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflater = LayoutInflater.from(this);
		setContentView(R.layout.parkplatzliste);
		database = new SettingsBackup(activity, appData);

		// sharedPref and editor are also handed to the sort and item click listeners, so all of
		// them read and write the same comparison keys.
		SharedPreferences sharedPref = getSharedPreferences("fahrzeug_vergleich", Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = sharedPref.edit();
		// A fresh list starts with no vehicle ticked for the comparison
		if (compareMode != 1) {
			// compareMode still has its field value 0 during onCreate, so both keys are emptied
			// every time the screen is created.
			editor.putString("position_vergleich", "");
			editor.putString("vergleich", "");
			editor.commit();
		}
		// All 11 slots are removed because ComparisonImageTask skips files that already exist;
		// without this it would show the images of an earlier comparison.
		for (int i = 0; i < 11; i++) {
			new File(getFilesDir(), "vergleich_img_" + i + ".jpg").delete();
		}

		contentView = (NewViewContent) findViewById(R.id.view_content);
		navigationLayout = (LinearLayout) findViewById(R.id.navigation_background);
		appData.setStateValues(new String[] { "" }, new int[] { 4 });
		initNavigation(activity);
		buildNavigation(activity, appData.getNavigationData());
		menuButton = (ImageView) findViewById(R.id.btn_menu);
		menuButton.setOnClickListener(new ParkingListShowClickListener(this));
		menuButton.setOnTouchListener(new ParkplatzlisteTouchSelectListener(this));
		initHomeButton(activity);
		initSchnellstarter(activity);
		applyBackground(activity);
		setHeaderBackground(activity, R.id.view);
		setHeaderTextColor(activity, R.id.tv_fzg_1);
		setHeaderTextColor(activity, R.id.anzahl_fzg_liste);
		((TextView) findViewById(R.id.tv_fzg_1)).setText(getString(appData.getFeatureFlags()[15] ? R.string.txt_favoriten : R.string.txt_parkplatz));
		countText = (TextView) findViewById(R.id.anzahl_fzg_liste);
		listLoadingBar = (ProgressBar) findViewById(R.id.progressLaden);
		loadingBar = (ProgressBar) findViewById(R.id.progressbar1);

		bitmapOptions = new BitmapFactory.Options();
		// Example: on a 480 dpi screen a 100 px wide button decodes to 200 px, and on 160 dpi to
		// about 67 px.
		bitmapOptions.inDensity = 240;
		bitmapOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
		bitmapOptions.inScaled = true;
		sortBitmap = loadButton("Button/btn_sortieren");
		compareBitmap = loadButton("Button/btn_vergleich");
		compareDoneBitmap = loadButton("Button/btn_vergleich_fertig");
		compareCheckedBitmap = loadButton("Button/checked");
		compareUncheckedBitmap = loadButton("Button/unchecked");
		arrowBitmap = loadButton("Button/arrow_schwarz");
		parkedBitmap = loadButton(appData.getFeatureFlags()[15] ? "Icons/icon_favorit" : "Icons/icon_geparkt");
		// Decoded without the options, at its file size. getView shows it until the real image
		// arrives, and ComparePagerAdapter uses it when no cached image exists.
		placeholderBitmap = BitmapFactory.decodeFile(getFilesDir() + "/image_pakage_data_grunddaten/Ersatzbild.jpg");

		fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.animation);
		backAnimation = AnimationUtils.loadAnimation(this, R.anim.animationzurueck);
		// Attached once here; HideParkingAnimationListener is called whenever backAnimation is
		// used and ends.
		backAnimation.setAnimationListener(new HideParkingAnimationListener(this));

		// Sort popup
		popupLayout = (LinearLayout) findViewById(R.id.popup);
		radioAscending = (RelativeLayout) findViewById(R.id.radioAuf);
		radioDescending = (RelativeLayout) findViewById(R.id.radioAb);
		radioAscending.setOnClickListener(new ParkplatzlisteTabClickListener(this));
		radioDescending.setOnClickListener(new ParkplatzlisteSegmentClickListener(this));
		((ImageButton) findViewById(R.id.fertig)).setOnClickListener(new ParkingClearComparisonClickListener(this));
		WheelView.a = 0;
		WheelView.b = 10;
		wheelView = (WheelView) findViewById(R.id.WebViewSpinner);
		wheelView.addChangingListener(new ParkplatzlisteWheelChangeListener(this));
		wheelView.addScrollingListener(new ParkplatzlisteWheelScrollStateListener(this));
		// Not cyclic, so the wheel stops at Beliebig and at Leistung instead of wrapping around.
		wheelView.setCyclic(false);
		wheelView.setViewAdapter(new SortWheelAdapter(this));

		// Row menu: detail, checklist, unpark, cancel
		menuLayout = (LinearLayout) findViewById(R.id.menu_parkplatz);
		ImageView detailButton = (ImageView) findViewById(R.id.btn_parkplatz_detail);
		detailButton.setOnClickListener(new ParkplatzClickListener(this, detailButton));
		detailButton.setOnTouchListener(new ParkplatzImageTouchListener(this, detailButton));
		ImageView checklistButton = (ImageView) findViewById(R.id.btn_parkplatz_checkliste);
		checklistButton.setOnClickListener(new ParkplatzClickListener2(this, checklistButton));
		checklistButton.setOnTouchListener(new ParkplatzImageTouchFeedbackListener(this, checklistButton));
		ImageView unparkButton = (ImageView) findViewById(R.id.btn_parkplatz_ausparken);
		unparkButton.setOnClickListener(new ParkplatzDeleteClickListener(this, unparkButton));
		unparkButton.setOnTouchListener(new ParkplatzTouchFilter(this, unparkButton));
		ImageView cancelButton = (ImageView) findViewById(R.id.btn_parkplatz_abbrechen);
		cancelButton.setOnClickListener(new HideParkingAnimationClickListener(this));
		cancelButton.setOnTouchListener(new PressHighlightTouchListener(this, cancelButton));

		deleteButton = (ImageView) findViewById(R.id.btn_parkplatz_loeschen);
		deleteButton.setOnClickListener(new ParkingDeleteDialog(this));
		deleteButton.setOnTouchListener(new ParkingTouchFilter(this));

		listView = (ListView) findViewById(android.R.id.list);
		listView.setOnScrollListener(new ParkplatzlisteScrollListener(this));
		listView.setDivider(new ColorDrawable(Color.parseColor(appData.getThemeColors()[3])));
		listView.setDividerHeight(1);
		listAdapter = new ParkingListAdapter();
		sortButton = (ImageView) findViewById(R.id.btn_sortierung);
		sortButton.setOnClickListener(new ParkplatzlisteCompareClickListener(this, sharedPref,
				AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_to_top_slow)));
		sortButton.setOnTouchListener(new ParkplatzlisteTouchHighlightListener(this));
		compareFooter = (LinearLayout) findViewById(R.id.view_footer_vergleich);
		compareFinishButton = (ImageView) findViewById(R.id.btn_vergleich_abschluss);
		if (appData.getFeatureFlags()[5]) {
			// With the comparison the sort button compares, and the sort popup opens from the list header
			headerView = inflater.inflate(R.layout.headerview_sort, null);
			sortHeaderButton = (ImageView) headerView.findViewById(R.id.btn_sortier_header);
			sortHeaderButton.setImageBitmap(sortBitmap);
			sortHeaderButton.setOnClickListener(new ParkplatzlisteShowClickListener(this));
			sortHeaderButton.setOnTouchListener(new ParkplatzlisteTouchListener(this));
			sortLabelView = (TextView) headerView.findViewById(R.id.auswahl_sort);
			sortLabelView.setText(getString(R.string.fahrzeugliste_beliebig));
			sortLabelView.setTextColor(Color.parseColor(appData.getThemeColors()[3]));
			// The header takes ListView position 0, so positions passed to
			// ParkingItemClickListener are one higher than the adapter positions used in getView.
			listView.addHeaderView(headerView, null, false);
			sortButton.setImageBitmap(compareBitmap);
			comparePager = (ViewPager) findViewById(R.id.viewpager);
			dotsLayout = (LinearLayout) findViewById(R.id.kugeln);
			comparePopup = (LinearLayout) findViewById(R.id.popup_vergleich);
			compareFinishButton.setImageBitmap(compareDoneBitmap);
			compareFinishButton.setOnClickListener(new ParkplatzClickHandler(this,
					AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_to_bottom_slow),
					AnimationUtils.loadAnimation(this, R.anim.shrink_to_view_step_one),
					AnimationUtils.loadAnimation(this, R.anim.shrink_to_view_step_two)));
			compareFinishButton.setOnTouchListener(new ParkplatzTouchTint(this));
			setHeaderBackground(activity, R.id.line_sort);
		}
		else {
			sortButton.setImageBitmap(sortBitmap);
		}
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new ParkingItemClickListener(this, sharedPref, editor,
				(TextView) findViewById(R.id.menu_parkplatz_titel)));

		// Example: "12,15" becomes { "12", "15" }, and a single "12" becomes { "12" }. An empty
		// string leaves { "" } and sets noVehicles, which skips the request but still runs the
		// task's dialog path.
		vehicleIds = db.getParkplatzIds();
		if (vehicleIds.contains(",")) {
			selectedIds = vehicleIds.split(",");
		} else {
			selectedIds[0] = vehicleIds;
		}
		noVehicles = vehicleIds.equals("");
		// Dismissed in LoadVehiclesTask.onProgressUpdate or, when offline, right below.
		loadingDialog = ProgressDialog.show(this, "Bitte Warten...", "Daten werden geladen...", true);
		if (isNetworkAvailable()) {
			new LoadVehiclesTask().execute();
		} else {
			// Offline, the list stays empty and no further load is started from here.
			loadingDialog.dismiss();
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Verbindungsfehler");
			builder.setMessage("Es besteht keine Verbindung zum Internet");
			builder.setPositiveButton("Ok", null);
			builder.show();
		}
	}

	/** Decodes image_pakage_data/<name>@2x.png, scaled from 240 dpi; null when it is missing. */
	private Bitmap loadButton(String name) {
		return BitmapFactory.decodeFile(getFilesDir() + "/image_pakage_data/" + name + "@2x.png", bitmapOptions);
	}

	/**
	 * The wheel entry plus sortDirection gives the server's sort key: "0" any order, "1"/"2"
	 * price, "3"/"4" mileage, "5"/"6" power (the odd key ascending), as in the result list.
	 */
	void applySortChoice() {
		int choice = wheelView.getCurrentItem();
		// Example: Kilometerstand is item 2; with sortDirection 1 the key is 2 * 2 - 1 = "3",
		// otherwise "4". Item 0 gives "0" in either direction.
		sortKey = choice == 0 ? "0" : "" + (choice * 2 - (sortDirection == 1 ? 1 : 0));
		if (sortLabelView != null) {
			int[] labels = { R.string.fahrzeugliste_beliebig, R.string.fahrzeugliste_preis_auf, R.string.fahrzeugliste_preis_ab,
					R.string.fahrzeugliste_kilometer_auf, R.string.fahrzeugliste_kilometer_ab,
					R.string.fahrzeugliste_leistung_auf, R.string.fahrzeugliste_leistung_ab };
			// The key, parsed back to an int, indexes labels, whose order follows keys 0 to 6.
			// sortLabelView exists only with feature flag 5.
			sortLabelView.setText(getString(labels[Integer.valueOf(sortKey)]));
		}
	}

	/** Rebuilds the rows from the result arrays in appData, which LoadVehiclesTask filled. */
	private void buildVehicleList() {
		vehicles.clear();
		try {
			// The loop runs over getModels().size(). Every other appData list needs at least as
			// many entries, otherwise get(i) throws and the empty catch keeps the rows built so
			// far.
			for (int i = 0; i < appData.getModels().size(); i++) {
				String count = appData.getImageCounts().get(i);
				// A non-empty variant replaces the model: brand "Marke", model "M", variant "V"
				// give "Marke V", and an empty variant gives "Marke M".
				String name = appData.getBrands().get(i) + " " + (appData.getModelVariants().get(i).equals("")
						? appData.getModels().get(i) : appData.getModelVariants().get(i));
				// getView reads these values back through ContactRecord getters such as getCity
				// for the name and getFirstName for the price, so this argument order and those
				// getters must stay in step. The count text becomes "1 Bild" for "1" and "0
				// Bilder" for "0".
				vehicles.add(new ContactRecord(name, appData.getPrices().get(i), appData.getMileages().get(i) + " km",
						appData.getFarben().get(i), appData.getFuels().get(i), appData.getPowers().get(i) + " kW",
						appData.getFirstRegistrations().get(i), appData.getConsumptions().get(i),
						appData.getEmissions().get(i), count + (count.equals("1") ? " Bild" : " Bilder"),
						appData.getEfficiencyClasses().get(i), appData.getIds().get(i)));
			}
		}
		catch (Exception e) {}
	}

	/** "---" for an empty value, else the value with its unit. */
	static String wert(String value, String unit) {
		// Example: wert("120000", " km") gives "120000 km" and wert("", " km") gives "---"; a null
		// value throws NullPointerException.
		return value.equals("") ? "---" : value + unit;
	}

	public class ParkingListAdapter extends BaseAdapter {
		final Parkplatzliste outer = Parkplatzliste.this;
		/**
		 * One loader for the whole list; onStop stops it when another screen of the app was
		 * opened.
		 */
		public ImageLoader imageLoader = new ImageLoader(getApplicationContext());

		public int getCount() {
			return vehicles.size();
		}

		public Object getItem(int position) {
			// Returns the position itself; the vehicle is read through vehicles.get(position)
			// instead.
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public class ViewHolder {
			public LinearLayout rootLayout, co2Background;
			public TextView titleText, priceText, colorText, mileageText, fuelText, powerText, registrationText,
					consumptionText, emissionText, imageCountText, co2Text;
			public ImageView vehicleImage, parkedIcon, compareCheck, arrowIcon;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Standard row recycling: the holder is built once per inflated row and read back from
			// the tag, so every field below must be set again for the new position.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.listitem, null);
				holder = new ViewHolder();
				holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.linearLayout1);
				holder.titleText = (TextView) convertView.findViewById(R.id.Bezeichnung);
				holder.priceText = (TextView) convertView.findViewById(R.id.listenpreis);
				holder.colorText = (TextView) convertView.findViewById(R.id.listenfarbe);
				holder.mileageText = (TextView) convertView.findViewById(R.id.listenkilo);
				holder.fuelText = (TextView) convertView.findViewById(R.id.listenkraft);
				holder.powerText = (TextView) convertView.findViewById(R.id.listenleistung);
				holder.registrationText = (TextView) convertView.findViewById(R.id.listenerst);
				holder.consumptionText = (TextView) convertView.findViewById(R.id.listenverbrauch);
				holder.emissionText = (TextView) convertView.findViewById(R.id.listenemission);
				holder.imageCountText = (TextView) convertView.findViewById(R.id.anzahl_fzg_bilder);
				holder.co2Text = (TextView) convertView.findViewById(R.id.co_zwei);
				holder.co2Background = (LinearLayout) convertView.findViewById(R.id.co_zwei_bg);
				holder.vehicleImage = (ImageView) convertView.findViewById(R.id.listenbild);
				holder.parkedIcon = (ImageView) convertView.findViewById(R.id.geparkt);
				holder.compareCheck = (ImageView) convertView.findViewById(R.id.vergleich_checked);
				holder.arrowIcon = (ImageView) convertView.findViewById(R.id.pfeil);
				convertView.setTag(holder);
			}
			else {
				holder = (ViewHolder) convertView.getTag();
			}
			ContactRecord obj = vehicles.get(position);
			int textColor = Color.parseColor(appData.getThemeColors()[3]);
			holder.titleText.setText(obj.getCity());
			// The price text is parsed as a double and formatted in euros with German grouping,
			// e.g. "12500" becomes "12.500,00 €"; non-numeric text throws NumberFormatException.
			holder.priceText.setText(obj.getFirstName().equals("") ? "---"
					: NumberFormat.getCurrencyInstance(Locale.GERMANY).format(Double.valueOf(obj.getFirstName())));
			holder.mileageText.setText(obj.getLastName());
			holder.colorText.setText(obj.getCompany());
			holder.fuelText.setText(obj.getStreet());
			holder.powerText.setText(obj.getHouseNumber());
			holder.registrationText.setText(obj.getPostalCode());
			holder.consumptionText.setText("Kraftstoffverbr. (komb.): " + wert(obj.getBirthDate(), "l/100km"));
			holder.emissionText.setText("CO2-Emission (komb.): " + wert(obj.getTitle(), "g/km"));
			holder.imageCountText.setText(obj.getPhone());
			for (TextView text : new TextView[] { holder.titleText, holder.priceText, holder.mileageText, holder.colorText,
					holder.fuelText, holder.powerText, holder.registrationText, holder.consumptionText, holder.emissionText }) {
				text.setTextColor(textColor);
			}
			// The efficiency class badge, coloured as in the result list
			String co2Class = obj.getSalutation();
			String[] classes = { "A+", "A", "B", "C", "D", "E", "F", "G" };
			String[] colors = { "#059232", "#059232", "#5fab24", "#c7d506", "#ffec00", "#ffb90b", "#ea6508", "#de0a18" };
			// An empty class hides the badge. A class that is not in the table shows its text but
			// keeps whatever background the recycled row had.
			holder.co2Background.setVisibility(co2Class.equals("") ? View.GONE : View.VISIBLE);
			holder.co2Text.setText(co2Class);
			for (int i = 0; i < classes.length; i++) {
				if (classes[i].equals(co2Class)) holder.co2Background.setBackgroundColor(Color.parseColor(colors[i]));
			}
			holder.arrowIcon.setImageBitmap(arrowBitmap);
			holder.parkedIcon.setImageBitmap(parkedBitmap);
			holder.vehicleImage.setImageBitmap(placeholderBitmap);
			String imageUrl;
			// Source types 1 and 4 build the URL from obj.getEmail(). Every other type indexes
			// getImageArrays() by position, and LoadVehiclesTask sets that list only for type 2.
			if (appData.getSourceType().equals("1")) {
				imageUrl = appData.getServerUrls()[1] + "boersen/" + obj.getEmail() + "_1.jpg";
			}
			else if (appData.getSourceType().equals("4")) {
				imageUrl = "http://fahrzeugbilder.example/fzg_bilder_klein/klein_640_" + obj.getEmail() + "_1.jpg";
			}
			else {
				imageUrl = appData.getImageArrays().get(position);
			}
			// The tag is replaced with this position's URL, so a recycled row carries the current
			// one.
			holder.vehicleImage.setTag(imageUrl);
			imageLoader.displayImage(imageUrl, activity, holder.vehicleImage);

			// Ticked for the comparison?
			String positions = ";" + getSharedPreferences("fahrzeug_vergleich", Context.MODE_PRIVATE).getString("position_vergleich", "") + ";";
			// The ';' around both sides make contains match whole entries: with "1;12", position 1
			// matches ";1;", while position 2 does not, although "12" contains "2".
			holder.compareCheck.setImageBitmap(positions.contains(";" + position + ";") ? compareCheckedBitmap : compareUncheckedBitmap);

			DisplayMetrics metrics = getResources().getDisplayMetrics();
			density = metrics.density;
			screenWidth4 = metrics.widthPixels;
			if (listMode != 1 || !appData.getFeatureFlags()[5]) {
				// No animation: the row is shown in its normal or its comparison layout at once
				boolean comparing = animationMode == 1 && appData.getFeatureFlags()[5];
				// Example: 1080 px wide at density 3 gives 1080 - 540 = 540 px for a row in
				// comparison layout.
				holder.rootLayout.setLayoutParams(new LinearLayout.LayoutParams(comparing ? screenWidth4 - (int) (density * 180)
						: LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				holder.compareCheck.setVisibility(comparing ? View.VISIBLE : View.GONE);
				holder.parkedIcon.setVisibility(comparing ? View.INVISIBLE : View.VISIBLE);
				holder.arrowIcon.setVisibility(comparing ? View.INVISIBLE : View.VISIBLE);
			}
			else if (animationMode == 0) {
				// Leaving the comparison: the tick fades out, then the row widens again
				holder.compareCheck.startAnimation(fadeOutOwn);
				holder.compareCheck.setVisibility(View.GONE);
				// ParkingSlideRunnable gets this row's holder and runs 500 ms after the tick's
				// fade-out has started.
				holder.compareCheck.postDelayed(new ParkingSlideRunnable(this, holder), 500);
				holder.parkedIcon.setVisibility(View.VISIBLE);
				holder.parkedIcon.startAnimation(fadeInOwn);
				holder.arrowIcon.setVisibility(View.VISIBLE);
				holder.arrowIcon.startAnimation(fadeInOwn);
			}
			else {
				// Entering the comparison: the row narrows, then the tick fades in
				holder.rootLayout.startAnimation(new ResizeAnimation(holder.rootLayout, holder.rootLayout.getWidth(),
						holder.rootLayout.getHeight(), screenWidth4 - (int) (density * 180), holder.rootLayout.getHeight()));
				// ShowItemAnimationRunnable gets this row's holder and runs 500 ms after the
				// narrowing animation has started.
				holder.rootLayout.postDelayed(new ShowItemAnimationRunnable(this, holder), 500);
				holder.parkedIcon.startAnimation(fadeOutOwn);
				holder.parkedIcon.setVisibility(View.INVISIBLE);
				holder.arrowIcon.startAnimation(fadeOutOwn);
				holder.arrowIcon.setVisibility(View.INVISIBLE);
			}
			return convertView;
		}
	}

	/**
	 * Loads the parked vehicles (fahrzeugliste with their ids, in the chosen sort order) into the
	 * result arrays of appData, then rebuilds the list.
	 */
	public class LoadVehiclesTask extends AsyncTask<Void, Integer, Void> {
		/**
		 * Set only when the server answered; onProgressUpdate uses it to tell a failed load from a
		 * real result.
		 */
		boolean loaded = false;
		@Override
		protected void onPreExecute() {
			listLoadingBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected Void doInBackground(Void... unused) {
			// With noVehicles the request is skipped, but publishProgress still runs, so the
			// dialog is dismissed and the empty notice shown.
			if (!noVehicles) {
				try {
					Map<String, Object> parameters = new LinkedHashMap<String, Object>();
					parameters.put("aktion", "fahrzeugliste");
					parameters.put("hash", appData.getApiConfig()[1]);
					parameters.put("m_id", getString(R.string.schnittstelle_mandant_id));
					parameters.put("sort", sortKey);
					// All ids go as one comma-joined string under the array-style key i_id[].
					parameters.put("i_id[]", vehicleIds);
					String response = new HttpPostClient().post(Parkplatzliste.this, new URL(appData.getApiConfig()[0]), parameters);
					if (response != null) {
						JSONObject json = new JSONObject(response);
						appData.setFahrzeugliste(json);
						// Only source type 2 reads image URLs from bilder_array; types 1 and 4
						// build them in getView.
						if (appData.getSourceType().equals("2")) {
							appData.setImageArrays(json.getJSONArray("bilder_array"));
						}
						loaded = true;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The UI work happens in onProgressUpdate on the main thread; onPostExecute is not
			// overridden.
			publishProgress(1);
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
			// An empty list and a failed load both clear the rows, so the count reads "0
			// Fahrzeuge".
			if (noVehicles || !loaded) {
				vehicles.clear();
			} else {
				buildVehicleList();
			}
			listAdapter.notifyDataSetChanged();
			countText.setText(vehicles.size() + " Fahrzeuge");
			// Dismissed on every outcome of doInBackground, because publishProgress is always
			// reached.
			loadingDialog.dismiss();
			listLoadingBar.setVisibility(View.INVISIBLE);
			if (noVehicles) {
				AlertDialog.Builder builder = new AlertDialog.Builder(Parkplatzliste.this);
				builder.setTitle(getString(appData.getFeatureFlags()[15] ? R.string.txt_favoriten : R.string.txt_parkplatz));
				builder.setMessage("Es sind keine Fahrzeuge vorhanden.");
				builder.setPositiveButton("Ok", new ParkingDialogClickListener(this));
				builder.show();
			} else if (!loaded) {
				AlertDialog.Builder builder = new AlertDialog.Builder(Parkplatzliste.this);
				builder.setTitle("Verbindungsfehler");
				builder.setMessage("Die Daten konnten nicht geladen werden.");
				builder.setPositiveButton("Ok", null);
				builder.show();
			}
		}
	}

	/**
	 * Loads list and detail data of each vehicle ticked for the comparison, then starts the image
	 * download for the comparison pages.
	 */
	public class LoadParkingTask extends AsyncTask<Void, Integer, Void> {
		@Override
		protected Void doInBackground(Void... unused) {
			// An empty "vergleich" still splits into one empty id, which is requested like any
			// other.
			String[] ids = getSharedPreferences("fahrzeug_vergleich", Context.MODE_PRIVATE).getString("vergleich", "").split(";");
			// At most 11 vehicles, matching the 11 rows of compareValues and the 11 cached image
			// files.
			for (int i = 0; i < ids.length && i < 11; i++) {
				try {
					HttpPostClient client = new HttpPostClient();
					Map<String, Object> parameters = new LinkedHashMap<String, Object>();
					parameters.put("aktion", "fahrzeugliste");
					parameters.put("hash", appData.getApiConfig()[1]);
					parameters.put("m_id", getString(R.string.schnittstelle_mandant_id));
					// A single id here, unlike the i_id[] list sent by LoadVehiclesTask.
					parameters.put("i_id", ids[i]);
					JSONObject json = new JSONObject(client.post(Parkplatzliste.this, new URL(appData.getApiConfig()[0]), parameters));
					// The same map is reused with only aktion changed, so the details request
					// carries the same hash, client id and vehicle id.
					parameters.put("aktion", "fahrzeugdetails");
					JSONObject details = new JSONObject(client.post(Parkplatzliste.this, new URL(appData.getApiConfig()[0]), parameters));
					// row aliases compareValues[i], so these assignments fill the table
					// ComparePagerAdapter reads. When a request or parse fails, the row keeps only
					// the values set before the failure.
					String[] row = compareValues[i];
					String variant = json.getJSONArray("modell_variante").getString(0);
					row[0] = json.getJSONArray("marke").getString(0) + " " + (variant.equals("") ? json.getJSONArray("modell").getString(0) : variant);
					// With brand and model both empty, the joined name is a single space, which is
					// shown as "---".
					if (row[0].equals(" ")) row[0] = "---";
					// Source types 2 and 4 show the vehicle id, the others the dealer's vehicle number
					row[1] = appData.getSourceType().equals("2") || appData.getSourceType().equals("4") ? ids[i] : details.getString("fzg_nr");
					String price = json.getJSONArray("preis").getString(0);
					// Same euro formatting as the list rows; an empty price becomes "---".
					row[2] = price.equals("") ? "---" : NumberFormat.getCurrencyInstance(Locale.GERMANY).format(Double.valueOf(price));
					row[3] = wert(details.getString("fahrzeugart"), "");
					row[4] = wert(details.getString("karosserie"), "");
					row[5] = wert(json.getJSONArray("ez").getString(0), "");
					row[6] = wert(details.getString("hu_au"), "");
					row[7] = wert(json.getJSONArray("km").getString(0), " km");
					row[8] = wert(details.getString("getriebe"), "");
					row[9] = wert(json.getJSONArray("kw").getString(0), " kw");
					row[10] = wert(details.getString("hubraum"), " ccm\u00b3");
					row[11] = wert(json.getJSONArray("kraftstoff").getString(0), "");
					row[12] = wert(json.getJSONArray("farbe").getString(0), "");
					row[13] = wert(details.getString("tueren"), "");
					row[14] = wert(json.getJSONArray("verbrauch").getString(0), " l/100km");
					row[15] = wert(details.getString("verbrauch_inner"), " l/100km");
					row[16] = wert(details.getString("verbrauch_ausser"), " l/100km");
					row[17] = wert(json.getJSONArray("emission").getString(0), " g/km");
					row[18] = wert(details.getString("co2_effizienzklasse"), "");
					String count = json.getJSONArray("anz_bilder").getString(0);
					// An empty count becomes "0", which ComparisonImageTask treats as no image to
					// fetch.
					compareImageCounts[i] = count.equals("") ? "0" : count;
					if (appData.getSourceType().equals("2")) {
						compareImageUrls[i] = details.getJSONArray("bilderlink").getString(0);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// onProgressUpdate starts ComparisonImageTask from the main thread once every row has
			// been tried.
			publishProgress(1);
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
			new ComparisonImageTask().execute();
		}
	}

	/** Downloads the first image of each compared vehicle to vergleich_img_<i>.jpg, then shows the pages. */
	public class ComparisonImageTask extends AsyncTask<Void, Integer, Void> {
		final Parkplatzliste outer = Parkplatzliste.this;

		/**
		 * A non-varargs, package-visible wrapper around the protected publishProgress, so code
		 * holding this task can trigger onProgressUpdate.
		 */
		void publishProgress(int progress) {
			publishProgress(new Integer[] { progress });
		}

		@Override
		protected Void doInBackground(Void... unused) {
			// The runnable is queued on the button with a 2000 ms delay and gets this task; the
			// download loop below does not wait for it.
			compareFinishButton.postDelayed(new ParkplatzProgressRunnable(this), 2000);
			String[] ids = getSharedPreferences("fahrzeug_vergleich", Context.MODE_PRIVATE).getString("vergleich", "").split(";");
			for (int i = 0; i < ids.length && i < 11; i++) {
				File file = new File(getFilesDir(), "vergleich_img_" + i + ".jpg");
				// Skipped when the file already exists, when the count is null because
				// LoadParkingTask did not fill that row, or when the count is below 1.
				if (file.exists() || compareImageCounts[i] == null || Integer.valueOf(compareImageCounts[i]) < 1) continue;
				try {
					String url;
					if (appData.getSourceType().equals("1")) {
						url = appData.getServerUrls()[1] + "boersen/" + ids[i] + "_1.jpg";
					}
					else if (appData.getSourceType().equals("4")) {
						url = "http://fahrzeugbilder.example/fzg_bilder_klein/klein_640_" + ids[i] + "_1.jpg";
					}
					else {
						// For other source types, backslashes are removed from the base link taken
						// from the details before the file name is appended.
						url = compareImageUrls[i].replace("\\", "") + "klein_640_" + ids[i] + "_1.jpg";
					}
					InputStream input = new URL(url).openStream();
					OutputStream output = new FileOutputStream(file);
					byte[] buffer = new byte[4096];
					int bytesRead;
					// Copies in 4 KB chunks until read returns -1 at the end of the stream.
					while ((bytesRead = input.read(buffer)) >= 0) {
						output.write(buffer, 0, bytesRead);
					}
					output.close();
					input.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Set on every completion, even when some downloads failed.
			imagesLoaded = true;
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
			// The page count follows the stored id list; the int array is only used for its length
			// and is passed to PageIndicatorListener2.
			int[] pages = new int[getSharedPreferences("fahrzeug_vergleich", Context.MODE_PRIVATE).getString("vergleich", "").split(";").length];
			comparePager.setVisibility(View.VISIBLE);
			comparePager.setAdapter(new ComparePagerAdapter(pages.length));
			comparePager.setCurrentItem(0);
			// One dot per page, ids from 1000 on
			for (int i = 0; i < pages.length; i++) {
				ImageView dot = new ImageView(getApplicationContext());
				// The first dot is filled and the others grey.
				dot.setImageResource(i == 0 ? R.drawable.kreis : R.drawable.kreis_grau);
				dot.setId(1000 + i);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// These margins are raw pixels, not dp.
				lp.setMargins(5, 20, 5, 20);
				dotsLayout.addView(dot, lp);
			}
			comparePager.setOnPageChangeListener(new PageIndicatorListener2(this, pages));
			loadingBar.setVisibility(View.INVISIBLE);
		}
	}

	/** One comparison page per compared vehicle: its cached image and its fields. */
	public class ComparePagerAdapter extends android.support.v4.view.PagerAdapter {
		final int count;

		ComparePagerAdapter(int count) {
			this.count = count;
		}

		@Override
		public int getCount() {
			return count;
		}

		@Override
		public Object instantiateItem(View collection, int position) {
			// Each page is inflated fresh; views are not reused between positions.
			View view = inflater.inflate(R.layout.fahrzeug_vergleich, null);
			File file = new File(getFilesDir(), "vergleich_img_" + position + ".jpg");
			((ImageView) view.findViewById(R.id.img_fzg)).setImageBitmap(file.exists()
					? BitmapFactory.decodeFile(file.getPath()) : placeholderBitmap);
			for (int i = 0; i < COMPARE_VIEWS.length; i++) {
				TextView text = (TextView) view.findViewById(COMPARE_VIEWS[i]);
				// Entries that LoadParkingTask never set are null and show as empty text.
				text.setText(compareValues[position][i]);
				text.setSingleLine();
			}
			((ViewPager) collection).addView(view, 0);
			// The page is added to the pager and returned as its own key, so isViewFromObject
			// matches by identity and destroyItem removes that same view.
			return view;
		}

		@Override
		public void destroyItem(View container, int position, Object view) {
			((ViewPager) container).removeView((View) view);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	/** The sort entries on the wheel. */
	private class SortWheelAdapter extends AbstractWheelTextAdapter {
		protected SortWheelAdapter(Context context) {
			// Each entry is a wheel_item_time row whose time_item TextView shows the label.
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

	@Override
	public void onResume() {
		super.onResume();
		pushCurrentToStack();
	}

	@Override
	public void onStop() {
		super.onStop();
		// The image loader is stopped only when another screen of the app was opened (navLaunched
		// 1); other stops let loading continue.
		if (navLaunched == 1) {
			listAdapter.imageLoader.stop();
			navLaunched = 0;
		}
	}
}
