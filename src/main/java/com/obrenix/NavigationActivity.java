/*
 * Base activity that the app's screens extend, supplying the slide-out side navigation, the quick
 * launcher ("Schnellstarter"), a back stack of screen classes and the loading and release of icon
 * bitmaps. buildNavigation reads the custom navigation table or falls back to one of six fixed
 * menus; each show*Menu method fills the parallel arrays menuTargets, menuIcons, menuLabels and
 * enabledFlags, which buildNavigation then turns into table rows. Many fields are static, so
 * navOpen, swipeAllowed, swipeState, menuTargets, startedCount and navLaunched are shared by every
 * screen instance that is alive at once. The back stack lives in the GlobaleDaten application
 * object: onStart pushes the current class, goBack pops it, and onStop finishes superseded
 * screens. Call order matters: onCreate or initNavigation sets db and appData, initSchnellstarter
 * loads fadeInOwn, which toggleNavigation uses, and a subclass must assign contentView before
 * toggleNavigation, applyBackground or a swipe touches it.
 */
package com.obrenix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.obrenix.aktuelles.Events;
import com.obrenix.aktuelles.Fotogalerie;
import com.obrenix.aktuelles.News;
import com.obrenix.aktuelles.Serviceangebote;
import com.obrenix.aktuelles.Videogalerie;
import com.obrenix.aktuelles.Videoplayer;
import com.obrenix.kontakt.Ansprechpartnerliste;
import com.obrenix.kontakt.Bewertung;
import com.obrenix.kontakt.Empfehlung;
import com.obrenix.kontakt.Standort;
import com.obrenix.kontakt.Ueber_Uns;
import com.obrenix.service.Gutschein_login;
import com.obrenix.service.Reparaturanfrage;
import com.obrenix.service.Servicetermin;
import com.obrenix.service.VorseiteReparaturanfrage;
import com.obrenix.service.Vorseite_Diagnose;
import com.obrenix.service.vierundzwanzig_h_termin;
import com.obrenix.tools.Batteriemonitor;
import com.obrenix.tools.Bussgeldrechner;
import com.obrenix.tools.Notruf;
import com.obrenix.tools.PPAssistent;
import com.obrenix.tools.Parkuhr;
import com.obrenix.tools.Scanner;
import com.obrenix.tools.Taschenlampe;
import com.obrenix.tools.Unfallhilfe;
import com.obrenix.tools.Vorseite_Schadenmeldung;
import com.obrenix.tools.Wetter;
import com.obrenix.verkauf.Fahrzeugsuche;
import com.obrenix.verkauf.Parkplatzliste;
import com.obrenix.verkauf.Probefahrt;
import com.obrenix.verkauf.VorseiteInzahlungnahme;
import com.kbm.R;

import datenbank.DataRepository;
import datenbank.GlobaleDaten;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;

import obtefen.NewViewContent;

import org.greenrobot.eventbus.EventBus;

import widget.MyWidgetProvider_4x2;

