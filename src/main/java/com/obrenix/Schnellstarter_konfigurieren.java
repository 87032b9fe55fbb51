/*
 * Lets the user fill up to four quick-start slots, each an icon plus a module name, chosen from
 * two scroll wheels. onCreate binds the four slot rows into parallel arrays, wires the back and
 * save buttons, and calls populateView. populateView reads the stored entries and module flags
 * from db, fills the visible slots, and rebuilds both wheel adapters. saveSelection stores the
 * current wheel choice through db and then calls populateView again, so every change redraws the
 * whole screen. onStop frees the decoded bitmaps only when the static navLaunched flag is 1, and
 * then clears that flag.
 */
package com.obrenix;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kbm.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

import obtefen.NewViewContent;

/**
 * Slot i (0 to 3) always shows stored entry i + 1, because populateView skips element 0 of both
 * arrays returned by getQuickstartEntries.
 */
public class Schnellstarter_konfigurieren extends NavigationActivity {
	/**
	 * Because this is a field initializer, it runs during construction, so the listener exists
	 * before onCreate registers it on both wheels.
	 */
	OnWheelScrollListener scrollListener = new WheelScrollListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.schnellstarter_konfigurieren);

		contentView = (NewViewContent) this.findViewById(R.id.view_content);
		applyBackground(activity);
		initHomeButton(activity);

		menuButton = (ImageView) this.findViewById(R.id.btn_menu);
		menuButton.setVisibility(View.INVISIBLE);

		shortcutImage1 = (ImageView) this
				.findViewById(R.id.schnellstart_image_1);
		shortcutImage2 = (ImageView) this
				.findViewById(R.id.schnellstart_image_2);
		shortcutImage3 = (ImageView) this
				.findViewById(R.id.schnellstart_image_3);
		shortcutImage4 = (ImageView) this
				.findViewById(R.id.schnellstart_image_4);

		deleteButton1 = (ImageView) this.findViewById(R.id.deleteElement_1);
		deleteButton2 = (ImageView) this.findViewById(R.id.deleteElement_2);
		deleteButton3 = (ImageView) this.findViewById(R.id.deleteElement_3);
		deleteButton4 = (ImageView) this.findViewById(R.id.deleteElement_4);

		shortcutText1 = (TextView) this.findViewById(R.id.schnellstart_text_1);
		shortcutText2 = (TextView) this.findViewById(R.id.schnellstart_text_2);
		shortcutText3 = (TextView) this.findViewById(R.id.schnellstart_text_3);
		shortcutText4 = (TextView) this.findViewById(R.id.schnellstart_text_4);

		// The header text colour goes to the no-module message and the four slot labels. The
		// header background goes to the four divider lines.
		setHeaderTextColor(activity, R.id.tv_kein_modul);
		setHeaderTextColor(activity, R.id.schnellstart_text_1);
		setHeaderTextColor(activity, R.id.schnellstart_text_2);
		setHeaderTextColor(activity, R.id.schnellstart_text_3);
		setHeaderTextColor(activity, R.id.schnellstart_text_4);

		setHeaderBackground(activity, R.id.line_1);
		setHeaderBackground(activity, R.id.line_2);
		setHeaderBackground(activity, R.id.line_3);
		setHeaderBackground(activity, R.id.line_4);

		shortcutElement1 = (RelativeLayout) this
				.findViewById(R.id.schnellstart_element_1);
		shortcutElement2 = (RelativeLayout) this
				.findViewById(R.id.schnellstart_element_2);
		shortcutElement3 = (RelativeLayout) this
				.findViewById(R.id.schnellstart_element_3);
		shortcutElement4 = (RelativeLayout) this
				.findViewById(R.id.schnellstart_element_4);

		noModuleLayout = (RelativeLayout) this.findViewById(R.id.kein_modul);

		// These are parallel slot arrays. populateView writes every slot through them rather than
		// through the numbered fields, so all four must keep the order 1, 2, 3, 4, or an icon,
		// label, row and delete button from different slots would be paired.
		ImageView[] myIVs = { shortcutImage1, shortcutImage2, shortcutImage3,
				shortcutImage4 };
		TextView[] myTVs = { shortcutText1, shortcutText2, shortcutText3,
				shortcutText4 };
		RelativeLayout[] myRls = { shortcutElement1, shortcutElement2,
				shortcutElement3, shortcutElement4 };
		ImageView[] myDBs = { deleteButton1, deleteButton2, deleteButton3,
				deleteButton4 };

		iconViews = myIVs;
		labelViews = myTVs;
		elementLayouts = myRls;
		deleteButtons = myDBs;

		db.getModuleFlags();

		backButton = (ImageView) this.findViewById(R.id.btnZurueck);
		backButton.setOnClickListener(new QuickStarterClickListener(this));
		backButton.setOnTouchListener(new EdTouchHighlightListener(this));

		saveButton = (ImageView) this.findViewById(R.id.btnUebernehmen);
		saveButton.setOnClickListener(new SaveQuickstartClickListener(this));
		saveButton.setOnTouchListener(new FdTouchHighlightListener(this));

		// The source PNGs are treated as 240 dpi and scaled to the screen density. For example, on
		// a 480 dpi screen a 48-pixel-wide file decodes to 96 pixels; at 240 dpi it stays 48.
		decodeOptions = new BitmapFactory.Options();
		decodeOptions.inDensity = 240;
		decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
		decodeOptions.inScaled = true;

		// These are set on the WheelView class itself, before either wheel receives listeners or
		// an adapter.
		kankan.wheel.widget.WheelView.a = 0;
		kankan.wheel.widget.WheelView.b = 5;	

		// Both wheels are non-cyclic, so scrolling stops at the first and last item instead of
		// wrapping around.
		iconWheel = findWheel(R.id.iconWheel);
		iconWheel.addChangingListener(changeListener);
		iconWheel.addScrollingListener(scrollListener);
		iconWheel.setCyclic(false);

		activityWheel = findWheel(R.id.activityWheel);
		activityWheel.addChangingListener(changeListener);
		activityWheel.addScrollingListener(scrollListener);
		activityWheel.setCyclic(false);

		// This must run after the slot arrays and both wheels are set up, because it writes into
		// those arrays and sets both wheel adapters.
		populateView();

		// The button images come from the app's files directory. If either file is missing, the
		// constructor throws before any decoding happens, so neither button image is replaced.
		try {
			FileInputStream f1 = new FileInputStream(getFilesDir()
					+ "/image_pakage_data/Button/btn_zurueck@2x.png");
			FileInputStream f2 = new FileInputStream(getFilesDir()
					+ "/image_pakage_data/Button/btn_speichern@2x.png");

			backIcon = BitmapFactory.decodeStream(f1, null, decodeOptions);
			backButton.setImageBitmap(backIcon);

			saveIcon = BitmapFactory.decodeStream(f2, null, decodeOptions);
			saveButton.setImageBitmap(saveIcon);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStop() {
		super.onStop();

		// Cleanup happens only when navLaunched is 1. Resetting it to 0 at the end makes a later
		// onStop skip the recycling until something sets the flag again.
		if (NavigationActivity.navLaunched == 1) {

			// The views are passed to releaseImageView first, and only then are the bitmaps they
			// may display recycled.
			releaseImageView(backButton);
			releaseImageView(saveButton);

			releaseImageView(shortcutImage1);
			releaseImageView(shortcutImage2);
			releaseImageView(shortcutImage3);
			releaseImageView(shortcutImage4);

			releaseImageView(deleteButton1);
			releaseImageView(deleteButton2);
			releaseImageView(deleteButton3);
			releaseImageView(deleteButton4);

			// Each bitmap is recycled only if it is non-null, and its field is then set to null,
			// so a second pass cannot recycle the same bitmap twice.
			if (backIcon != null) {
				backIcon.recycle(); // recycle Bitmap
				backIcon = null;
			}

			if (saveIcon != null) {
				saveIcon.recycle(); // recycle Bitmap
				saveIcon = null;
			}

			if (cachedBitmap1 != null) {
				cachedBitmap1.recycle(); // recycle Bitmap
				cachedBitmap1 = null;
			}

			if (cachedBitmap2 != null) {
				cachedBitmap2.recycle(); // recycle Bitmap
				cachedBitmap2 = null;
			}

			if (cachedBitmap3 != null) {
				cachedBitmap3.recycle(); // recycle Bitmap
				cachedBitmap3 = null;
			}

			if (cachedBitmap4 != null) {
				cachedBitmap4.recycle(); // recycle Bitmap
				cachedBitmap4 = null;
			}

			if (cachedBitmap5 != null) {
				cachedBitmap5.recycle(); // recycle Bitmap
				cachedBitmap5 = null;
			}

			if (deleteIcon != null) {
				deleteIcon.recycle(); // recycle Bitmap
				deleteIcon = null;
			}

			System.gc(); // Call GC
			navLaunched = 0;
		}

	}

	int currentIndex = 0;
	ImageView menuButton, backButton, saveButton;
	WheelView iconWheel, activityWheel;
	/**
	 * Index i matches selectionFlags[i] from db.getModuleFlags(). There are 30 names, so a flags
	 * array longer than 30 would index past this array in populateView.
	 */
	String[] menuItemNames = { "Fahrzeuge", "Parkplatz", "Probefahrt",
			"Fahrzeugankauf", "24h Servicetermin", "Servicetermin",
			"Reparaturanfrage", "Diagnose", "Gutscheine", "Ansprechpartner",
			"Über uns", "Standorte", "Bewertung", "Empfehlung", "Impressum",
			"Events", "News", "Serviceaktion", "Fotogalerie", "Notruf",
			"Parkplatzassistent", "Parkuhr", "Unfallhilfe", "Bußgeldrechner",
			"Schadenmeldung", "Taschenlampe", "Batteriemonitor", "Scanner",
			"Wetter", "Videogalerie" };
	/**
	 * activityNames holds the names offered on the activity wheel and is rebuilt by each
	 * populateView. Because it comes from split, it is never a zero-length array; when no module
	 * is left, it is the single empty string.
	 */
	String[] activityNames, selectionFlags;
	/**
	 * navIcons is filled by the NavIconAdapter constructor with 44 entries. Index k holds the icon
	 * from file k + 1, which is the same number saveSelection stores.
	 */
	Bitmap[] navIcons;
	Activity activity = this;
	/**
	 * These decode options are shared. onCreate, populateView and the NavIconAdapter constructor
	 * each replace them with identical settings.
	 */
	BitmapFactory.Options decodeOptions;
	boolean dirty = false;
	Bitmap cachedBitmap1, cachedBitmap2, cachedBitmap3, cachedBitmap4,
			cachedBitmap5;

	ImageView shortcutImage1, shortcutImage2, shortcutImage3, shortcutImage4,
			deleteButton1, deleteButton2, deleteButton3, deleteButton4;
	ImageView[] iconViews, deleteButtons;
	TextView shortcutText1, shortcutText2, shortcutText3, shortcutText4;
	TextView[] labelViews;
	RelativeLayout shortcutElement1, shortcutElement2, shortcutElement3,
			shortcutElement4, noModuleLayout;
	RelativeLayout[] elementLayouts;

	/**
	 * The NavIconAdapter constructor fills navIcon1 to navIcon44 in file order 1 to 44.
	 */
	Bitmap backIcon, saveIcon, deleteIcon, navIcon1, navIcon2, navIcon3,
			navIcon4, navIcon5, navIcon6, navIcon7, navIcon8, navIcon9,
			navIcon10, navIcon11, navIcon12, navIcon13, navIcon14, navIcon15,
			navIcon16, navIcon17, navIcon18, navIcon19, navIcon20, navIcon21,
			navIcon22, navIcon23, navIcon24, navIcon25, navIcon26, navIcon27,
			navIcon28, navIcon29, navIcon30, navIcon31, navIcon32, navIcon33,
			navIcon34, navIcon35, navIcon36, navIcon37, navIcon38, navIcon39,
			navIcon40, navIcon41, navIcon42, navIcon43, navIcon44;

	/**
	 * Rebuilds the whole screen from db. It works out which flagged modules are not yet stored,
	 * fills slots 0 to 3 from the stored entries, hides unused slots, and installs fresh adapters
	 * on both wheels.
	 */
	final void populateView() {
		try {
			decodeOptions = new BitmapFactory.Options();
			decodeOptions.inDensity = 240;
			decodeOptions.inTargetDensity = getResources()
					.getDisplayMetrics().densityDpi;
			decodeOptions.inScaled = true;

			String tmpString = "";
			// The list has two arrays. Element 0 holds icon numbers, used as file-name prefixes,
			// and element 1 holds module names, used as labels. Entry k is the pair at index k in
			// both arrays.
			ArrayList<String[]> test = db.getQuickstartEntries();

			selectionFlags = db.getModuleFlags();
			// Each module whose flag is "1" is appended to a ";"-joined list unless its name is
			// already among the stored names. For example, flags "1" at 0 and 2 with stored names
			// {x, "Fahrzeuge"} give tmpString "Probefahrt".
			for (int i = 0; i < selectionFlags.length; i++) {
				if (selectionFlags[i].equals("1")) {

					// Stored-name arrays of length 2 to 5 are compared at indexes 1 to length−1,
					// skipping index 0.
					if (test.get(1).length == 2) {
						if (menuItemNames[i].equals(test.get(1)[1])) {
							//Do nothing.
						} else {
							if (tmpString.equals("")) {
								tmpString = menuItemNames[i];
							} else {
								tmpString = tmpString + ";" + menuItemNames[i];
							}
						}
					} else if (test.get(1).length == 3) {
						if (menuItemNames[i].equals(test.get(1)[1])
								|| menuItemNames[i].equals(test.get(1)[2])) {
							//Do nothing.
						} else {
							if (tmpString.equals("")) {
								tmpString = menuItemNames[i];
							} else {
								tmpString = tmpString + ";" + menuItemNames[i];
							}
						}
					} else if (test.get(1).length == 4) {
						if (menuItemNames[i].equals(test.get(1)[1])
								|| menuItemNames[i].equals(test.get(1)[2])
								|| menuItemNames[i].equals(test.get(1)[3])) {
							//Do nothing.
						} else {
							if (tmpString.equals("")) {
								tmpString = menuItemNames[i];
							} else {
								tmpString = tmpString + ";" + menuItemNames[i];
							}
						}
					} else if (test.get(1).length == 5) {
						if (menuItemNames[i].equals(test.get(1)[1])
								|| menuItemNames[i].equals(test.get(1)[2])
								|| menuItemNames[i].equals(test.get(1)[3])
								|| menuItemNames[i].equals(test.get(1)[4])) {
							//Do nothing.
						} else {
							if (tmpString.equals("")) {
								tmpString = menuItemNames[i];
							} else {
								tmpString = tmpString + ";" + menuItemNames[i];
							}
						}
					} else {
						// For any other length (0, 1, or more than 5), only element 0 is compared,
						// and only if it exists. A length-0 array excludes nothing.
						if (test.get(1).length > 0 && menuItemNames[i].equals(test.get(1)[0])) {
							//Do nothing.
						} else {
							if (tmpString.equals("")) {
								tmpString = menuItemNames[i];
							} else {
								tmpString = tmpString + ";" + menuItemNames[i];
							}
						}
					}
				}
			}

			// When no module qualifies, "".split(";") yields one empty string rather than an empty
			// array. saveSelection checks for that empty string.
			activityNames = tmpString.split(";");

			Bitmap cachedBitmap = null;

			// All three use height 0 with a weight. Weight 0 collapses a row, weight 1 gives each
			// slot an equal share, and weight 4 lets the no-module message take the space of four
			// slots.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					0, 0.0f);

			LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					0, 1f);

			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					0, 4f);

			// If either stored array is empty, nothing can be shown, so the no-module message
			// takes the space and all four slots collapse.
			if (test.get(0).length == 0 || test.get(1).length == 0) {
				noModuleLayout.setLayoutParams(params2);
				shortcutElement1.setLayoutParams(params);
				shortcutElement2.setLayoutParams(params);
				shortcutElement3.setLayoutParams(params);
				shortcutElement4.setLayoutParams(params);
			} else {
				noModuleLayout.setLayoutParams(params);
				shortcutElement1.setLayoutParams(params1);
				shortcutElement2.setLayoutParams(params1);
				shortcutElement3.setLayoutParams(params1);
				shortcutElement4.setLayoutParams(params1);

				// The delete icon is decoded once per call and the same bitmap is shared by every
				// filled slot.
				FileInputStream isDeleteIcon = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Button/btn_loeschen@2x.png");
				deleteIcon = BitmapFactory.decodeStream(isDeleteIcon, null,
						decodeOptions);
				isDeleteIcon.close();

				// The size is 48 by 36 scaled pixels. For example, a scaled density of 2.0 gives
				// 96 by 72 pixels.
				RelativeLayout.LayoutParams paramsDeleteButton = new RelativeLayout.LayoutParams(
						(int) TypedValue.applyDimension(
								TypedValue.COMPLEX_UNIT_SP, 48,
								getResources().getDisplayMetrics()),
						(int) TypedValue.applyDimension(
								TypedValue.COMPLEX_UNIT_SP, 36,
								getResources().getDisplayMetrics()));

				// With n icon numbers, this runs n − 1 times, and slot i takes entry j = i + 1.
				// The slot arrays have four entries, so n must not exceed 5.
				for (int i = 0; i < test.get(0).length - 1; i++) {

					int j = i + 1;

					// If either value is null or the literal string "null", the slot is left
					// untouched. A later step may still hide it, based on the raw count.
					if (test.get(0)[j] == null) {

					} else if (test.get(1)[j] == null) {

					} else if (test.get(0)[j].equals("null")) {

					} else if (test.get(1)[j].equals("null")) {

					} else {

						// A design value of "0" selects the "-schwarz" icon file; any other value
						// selects "-weiss". The stored icon number forms the file-name prefix.
						FileInputStream is = appData.getDesignValues()[5].equals("0") ? 
								new FileInputStream(getFilesDir()
										+ "/image_pakage_data/Navigation/"
										+ test.get(0)[j] + "-schwarz@2x.png") :
											new FileInputStream(getFilesDir()
													+ "/image_pakage_data/Navigation/"
													+ test.get(0)[j] + "-weiss@2x.png");

						cachedBitmap = BitmapFactory.decodeStream(is, null,
								decodeOptions);
						is.close();
						iconViews[i].setLayoutParams(paramsDeleteButton);
						iconViews[i].setImageBitmap(cachedBitmap);

						// The stored name "Inzahlungnahme" is shown as "Fahrzeugankauf".
						// saveSelection applies the reverse mapping before storing.
						if (test.get(1)[j].equals("Inzahlungnahme")) {
							labelViews[i].setText("Fahrzeugankauf");
						} else {
							labelViews[i].setText(test.get(1)[j]);
						}

						elementLayouts[i].setVisibility(View.VISIBLE);

						deleteButtons[i].setImageBitmap(deleteIcon);
						// The listener receives the entry list and the entry index j, not the slot
						// index i.
						deleteButtons[i]
								.setOnClickListener(new DeleteShortcutListener(
										this, test, j));
						deleteButtons[i].setOnTouchListener(new ColorFilterTouchListener(this, j));
						
						// When the fourth slot (i == 3) is filled, saving is disabled and the
						// button is greyed with a translucent white overlay (alpha 136 of 255).
						// Fewer filled slots re-enable it. The last processed entry decides the
						// final state.
						if(i==3){
							saveButton.setEnabled(false);
							saveButton.setColorFilter(Color.argb(136, 255, 255, 255),PorterDuff.Mode.SRC_ATOP);
						}else if(i<3){
							saveButton.setEnabled(true);
							saveButton.clearColorFilter();
						}
					}
				}
			}

			// This is the number of stored entries, including any that were skipped above. A list
			// with no stored pair still carries element 0, giving 0.
			int empty = test.get(0).length - 1;

			if (empty <= 0) {
				noModuleLayout.setLayoutParams(params2);
				elementLayouts[0].setLayoutParams(params);
				elementLayouts[1].setLayoutParams(params);
				elementLayouts[2].setLayoutParams(params);
				elementLayouts[3].setLayoutParams(params);
				elementLayouts[0].setVisibility(View.INVISIBLE);
				elementLayouts[1].setVisibility(View.INVISIBLE);
				elementLayouts[2].setVisibility(View.INVISIBLE);
				elementLayouts[3].setVisibility(View.INVISIBLE);
			} else {
				// The unused trailing slots are hidden. For example, an icon array of length 3
				// gives empty = 2, so slots 2 and 3 become invisible.
				for (; empty < 4; empty++) {
					elementLayouts[empty].setVisibility(View.INVISIBLE);
				}
			}

		} catch (IOException e1) {
			// Any IOException, including a missing icon file, abandons the rest of the slot
			// update. Both wheel adapters below are still rebuilt.
			e1.printStackTrace();
			
		}

		// A new NavIconAdapter decodes all 44 icon files again, so every populateView call repeats
		// that work.
		iconWheel
				.setViewAdapter(new Schnellstarter_konfigurieren.NavIconAdapter(this));
		activityWheel
				.setViewAdapter(new Schnellstarter_konfigurieren.ActivityNameAdapter(
						this));
	}

	/**
	 * Stores the pair currently shown on the two wheels as a new quick-start entry, then redraws.
	 * Both wheels are read by id on each use, through findWheel.
	 */
	final void saveSelection() {
		// "Fahrzeugankauf" is rewritten in place to the stored name "Inzahlungnahme". The mutation
		// is harmless because populateView rebuilds the array.
		if (activityNames[findWheel(R.id.activityWheel).getCurrentItem()]
				.equals("Fahrzeugankauf")) {
			activityNames[findWheel(R.id.activityWheel).getCurrentItem()] = "Inzahlungnahme";
		}

		// An empty entry means no module is left to add, so nothing is stored.
		if (activityNames[findWheel(R.id.activityWheel).getCurrentItem()].equals("")) {
			return;
		}

		db.saveQuickstartEntry("" + (findWheel(R.id.iconWheel).getCurrentItem() + 1),
				activityNames[findWheel(R.id.activityWheel).getCurrentItem()]);

		// If the saved name is returned by getQuickstartEntries, populateView leaves it out, so
		// the list shrinks by one. Stepping back one item over 2000 ms moves the wheel off the
		// saved position, except at position 0.
		if (findWheel(R.id.activityWheel).getCurrentItem() != 0) {
			findWheel(R.id.activityWheel).scroll(-1, 2000);
		}

		// populateView runs after the store, so the new entry appears in a slot and drops out of
		// the activity wheel.
		populateView();
	}

	/**
	 * Iconadapter
	 */
	private class NavIconAdapter extends kankan.wheel.widget.a.a_2 {
		// Context
		private Context context;
		/**
		 * Each wheel icon uses the same 48 by 36 sp size as the slot icons.
		 */
		LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
				(int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_SP, 48,
						getResources().getDisplayMetrics()),
						(int) TypedValue.applyDimension(
								TypedValue.COMPLEX_UNIT_SP, 36,
								getResources().getDisplayMetrics()));
		/**
		 * Soft references to the 44 icons, one per wheel index.
		 */
		private List<SoftReference<Bitmap>> bitmapCache;

		// Constructor
		public NavIconAdapter(Context context) {

			// Items are centred vertically inside the wheel row.
			itemParams.gravity = Gravity.CENTER_VERTICAL;

			this.context = context;
			// This replaces the outer decode options rather than keeping its own copy.
			decodeOptions = new BitmapFactory.Options();
			decodeOptions.inDensity = 240;
			decodeOptions.inTargetDensity = getResources()
					.getDisplayMetrics().densityDpi;
			decodeOptions.inScaled = true;
			try {
				// Inside this try block, navIcon1 to navIcon44 are local streams that shadow the
				// outer Bitmap fields of the same names. That is why the decoded results are
				// assigned through Schnellstarter_konfigurieren.this.
				FileInputStream navIcon1 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/1-schwarz@2x.png");
				FileInputStream navIcon2 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/2-schwarz@2x.png");
				FileInputStream navIcon3 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/3-schwarz@2x.png");
				FileInputStream navIcon4 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/4-schwarz@2x.png");
				FileInputStream navIcon5 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/5-schwarz@2x.png");
				FileInputStream navIcon6 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/6-schwarz@2x.png");
				FileInputStream navIcon7 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/7-schwarz@2x.png");
				FileInputStream navIcon8 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/8-schwarz@2x.png");
				FileInputStream navIcon9 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/9-schwarz@2x.png");
				FileInputStream navIcon10 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/10-schwarz@2x.png");
				FileInputStream navIcon11 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/11-schwarz@2x.png");
				FileInputStream navIcon12 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/12-schwarz@2x.png");
				FileInputStream navIcon13 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/13-schwarz@2x.png");
				FileInputStream navIcon14 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/14-schwarz@2x.png");
				FileInputStream navIcon15 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/15-schwarz@2x.png");
				FileInputStream navIcon16 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/16-schwarz@2x.png");
				FileInputStream navIcon17 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/17-schwarz@2x.png");
				FileInputStream navIcon18 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/18-schwarz@2x.png");
				FileInputStream navIcon19 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/19-schwarz@2x.png");
				FileInputStream navIcon20 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/20-schwarz@2x.png");
				FileInputStream navIcon21 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/21-schwarz@2x.png");
				FileInputStream navIcon22 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/22-schwarz@2x.png");
				FileInputStream navIcon23 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/23-schwarz@2x.png");
				FileInputStream navIcon24 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/24-schwarz@2x.png");
				FileInputStream navIcon25 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/25-schwarz@2x.png");
				FileInputStream navIcon26 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/26-schwarz@2x.png");
				FileInputStream navIcon27 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/27-schwarz@2x.png");
				FileInputStream navIcon28 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/28-schwarz@2x.png");
				FileInputStream navIcon29 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/29-schwarz@2x.png");
				FileInputStream navIcon30 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/30-schwarz@2x.png");
				FileInputStream navIcon31 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/31-schwarz@2x.png");
				FileInputStream navIcon32 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/32-schwarz@2x.png");
				FileInputStream navIcon33 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/33-schwarz@2x.png");
				FileInputStream navIcon34 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/34-schwarz@2x.png");
				FileInputStream navIcon35 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/35-schwarz@2x.png");
				FileInputStream navIcon36 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/36-schwarz@2x.png");
				FileInputStream navIcon37 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/37-schwarz@2x.png");
				FileInputStream navIcon38 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/38-schwarz@2x.png");
				FileInputStream navIcon39 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/39-schwarz@2x.png");
				FileInputStream navIcon40 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/40-schwarz@2x.png");
				FileInputStream navIcon41 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/41-schwarz@2x.png");
				FileInputStream navIcon42 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/42-schwarz@2x.png");
				FileInputStream navIcon43 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/43-schwarz@2x.png");
				FileInputStream navIcon44 = new FileInputStream(getFilesDir()
						+ "/image_pakage_data/Navigation/44-schwarz@2x.png");

				Bitmap bm1 = BitmapFactory.decodeStream(navIcon1, null,
						decodeOptions);
				Bitmap bm2 = BitmapFactory.decodeStream(navIcon2, null,
						decodeOptions);
				Bitmap bm3 = BitmapFactory.decodeStream(navIcon3, null,
						decodeOptions);
				Bitmap bm4 = BitmapFactory.decodeStream(navIcon4, null,
						decodeOptions);
				Bitmap bm5 = BitmapFactory.decodeStream(navIcon5, null,
						decodeOptions);
				Bitmap bm6 = BitmapFactory.decodeStream(navIcon6, null,
						decodeOptions);
				Bitmap bm7 = BitmapFactory.decodeStream(navIcon7, null,
						decodeOptions);
				Bitmap bm8 = BitmapFactory.decodeStream(navIcon8, null,
						decodeOptions);
				Bitmap bm9 = BitmapFactory.decodeStream(navIcon9, null,
						decodeOptions);
				Bitmap bm10 = BitmapFactory.decodeStream(navIcon10, null,
						decodeOptions);
				Bitmap bm11 = BitmapFactory.decodeStream(navIcon11, null,
						decodeOptions);
				Bitmap bm12 = BitmapFactory.decodeStream(navIcon12, null,
						decodeOptions);
				Bitmap bm13 = BitmapFactory.decodeStream(navIcon13, null,
						decodeOptions);
				Bitmap bm14 = BitmapFactory.decodeStream(navIcon14, null,
						decodeOptions);
				Bitmap bm15 = BitmapFactory.decodeStream(navIcon15, null,
						decodeOptions);
				Bitmap bm16 = BitmapFactory.decodeStream(navIcon16, null,
						decodeOptions);
				Bitmap bm17 = BitmapFactory.decodeStream(navIcon17, null,
						decodeOptions);
				Bitmap bm18 = BitmapFactory.decodeStream(navIcon18, null,
						decodeOptions);
				Bitmap bm19 = BitmapFactory.decodeStream(navIcon19, null,
						decodeOptions);
				Bitmap bm20 = BitmapFactory.decodeStream(navIcon20, null,
						decodeOptions);
				Bitmap bm21 = BitmapFactory.decodeStream(navIcon21, null,
						decodeOptions);
				Bitmap bm22 = BitmapFactory.decodeStream(navIcon22, null,
						decodeOptions);
				Bitmap bm23 = BitmapFactory.decodeStream(navIcon23, null,
						decodeOptions);
				Bitmap bm24 = BitmapFactory.decodeStream(navIcon24, null,
						decodeOptions);
				Bitmap bm25 = BitmapFactory.decodeStream(navIcon25, null,
						decodeOptions);
				Bitmap bm26 = BitmapFactory.decodeStream(navIcon26, null,
						decodeOptions);
				Bitmap bm27 = BitmapFactory.decodeStream(navIcon27, null,
						decodeOptions);
				Bitmap bm28 = BitmapFactory.decodeStream(navIcon28, null,
						decodeOptions);
				Bitmap bm29 = BitmapFactory.decodeStream(navIcon29, null,
						decodeOptions);
				Bitmap bm30 = BitmapFactory.decodeStream(navIcon30, null,
						decodeOptions);
				Bitmap bm31 = BitmapFactory.decodeStream(navIcon31, null,
						decodeOptions);
				Bitmap bm32 = BitmapFactory.decodeStream(navIcon32, null,
						decodeOptions);
				Bitmap bm33 = BitmapFactory.decodeStream(navIcon33, null,
						decodeOptions);
				Bitmap bm34 = BitmapFactory.decodeStream(navIcon34, null,
						decodeOptions);
				Bitmap bm35 = BitmapFactory.decodeStream(navIcon35, null,
						decodeOptions);
				Bitmap bm36 = BitmapFactory.decodeStream(navIcon36, null,
						decodeOptions);
				Bitmap bm37 = BitmapFactory.decodeStream(navIcon37, null,
						decodeOptions);
				Bitmap bm38 = BitmapFactory.decodeStream(navIcon38, null,
						decodeOptions);
				Bitmap bm39 = BitmapFactory.decodeStream(navIcon39, null,
						decodeOptions);
				Bitmap bm40 = BitmapFactory.decodeStream(navIcon40, null,
						decodeOptions);
				Bitmap bm41 = BitmapFactory.decodeStream(navIcon41, null,
						decodeOptions);
				Bitmap bm42 = BitmapFactory.decodeStream(navIcon42, null,
						decodeOptions);
				Bitmap bm43 = BitmapFactory.decodeStream(navIcon43, null,
						decodeOptions);
				Bitmap bm44 = BitmapFactory.decodeStream(navIcon44, null,
						decodeOptions);

				// Each stream is closed only after all 44 have been decoded.
				for (FileInputStream stream : new FileInputStream[] { navIcon1, navIcon2,
						navIcon3, navIcon4, navIcon5, navIcon6, navIcon7,
						navIcon8, navIcon9, navIcon10, navIcon11, navIcon12,
						navIcon13, navIcon14, navIcon15, navIcon16, navIcon17,
						navIcon18, navIcon19, navIcon20, navIcon21, navIcon22,
						navIcon23, navIcon24, navIcon25, navIcon26, navIcon27,
						navIcon28, navIcon29, navIcon30, navIcon31, navIcon32,
						navIcon33, navIcon34, navIcon35, navIcon36, navIcon37,
						navIcon38, navIcon39, navIcon40, navIcon41, navIcon42,
						navIcon43, navIcon44 }) {
					stream.close();
				}

				// The outer fields are assigned only after every file has opened and decoded. A
				// missing file therefore leaves all 44 fields as they were before this call.
				Schnellstarter_konfigurieren.this.navIcon1 = bm1;
				Schnellstarter_konfigurieren.this.navIcon2 = bm2;
				Schnellstarter_konfigurieren.this.navIcon3 = bm3;
				Schnellstarter_konfigurieren.this.navIcon4 = bm4;
				Schnellstarter_konfigurieren.this.navIcon5 = bm5;
				Schnellstarter_konfigurieren.this.navIcon6 = bm6;
				Schnellstarter_konfigurieren.this.navIcon7 = bm7;
				Schnellstarter_konfigurieren.this.navIcon8 = bm8;
				Schnellstarter_konfigurieren.this.navIcon9 = bm9;
				Schnellstarter_konfigurieren.this.navIcon10 = bm10;
				Schnellstarter_konfigurieren.this.navIcon11 = bm11;
				Schnellstarter_konfigurieren.this.navIcon12 = bm12;
				Schnellstarter_konfigurieren.this.navIcon13 = bm13;
				Schnellstarter_konfigurieren.this.navIcon14 = bm14;
				Schnellstarter_konfigurieren.this.navIcon15 = bm15;
				Schnellstarter_konfigurieren.this.navIcon16 = bm16;
				Schnellstarter_konfigurieren.this.navIcon17 = bm17;
				Schnellstarter_konfigurieren.this.navIcon18 = bm18;
				Schnellstarter_konfigurieren.this.navIcon19 = bm19;
				Schnellstarter_konfigurieren.this.navIcon20 = bm20;
				Schnellstarter_konfigurieren.this.navIcon21 = bm21;
				Schnellstarter_konfigurieren.this.navIcon22 = bm22;
				Schnellstarter_konfigurieren.this.navIcon23 = bm23;
				Schnellstarter_konfigurieren.this.navIcon24 = bm24;
				Schnellstarter_konfigurieren.this.navIcon25 = bm25;
				Schnellstarter_konfigurieren.this.navIcon26 = bm26;
				Schnellstarter_konfigurieren.this.navIcon27 = bm27;
				Schnellstarter_konfigurieren.this.navIcon28 = bm28;
				Schnellstarter_konfigurieren.this.navIcon29 = bm29;
				Schnellstarter_konfigurieren.this.navIcon30 = bm30;
				Schnellstarter_konfigurieren.this.navIcon31 = bm31;
				Schnellstarter_konfigurieren.this.navIcon32 = bm32;
				Schnellstarter_konfigurieren.this.navIcon33 = bm33;
				Schnellstarter_konfigurieren.this.navIcon34 = bm34;
				Schnellstarter_konfigurieren.this.navIcon35 = bm35;
				Schnellstarter_konfigurieren.this.navIcon36 = bm36;
				Schnellstarter_konfigurieren.this.navIcon37 = bm37;
				Schnellstarter_konfigurieren.this.navIcon38 = bm38;
				Schnellstarter_konfigurieren.this.navIcon39 = bm39;
				Schnellstarter_konfigurieren.this.navIcon40 = bm40;
				Schnellstarter_konfigurieren.this.navIcon41 = bm41;
				Schnellstarter_konfigurieren.this.navIcon42 = bm42;
				Schnellstarter_konfigurieren.this.navIcon43 = bm43;
				Schnellstarter_konfigurieren.this.navIcon44 = bm44;

			} catch (IOException e) {
				e.printStackTrace();
			}

			// Outside the try block the locals are out of scope, so these names refer to the outer
			// Bitmap fields again, which may be null if no load has succeeded yet.
			Bitmap navIcons[] = { navIcon1, navIcon2, navIcon3, navIcon4,
					navIcon5, navIcon6, navIcon7, navIcon8, navIcon9, navIcon10,
					navIcon11, navIcon12, navIcon13, navIcon14, navIcon15,
					navIcon16, navIcon17, navIcon18, navIcon19, navIcon20,
					navIcon21, navIcon22, navIcon23, navIcon24, navIcon25,
					navIcon26, navIcon27, navIcon28, navIcon29, navIcon30,
					navIcon31, navIcon32, navIcon33, navIcon34, navIcon35,
					navIcon36, navIcon37, navIcon38, navIcon39, navIcon40,
					navIcon41, navIcon42, navIcon43, navIcon44 };

			Schnellstarter_konfigurieren.this.navIcons = navIcons;

			// While the outer navIcons array holds strong references, these soft references cannot
			// be cleared.
			bitmapCache = new ArrayList<SoftReference<Bitmap>>(navIcons.length);

			for (int i = 0; i < navIcons.length; i++) {
				bitmapCache.add(new SoftReference<Bitmap>(navIcons[i]));
			}
		}

		// Count items
		@Override
		public int getItemsCount() {
			// This is always 44, the size of the array built in the constructor.
			return navIcons.length;
		}

		// Get item view
		@Override
		public View a(int index, View cachedView, ViewGroup parent) {

			// A recycled item view is reused as-is. Only a newly created ImageView needs the item
			// layout parameters.
			ImageView img;
			if (cachedView != null) {
				img = (ImageView) cachedView;
			} else {
				img = new ImageView(context);
				img.setLayoutParams(itemParams);
			}
			// If the soft reference has been cleared, the bitmap is taken again from navIcons and
			// rewrapped at the same index, so the cache keeps one entry per icon.
			Bitmap bitmap = bitmapCache.get(index).get();

			if (bitmap == null) {
				bitmap = navIcons[index];
				bitmapCache.set(index, new SoftReference<Bitmap>(bitmap));
			}

			img.setImageBitmap(bitmap);

			return img;
		}
	}

	/**
	 * Activity adapter
	 */
	private class ActivityNameAdapter extends AbstractWheelTextAdapter {

		// Constructor
		protected ActivityNameAdapter(Context context) {
			// Each name is inflated from R.layout.wheel_item_time, and its text is written into
			// the view R.id.time_item.
			super(context, R.layout.wheel_item_time, 0);
			setItemTextResource(R.id.time_item);
		}

		// Count items
		@Override
		public int getItemsCount() {
			// This is at least 1, because activityNames always comes from split. The single item
			// may be the empty string.
			return activityNames.length;
		}

		// Get text item
		@Override
		protected CharSequence getItemText(int index) {
			return activityNames[index];
		}

	}

	/**
	 * This looks the wheel up by id on each call instead of using the iconWheel or activityWheel
	 * fields.
	 */
	private WheelView findWheel(int id) {
		return (WheelView) findViewById(id);
	}

	/**
	 * Because this is a field initializer, the listener exists before onCreate adds it to both
	 * wheels.
	 */
	private OnWheelChangedListener changeListener = new SchnellstarterWheelChangeListener(this);
}