public class NavigationActivity extends android.support.v4.app.FragmentActivity {
    /**
     * Static overlay that becomes visible while the navigation is open; initNavigation hides it
     * and attaches its touch listener.
     */
    public static RelativeLayout scrollBlock;
    public static Animation fadeOutShort;
    public static Animation fadeOutOwn;
    public static Animation fadeInOwn;
    public static Animation fadeOutNaviFromPosition;
    public static RelativeLayout naviBlock;
    /**
     * A quarter of the display width in pixels, set by buildNavigation; three quarters of the
     * width is the offset at which the content sits when the navigation is fully open.
     */
    public static int quarterWidth;
    public static int screenWidth;
    static RelativeLayout schnellstarter;
    /**
     * When true, onPause sends one widget update broadcast and clears the flag.
     */
    public static boolean widgetUpdatePending;
    /**
     * The layout params most recently applied to contentView, either by a drag in SwipeListener or
     * by the reset in toggleNavigation.
     */
    public static LinearLayout.LayoutParams contentLayoutParams;
    /**
     * Set to 1 before another screen is started; onStop releases this screen's bitmaps and views
     * only while it is 1.
     */
    public static int navLaunched;
    public static int counter;
    public static int lastIndex;
    /**
     * Counts started screens across all instances: onStart adds one and onStop subtracts one, so 0
     * means no screen of the app is started.
     */
    public static int startedCount;
    /**
     * Intent chosen by StartupTask.doInBackground and started later in onProgressUpdate once
     * launchReady is true.
     */
    public static Intent pendingIntent;
    public static boolean launchReady;
    /**
     * Drags in SwipeListener.onScroll move the content only while this is false; toggleNavigation
     * sets it back to true on every path.
     */
    public static boolean swipeAllowed = true;
    public static int navigationStatus;
    public static LinearLayout naviComplete;
    /**
     * Activity that StartupTask reads for its class name and uses to start the next screen; it
     * must be assigned before a StartupTask runs.
     */
    public static Activity currentActivity;
    public static int navigationPosition;
    /**
     * Whether the navigation counts as open; goBack sets it to false and onPause toggles the
     * navigation when it is true.
     */
    public static boolean navOpen;
    /**
     * Target screen classes of the current menu, indexed in parallel with menuIcons, menuLabels
     * and enabledFlags; static so StartupTask and the row listeners see the same array.
     */
    static Object[] menuTargets;
    /**
     * Set to 1 by a leftward drag; toggleNavigation then animates from the drag offset instead of
     * running the fixed open or close animation.
     */
    static int swipeState;
	/**
	 * Local reference to the back stack list kept in appData; every method that changes it fetches
	 * it from appData first and writes it back afterwards.
	 */
	public ArrayList<Class> backStack;
	public DataRepository db;
	/**
	 * When true, the next onStop that releases resources also finishes every activity in this task
	 * via finishAffinity.
	 */
	public boolean needsRefresh = false;
	public GlobaleDaten appData;
	public int navIndexT;
	public int navIndexU;
	public int navIndexV;
	public int navIndexW;
	public int navIndexX;
	public int navIndexY;
	public int navIndexZ;
	public String navText1;
	public String navText2;
	public String navText3;
	public String navText4;
	public String navText5;
	public String navText6;
	public String navText7;
	public String navText8;
	public String navText9;
	public String navText10;
	public String navText11;
	public String navText12;
	public String navText13;
	public String navText14;
	public String navText15;
	public String navText16;
	public String navText17;
	public String navText18;
	public String navText19;
	public String navText20;
	public String navText21;
	public String navText22;
	public String navText23;
	public String navText24;
	public String navText25;
	public String navText26;
	public String navText27;
	public String navText28;
	public String navText29;
	public String navText30;
	public String navText31;
	public String navText32;
	public String navText33;
	public String navText34;
	public String navText35;
	public String navText36;
	public String navText37;
	public String navText38;
	public String navText39;
	public String navText40;
	public String navText41;
	public String navText42;
	public String navText43;
	public String navText44;
	public String navText45;
	public String navText46;
	public String navText47;
	public String navText48;
	public String navText49;
	public String navText50;
	public String navText51;
	public String[] navTexts1 = {""};
	public String[] navTexts2 = {""};
	public String[] navTexts3 = {""};
	public String[] navTexts4 = {""};
	public String[] navTexts5 = {""};
	public String[] navTexts6 = {""};
	public String[] navTexts7 = {""};
	public String[] navTexts8 = {""};
	public String[] navTexts9 = {""};
	/**
	 * Decode options shared by all bitmap loads; each loading method replaces them first, so the
	 * density settings of one menu never leak into the next.
	 */
	public Options decodeOptions;
	public ImageView gefaelltMirButton1;
	public ImageView gefaelltMirButton2;
	public ImageView routeButton1;
	public ImageView twitterButton1;
	public ImageView twitterButton2;
    /**
     * 1 when the screen returned from the background, read in onRestart; onResume then starts the
     * update check.
     */
    protected int launchedFromBackground = 0;
    RelativeLayout updateBlock;
    ProgressBar progressBar;
    ProgressBar progressSpinner;
    TextView progressText;
    TextView progressTextMb;
    ImageView importButton;
    ImageView plusIcon;
    ImageView minusIcon;
    protected ImageView homeButton;
    protected Bitmap logoBitmap;
    FrameLayout contentFrame;
    /**
     * The content view that slides sideways to reveal the navigation; it is assigned outside this
     * class and must be set before any swipe, toggle or background call.
     */
    protected NewViewContent contentView;
    /**
     * Posted as a sticky EventBus event by goBack when it is not null, so the previous screen can
     * pick it up.
     */
    Object pendingTarget;
    Animation schnellstarterRotateIn;
    Animation slideAnim1;
    Animation slideAnim2;
    Animation slideAnim3;
    Animation slideAnim4;
    Animation slideAnim5;
    Animation slideOutAnim1;
    Animation slideOutAnim2;
    Animation slideOutAnim3;
    Animation slideOutAnim4;
    Animation slideOutAnim5;
    Animation scrollOpenAnim;
    Animation scrollCloseAnim;
    Animation naviFadeIn;
    Animation naviFadeOut;
    ImageView startseiteButton;
    ImageView kalenderButton;
    TextView headerText;
    Bitmap startseiteBitmap;
    Bitmap kalenderBitmap;
    Display display;
    GestureDetector gestureDetector;
    /**
     * Current horizontal margin of contentView during a drag, clamped at 0; it is also the start
     * point of the settling animation in toggleNavigation.
     */
    int naviOffsetX;
    /**
     * Index into menuTargets of the row StartupTask should open.
     */
    int targetIndex;
    Bitmap eventsIcon;
    ViewStub schnellstarterStub;
    ImageView schnellstartItem1;
    ImageView schnellstartItem2;
    ImageView schnellstartItem3;
    ImageView schnellstartItem4;
    ImageView schnellstartItem5;
    ImageView[] schnellstartItems;
    ImageView schnellstartIcon1;
    ImageView schnellstartIcon2;
    ImageView schnellstartIcon3;
    ImageView schnellstartIcon4;
    ImageView schnellstartIcon5;
    ImageView[] schnellstarterIcons;
    TextView[] schnellstarterWorte;
    RelativeLayout schnellstartBox1;
    RelativeLayout schnellstartBox2;
    RelativeLayout schnellstartBox3;
    RelativeLayout schnellstartBox4;
    RelativeLayout schnellstartBox5;
    LinearLayout minusLayout;
    LinearLayout plusLayout;
    Bitmap importBackground;
    Bitmap minusBitmap;
    Bitmap plusBitmap;
    Bitmap menuItemBackground;
    Bitmap menuItemHighlighted;
    /**
     * Row icons of the current menu; a slot stays null when its icon file could not be read.
     */
    Bitmap[] menuIcons = null;
    String[] menuLabels = null;
    /**
     * Quick launcher state; hideSchnellstarter resets the mode and the point index to 0.
     */
    int schnellstarterMode = 0;
    int schnellstarterPointIndex = 0;
    int schnellstarterCount = 0;
    Bitmap ansprechpartnerIcon;
    Bitmap ueberUnsIcon;
    /**
     * Colors the view with the given id using design value 3; Color.parseColor throws
     * IllegalArgumentException if that value is not a parsable color string.
     */
    protected void setHeaderBackground(final Activity currentActivity, int headline) {
	    findViewById(headline).setBackgroundColor(Color.parseColor(appData.getDesignValues()[3]));
	}
	Bitmap standortIcon;
	Bitmap bewertungIcon;
	Bitmap empfehlungIcon;
	Bitmap impressumIcon;
	Bitmap tempBitmap;
	Bitmap servicetermin24hIcon;
	Bitmap servicetermineIcon;
	Bitmap reparaturIcon;
	Bitmap newsIcon;
	Bitmap serviceIcon;
	Bitmap fotogalerieIcon;
	Bitmap videogalerieIcon;
	Bitmap rssIcon;
    Bitmap notrufIcon;
    Bitmap parkplatzassistentIcon;
    Bitmap parkuhrIcon;
    Bitmap unfallhilfeIcon;
    Bitmap bussgeldIcon;
    Bitmap schadenmeldungIcon;
    Bitmap taschenlampeIcon;
    Bitmap batterieIcon;
    Bitmap scannerIcon;
    Bitmap wetterIcon;
	Bitmap diagnoseIcon;
	Bitmap gutscheinIcon;
    Bitmap premiumIcon;
    Bitmap fahrzeugeIcon;
    Bitmap parkplatzIcon;
    Bitmap probefahrtIcon;
    Bitmap inzahlungnahmeIcon;
	/**
	 * Per-row visibility flags of the current menu: "1" shows a row, "0" drops it and also sets
	 * the table's weight sum in buildNavigation.
	 */
	String[] enabledFlags = {""};
/**
 * Counts occurrences of key in input by scanning every character, for example countChar("a;b;c",
 * ';') returns 2 and an empty string returns 0.
 */
protected int countChar(String input, char key) {
	int result = 0;
	for (int i = 0; i < input.length(); i++) {
		if (input.charAt(i) == key) result++;
	}
	return result;
}
/**
 * Turns an empty string into a single space and returns any other string unchanged; a null input
 * throws NullPointerException.
 */
protected String emptyAsSpace(String input) {
	if (input.equals("")) return " ";
	else return input;
}
public String navIconPath(String iconName, String color) {
	System.out.println("ICON=" + iconName);
	System.out.println("COLOR=" + color);
	if (color.equals("0")) return getFilesDir() + "/image_pakage_data/Navigation/" + iconName + "-schwarz@2x.png";
	else if (color.equals("1")) return getFilesDir() + "/image_pakage_data/Navigation/" + iconName + "-weiss@2x.png";
	else if (color.equals("2")) return getFilesDir() + "/image_pakage_data/Navigation/" + iconName + "-gm@2x.png";
	else if (color.equals("3")) return getFilesDir() + "/image_pakage_data/Navigation/" + iconName + "-bm@2x.png";
	return "";
}
/**
 * Returns returnValue when the two strings differ and "" when they are equal, for example ("a",
 * "b", "x") gives "x" and ("a", "a", "x") gives "".
 */
protected String valueIfDifferent(String firstValue, String secondValue, String returnValue) {
	if (!firstValue.equals(secondValue)) return returnValue;
	else return "";
}
/**
 * Returns the list entry before currentIndex, or "" when the two items are equal or the index is
 * 0; for example index 2 of ["a","b","c"] with different items gives "b".
 */
protected String previousListItem(String currentItem, String compareItem, ArrayList<String> currentList, int currentIndex) {
	if (currentItem.equals(compareItem) || currentIndex == 0) return "";
	return currentList.get(currentIndex - 1);
}
/**
 * Maps a boolean flag to the strings "1" or "-1"; the index must lie inside the array.
 */
protected String flagToString(boolean[] currentFlagList, int currentIndex) {
	if (currentFlagList[currentIndex]) return "1";
	else return "-1";
}
/**
 * Number of custom entries for the selected main item, read as a string and parsed with
 * Integer.valueOf, so a non-numeric value throws NumberFormatException.
 */
String customCount;
/**
 * Six slots per custom navigation column, indexed by navItem - 2, so navItem values 2 to 7 map to
 * slots 0 to 5.
 */
String[] displayNames = {"", "", "", "", "", ""};
String[] linkModules = {"", "", "", "", "", ""};
String[] navImages = {"", "", "", "", "", ""};
String[] standardModules = {"", "", "", "", "", ""};
String[] linkActive = {"", "", "", "", "", ""};
String[] standardActive = {"", "", "", "", "", ""};
String[] customActive = {"", "", "", "", "", ""};
String[] customDisplayNames = {"", "", "", "", "", ""};
String[] customModules = {"", "", "", "", "", ""};
String[] customImages = {"", "", "", "", "", ""};
/**
 * Loads the logo at its stored pixel size (inScaled false) into the home button; when the file is
 * missing the button keeps its layout image but still gets its click listener.
 */
protected void initHomeButton(final Activity currentActivity) {

    homeButton = (ImageView) findViewById(R.id.btn_home);
    decodeOptions = new Options();
    decodeOptions.inScaled = false;
    try {
        logoBitmap = BitmapFactory.decodeStream(new FileInputStream(getFilesDir() + "/image_pakage_data_grunddaten/logo/logo@2x.png"), null , decodeOptions);
        homeButton.setImageBitmap(logoBitmap);
    } catch (FileNotFoundException e) {
        e.printStackTrace();
    }
    homeButton.setOnClickListener(new NavigateHomeClickListener(this, currentActivity));
}
/**
 * Fills the navigation table for main item navItem: with custom navigation configured it applies,
 * in this order, a standard menu, a list of custom entries, or a direct link to one screen;
 * otherwise it shows the fixed menu for navItem 1 to 6. Rows come from the parallel arrays set by
 * the show*Menu methods or the custom branch, filtered by enabledFlags. In link mode no rows are
 * built and the linked screen is started at once.
 */
public void buildNavigation(final Activity currentActivity, int navItem) {
	long startTime = System.currentTimeMillis();
    boolean navLoaded = false;
    display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    screenWidth = display.getWidth();
    // For a 1080 px wide display this gives 270 px.
    quarterWidth = screenWidth / 4;
    // Icon cell of 48 by 36 sp converted to pixels with the current display metrics, centered
    // vertically with fixed margins.
    LinearLayout.LayoutParams li1 = new TableRow.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 48, getResources().getDisplayMetrics()),
            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 36, getResources().getDisplayMetrics()), 0);
    li1.gravity = Gravity.CENTER_VERTICAL;
    li1.setMargins(10, 15, 10, 15);
    // Text cell with weight 100, matching the row weight sum of 100 set later, so it takes all
    // space left beside the icon.
    LinearLayout.LayoutParams li3 = new TableRow.LayoutParams(LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 100.0f);
    li3.gravity = Gravity.CENTER_VERTICAL;
    li3.setMargins(10, 15, 10, 15);
    // Two-pixel high separator line placed above each row.
    RelativeLayout.LayoutParams li2 = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 2);
    li2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    // Zero height with weight 1, so the rows share the table height according to the table's
    // weight sum.
    TableLayout.LayoutParams li = new TableLayout.LayoutParams(LayoutParams.FILL_PARENT, 0, 1.0f);
    TableLayout ml = (TableLayout) findViewById(R.id.navigation_punkte);
    // Clears earlier rows so a repeated call does not add the menu twice.
    ml.removeAllViews();
    Intent i;
    headerText = (TextView) findViewById(R.id.navigation_ueberschrift);
    // index of the custom main navigation entry, taken before navItem may be remapped
    int itemIndex = navItem - 2;
    // Screen started in link mode when no linked module is found; only used when navLoaded becomes
    // true.
    Object target = Startseite.class;
    // Any positive count of custom main entries switches to the table-driven navigation; a missing
    // value defaults to "0" and selects the fixed menus below.
    if (Integer.valueOf(db.getValueOrDefault("tbl_custom_navigation", "db_anzahl_hauptpunkte", "0")) > 0) {
    	// The first main item always shows the start page menu and never reads the table, so
    	// itemIndex -1 is never used as an index here.
    	if (navItem == 1) {
        	showStartseiteMenu(currentActivity);
    	} else {
            // Reads every column of the custom row at itemIndex; which of them matter is decided
            // by the three "aktiv" flags below.
            displayNames[itemIndex] = db.getValueAt("tbl_custom_navigation", "db_anzeigename", itemIndex);
            standardActive[itemIndex] = db.getValueAt("tbl_custom_navigation", "db_navigation_standard_aktiv", itemIndex);
            standardModules[itemIndex] = db.getValueAt("tbl_custom_navigation", "db_navigation_standard_modul", itemIndex);
            customActive[itemIndex] = db.getValueAt("tbl_custom_navigation", "db_navigation_eigene_aktiv", itemIndex);
            customCount = db.getValueAt("tbl_custom_navigation", "db_navigation_eigene_anzahl", itemIndex);
            customImages[itemIndex] = db.getValueAt("tbl_custom_navigation", "db_navigation_eigene_bild", itemIndex);
            customModules[itemIndex] = db.getValueAt("tbl_custom_navigation", "db_navigation_eigene_modul", itemIndex);
            customDisplayNames[itemIndex] = db.getValueAt("tbl_custom_navigation", "db_navigation_eigene_anzeigename", itemIndex);
            linkActive[itemIndex] = db.getValueAt("tbl_custom_navigation", "db_verlinkung_aktiv", itemIndex);
            linkModules[itemIndex] = db.getValueAt("tbl_custom_navigation", "db_verlinkung_modul", itemIndex);
            navImages[itemIndex] = db.getValueAt("tbl_custom_navigation", "db_bild", itemIndex);
            // The standard flag wins over the custom flag, which wins over the link flag; each is
            // active only when it equals "1".
            if (standardActive[itemIndex].equals("1")) {
            	if (standardModules[itemIndex].equals("0")) {
            		showStartseiteMenu(currentActivity);
            		// navItem is remapped to the fixed menu's number so that isNavItemEnabled
            		// later applies that menu's index range.
            		navItem = 1;
            	} else if (standardModules[itemIndex].equals("Verkauf")) {
            		showVerkaufMenu(currentActivity);
            		navItem = 2;
            	} else if (standardModules[itemIndex].equals("Service")) {
            		showServiceMenu(currentActivity);
            		navItem = 3;
            	} else if (standardModules[itemIndex].equals("Kontakt")) {
            		showKontaktMenu(currentActivity);
            		navItem = 4;
            	} else if (standardModules[itemIndex].equals("Aktuelles")) {
            		showAktuellesMenu(currentActivity);
            		navItem = 5;
            	} else if (standardModules[itemIndex].equals("Tools")) {
            		showToolsMenu(currentActivity);
            		navItem = 6;
            	}
            	// Replaces the header the show*Menu call just set with the custom display name.
            	headerText.setText(displayNames[itemIndex]);
            } else if (customActive[itemIndex].equals("1")) {
				// Icons are stored at high density and scaled to the device density while
				// decoding.
				decodeOptions = new Options();
				decodeOptions.inDensity = DisplayMetrics.DENSITY_HIGH;
				decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
				decodeOptions.inScaled = true;
				try {
					// The custom lists are semicolon-separated and must each hold at least
					// customCount entries; with customCount "2", "a;b" gives two icon names.
					String[] imageNames = customImages[itemIndex].split(";");
					menuLabels = customDisplayNames[itemIndex].split(";");
					String[] itemTypes = customModules[itemIndex].split(";");
					// All three arrays are sized from customCount, so the row loop below walks
					// exactly that many entries.
					enabledFlags = new String[Integer.valueOf(customCount)];
					menuIcons = new Bitmap[Integer.valueOf(customCount)];
					menuTargets = new Object[Integer.valueOf(customCount)];
					for (int i5 = 0; i5 < Integer.valueOf(customCount); i5++) {
						// The image name "0" selects the bundled placeholder drawable instead of a
						// file.
						if (imageNames[i5].equals("0")) {
							tempBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.nichts, decodeOptions);
						} else {
							// Design value 5 equal to "0" picks the black icon variant; every
							// other value picks the white one.
							if (appData.getDesignValues()[5].equals("0")) tempBitmap = BitmapFactory.decodeStream(new FileInputStream(getFilesDir() + "/image_pakage_data/Navigation/" + imageNames[i5] + "-schwarz@2x.png"), null, decodeOptions);
							else tempBitmap = BitmapFactory.decodeStream(new FileInputStream(getFilesDir() + "/image_pakage_data/Navigation/" + imageNames[i5] + "-weiss@2x.png"), null, decodeOptions);
						}
						menuIcons[i5] = tempBitmap;
						// Only module names known to findScreenClass get a target and the flag
						// "1".
						if (findScreenClass(itemTypes[i5]) != null) {
                            if (itemTypes[i5].equals("Parkplatz")) {
                            	// The parking entry shows its vehicle count, for example a label
                            	// "Parkplatz" with 3 vehicles becomes "Parkplatz (3)".
                            	menuLabels[i5] = menuLabels[i5] + " (" + db.countParkplatzFahrzeuge() + ")";
                            }
							menuTargets[i5] = findScreenClass(itemTypes[i5]);
                            enabledFlags[i5] = "1";
                        } else {
                            // An unknown module points at Startseite and is flagged "0", so its
                            // row is left out.
                            menuTargets[i5] = Startseite.class;
                            enabledFlags[i5] = "0";
                        }
					}
				} catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // Entries not reached keep no flag, so they are flagged "0" and their rows hidden.
                    for (int i6 = 0; i6 < enabledFlags.length; i6++) {
                        if (enabledFlags[i6] == null) enabledFlags[i6] = "0";
                    }
                }
				headerText.setText(displayNames[itemIndex]);
            } else if (linkActive[itemIndex].equals("1") && findScreenClass(linkModules[itemIndex]) != null) {
            	target = findScreenClass(linkModules[itemIndex]);
            	navLoaded = true;
            }
        }
    } else {
    	// Without custom navigation navItem picks one of six fixed menus; any other value leaves
    	// the arrays of the previous call in place.
    	if (navItem == 1) {
    		showStartseiteMenu(currentActivity);
    	} else if (navItem == 2) {
    		showVerkaufMenu(currentActivity);
    	} else if (navItem == 3) {
    		showServiceMenu(currentActivity);
    	} else if (navItem == 4) {
    		showKontaktMenu(currentActivity);
    	} else if (navItem == 5) {
    		showAktuellesMenu(currentActivity);
    	} else if (navItem == 6) {
    		showToolsMenu(currentActivity);
    	}
    }
   	// Row building runs for menus, and the else branch starts the linked screen.
   	if (navLoaded == false) {
    // Stays 0 unless a flag "0" or a hidden row is met, then becomes the flag count minus two; for
    // example 7 flags with one "0" give 5.
    int weightSum = 0;
    for (int i2 = 0; i2 < enabledFlags.length; i2++) {
        // A "0" entry gets no row at all.
        if (enabledFlags[i2].equals("0")) {
            weightSum = enabledFlags.length - 2;
        } else {
            boolean showItem;
            // The start page menu and the fixed menus use the index ranges in isNavItemEnabled,
            // and custom entries use only their own flag.
            if (navItem == 1) {
                showItem = isNavItemEnabled(navItem, i2);
            } else if (Integer.valueOf(db.getValueOrDefault("tbl_custom_navigation", "db_anzahl_hauptpunkte", "0")) > 0) {
                if (standardActive[itemIndex].equals("1")) showItem = isNavItemEnabled(navItem, i2);
                else showItem = enabledFlags[i2].equals("1");
            } else {
                showItem = isNavItemEnabled(navItem, i2);
            }
            if (showItem) {
                // Each row holds the icon cell and a text cell wrapped in a RelativeLayout; the
                // separator line is added to the table right before it.
                TableRow tr = new TableRow(currentActivity.getApplicationContext());
                RelativeLayout tl2 = new RelativeLayout(currentActivity.getApplicationContext());
                TextView mt = new TextView(currentActivity.getApplicationContext());
                ImageView cat = new ImageView(currentActivity.getApplicationContext());
                View line = new View(currentActivity.getApplicationContext());
                // menuIcons and menuLabels must have an entry for every shown index.
                cat.setImageBitmap(menuIcons[i2]);
                line.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mt.setText(menuLabels[i2]);
                // Design value 2 sets the row text color and design value 6 the text size, parsed
                // as a float.
                mt.setTextColor(Color.parseColor(appData.getDesignValues()[2]));
                mt.setTypeface(null, Typeface.BOLD);
                mt.setTextSize(Float.parseFloat(appData.getDesignValues()[6]));
                // Width 0 lets the weight of the text cell decide its width.
                mt.setWidth(0);
                tr.setWeightSum(100f);
                tr.addView(cat, li1);
                tl2.addView(mt, li3);
                tr.addView(tl2, li3);
                // The table weight sum is only set when the last flag index produces a row.
                if (i2 == enabledFlags.length - 1) {
                	ml.setWeightSum(weightSum);
                }
                // The listener gets the menu number and the row index, so it can pick the entry of
                // menuTargets for that row.
                tr.setOnClickListener(new NavigationClickListener(this, navItem, i2, currentActivity));
                tr.setOnTouchListener(new RowTouchHighlighter(this, tr));
                ml.addView(line, li2);
                ml.addView(tr, li);
            } else {
                weightSum = enabledFlags.length - 2;
            }
        }
    }
   	} else {
    	// Link mode: marks the launch in appData and sets navLaunched so this screen's onStop
    	// releases its bitmaps.
    	appData.setLaunchState(1);
    	i = new Intent(currentActivity.getApplicationContext(), (Class) target);
        NavigationActivity.navLaunched = 1;
    	currentActivity.startActivity(i);
    	currentActivity.overridePendingTransition(R.anim.fade_in_short, R.anim.fade_out_short);
   	}
    long endTime = System.currentTimeMillis();
}

/**
 * Starts nextActivity from currentActivity with a transition picked by name. "left", "right",
 * "fade" and "down" set their own animations; "up", "push" and "push_transition" keep the system
 * default; any other name slides left. "push" also adds the extra "push" = "2".
 */
public void startScreen(final Activity currentActivity, String animation, Class<?> nextActivity, Object sendAlong) {
    Intent i = new Intent(currentActivity, nextActivity);
    NavigationActivity.navLaunched = 1;
    // The object is posted sticky before the start, so the new screen can fetch it after it is
    // created.
    if (sendAlong != null) EventBus.getDefault().postSticky(sendAlong);
    if (animation.equals("push")) i.putExtra("push", "2");
    startActivity(i);
    if (animation.equals("left")) {
    	overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
    } else if (animation.equals("right")) {
    	overridePendingTransition(R.anim.slide_right, R.anim.push_right_out);
    } else if (animation.equals("fade")) {
    	overridePendingTransition(R.anim.fade_in_gross, R.anim.fade_out_gross);
    } else if (animation.equals("up")) {
    } else if (animation.equals("down")) {
    	overridePendingTransition(R.anim.warten_out, R.anim.top_to_bottom);
    } else if (animation.equals("push")) {
    } else if (animation.equals("push_transition")) {
    } else {
    	overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
    }
}

/**
 * True only when the flag at enabledFlagIndex is "1" and the index lies in the range of that menu:
 * 0-6 for navItem 1 and 4, 1-4 for 2, 0-5 for 3, 0-4 for 5, 0-9 for 6, 0-1 for 7. For example
 * navItem 2 with index 0 gives false even when flag 0 is "1". The checks read the flags from the
 * lowest index upward, so enabledFlags must reach the highest index tested before a match.
 */
private boolean isNavItemEnabled(int navItem, int enabledFlagIndex) {
	if ((navItem == 1 && ((enabledFlags[0].equals("1") && enabledFlagIndex == 0) || (enabledFlags[1].equals("1") && enabledFlagIndex == 1) || (enabledFlags[2].equals("1") && enabledFlagIndex == 2) || (enabledFlags[3].equals("1") && enabledFlagIndex == 3) || (enabledFlags[4].equals("1") && enabledFlagIndex == 4) || (enabledFlags[5].equals("1") && enabledFlagIndex == 5) || (enabledFlags[6].equals("1") && enabledFlagIndex == 6))) || (navItem == 2 && ((enabledFlags[1].equals("1") && enabledFlagIndex == 1) || (enabledFlags[2].equals("1") && enabledFlagIndex == 2) || (enabledFlags[3].equals("1") && enabledFlagIndex == 3) || (enabledFlags[4].equals("1") && enabledFlagIndex == 4))) || (navItem == 3 && ((enabledFlags[0].equals("1") && enabledFlagIndex == 0) || (enabledFlags[1].equals("1") && enabledFlagIndex == 1) || (enabledFlags[2].equals("1") && enabledFlagIndex == 2) || (enabledFlags[3].equals("1") && enabledFlagIndex == 3) || (enabledFlags[4].equals("1") && enabledFlagIndex == 4) || (enabledFlags[5].equals("1") && enabledFlagIndex == 5))) || (navItem == 4 && ((enabledFlags[0].equals("1") && enabledFlagIndex == 0) || (enabledFlags[1].equals("1") && enabledFlagIndex == 1) || (enabledFlags[2].equals("1") && enabledFlagIndex == 2) || (enabledFlags[3].equals("1") && enabledFlagIndex == 3) || (enabledFlags[4].equals("1") && enabledFlagIndex == 4) || (enabledFlags[5].equals("1") && enabledFlagIndex == 5) || (enabledFlags[6].equals("1") && enabledFlagIndex == 6))) || (navItem == 5 && ((enabledFlags[0].equals("1") && enabledFlagIndex == 0) || (enabledFlags[1].equals("1") && enabledFlagIndex == 1) || (enabledFlags[2].equals("1") && enabledFlagIndex == 2) || (enabledFlags[3].equals("1") && enabledFlagIndex == 3) || (enabledFlags[4].equals("1") && enabledFlagIndex == 4))) || (navItem == 6 && ((enabledFlags[0].equals("1") && enabledFlagIndex == 0) || (enabledFlags[1].equals("1") && enabledFlagIndex == 1) || (enabledFlags[2].equals("1") && enabledFlagIndex == 2) || (enabledFlags[3].equals("1") && enabledFlagIndex == 3) || (enabledFlags[4].equals("1") && enabledFlagIndex == 4) || (enabledFlags[5].equals("1") && enabledFlagIndex == 5) || (enabledFlags[6].equals("1") && enabledFlagIndex == 6) || (enabledFlags[7].equals("1") && enabledFlagIndex == 7) || (enabledFlags[8].equals("1") && enabledFlagIndex == 8) || (enabledFlags[9].equals("1") && enabledFlagIndex == 9))) || (navItem == 7 && ((enabledFlags[0].equals("1") && enabledFlagIndex == 0) || (enabledFlags[1].equals("1") && enabledFlagIndex == 1)))) {
		return true;
	} else {
		return false;
	}
}

/**
 * Picks the slide in and out animations for the five quick launcher slots from the number of
 * entries: slots up to that number use the matching n-point set, and slots above it use the
 * five-point "in" animations for both directions. For example three entries give 3punkt animations
 * for slots 1 to 3 and 5punkt_in4 and 5punkt_in5 for slots 4 and 5. A length of 0 or more than 5
 * leaves the earlier animations unchanged.
 */
protected void loadSchnellstarterAnims(Activity currentActivity, String[] anims) {
	if (anims.length == 1) {
	    slideAnim1 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_1punkt_in1);
	    slideAnim2 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_5punkt_in2);
	    slideAnim3 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_5punkt_in3);
	    slideAnim4 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_5punkt_in4);
	    slideAnim5 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_5punkt_in5);
	    slideOutAnim1 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_1punkt_out1);
	    slideOutAnim2 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_5punkt_in2);
	    slideOutAnim3 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_5punkt_in3);
	    slideOutAnim4 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_5punkt_in4);
	    slideOutAnim5 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_5punkt_in5);
	} else if (anims.length == 2) {
		slideAnim1 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_2punkt_in1);
		slideAnim2 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_2punkt_in2);
		slideAnim3 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_5punkt_in3);
		slideAnim4 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_5punkt_in4);
		slideAnim5 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_5punkt_in5);
		slideOutAnim1 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_2punkt_out1);
		slideOutAnim2 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_2punkt_out2);
		slideOutAnim3 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_5punkt_in3);
		slideOutAnim4 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_5punkt_in4);
		slideOutAnim5 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_5punkt_in5);
    } else if (anims.length == 3) {
	    slideAnim1 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_3punkt_in1);
	    slideAnim2 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_3punkt_in2);
	    slideAnim3 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_3punkt_in3);
	    slideAnim4 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_5punkt_in4);
	    slideAnim5 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_5punkt_in5);
	    slideOutAnim1 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_3punkt_out1);
	    slideOutAnim2 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_3punkt_out2);
	    slideOutAnim3 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_3punkt_out3);
	    slideOutAnim4 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_5punkt_in4);
	    slideOutAnim5 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_5punkt_in5);
    } else if (anims.length == 4) {
	    slideAnim1 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_4punkt_in1);
	    slideAnim2 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_4punkt_in2);
	    slideAnim3 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_4punkt_in3);
	    slideAnim4 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_4punkt_in4);
	    slideAnim5 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_5punkt_in5);
	    slideOutAnim1 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_4punkt_out1);
	    slideOutAnim2 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_4punkt_out2);
	    slideOutAnim3 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_4punkt_out3);
	    slideOutAnim4 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_4punkt_out4);
	    slideOutAnim5 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_5punkt_in5);
    } else if (anims.length == 5) {
	    slideAnim1 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_5punkt_in1);
	    slideAnim2 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_5punkt_in2);
	    slideAnim3 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_5punkt_in3);
	    slideAnim4 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_5punkt_in4);
	    slideAnim5 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_5punkt_in5);
	    slideOutAnim1 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_5punkt_out1);
	    slideOutAnim2 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_5punkt_out2);
	    slideOutAnim3 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_5punkt_out3);
	    slideOutAnim4 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_5punkt_out4);
	    slideOutAnim5 = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.translate_schnellstarter_5punkt_out5);
    }
}

/**
 * Prepares the navigation panel: loads its animations, hides the panel, creates db and appData,
 * restores the stored design values and applies them, then sets up the start page and calendar
 * buttons and the swipe detector. Design values 1 and 7 style the headline, 8 colors the
 * background and 0 colors the header.
 */
protected void initNavigation(final Activity currentActivity) {
	scrollOpenAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.translate_scrollviewopen);
	scrollCloseAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.translate_scrollviewclose);
    naviFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_navi);
    naviFadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out_navi);
    fadeOutNaviFromPosition = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out_navi_from_position);
	naviComplete = (LinearLayout) findViewById(R.id.navi_complete);
	naviComplete.setVisibility(View.INVISIBLE);
	naviBlock = (RelativeLayout) findViewById(R.id.navi_block);
	naviBlock.setVisibility(View.VISIBLE);
	naviBlock.setOnTouchListener(new ConsumeTouchListener(this));
	scrollBlock = (RelativeLayout) findViewById(R.id.scrollBlock);
	db = new DataRepository(this);
 	// The stored design values are restored into appData before any of them are read below.
 	appData = ((GlobaleDaten) getApplication());
 	db.restoreGlobaleDaten(appData);
	TextView headline = (TextView) findViewById(R.id.navigation_ueberschrift);
	headline.setTextColor(Color.parseColor(appData.getDesignValues()[1]));
	headline.setTextSize(Float.parseFloat(appData.getDesignValues()[7]));
	LinearLayout backgroundLayout = (LinearLayout) findViewById(R.id.navigation_background);
	backgroundLayout.setBackgroundColor(Color.parseColor(appData.getDesignValues()[8]));
	RelativeLayout header = (RelativeLayout) findViewById(R.id.navigation_header);
	header.setBackgroundColor(Color.parseColor(appData.getDesignValues()[0]));
	startseiteButton = (ImageView) findViewById(R.id.image_navigation_startseite);
	kalenderButton = (ImageView) findViewById(R.id.image_navigation_kalender);
	// Weight 2 lets the start page button fill the row alone; weight 1 on both buttons splits the
	// row in half.
	LinearLayout.LayoutParams lbf = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT, 2.0f);
	LinearLayout.LayoutParams lbf2 = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT, 1);
	startseiteButton.setVisibility(View.VISIBLE);
	decodeOptions = new Options();
	decodeOptions.inScaled = false;
	try {
		// Module flag 10 decides between two buttons (start page and calendar) and a single large
		// start page button.
		if (appData.getModuleFlags()[10] == true) {
			FileInputStream fosBtnStart = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_startseite@2x.png");
			FileInputStream fosBtnKalender = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_kalender@2x.png");
			startseiteBitmap = BitmapFactory.decodeStream(fosBtnStart, null , decodeOptions);
			kalenderBitmap = BitmapFactory.decodeStream(fosBtnKalender, null , decodeOptions);
			startseiteButton.setImageBitmap(startseiteBitmap);
			kalenderButton.setImageBitmap(kalenderBitmap);
			startseiteButton.setLayoutParams(lbf2);
			kalenderButton.setVisibility(View.VISIBLE);
			kalenderButton.setLayoutParams(lbf2);
		} else {
			startseiteBitmap = BitmapFactory.decodeStream(new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_startseite_big@2x.png"), null, decodeOptions);
			startseiteButton.setImageBitmap(startseiteBitmap);
			startseiteButton.setLayoutParams(lbf);
			kalenderButton.setVisibility(View.GONE);
		}
	} catch (FileNotFoundException e) {
		e.printStackTrace();
	}
	startseiteButton.setOnClickListener(new StartseiteNavClickListener(this, currentActivity));
	startseiteButton.setOnTouchListener(new MainScreenTouchListener(this));
	kalenderButton.setOnClickListener(new CalendarClickListener(this, currentActivity));
	kalenderButton.setOnTouchListener(new ColorFilterTouchListener2(this));
	// Gestures fed to this detector reach SwipeListener, which moves the content during leftward
	// drags.
	gestureDetector = new GestureDetector(new SwipeListener());
	scrollBlock.setVisibility(View.INVISIBLE);
	naviBlock.setVisibility(View.VISIBLE);
	scrollBlock.setOnTouchListener(new LeTouchListener(this));
}

/**
 * Gesture callbacks; only onScroll does any work, and every callback returns false so the events
 * are not consumed.
 */
class SwipeListener extends SimpleOnGestureListener implements OnGestureListener{
    public boolean onDown(MotionEvent e) {
    	return false;
    }
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
    public void onLongPress(MotionEvent e) {
    }
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Nothing happens while swipes are allowed or when the finger moves to the right.
        if (swipeAllowed || e1.getRawX() < e2.getRawX()) {
        } else {
        	swipeState = 1;
        	// Offset is three quarters of the width minus the leftward drag distance; with a width
        	// of 1080, quarterWidth is 270, and a 300 px drag gives 810 - 300 = 510, clamped at 0.
        	naviOffsetX = quarterWidth * 3 - (int) (e1.getRawX() - e2.getRawX());
            if (naviOffsetX < 0) naviOffsetX = 0;
        	// The content keeps the full screen width and is only shifted by its left margin.
        	ViewGroup.MarginLayoutParams margin=new ViewGroup.MarginLayoutParams(screenWidth, LayoutParams.FILL_PARENT);
            margin.setMargins(naviOffsetX, 0, 0, 0);
            contentLayoutParams = new LinearLayout.LayoutParams(margin);
            contentView.setLayoutParams(contentLayoutParams);
	        // More than a quarter width of leftward drag counts as open, for example 300 px
	        // against 270 px sets navOpen to true.
	        if (e2.getRawX() + quarterWidth < e1.getRawX()) {
		    	navOpen = true;
		    } else {
		    	navOpen = false;
		    }
        }
        return false;
    }
	@Override
	public void onShowPress(MotionEvent e) {
	}
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
}

/**
 * Replaces the shared back stack: the list from appData is cleared and refilled, so other holders
 * of that list see the new content; null gives a stack holding only Startseite.
 */
public void setBackStack(ArrayList<Class> backStackContent) {
    backStack = appData.getBackStack();
	backStack.clear();
	if (backStackContent != null) {
		for (int i = 0; i < backStackContent.size(); i++) {
			backStack.add(backStackContent.get(i));
		}
	} else {
		backStack.add(Startseite.class);
	}
	appData.setBackStack(backStack);
}

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
	appData = ((GlobaleDaten) getApplication());
    backStack = appData.getBackStack();
	db = new DataRepository(this);
}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
    	goBack(null);
        return true;
    } else if (keyCode == KeyEvent.KEYCODE_MENU) {
        return true;
    }
    return super.onKeyDown(keyCode, event);
}

/**
 * Pops the current screen and starts the one below it with the given transition, or "right" when
 * animation is null. For example [Startseite, News, Events] becomes [Startseite, News] and News is
 * started. With one entry or fewer a dialog asks whether to leave the app.
 */
public void goBack(String animation) {
    backStack = appData.getBackStack();
    navOpen = false;
    if (backStack.size() > 1) {
    	// Read before the removal, since after it the previous screen is the last entry.
    	Class classPasser = backStack.get(backStack.size() - 2);
    	backStack.remove(backStack.size() - 1);
    	if (animation != null) {
	    	startScreen(this, animation, classPasser, pendingTarget);
    	} else {
	    	startScreen(this, "right", classPasser, pendingTarget);
    	}
    } else {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
 	    alertDialog.setTitle(getString(R.string.app_name));
        alertDialog.setMessage("Möchten Sie die App wirklich beenden?");
        alertDialog.setPositiveButton("Ja", new ExitDialogClickListener(this));
        alertDialog.setNegativeButton("Nein", new EmptyDialogClickListener(this));
        alertDialog.setIcon(R.drawable.mylauncher);
        alertDialog.show();
    }
}

/**
 * Sets the content background from design value 9: "0" uses the color in design value 4, "1" to
 * "5" load the matching background image and "6" loads the content image from the base data
 * folder. If no background is set afterwards, for a missing file or any other value, the color in
 * design value 4 is used, and it is first reloaded from the database when it is null or empty.
 */
protected void applyBackground(Activity currentActivity) {
	decodeOptions = new Options();
	decodeOptions.inScaled = false;
	if (appData.getDesignValues()[9].equals("0")) {
		contentView.setBackgroundColor(Color.parseColor(appData.getDesignValues()[4]));
	} else if (appData.getDesignValues()[9].equals("1")) {
		try {
			FileInputStream fis1 = new FileInputStream(getFilesDir() + "/image_pakage_data/Hintergrund/hintergrund_1@2x.png");
			contentView.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeStream(fis1, null, decodeOptions)));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	} else if (appData.getDesignValues()[9].equals("2")) {
		try {
			FileInputStream fis2 = new FileInputStream(getFilesDir() + "/image_pakage_data/Hintergrund/hintergrund_2@2x.png");
			contentView.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeStream(fis2, null, decodeOptions)));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	} else if (appData.getDesignValues()[9].equals("3")) {
		try {
			FileInputStream fis3 = new FileInputStream(getFilesDir() + "/image_pakage_data/Hintergrund/hintergrund_3@2x.png");
			contentView.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeStream(fis3, null, decodeOptions)));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	} else if (appData.getDesignValues()[9].equals("4")) {
		try {
			FileInputStream fis4 = new FileInputStream(getFilesDir() + "/image_pakage_data/Hintergrund/hintergrund_4@2x.png");
			contentView.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeStream(fis4, null, decodeOptions)));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	} else if (appData.getDesignValues()[9].equals("5")) {
		try {
			FileInputStream fis5 = new FileInputStream(getFilesDir() + "/image_pakage_data/Hintergrund/hintergrund_5@2x.png");
			contentView.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeStream(fis5, null, decodeOptions)));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	} else if (appData.getDesignValues()[9].equals("6")) {
 	try {
		FileInputStream fis6 = new FileInputStream(getFilesDir() + "/image_pakage_data_grunddaten/hintergrund/content@2x.png");
		contentView.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeStream(fis6, null, decodeOptions)));
	} catch (FileNotFoundException e) {
 		e.printStackTrace();
	}
 	}
	// A missing image leaves no background, so this fallback also covers failed file reads.
	if (contentView.getBackground() == null) {
		if (appData.getDesignValues()[4] == null || appData.getDesignValues()[4].equals("")) {
	 	    db = new DataRepository(this);
	 	    appData = ((GlobaleDaten) getApplication());
	     	db.restoreGlobaleDaten(appData);
	     	contentView.setBackgroundColor(Color.parseColor(appData.getDesignValues()[4]));
		} else {
			contentView.setBackgroundColor(Color.parseColor(appData.getDesignValues()[4]));
		}
	}
}

/**
 * Fills the menu arrays for the news section; flags come from the database, icons are scaled from
 * high density to the device. All files are opened before any is decoded, so one missing file
 * skips every decode and the icon fields keep earlier values, which can be null.
 */
protected void showAktuellesMenu(Activity currentActivity) {
	decodeOptions = new Options();
	decodeOptions.inDensity = DisplayMetrics.DENSITY_HIGH;
    decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
    decodeOptions.inScaled = true;
	try {
		FileInputStream fisEvents = new FileInputStream(navIconPath("20", appData.getDesignValues()[5]));
		FileInputStream fisNews = new FileInputStream(navIconPath("21", appData.getDesignValues()[5]));
		FileInputStream fisService = new FileInputStream(navIconPath("22", appData.getDesignValues()[5]));
		FileInputStream fisFotogalerie = new FileInputStream(navIconPath("23", appData.getDesignValues()[5]));
		FileInputStream fisVideogalerie = new FileInputStream(navIconPath("24", appData.getDesignValues()[5]));
		FileInputStream fisRss = new FileInputStream(navIconPath("25", appData.getDesignValues()[5]));
		eventsIcon = BitmapFactory.decodeStream(fisEvents, null , decodeOptions);
		newsIcon = BitmapFactory.decodeStream(fisNews, null , decodeOptions);
		serviceIcon = BitmapFactory.decodeStream(fisService, null , decodeOptions);
		fotogalerieIcon = BitmapFactory.decodeStream(fisFotogalerie, null , decodeOptions);
		videogalerieIcon = BitmapFactory.decodeStream(fisVideogalerie, null , decodeOptions);
		rssIcon = BitmapFactory.decodeStream(fisRss, null , decodeOptions);
	} catch (FileNotFoundException e) {
	    e.printStackTrace();
	}
	enabledFlags = db.getAktuellesDetails();
	// Index positions of targets, icons and labels must match the order of the flags returned by
	// the database.
	Object[] targets = { Events.class, News.class, Serviceangebote.class, Fotogalerie.class, Videogalerie.class };
	Bitmap[] icons = { eventsIcon, newsIcon, serviceIcon, fotogalerieIcon, videogalerieIcon, rssIcon };
	String[] labels = { currentActivity.getString(R.string.navigation_events), currentActivity.getString(R.string.navigation_news), currentActivity.getString(R.string.navigation_serviceangebote), currentActivity.getString(R.string.navigation_fotogalerie), currentActivity.getString(R.string.navigation_videogalerie), currentActivity.getString(R.string.navigation_rss_feed) };
	menuTargets = targets;
	menuIcons = icons;
	menuLabels = labels;
	headerText.setText(currentActivity.getString(R.string.navigation_aktuelles));
}

/**
 * Fills the menu arrays for the contact section with seven entries; flags come from
 * getKontaktOptions. One missing file skips all decodes, as in the other menus.
 */
protected void showKontaktMenu(Activity currentActivity) {
	decodeOptions = new Options();
	decodeOptions.inDensity = DisplayMetrics.DENSITY_HIGH;
    decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
    decodeOptions.inScaled = true;
	try {
		FileInputStream fisAnsprechpartner = new FileInputStream(navIconPath("13", appData.getDesignValues()[5]));
		FileInputStream fisUeberUns = new FileInputStream(navIconPath("14", appData.getDesignValues()[5]));
		// The events icon is shared with the news menu and is read again here.
		FileInputStream fisEvents = new FileInputStream(navIconPath("20", appData.getDesignValues()[5]));
		FileInputStream fisStandort = new FileInputStream(navIconPath("15", appData.getDesignValues()[5]));
		FileInputStream fisBewertung = new FileInputStream(navIconPath("16", appData.getDesignValues()[5]));
		FileInputStream fisEmpfehlung = new FileInputStream(navIconPath("17", appData.getDesignValues()[5]));
		FileInputStream fisImpressum = new FileInputStream(navIconPath("18", appData.getDesignValues()[5]));
		ansprechpartnerIcon = BitmapFactory.decodeStream(fisAnsprechpartner, null , decodeOptions);
		ueberUnsIcon = BitmapFactory.decodeStream(fisUeberUns, null , decodeOptions);
		eventsIcon = BitmapFactory.decodeStream(fisEvents, null , decodeOptions);
		standortIcon = BitmapFactory.decodeStream(fisStandort, null , decodeOptions);
		bewertungIcon = BitmapFactory.decodeStream(fisBewertung, null , decodeOptions);
		empfehlungIcon = BitmapFactory.decodeStream(fisEmpfehlung, null , decodeOptions);
		impressumIcon = BitmapFactory.decodeStream(fisImpressum, null , decodeOptions);
	} catch (FileNotFoundException e) {
	    e.printStackTrace();
	}
	enabledFlags = db.getKontaktOptions();
	Object[] targets = { Ansprechpartnerliste.class, Ueber_Uns.class, Events.class, Standort.class, Bewertung.class, Empfehlung.class, Impressum.class };
	Bitmap[] icons = { ansprechpartnerIcon, ueberUnsIcon, eventsIcon, standortIcon, bewertungIcon, empfehlungIcon, impressumIcon };
	String[] labels = { currentActivity.getString(R.string.navigation_ansprechpartner), currentActivity.getString(R.string.navigation_ueber_uns), currentActivity.getString(R.string.navigation_events), currentActivity.getString(R.string.navigation_standorte), currentActivity.getString(R.string.navigation_bewertung), currentActivity.getString(R.string.navigation_empfehlung), currentActivity.getString(R.string.navigation_impressum) };
	menuTargets = targets;
	menuIcons = icons;
	menuLabels = labels;
	headerText.setText(currentActivity.getString(R.string.navigation_kontakt));
}

/**
 * Resets the content margin to 0, makes it focusable, then animates it. After a drag it slides
 * from naviOffsetX to three quarters of the width when navOpen is false, or to 0 when it is true.
 * Without a drag it either fades the panel in, shows the overlay and plays the open animation, or
 * plays the close animation. navOpen and swipeState are not changed here.
 */
public void toggleNavigation() {
    ViewGroup.MarginLayoutParams margin=new ViewGroup.MarginLayoutParams(screenWidth, LayoutParams.FILL_PARENT);
    margin.setMargins(0, 0, 0, 0);
    contentLayoutParams = new LinearLayout.LayoutParams(margin);
    contentView.setLayoutParams(contentLayoutParams);
    contentView.setFocusable(true);
    contentView.setFocusableInTouchMode(true);
    contentView.setOnTouchListener(new LeFocusTouchListener(this));
    if (swipeState == 1) {
        TranslateAnimation anim;
    	if (navOpen == false) {
    		swipeAllowed = true;
    	    // The animation only moves the drawing; the layout margin was already reset to 0
    	    // above.
    	    anim = new TranslateAnimation(naviOffsetX, quarterWidth * 3, 0, 0);
    	} else {
    		swipeAllowed = true;
    	    anim = new TranslateAnimation(naviOffsetX, 0, 0, 0);
    	}
        anim.setDuration(500);
        contentView.startAnimation(anim);
    } else {
    	if (navOpen == false) {
    		swipeAllowed = true;
    		naviComplete.setVisibility(View.VISIBLE);
    		naviComplete.startAnimation(naviFadeIn);
    		// fadeInOwn is loaded by initSchnellstarter, which must run first.
    		scrollBlock.startAnimation(fadeInOwn);
            scrollBlock.setVisibility(View.VISIBLE);
            naviBlock.setVisibility(View.INVISIBLE);
    	    contentView.startAnimation(scrollOpenAnim);
    	} else {
    		swipeAllowed = true;
    		contentView.startAnimation(scrollCloseAnim);
    	}
    }
}

/**
 * Same entries and icons as the contact menu, but flags come from getKontaktOptionsBackup and the
 * header shows the start page title.
 */
protected void showStartseiteMenu(Activity currentActivity) {
	decodeOptions = new Options();
	decodeOptions.inDensity = DisplayMetrics.DENSITY_HIGH;
    decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
    decodeOptions.inScaled = true;
	try {
		FileInputStream fisAnsprechpartner = new FileInputStream(navIconPath("13", appData.getDesignValues()[5]));
		FileInputStream fisUeberUns = new FileInputStream(navIconPath("14", appData.getDesignValues()[5]));
		FileInputStream fisEvents = new FileInputStream(navIconPath("20", appData.getDesignValues()[5]));
		FileInputStream fisStandort = new FileInputStream(navIconPath("15", appData.getDesignValues()[5]));
		FileInputStream fisBewertung = new FileInputStream(navIconPath("16", appData.getDesignValues()[5]));
		FileInputStream fisEmpfehlung = new FileInputStream(navIconPath("17", appData.getDesignValues()[5]));
		FileInputStream fisImpressum = new FileInputStream(navIconPath("18", appData.getDesignValues()[5]));
		ansprechpartnerIcon = BitmapFactory.decodeStream(fisAnsprechpartner, null , decodeOptions);
		ueberUnsIcon = BitmapFactory.decodeStream(fisUeberUns, null , decodeOptions);
		eventsIcon = BitmapFactory.decodeStream(fisEvents, null , decodeOptions);
		standortIcon = BitmapFactory.decodeStream(fisStandort, null , decodeOptions);
		bewertungIcon = BitmapFactory.decodeStream(fisBewertung, null , decodeOptions);
		empfehlungIcon = BitmapFactory.decodeStream(fisEmpfehlung, null , decodeOptions);
		impressumIcon = BitmapFactory.decodeStream(fisImpressum, null , decodeOptions);
	} catch (FileNotFoundException e) {
	    e.printStackTrace();
	}
	enabledFlags = db.getKontaktOptionsBackup();
	Object[] targets = { Ansprechpartnerliste.class, Ueber_Uns.class, Events.class, Standort.class, Bewertung.class, Empfehlung.class, Impressum.class };
	Bitmap[] icons = { ansprechpartnerIcon, ueberUnsIcon, eventsIcon, standortIcon, bewertungIcon, empfehlungIcon, impressumIcon };
	String[] labels = { currentActivity.getString(R.string.navigation_ansprechpartner), currentActivity.getString(R.string.navigation_ueber_uns), currentActivity.getString(R.string.navigation_events), currentActivity.getString(R.string.navigation_standorte), currentActivity.getString(R.string.navigation_bewertung), currentActivity.getString(R.string.navigation_empfehlung), currentActivity.getString(R.string.navigation_impressum) };
	menuTargets = targets;
	menuIcons = icons;
	menuLabels = labels;
	headerText.setText(currentActivity.getString(R.string.navigation_startseite));
}

/**
 * Empties the in-memory image map and deletes the files of the image cache folder: "LazyList" on
 * external storage when it is mounted, otherwise the app cache folder. File.delete does not
 * recurse, so a subfolder only goes away when it is already empty.
 */
public void clearImageCache() {
	String sdState = android.os.Environment.getExternalStorageState();
	if (sdState.equals(Environment.MEDIA_MOUNTED)) {
		File sdDir = Environment.getExternalStorageDirectory();
		cacheDir = new File(sdDir, "LazyList");
	} else {
		cacheDir = getCacheDir();
	}
	if (imageCache != null) {
		imageCache.clear();
	}
	if (cacheDir != null) {
		File[] cacheDirList = cacheDir.listFiles();
		if (cacheDirList != null) {
			for (File j : cacheDirList) {
				if (j != null) {
					j.delete();
				}
			}
		}
	}
}

/**
 * Folder chosen by clearImageCache.
 */
private File cacheDir;
/**
 * In-memory images keyed by string; clearImageCache empties it.
 */
private HashMap<String, Bitmap> imageCache = new HashMap<String, Bitmap>();

/**
 * Fills the menu arrays for the tools section with ten entries; flags come from getToolModules.
 * The scanner icon field is shared with the service menu.
 */
protected void showToolsMenu(Activity currentActivity) {
	decodeOptions = new Options();
	decodeOptions.inDensity = DisplayMetrics.DENSITY_HIGH;
    decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
    decodeOptions.inScaled = true;
	try {
		FileInputStream fisNotruf = new FileInputStream(navIconPath("27", appData.getDesignValues()[5]));
		FileInputStream fisPPA = new FileInputStream(navIconPath("29", appData.getDesignValues()[5]));
		FileInputStream fisParkuhr = new FileInputStream(navIconPath("30", appData.getDesignValues()[5]));
		FileInputStream fisUnfallhilfe = new FileInputStream(navIconPath("31", appData.getDesignValues()[5]));
		FileInputStream fisBussgeldrechner = new FileInputStream(navIconPath("32", appData.getDesignValues()[5]));
		FileInputStream fisSchadenmeldung = new FileInputStream(navIconPath("33", appData.getDesignValues()[5]));
		FileInputStream fisTaschenlampe = new FileInputStream(navIconPath("34", appData.getDesignValues()[5]));
		FileInputStream fisBatteriemonitor = new FileInputStream(navIconPath("35", appData.getDesignValues()[5]));
		FileInputStream fisScanner = new FileInputStream(navIconPath("38", appData.getDesignValues()[5]));
		FileInputStream fisWetter = new FileInputStream(navIconPath("36", appData.getDesignValues()[5]));
		notrufIcon = BitmapFactory.decodeStream(fisNotruf, null , decodeOptions);
		parkplatzassistentIcon = BitmapFactory.decodeStream(fisPPA, null , decodeOptions);
		parkuhrIcon = BitmapFactory.decodeStream(fisParkuhr, null , decodeOptions);
		unfallhilfeIcon = BitmapFactory.decodeStream(fisUnfallhilfe, null , decodeOptions);
		bussgeldIcon = BitmapFactory.decodeStream(fisBussgeldrechner, null , decodeOptions);
		schadenmeldungIcon = BitmapFactory.decodeStream(fisSchadenmeldung, null , decodeOptions);
		taschenlampeIcon = BitmapFactory.decodeStream(fisTaschenlampe, null , decodeOptions);
		batterieIcon = BitmapFactory.decodeStream(fisBatteriemonitor, null , decodeOptions);
		scannerIcon = BitmapFactory.decodeStream(fisScanner, null , decodeOptions);
		wetterIcon = BitmapFactory.decodeStream(fisWetter, null , decodeOptions);
	} catch (FileNotFoundException e) {
	    e.printStackTrace();
	}
	enabledFlags = db.getToolModules();
	Object[] targets = { Notruf.class, PPAssistent.class, Parkuhr.class, Unfallhilfe.class, Bussgeldrechner.class, Vorseite_Schadenmeldung.class, Taschenlampe.class, Batteriemonitor.class, Scanner.class, Wetter.class };
	Bitmap[] icons = { notrufIcon, parkplatzassistentIcon, parkuhrIcon, unfallhilfeIcon, bussgeldIcon, schadenmeldungIcon, taschenlampeIcon, batterieIcon, scannerIcon, wetterIcon };
	String[] labels = { currentActivity.getString(R.string.navigation_notruf), currentActivity.getString(R.string.navigation_parkplatzassistent), currentActivity.getString(R.string.navigation_parkuhr), currentActivity.getString(R.string.navigation_unfallhilfe), currentActivity.getString(R.string.navigation_bussgeldrechner), currentActivity.getString(R.string.navigation_schadenmeldung), currentActivity.getString(R.string.navigation_taschenlampe), currentActivity.getString(R.string.navigation_batteriemonitor), currentActivity.getString(R.string.navigation_scanner), currentActivity.getString(R.string.navigation_wetter) };
	menuTargets = targets;
	menuIcons = icons;
	menuLabels = labels;
	headerText.setText(currentActivity.getString(R.string.navigation_tools));
}

/**
 * Fills the menu arrays for the sales section with five entries; the parking label carries the
 * current vehicle count from the database, for example " (4)".
 */
protected void showVerkaufMenu(Activity currentActivity) {
	decodeOptions = new Options();
	decodeOptions.inDensity = DisplayMetrics.DENSITY_HIGH;
    decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
    decodeOptions.inScaled = true;
	try {
		FileInputStream fisUeberUns = new FileInputStream(navIconPath("2", appData.getDesignValues()[5]));
		FileInputStream fisFahrzeugsuche = new FileInputStream(navIconPath("1", appData.getDesignValues()[5]));
		FileInputStream fisParkplatz = new FileInputStream(navIconPath("4", appData.getDesignValues()[5]));
		FileInputStream fisProbefahrt = new FileInputStream(navIconPath("5", appData.getDesignValues()[5]));
		FileInputStream fisInzahlungnahme = new FileInputStream(navIconPath("6", appData.getDesignValues()[5]));
		premiumIcon = BitmapFactory.decodeStream(fisUeberUns, null , decodeOptions);
		fahrzeugeIcon = BitmapFactory.decodeStream(fisFahrzeugsuche, null , decodeOptions);
		parkplatzIcon = BitmapFactory.decodeStream(fisParkplatz, null , decodeOptions);
		probefahrtIcon = BitmapFactory.decodeStream(fisProbefahrt, null , decodeOptions);
		inzahlungnahmeIcon = BitmapFactory.decodeStream(fisInzahlungnahme, null , decodeOptions);
	} catch (FileNotFoundException e) {
	    e.printStackTrace();
	}
	enabledFlags = db.getVerkaufModules();
	Object[] targets = { Ueber_Uns.class, Fahrzeugsuche.class, Parkplatzliste.class, Probefahrt.class, VorseiteInzahlungnahme.class };
	Bitmap[] icons = { premiumIcon, fahrzeugeIcon, parkplatzIcon, probefahrtIcon, inzahlungnahmeIcon };
	String[] labels = { currentActivity.getString(R.string.navigation_premium), currentActivity.getString(R.string.navigation_fahrzeuge), currentActivity.getString(R.string.navigation_parkplatz) + " (" + db.countParkplatzFahrzeuge() + ")", currentActivity.getString(R.string.navigation_probefahrt), currentActivity.getString(R.string.navigation_inzahlungnahme) };
	menuTargets = targets;
	menuIcons = icons;
	menuLabels = labels;
	headerText.setText(currentActivity.getString(R.string.navigation_verkauf));
}

/**
 * Fills the menu arrays for the service section with six entries; flags come from
 * getServiceModules.
 */
protected void showServiceMenu(Activity currentActivity) {
	decodeOptions = new Options();
	decodeOptions.inDensity = DisplayMetrics.DENSITY_HIGH;
    decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
    decodeOptions.inScaled = true;
	try {
		FileInputStream fisservicetermin24h = new FileInputStream(navIconPath("9", appData.getDesignValues()[5]));
		FileInputStream fisservicetermine = new FileInputStream(navIconPath("10", appData.getDesignValues()[5]));
        FileInputStream fisscannerService = new FileInputStream(navIconPath("38", appData.getDesignValues()[5]));
        FileInputStream fisreparatur = new FileInputStream(navIconPath("11", appData.getDesignValues()[5]));
        FileInputStream fisdiagnose = new FileInputStream(navIconPath("43", appData.getDesignValues()[5]));
        FileInputStream fisgutschein = new FileInputStream(navIconPath("44", appData.getDesignValues()[5]));
        servicetermin24hIcon = BitmapFactory.decodeStream(fisservicetermin24h, null , decodeOptions);
        servicetermineIcon = BitmapFactory.decodeStream(fisservicetermine, null , decodeOptions);
        scannerIcon = BitmapFactory.decodeStream(fisscannerService, null , decodeOptions);
        reparaturIcon = BitmapFactory.decodeStream(fisreparatur, null , decodeOptions);
        diagnoseIcon = BitmapFactory.decodeStream(fisdiagnose, null , decodeOptions);
        gutscheinIcon = BitmapFactory.decodeStream(fisgutschein, null , decodeOptions);
	} catch (FileNotFoundException e) {
	    e.printStackTrace();
	}
	enabledFlags = db.getServiceModules();
	Object[] targets = { vierundzwanzig_h_termin.class, Servicetermin.class, Scanner.class, VorseiteReparaturanfrage.class, Vorseite_Diagnose.class, Gutschein_login.class };
	Bitmap[] icons = { servicetermin24hIcon, servicetermineIcon, scannerIcon, reparaturIcon, diagnoseIcon, gutscheinIcon };
	String[] labels = { currentActivity.getString(R.string.navigation_24h_servicetermin), currentActivity.getString(R.string.navigation_servicetermin), currentActivity.getString(R.string.navigation_scanner), currentActivity.getString(R.string.navigation_reparatur_kostenanfrage), currentActivity.getString(R.string.navigation_diagnose), currentActivity.getString(R.string.navigation_gutschein) };
	menuTargets = targets;
	menuIcons = icons;
	menuLabels = labels;
	headerText.setText(currentActivity.getString(R.string.navigation_service));
}

int footerLogoCount = 0;
ArrayList<Bitmap> logoBitmaps = new ArrayList<Bitmap>();

/**
 * True when the system reports any active network; it does not check that the network is
 * connected.
 */
public boolean isNetworkAvailable() {
    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    return cm.getActiveNetworkInfo() != null;
}

/**
 * Colors the given TextView with design value 3.
 */
public void setHeaderTextColor(Activity currentActivity, int textViewId) {
	((TextView) findViewById(textViewId)).setTextColor(Color.parseColor(appData.getDesignValues()[3]));
}

/**
 * Adds the current screen class on top unless it is already the top entry, so a restart does not
 * stack it twice; for example [Startseite, News] stays the same when News starts again.
 */
protected void pushCurrentToStack() {
	backStack = appData.getBackStack();
	if (backStack.size() >= 1) {
		if (getClass() == backStack.get(backStack.size() - 1)) return;
	}
	backStack.add(getClass());
	appData.setBackStack(backStack);
}

/**
 * Removes the current class only when it is on top; ArrayList.remove(Object) removes the first
 * equal entry, which is the top one only if the class appears nowhere lower.
 */
public void removeCurrentFromStack() {
	backStack = appData.getBackStack();
	if (backStack.size() >= 1) {
		if (getClass() == backStack.get(backStack.size() - 1)) {
			backStack.remove(getClass());
			appData.setBackStack(backStack);
		}
	}
}

/**
 * Maps a module name to its screen class through two parallel arrays; the last equal name wins, ""
 * maps to Startseite and an unknown name gives null. For example "News" gives News.class.
 */
protected Object findScreenClass(String targetName) {
	Object[] targets = { Startseite.class, Fahrzeugsuche.class, Parkplatzliste.class, Probefahrt.class, VorseiteInzahlungnahme.class, vierundzwanzig_h_termin.class, Servicetermin.class,
			Reparaturanfrage.class, Ansprechpartnerliste.class, Ueber_Uns.class, Standort.class, Bewertung.class, Empfehlung.class, Impressum.class, Events.class, News.class,
			Serviceangebote.class, Fotogalerie.class, Notruf.class, PPAssistent.class, Parkuhr.class, Unfallhilfe.class, Bussgeldrechner.class, Vorseite_Schadenmeldung.class, Taschenlampe.class,
			Batteriemonitor.class, Scanner.class, Wetter.class, Videogalerie.class, Videoplayer.class, Vorseite_Diagnose.class, Gutschein_login.class };
	String[] names = { "", "Fahrzeuge", "Parkplatz", "Probefahrt", "Inzahlungnahme", "24h Servicetermin", "Servicetermin", "Reparaturanfrage", "Ansprechpartner", "Über uns", "Standorte",
			"Bewertung", "Empfehlung", "Impressum", "Events", "News", "Serviceaktion", "Fotogalerie", "Notruf", "Parkplatzassistent",
			"Parkuhr", "Unfallhilfe", "Bußgeldrechner", "Schadenmeldung", "Taschenlampe", "Batteriemonitor", "Scanner", "Wetter", "Videogalerie", "Videoplayer", "Diagnose", "Gutscheine" };
	Object result = null;
	for (int i = 0; i < names.length; i++) {
		if (targetName.equals(names[i])) result = targets[i];
	}
	return result;
}

/**
 * Chooses the next screen after a navigation choice and starts it once the close animation is
 * done.
 */
public class StartupTask extends AsyncTask<Void, Integer, Void> {

	String screen;

	/**
	 * Stores the target name and calls doInBackground directly, so it runs on the calling thread
	 * and not through execute.
	 */
	public void launchScreen(String goTo) {
		screen = goTo;
		doInBackground();
	}

	@Override
	protected Void doInBackground(Void... arg0) {
		// Clears the ready flag first, so no earlier intent is started while a new one is chosen.
		launchReady = false;
		toggleNavigation();
		publishProgress(0);
		appData.setListValues(new String[] {"0", "0"}, new int[] {2, 3});
		File fileCheck = new File(getFilesDir(), "detail_img_1.jpg");
		fileCheck.delete();
		// A navigation choice always resets the back stack to just Startseite.
		ArrayList<Class> startStack = new ArrayList<Class>();
		startStack.add(Startseite.class);
		setBackStack(startStack);
		System.gc();
		// Object.toString gives "package.Class@hash", so the part before "@" is the current class
		// name.
		String classOld = "" + currentActivity;
		String[] tempStrings = classOld.split("@");
	    String classNew = getPackageName() + ".Startseite";
	    String checkString = "" + menuTargets[targetIndex];
	    // Class.toString gives "class package.Name", and dropping the first six characters leaves
	    // the plain name, for example "class a.b.News" becomes "a.b.News".
	    checkString = checkString.substring(6, checkString.length());
		if (screen.equals("Startseite")) {
			Intent i = new Intent(currentActivity.getApplicationContext(), Startseite.class);
			pendingIntent = i;
			launchReady = true;
	    } else if (screen.equals("CalendarView")) {
			Intent i = new Intent(currentActivity.getApplicationContext(), CalendarAdminClass.class);
			pendingIntent = i;
			launchReady = true;
	    } else if (checkString.equals(tempStrings[0])) {
			launchReady = false;
		} else {
			Intent i = new Intent(currentActivity.getApplicationContext(), (Class) menuTargets[targetIndex]);
			pendingIntent = i;
			launchReady = true;
		}
		// Posts PageProgressRunnable on scrollBlock 30 ms later, while the navigation closes.
		scrollBlock.postDelayed(new PageProgressRunnable(this), 30);
		return null;
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		// Starts the stored intent only for a progress value other than 0, after the close
		// animation has ended and while launchReady is true; launchReady is cleared first so the
		// intent starts once.
		if (("" + progress[0]).equals("0") == false && scrollCloseAnim.hasEnded() && launchReady) {
			launchReady = false;
			NavigationActivity.navLaunched = 1;
			currentActivity.startActivity(pendingIntent);
			currentActivity.overridePendingTransition(R.anim.fade_in_short, R.anim.fade_out_short);
		}
	}
}

/**
 * Gives the content frame the widget configuration background.
 */
protected void initContentFrame() {
	contentFrame = (FrameLayout) findViewById(R.id.view_content);
    contentFrame.setBackgroundResource(R.drawable.background_widget_config);
}

/**
 * Finds the update overlay and its progress views, fixes the progress maximum at 100, attaches the
 * listeners given by NoOpClickListener and NoOpTouchListener to the overlay and runs
 * UpdateCheckTask.
 */
public void startUpdate(final Activity currentActivity) {
    updateBlock = (RelativeLayout) findViewById(R.id.update_block);
    progressBar = (ProgressBar) findViewById(R.id.progressBar_integriert);
    progressBar.setMax(100);
    progressSpinner = (ProgressBar) findViewById(R.id.progressKringel);
    progressText = (TextView) findViewById(R.id.progressText);
    progressTextMb = (TextView) findViewById(R.id.progressText_in_mb);
    updateBlock.setOnClickListener(new NoOpClickListener(this) );
    updateBlock.setOnTouchListener(new NoOpTouchListener(this) );
	UpdateCheckTask performBackgroundTask = new UpdateCheckTask(this, currentActivity, appData, currentActivity);
	performBackgroundTask.execute();
}

/**
 * Adds the provider logos from the database to the footer; inserting at 0, 1, 2 and so on keeps
 * their order and puts them before any children the footer already has.
 */
public void loadFooterLogos(Activity currentActivity) {
	logoBitmaps = db.loadAnbieterLogos();
    LinearLayout.LayoutParams li4 = new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT);
    li4.leftMargin = 10;
    li4.rightMargin = 10;
    LinearLayout logosfooter = (LinearLayout) findViewById(R.id.logos_footer);
    footerLogoCount = 0;
    for (int j = 0; j < logoBitmaps.size(); j++)
	    {
	    	ImageView logo = new ImageView(getApplicationContext());
	    	logo.setImageBitmap(logoBitmaps.get(j));
            logosfooter.addView(logo, footerLogoCount, li4);
            footerLogoCount ++;
	    }
}

/**
 * Only shows buttons whose module flag is true; buttons with a false flag keep the visibility from
 * the layout.
 */
protected void initSocialButtons() {
    twitterButton1 = (ImageView) findViewById(R.id.btn_twitter1);
    twitterButton2 = (ImageView) findViewById(R.id.btn_twitter2);
    gefaelltMirButton1 = (ImageView) findViewById(R.id.btn_gefaellt_mir1);
    gefaelltMirButton2 = (ImageView) findViewById(R.id.btn_gefaellt_mir2);
    routeButton1 = (ImageView) findViewById(R.id.btn_route1);
    // Flags 0, 1 and 2 control the like, Twitter and route buttons.
    if (appData.getModuleFlags()[0] == true) {
    	gefaelltMirButton1.setVisibility(View.VISIBLE);
    	gefaelltMirButton2.setVisibility(View.VISIBLE);
    }
    if (appData.getModuleFlags()[1] == true) {
    	twitterButton1.setVisibility(View.VISIBLE);
    	twitterButton2.setVisibility(View.VISIBLE);
    }
    if (appData.getModuleFlags()[2] == true) {
    	routeButton1.setVisibility(View.VISIBLE);
    }
}

@Override
public void onResume() {
    super.onResume();
    if (launchedFromBackground == 1) {
	    startUpdate(this);
    }
}

@Override
public void onStart() {
	super.onStart();
	startedCount ++;
		
	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		getWindow().setStatusBarColor(getResources().getColor(R.color.statusbar_standard_color));
	}
	
	pushCurrentToStack();
}

/**
 * Clears the image before detaching the view, so the view no longer refers to a bitmap that is
 * recycled later in onStop.
 */
protected void releaseImageView(ImageView input) {
	// A view released by an earlier stop has no parent any more and is left as it is.
	if (input != null) {
		input.setImageBitmap(null);
		ViewGroup parent = (ViewGroup) input.getParent();
		if (parent != null) parent.removeView(input);
	}
}

@Override
protected void onPause() {
	if (navOpen) toggleNavigation();
	if (widgetUpdatePending == true) {
		widgetUpdatePending = false;
		Intent i = new Intent(getApplicationContext(), MyWidgetProvider_4x2.class);
		i.setAction("android.appwidget.action.UPDATE_FROM_APP");
		getApplicationContext().sendBroadcast(i);
	}
    super.onPause();
}

@Override
protected void onRestart() {
	super.onRestart();
	SharedPreferences customSharedPreferences = getSharedPreferences("prefs_push", Activity.MODE_PRIVATE);
    launchedFromBackground = customSharedPreferences.getInt("appFromBackground", 0);
    SharedPreferences.Editor editor = customSharedPreferences.edit();
    editor.putInt("appFromBackground", 0);
    editor.commit();
    if (startedCount == 0) launchedFromBackground = 1;
}

/**
 * Deletes depth first: files and subfolders of a folder are removed before the folder itself.
 */
public void deleteRecursive(File fileOrDirectory) {
    if (fileOrDirectory.isDirectory()) {
        for (String child : fileOrDirectory.list()) {
            File tempChild = new File(fileOrDirectory, child);
            if (tempChild.isDirectory()) deleteRecursive(tempChild);
            else tempChild.delete();
        }
    }
    fileOrDirectory.delete();
}

@Override
protected void onStop() {
	if (navLaunched == 1) {
	if (startseiteButton != null) releaseImageView(startseiteButton);
	if (startseiteBitmap != null) {
		startseiteBitmap.recycle();
		startseiteBitmap = null;
	}
	if (logoBitmaps != null) logoBitmaps.clear();
	if (ansprechpartnerIcon != null) {
		ansprechpartnerIcon.recycle();
		ansprechpartnerIcon = null;
	}
	if (ueberUnsIcon != null) {
		ueberUnsIcon.recycle();
		ueberUnsIcon = null;
	}
	if (eventsIcon != null) {
		eventsIcon.recycle();
		eventsIcon = null;
	}
	if (standortIcon != null) {
		standortIcon.recycle();
		standortIcon = null;
	}
	if (bewertungIcon != null) {
		bewertungIcon.recycle();
		bewertungIcon = null;
	}
	if (empfehlungIcon != null) {
		empfehlungIcon.recycle();
		empfehlungIcon = null;
	}
	if (impressumIcon != null) {
		impressumIcon.recycle();
		impressumIcon = null;
	}
	if (premiumIcon != null) {
		premiumIcon.recycle();
		premiumIcon = null;
	}
	if (fahrzeugeIcon != null) {
		fahrzeugeIcon.recycle();
		fahrzeugeIcon = null;
	}
	if (parkplatzIcon != null) {
		parkplatzIcon.recycle();
		parkplatzIcon = null;
	}
	if (probefahrtIcon != null) {
		probefahrtIcon.recycle();
		probefahrtIcon = null;
	}
	if (inzahlungnahmeIcon != null) {
		inzahlungnahmeIcon.recycle();
		inzahlungnahmeIcon = null;
	}
	if (servicetermin24hIcon != null) {
		servicetermin24hIcon.recycle();
		servicetermin24hIcon = null;
	}
	if (servicetermineIcon != null) {
		servicetermineIcon.recycle();
		servicetermineIcon = null;
	}
	if (reparaturIcon != null) {
		reparaturIcon.recycle();
		reparaturIcon = null;
	}
	if (newsIcon != null) {
		newsIcon.recycle();
		newsIcon = null;
	}
	if (serviceIcon != null) {
		serviceIcon.recycle();
		serviceIcon = null;
	}
	if (fotogalerieIcon != null) {
		fotogalerieIcon.recycle();
		fotogalerieIcon = null;
	}
	if (videogalerieIcon != null) {
		videogalerieIcon.recycle();
		videogalerieIcon = null;
	}
	if (rssIcon != null) {
		rssIcon.recycle();
		rssIcon = null;
	}
	if (notrufIcon != null) {
		notrufIcon.recycle();
		notrufIcon = null;
	}
	if (parkplatzassistentIcon != null) {
		parkplatzassistentIcon.recycle();
		parkplatzassistentIcon = null;
	}
	if (parkuhrIcon != null) {
		parkuhrIcon.recycle();
		parkuhrIcon = null;
	}
	if (unfallhilfeIcon != null) {
		unfallhilfeIcon.recycle();
		unfallhilfeIcon = null;
	}
	if (bussgeldIcon != null) {
		bussgeldIcon.recycle();
		bussgeldIcon = null;
	}
	if (schadenmeldungIcon != null) {
		schadenmeldungIcon.recycle();
		schadenmeldungIcon = null;
	}
	if (taschenlampeIcon != null) {
		taschenlampeIcon.recycle();
		taschenlampeIcon = null;
	}
	if (batterieIcon != null) {
		batterieIcon.recycle();
		batterieIcon = null;
	}
	// The view is released before its bitmap is recycled, so it never draws a recycled bitmap.
	if (importBackground != null) {
		releaseImageView(importButton);
		importBackground.recycle();
		importBackground = null;
	}
	if (minusBitmap != null) {
		releaseImageView(minusIcon);
		minusBitmap.recycle();
		minusBitmap = null;
	}
	if (plusBitmap != null) {
		releaseImageView(plusIcon);
		plusBitmap.recycle();
		plusBitmap = null;
	}
	System.gc();
	// With an image background the drawable is dropped and contentView is detached from its
	// parent.
	if (appData.getDesignValues()[9] != null && (appData.getDesignValues()[9].equals("0") == false) && contentView != null) {
		contentView.setBackgroundDrawable(null);
		ViewGroup parent = (ViewGroup) contentView.getParent();
		if (parent != null) parent.removeView(contentView);
		System.gc();
	}
	// Clears the flag before finishAffinity, so the finish happens once.
	if (needsRefresh == true) {
		needsRefresh = false;
		android.support.v4.app.ActivityCompat.finishAffinity(this);
	}
	}
	startedCount --;
	if (startedCount == 0) {
		if (findViewById(R.id.stub_import_include_update_app) != null) {
			ViewStub updateButton = (ViewStub) findViewById(R.id.stub_import_include_update_app);
			updateButton.setVisibility(View.VISIBLE);
		}
	} else {
		this.finish();
	}
	super.onStop();
}

/**
 * Builds the quick launcher from the database lists: list 0 holds icon names and list 1 labels,
 * and list 0 must have 1 to 5 entries because its length picks the layout. Slot i shows entry i +
 * 1 of both lists, and the last slot always opens the settings; for example length 3 fills slot 0
 * from entry 1, slot 1 from entry 2 and slot 2 with settings. Entries that are null or "null"
 * leave their slot with only the background image.
 */
protected void initSchnellstarter(final Activity currentActivity) {
	ArrayList<String[]> navigationLists = db.getNavigationLists();
    schnellstarterStub = (ViewStub) findViewById(R.id.stub_import_include_schnellstarter);
    if (navigationLists.get(0).length == 1) {
    	schnellstarterStub.setLayoutResource(R.layout.include_schnellstarter_1);
    } else if (navigationLists.get(0).length == 2) {
    	schnellstarterStub.setLayoutResource(R.layout.include_schnellstarter_2);
    } else if (navigationLists.get(0).length == 3) {
    	schnellstarterStub.setLayoutResource(R.layout.include_schnellstarter_3);
    } else if (navigationLists.get(0).length == 4) {
    	schnellstarterStub.setLayoutResource(R.layout.include_schnellstarter_4);
    } else if (navigationLists.get(0).length == 5) {
    	schnellstarterStub.setLayoutResource(R.layout.include_schnellstarter_5);
    }
	// Making the stub visible inflates the chosen layout, so the lookups below find its views.
	schnellstarterStub.setVisibility(View.VISIBLE);
    schnellstarter = (RelativeLayout) findViewById(R.id.schnellstarter);
    importButton = (ImageView) findViewById(R.id.btn_imp);
    minusLayout = (LinearLayout) findViewById(R.id.minus_layout);
    plusLayout = (LinearLayout) findViewById(R.id.plus_layout);
    plusIcon = (ImageView) findViewById(R.id.btn_imp_icon_plus);
    minusIcon = (ImageView) findViewById(R.id.btn_imp_icon_minus);
    schnellstartBox1 = (RelativeLayout) findViewById(R.id.schnellstart_item_1);
    schnellstartBox2 = (RelativeLayout) findViewById(R.id.schnellstart_item_2);
    schnellstartBox3 = (RelativeLayout) findViewById(R.id.schnellstart_item_3);
    schnellstartBox4 = (RelativeLayout) findViewById(R.id.schnellstart_item_4);
    schnellstartBox5 = (RelativeLayout) findViewById(R.id.schnellstart_item_5);
    schnellstartItem1 = (ImageView) findViewById(R.id.item_1);
    schnellstartItem2 = (ImageView) findViewById(R.id.item_2);
    schnellstartItem3 = (ImageView) findViewById(R.id.item_3);
    schnellstartItem4 = (ImageView) findViewById(R.id.item_4);
    schnellstartItem5 = (ImageView) findViewById(R.id.item_5);
    schnellstartItems = new ImageView[] {schnellstartItem1, schnellstartItem2, schnellstartItem3, schnellstartItem4, schnellstartItem5};
    schnellstartIcon1 = (ImageView) findViewById(R.id.img_icon_1);
    schnellstartIcon2 = (ImageView) findViewById(R.id.img_icon_2);
    schnellstartIcon3 = (ImageView) findViewById(R.id.img_icon_3);
    schnellstartIcon4 = (ImageView) findViewById(R.id.img_icon_4);
    schnellstartIcon5 = (ImageView) findViewById(R.id.img_icon_5);
    schnellstarterIcons = new ImageView[] {schnellstartIcon1, schnellstartIcon2, schnellstartIcon3, schnellstartIcon4, schnellstartIcon5};
    schnellstarterWorte = new TextView[] {(TextView) findViewById(R.id.schnellstart_wort_1), (TextView) findViewById(R.id.schnellstart_wort_2), (TextView) findViewById(R.id.schnellstart_wort_3), (TextView) findViewById(R.id.schnellstart_wort_4), (TextView) findViewById(R.id.schnellstart_wort_5)};
	minusLayout.setVisibility(View.INVISIBLE);
	fadeInOwn = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.fade_in_own);
	fadeOutOwn = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.fade_out_own);
	fadeOutShort = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.fade_out_short);
	schnellstarterRotateIn = AnimationUtils.loadAnimation(currentActivity.getApplicationContext(), R.anim.rotate_schnellstarter_in);
    schnellstartPunkt1 = (LinearLayout) findViewById(R.id.schnellstart_punkt_1);
    schnellstartPunkt2 = (LinearLayout) findViewById(R.id.schnellstart_punkt_2);
    schnellstartPunkt3 = (LinearLayout) findViewById(R.id.schnellstart_punkt_3);
    schnellstartPunkt4 = (LinearLayout) findViewById(R.id.schnellstart_punkt_4);
    schnellstartPunkt5 = (LinearLayout) findViewById(R.id.schnellstart_punkt_5);
    schnellstartPunkte = new LinearLayout[] {schnellstartPunkt1, schnellstartPunkt2, schnellstartPunkt3, schnellstartPunkt4, schnellstartPunkt5};
	decodeOptions = new Options();
	decodeOptions.inScaled = false;
    try {
    	FileInputStream fosImp = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/schnellsuche_bg.png");
		FileInputStream fosImpMin = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/schnellsuche_-.png");
		FileInputStream fosImpPls = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/schnellsuche_+.png");
		FileInputStream fosMenuItem = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/bg_menuitem@2x.png");
		FileInputStream fosMenuItemHighlighted = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/bg_menuitem_highlighted@2x.png");
		importBackground = BitmapFactory.decodeStream(fosImp, null , decodeOptions);
		importButton.setImageBitmap(importBackground);
		minusBitmap = BitmapFactory.decodeStream(fosImpMin, null , decodeOptions);
		plusBitmap = BitmapFactory.decodeStream(fosImpPls, null , decodeOptions);
		minusIcon.setImageBitmap(minusBitmap);
		plusIcon.setImageBitmap(plusBitmap);
		menuItemBackground = BitmapFactory.decodeStream(fosMenuItem, null , decodeOptions);
		menuItemHighlighted = BitmapFactory.decodeStream(fosMenuItemHighlighted, null , decodeOptions);
		schnellstartItem1.setImageBitmap(menuItemBackground);
		schnellstartItem2.setImageBitmap(menuItemBackground);
		schnellstartItem3.setImageBitmap(menuItemBackground);
		schnellstartItem4.setImageBitmap(menuItemBackground);
		schnellstartItem5.setImageBitmap(menuItemBackground);
	} catch (FileNotFoundException e) {
		e.printStackTrace();
	}
	// Counter of filled slots, used afterwards as the first slot to hide.
	schnellstarterCount = 0;
    try {
		if (navigationLists.get(0).length != 0 && navigationLists.get(1).length != 0) {
			loadSchnellstarterAnims(currentActivity, navigationLists.get(0));
			for (int i = 0; i < navigationLists.get(0).length; i++) {
    			schnellstarterCount = i;
    			int i2 = i + 1;
				if (i == navigationLists.get(0).length - 1) {	
					// the last slot always opens the settings
					FileInputStream fosImpSettings = new FileInputStream(getFilesDir() + "/image_pakage_data/Navigation/18-weiss@2x.png");
					Bitmap iconBitmap = BitmapFactory.decodeStream(fosImpSettings, null , decodeOptions);
					DisplayMetrics displayMetrics = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
					float density = displayMetrics.density;
					// Pixels divided by dpi are integer divisions; for 1080 x 1920 at 480 dpi and
					// density 3.0 this is 4 + 2 = 6, and the padding is (int) (6 * 5.1) = 30 px.
					float sizeInInch = (displayMetrics.heightPixels / displayMetrics.densityDpi) + (displayMetrics.widthPixels / displayMetrics.densityDpi);
					int totalDensity = (int) (sizeInInch * (float) (density * 1.7));
					schnellstarterIcons[i].setImageBitmap(iconBitmap);
					schnellstarterWorte[i].setText("Einstellungen");
					schnellstarterIcons[i].setPadding(totalDensity, totalDensity, totalDensity, totalDensity);
					schnellstartItems[schnellstarterCount].setOnClickListener(new SettingsLauncher(this, currentActivity));
					schnellstartItems[schnellstarterCount].setOnTouchListener(new SettingsItemTouchListener(this, i2));
				} else {
					if (navigationLists.get(0)[i2] == null || navigationLists.get(1)[i2] == null || navigationLists.get(0)[i2].equals("null") || navigationLists.get(1)[i2].equals("null")) {
					} else {
	    			FileInputStream fosImp1 = new FileInputStream(getFilesDir() + "/image_pakage_data/Navigation/" + navigationLists.get(0)[i2] + "-weiss@2x.png");
			    	Bitmap iconBitmap1 = BitmapFactory.decodeStream(fosImp1, null , decodeOptions);
					DisplayMetrics displayMetrics = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
					float density = displayMetrics.density;
					float sizeInInch = (displayMetrics.heightPixels / displayMetrics.densityDpi) + (displayMetrics.widthPixels / displayMetrics.densityDpi);
					int totalDensity = (int) (sizeInInch * (float) (density * 1.7));
					schnellstarterIcons[i].setImageBitmap(iconBitmap1);
					schnellstarterWorte[i].setText(navigationLists.get(1)[i2]);
					schnellstarterIcons[i].setPadding(totalDensity, totalDensity, totalDensity, totalDensity);
					schnellstartItems[schnellstarterCount].setOnClickListener(new ListItemLauncher(this, currentActivity, navigationLists, i2));
					schnellstartItems[schnellstarterCount].setOnTouchListener(new ItemTouchFilter(this, i2));
					}
				}
			}
			// After the loop every listed slot counts as used, so hiding starts right after them.
			schnellstarterCount = navigationLists.get(0).length;
		} else {
			schnellstarterCount = navigationLists.get(0).length;
		}
		// With module flag 7 only the slots beyond the list are hidden; without it slots 1 to 4
		// are hidden and just the first remains.
		if (appData.getModuleFlags()[7] == true) {
			while (schnellstarterCount < 5) {
				schnellstartItems[schnellstarterCount].setVisibility(View.INVISIBLE);
				schnellstarterIcons[schnellstarterCount].setVisibility(View.INVISIBLE);
				schnellstarterWorte[schnellstarterCount].setVisibility(View.INVISIBLE);
				schnellstarterCount++;
			}

		} else {
			for (int i = 1; i < 5; i++) {
				schnellstartItems[i].setVisibility(View.INVISIBLE);
				schnellstarterIcons[i].setVisibility(View.INVISIBLE);
				schnellstarterWorte[i].setVisibility(View.INVISIBLE);
			}
		}
    } catch (FileNotFoundException e) {
		e.printStackTrace();
	}
	// The import button gets its click and touch listeners even when the images could not be
	// loaded.
	importButton.setOnClickListener(new ScreenHolder(this));
	importButton.setOnTouchListener(new PageTouchHighlightListener(this));
}

LinearLayout schnellstartPunkt1;
LinearLayout schnellstartPunkt2;
LinearLayout schnellstartPunkt3;
LinearLayout schnellstartPunkt4;
LinearLayout schnellstartPunkt5;
/**
 * The five point layouts of the quick launcher, filled by initSchnellstarter.
 */
LinearLayout[] schnellstartPunkte;

/**
 * Returns the quick launcher to its closed state: mode and point index 0, plus sign shown, minus
 * sign and all five points hidden; initSchnellstarter must have found these views first.
 */
protected void hideSchnellstarter() {
	schnellstarterMode = 0;
	schnellstarterPointIndex = 0;
	plusLayout.setVisibility(View.VISIBLE);
	minusLayout.setVisibility(View.INVISIBLE);
	schnellstartPunkt1.setVisibility(View.INVISIBLE);
	schnellstartPunkt2.setVisibility(View.INVISIBLE);
	schnellstartPunkt3.setVisibility(View.INVISIBLE);
	schnellstartPunkt4.setVisibility(View.INVISIBLE);
	schnellstartPunkt5.setVisibility(View.INVISIBLE);
}
}
