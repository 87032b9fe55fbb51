/*
 * Shows one vehicle's detail page: the selected vehicle's values are read from appData lists at
 * the stored position, and on a push-notification intent the extras first replace those lists.
 * onCreate sizes the header frame, wires the navigation, contact, parking and sharing buttons, and
 * starts LoadDetailsTask when a network is available. That task's single progress callback fills
 * the price, the detail table, the equipment list and the location list, then starts
 * LoadImagesTask. LoadImagesTask downloads up to 25 pictures into detail_img_N.jpg files in the
 * app files directory, and GalleryAdapter decodes those files for the gallery. imageCount is
 * shared between all three classes and is mirrored into FzgDaten slot 1, while the orientation
 * tracker opens Detail_Video in landscape when a YouTube link exists.
 */
package com.obrenix.verkauf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.obrenix.NavigationActivity;
import com.obrenix.OAuthHelper;
import com.obrenix.PrepareRequestTokenActivity;
import com.obrenix.tools.Scanner;
import com.facebook.android.Facebook;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.plus.PlusClient;
import com.google.android.gms.plus.PlusShare;
import com.kbm.R;

import datenbank.SettingsBackup;
import net.HttpPostClient;
import net.OrientationTracker;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import obtefen.NewViewContent;
import obtefen.myGallery;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Diese Activity zeigt die Detail-Seite an
 * mit den Infos und Fotos.
 */
public class Detail extends NavigationActivity implements
		GooglePlayServicesClient.ConnectionCallbacks,
		GooglePlayServicesClient.OnConnectionFailedListener,
		OrientationTracker.OrientationCallback {

	// Variabeln
	ProgressBar progressBar7;
	ImageView tele1Button, tele2Button, mail1Button, mail2Button,
			parkenButton, zurueckListeButton, zurueckButton, weiterButton;
	ImageView abbrechenButton, loginButton, postenButton,
			logoutButton, abbrechen2Button, googlePlusButton, menuButton,
			geparktIcon, drehenIcon;
	RelativeLayout spaceLayout;
	Bitmap zurueckBitmap, zurueckDetailBitmap,
			weiterBitmap, zurueckListeBitmap, twitterButtonBitmap, likeBitmap,
			googlePlusBitmap, teleBitmap, parkenBitmap, ausparkenBitmap,
			routeBitmap, mailBitmap, geparktBitmap, ersatzBitmap,
			drehenBitmap, twitterBitmap, effizienzBitmap;
	BitmapFactory.Options decodeOptions;
	TextView preisText, bezeichnungText, mwstText, mwstSatzText,
			popupNameText, popupName2Text, postenText;
	myGallery gallery;
	Animation fadeInAnimation, fadeOutAnimation, fadeOutAnimation2;
	/**
	 * Filled by LoadDetailsTask.onProgressUpdate: index 0 holds the display name and indexes 1 to
	 * 19 line up with the detailTitel labels. Empty or placeholder values are rewritten to "---".
	 * The share methods read indexes 0, 4, 5, 7, 9 and 15 to 18, so they show "null" in their text
	 * until the detail load has finished.
	 */
	String[] details = new String[100];
	/**
	 * imageCount is a string holding either a number or the literal "null", and many places parse
	 * it with Integer.valueOf. Any other non-numeric value therefore throws NumberFormatException
	 * at the first parse.
	 */
	String imageCount, preis, firma, nachname, nettoPreis,
			vorname, fahrzeugNr, fahrzeugart, erstzulassung, kilometer,
			getriebe, leistung, hubraum, kraftstoff, farbe, karosserie,
			tueren, sitze, polster, vorbesitzer, verbrauchInner,
			verbrauchAusser, verbrauch, emission, huAu, co2Klasse,
			videoUrl, mwstFlag, mwstSatz;
	/**
	 * parkedState becomes 1 in loadImages when the current vehicle id appears in the parked list.
	 * effizienzMode switches the detail table loop from text rows to the efficiency-class image
	 * row.
	 */
	int parkedState = 0, position, effizienzMode = 0;
	JSONObject standortObject, ausstattungObject;
	JSONArray ausstattungArray, sortedAusstattung;
	LoadDetailsTask detailTask;
	OrientationTracker orientationListener;
	/**
	 * nextAllowedTime is onCreate time plus 1000 ms, and onChanged ignores landscape until then.
	 * lastLoadTime is set when the image download starts, and loadedTime is set when the detail
	 * texts are done.
	 */
	long nextAllowedTime, lastLoadTime, loadedTime;
	Facebook facebookSession;
	PlusClient googlePlusClient;
	String facebookAppName = "";
	SharedPreferences preferences, defaultPrefs;
	private ProgressDialog googleSignInDialog;
	ProgressDialog loadingDialog;
	/**
	 * The same request code serves both for Google+ error resolution and for the share intent
	 * result, and onActivityResult tests for it.
	 */
	private int googleRequestCode = 9000;
	private ConnectionResult pendingResult;
	Activity activity = this;
	final Handler handler = new Handler();
	final Runnable DELAYED_TASK = new TweetSentToastRunnable(this);
	LinearLayout kugelnLayout, navigationLayout, blendeLayout,
			popupLayout, popup2Layout, blende2Layout;
	private static final String ACCESS_TOKEN = "access_token",
			ACCESS_EXPIRES = "access_expires";
	/**
	 * Starts with a single empty entry. onCreate replaces it with the full vehicle id list, or
	 * puts the scanned id in slot 0 when the page was opened from the scanner.
	 */
	String[] ids = { "" };
	File tempFile;
	/**
	 * Created on the first image progress update and only notified afterwards. gallerySelectionSet
	 * makes sure the initial gallery selection is applied only once.
	 */
	GalleryAdapter galleryAdapter = null;
	boolean gallerySelectionSet = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_fzg);
		
		// dummyLayout Größe festlegen
		
		FrameLayout dummyLayout = (FrameLayout) findViewById(R.id.dummy);
		// Gives the dummy frame the full screen width and width / 1.33 as its height. For example,
		// a 720 px wide screen gives 720 / 1.33 = 541.35, which truncates to 541 px.
		Display display = ((WindowManager) getSystemService(
		        Context.WINDOW_SERVICE)).getDefaultDisplay();
				    
			int width = display.getWidth();
			double screenRatio = 1.33;
			double dummyWidth = width / screenRatio;
		
			RelativeLayout.LayoutParams dummyParams = new RelativeLayout.LayoutParams(
	        width,
	        (int) dummyWidth
			);
				    dummyLayout.setLayoutParams(dummyParams);
		
		// The tracker reports orientation changes to onChanged, which starts the video
		// in landscape.
		orientationListener = new OrientationTracker(this,
				3, this, true);
		
		// Position des Fahrzeugs
		position = Integer.valueOf(appData.getFzgDaten()[2]);
		// falls eingetroffene Push
		if (getIntent().hasExtra("push") && getIntent().getStringExtra("push").equals("1")) {
			// On a push, each appData list becomes a one-element array, so the pushed vehicle sits
			// at index 0. FzgDaten slots 0, 2, 3, 4 and 6 are taken from the extras of the same
			// number, and position is then read again from slot 2.
			try {
				JSONArray tmpList = new JSONArray();
				JSONArray tmpListAnzBilder = new JSONArray();
				JSONArray tmpListMarke = new JSONArray();
				JSONArray tmpListmodell = new JSONArray();
				JSONArray tmpListmodell_variante = new JSONArray();
				JSONArray tmpListpreis = new JSONArray();
				JSONArray tmpListnetto_preis = new JSONArray();
				JSONArray tmpListez = new JSONArray();
				JSONArray tmpListkm = new JSONArray();
				JSONArray tmpListkw = new JSONArray();
				JSONArray tmpListkraftstoff = new JSONArray();
				JSONArray tmpListfarbe = new JSONArray();
				JSONArray tmpListverbrauch = new JSONArray();
				JSONArray tmpListemission = new JSONArray();
				JSONArray tmpListvideo = new JSONArray();
				tmpList.put(getIntent().getStringExtra("bild_id"));
				tmpListMarke.put(getIntent().getStringExtra("marke"));
				tmpListAnzBilder.put(getIntent().getStringExtra("anz_bilder"));
				tmpListmodell.put(getIntent().getStringExtra("modell"));
				tmpListmodell_variante.put(getIntent().getStringExtra(
						"modell_variante"));
				tmpListpreis.put(getIntent().getStringExtra("preis"));
				tmpListnetto_preis.put(getIntent().getStringExtra("netto_preis"));
				tmpListez.put(getIntent().getStringExtra("ez"));
				tmpListkm.put(getIntent().getStringExtra("km"));
				tmpListkw.put(getIntent().getStringExtra("kw"));
				tmpListkraftstoff.put(getIntent().getStringExtra("kraftstoff"));
				tmpListfarbe.put(getIntent().getStringExtra("farbe"));
				tmpListverbrauch.put(getIntent().getStringExtra("verbrauch"));
				tmpListemission.put(getIntent().getStringExtra("emission"));
				tmpListvideo.put(getIntent().getStringExtra("video"));

				appData.setBildIds(tmpList);
				appData.setMarken(tmpListMarke);
				appData.setAnzBilder(tmpListAnzBilder);
				appData.setModelle(tmpListmodell);
				appData.setModellVarianten(tmpListmodell_variante);
				appData.setPreise(tmpListpreis);
				appData.setNettoPreise(tmpListnetto_preis);
				appData.setErstzulassungen(tmpListez);
				appData.setKilometer(tmpListkm);
				appData.setLeistungen(tmpListkw);
				appData.setKraftstoffe(tmpListkraftstoff);
				appData.setFarben(tmpListfarbe);
				appData.setVerbrauch(tmpListverbrauch);
				appData.setEmissionen(tmpListemission);
				appData.setVideos(tmpListvideo);

				// Values and slot numbers are paired by array index, matching the numbers in the
				// extra names fzg_daten_0, _2, _3, _4 and _6.
				String[] tmpArray = new String[5];
				tmpArray[0] = getIntent().getStringExtra("fzg_daten_0");
				tmpArray[1] = getIntent().getStringExtra("fzg_daten_2");
				tmpArray[2] = getIntent().getStringExtra("fzg_daten_3");
				tmpArray[3] = getIntent().getStringExtra("fzg_daten_4");
				tmpArray[4] = getIntent().getStringExtra("fzg_daten_6");
				int[] iArray = new int[5];
				iArray[0] = 0;
				iArray[1] = 2;
				iArray[2] = 3;
				iArray[3] = 4;
				iArray[4] = 6;
				appData.setFzgDaten(tmpArray, iArray);
				position = Integer.valueOf(appData.getFzgDaten()[2]);

				//Merken ob App aus Hintergrund gestartet wurde
				SharedPreferences sharedPrefs = getSharedPreferences("prefs_push", Activity.MODE_PRIVATE);
				// The flag value 2 is written with commit, so it is on disk before the activity
				// goes on.
				SharedPreferences.Editor sharedPrefsEditor = sharedPrefs.edit();
				sharedPrefsEditor.putInt("appFromBackground", 2);
				sharedPrefsEditor.commit();
												
				// vorhandene Galeriebilder löschen
				for(int i=1;i<=Integer.valueOf(appData.getAnzBilder().get(0));i++){
					File file = new File(getFilesDir(), ("detail_img_" + i + ".jpg"));
					file.delete();
				}
				
				// Detail is pushed on the back stack only when the stack is empty or its top is
				// some other class. Otherwise an instance is created by reflection from the
				// packagename resource and finish() is called on it, and any exception there is
				// ignored.
				if(backStack.size() < 1) {
					backStack.add(Detail.class);
					appData.setBackStack(backStack);
				} else if (Detail.class != backStack.get(backStack.size()-1)) {
					backStack.add(Detail.class);
					appData.setBackStack(backStack);
				} else {
					try {
						((Activity) Class.forName(
								getString(R.string.packagename) + ".verkauf.Detail")
								.newInstance()).finish();
					} catch (Exception ignore) {}
				}

			} catch (Exception e) {
				// Any failure in the push block is only printed, and the code below then reads the
				// lists as they stand.
				e.printStackTrace();
			}
		}

		// Every list read below must hold an entry at position, otherwise get throws.
		fahrzeugNr = appData.getFahrzeugIds().get(position);
		vorname = appData.getVornamen().get(position);
		// A "0" in FzgDaten slot 1 means the count comes from the vehicle list. LoadImagesTask
		// writes the real count into slot 1 when it finishes, and the back key resets the slot to
		// "0".
		if ((appData.getFzgDaten()[1]).equals("0")) {
			imageCount = appData.getAnzBilder().get(position);
		} else {
			imageCount = appData.getFzgDaten()[1];
		}
		nachname = appData.getNachnamen().get(position);
		firma = appData.getFirmen().get(position);
		preis = appData.getPreise().get(position);
		nettoPreis = appData.getNettoPreise().get(position);
		erstzulassung = appData.getErstzulassungen().get(position);
		kilometer = appData.getKilometer().get(position);
		leistung = appData.getLeistungen().get(position);
		kraftstoff = appData.getKraftstoffe().get(position);
		farbe = appData.getFarben().get(position);
		verbrauch = appData.getVerbrauch().get(position);
		emission = appData.getEmissionen().get(position);

		// Only links that contain "youtube" or "youtu.be" count as a video. Anything else becomes
		// an empty string, which hides the rotate hint here and keeps onResume from enabling the
		// orientation tracker.
		if (appData.getVideos().get(position) != null
				&& !appData.getVideos().get(position).equals("")
				&& ((appData.getVideos().get(position))
						.contains("youtube")
						|| (appData.getVideos().get(position)).contains("youtu.be"))) {
			videoUrl = appData.getVideos()
					.get(position);
		} else {
			videoUrl = "";
		}
		if (videoUrl.equals("")) {
			LinearLayout ll = (LinearLayout) findViewById(R.id.lay_drehen);
			ll.setVisibility(View.INVISIBLE);
		}

		//Facebook init
		facebookSession = new Facebook(getString(R.string.facebook_app_id));
		facebookAppName = getString(R.string.facebook_app_name);

		//Google+ init
		googlePlusClient = new PlusClient.Builder(
				activity, this, this).build();

		// The progress dialog shows up while the client is trying to
		// sign in.
		googleSignInDialog = new ProgressDialog(this);
		// The sign-in dialog is shown by startGooglePlusLogin. onConnected dismisses it, and
		// onConnectionFailed checks whether it is showing before it starts resolution.
		googleSignInDialog.setMessage("Signing in...");
				
		
		//ProgressDialog starten
		loadingDialog = ProgressDialog.show(
				Detail.this, getString(R.string.text_bitte_warten),
				getString(R.string.detail_daten_laden), true);

		
		// gespeicherte Facebook-Session laden
		preferences = getPreferences(MODE_PRIVATE);
		// Restores the saved Facebook session. An expiry of 0 is treated as not stored and is left
		// unset.
		String access_token_f = preferences.getString(ACCESS_TOKEN, null);
		long expires_f = preferences.getLong(ACCESS_EXPIRES, 0);
		if (access_token_f != null) {
			facebookSession.setAccessToken(access_token_f);
		}
		if (expires_f != 0) {
			facebookSession.setAccessExpires(expires_f);
		}

		if (null != detailTask && detailTask.getStatus() == AsyncTask.Status.RUNNING) {
			if (null != loadingDialog) {
				loadingDialog.show();
			}
		}
		
		// Refreshes the Facebook token through the SDK when needed, with no listener attached.
		facebookSession.extendAccessTokenIfNeeded(this, null);
		
		contentView = (NewViewContent) findViewById(R.id.view_content);

		/**
		 * Navigation ANFANG
		 */

		navigationLayout = (LinearLayout) findViewById(R.id.navigation_background);

		getWindow().setBackgroundDrawable(null);
		applyBackground(activity);
		initNavigation(activity);
		// A navigation style of 0 is replaced with style 1 before the navigation is built, so
		// buildNavigation never receives 0.
		if (appData.getNavigationStyle() == 0) {
			appData.setNavigationStyle(1);
		}
		buildNavigation(activity, appData.getNavigationStyle());
		setHeaderTextColor(activity, R.id.detailBez);
		setHeaderTextColor(activity, R.id.textView2);
		setHeaderTextColor(activity, R.id.detailmwstsatz);
		setHeaderTextColor(activity, R.id.detailmwst);
		setHeaderTextColor(activity, R.id.detailPreis);
		setHeaderTextColor(activity, R.id.tv_detail_textAusstattung);
		setHeaderTextColor(activity, R.id.tv_detail_textStandort);
		setHeaderBackground(activity, R.id.view2);
		setHeaderBackground(activity, R.id.view3);
		setHeaderBackground(activity, R.id.view4);
		initSocialButtons();

		/**
		 * Navigation ENDE
		 */

		// Navigation - Menubutton

		menuButton = (ImageView) findViewById(R.id.btn_menu);
		spaceLayout = (RelativeLayout) findViewById(R.id.space);

		menuButton.setOnClickListener(new DetailShowClick(this));

		menuButton.setOnTouchListener(new DetailTouchSelectListener(this));

		// Navigation - home

		homeButton = (ImageView) findViewById(R.id.btn_home);

		homeButton.setOnClickListener(new DetailExitClickListener(this));

		initSchnellstarter(activity);

		// neues Array anlegen nur mit den angezeigten Fahrzeugen (falls ein
		// Filter gesetzt ist)
		if (backStack.get(backStack.size() - 1) != Scanner.class) {
			// The id list is copied only when it exists; otherwise ids keeps its single empty
			// entry, so the next button below is greyed for every position.
			if (appData.getFahrzeugIds() != null) {
				ids = appData.getFahrzeugIds().toArray(
						new String[appData.getFahrzeugIds().size()]);
			}
		} else {
			// From the scanner only one vehicle is reachable, so ids has length 1 and the previous
			// and next buttons are hidden further down.
			ids[0] = appData.getFzgDaten()[0];
		}

		// Textfelder
		bezeichnungText = (TextView) findViewById(R.id.detailBez);

		// Telefon-Buttons Standort
		tele1Button = (ImageView) findViewById(R.id.btnTele1);

		tele1Button.setOnClickListener(new DetailTeleDialogClick(this));

		tele1Button
				.setOnTouchListener(new DetailTouchFilterClick(this));

		tele2Button = (ImageView) findViewById(R.id.btnTele2);

		tele2Button.setOnClickListener(new DetailTeleClick(this));

		tele2Button.setOnTouchListener(new DetailHfTouchListener(this));
		
		// Writes the same value into button-state slots 0, 1 and 2 every time the page is created,
		// pairing values and slots by array index as setFzgDaten does above.
		int[] tmpArray = new int[3];
		tmpArray[0] = 4;
		tmpArray[1] = 4;
		tmpArray[2] = 4;
		int[] tmpArray2 = new int[3];
		tmpArray2[0] = 0;
		tmpArray2[1] = 1;
		tmpArray2[2] = 2;
		appData.setButtonStates(tmpArray, tmpArray2);

		// Mail-Buttons Standort
		mail1Button = (ImageView) findViewById(R.id.btnMail1);

		mail1Button.setOnClickListener(new ContactTargetClickListener(this));

		mail1Button
				.setOnTouchListener(new DetailTouchMail1Filter(this));

		mail2Button = (ImageView) findViewById(R.id.btnMail2);

		mail2Button.setOnClickListener(new DetailNextClick(this));

		mail2Button
				.setOnTouchListener(new DetailTouchMail2Filter(this));

		// Favoriten Parken-Button
		parkenButton = (ImageView) findViewById(R.id.btn_parken1);
		geparktIcon = (ImageView) findViewById(R.id.geparkt_wort);

		parkenButton.setOnClickListener(new ParkplatzToggleListener(this));

		parkenButton
				.setOnTouchListener(new DetailKfTouchListener(this));

		// zurueck zur Suchergebnisliste Button
		zurueckListeButton = (ImageView) findViewById(R.id.btnZurueck_liste);

		// wenn vom Scanner aufgerufen button mit zurück beschriften
		if (backStack.get(backStack.size() - 1) == Scanner.class) {
			zurueckListeButton.setImageBitmap(zurueckBitmap);
		}

		zurueckListeButton
				.setOnClickListener(new DeleteDetailImagesListener(this));

		zurueckListeButton
				.setOnTouchListener(new DetailMfTouchListener(this));

		// Zurueck-Button und Weiterknopf
		zurueckButton = (ImageView) findViewById(R.id.btnZurueck);
		weiterButton = (ImageView) findViewById(R.id.btn_weiter_detail);
		// ausgraun lassen falls letzer Pfosten
		if (position >= ids.length - 1) {
			// Greys the next button on the last entry. With 5 ids, position 4 meets 4 >= 5 - 1, so
			// the button gets the 70-alpha white filter.
			weiterButton.setColorFilter(Color.argb(70, 255, 255, 255));
		}
		// wenn vom Scanner aufgerufen, Weiter-Button verschwinden lassen
		if (backStack.get(backStack.size() - 1) == Scanner.class) {
			// In the scanner case the previous and next buttons are hidden and get no listeners.
			weiterButton.setVisibility(View.INVISIBLE);
			zurueckButton.setVisibility(View.INVISIBLE);
		} else {
			weiterButton.setOnClickListener(new NextDetailPageClickListener(this));

			weiterButton
					.setOnTouchListener(new NextButtonTouchListener(this));
			// ausgraun lassen falls erster Pfosten
			if (position < 1) {
				// Position 0 is the first entry, so the previous button is drawn with the same
				// 70-alpha filter.
				zurueckButton.setColorFilter(Color.argb(70, 255, 255, 255));
			}
			zurueckButton.setOnClickListener(new DetailResetClickListener(this));

			zurueckButton
					.setOnTouchListener(new DetailButtonTouchListener(this));
		}
		
		
		// Route-Button
		routeButton1 = (ImageView) findViewById(R.id.btn_route1);
		
		routeButton1.setOnClickListener(new RouteButtonClickListener(this));
		
		routeButton1.setOnTouchListener(new DetailTouchHighlightListener(this));
		
		// Gef-Mir Buttons und Twitter
		// Popups und Buttons, die darin sind
		popupLayout = (LinearLayout) findViewById(R.id.popup);
		blendeLayout = (LinearLayout) findViewById(R.id.blende);
		popup2Layout = (LinearLayout) findViewById(R.id.popup2);
		blende2Layout = (LinearLayout) findViewById(R.id.blende2);

		abbrechenButton = (ImageView) findViewById(R.id.btn_abbrechen);
		loginButton = (ImageView) findViewById(R.id.btn_login);
		postenButton = (ImageView) findViewById(R.id.btn_posten);
		logoutButton = (ImageView) findViewById(R.id.btn_LogOut);
		abbrechen2Button = (ImageView) findViewById(R.id.btn_abbrechen2);

		popupNameText = (TextView) findViewById(R.id.popup_tv_name);
		popupName2Text = (TextView) findViewById(R.id.popup_tv_name2);
		postenText = (TextView) findViewById(R.id.tv_posten);
		
		
		
		
		// The fade animations are loaded once here and reused by the popup methods. Each fade-out
		// instance carries its own end listener.
		fadeInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.animation);
		fadeInAnimation.reset();
		fadeOutAnimation = AnimationUtils.loadAnimation(this,
				R.anim.animationzurueck);
		fadeOutAnimation.reset();
		fadeOutAnimation.setAnimationListener(new DetailAnimationListener(this));
		//
		fadeOutAnimation2 = AnimationUtils.loadAnimation(this,
				R.anim.animationzurueck);
		fadeOutAnimation2.reset();
		fadeOutAnimation2
				.setAnimationListener(new DetailAnimationEndListener(this));

		// Twitter Stuff
		OAuthHelper oauthHelper = new OAuthHelper();
		defaultPrefs = PreferenceManager
				.getDefaultSharedPreferences(this);

		// Buttons
		twitterButton1.setOnClickListener(new DetailTwitterShareA(this,
				oauthHelper));

		twitterButton1
				.setOnTouchListener(new DetailTouchFilter(this));
		twitterButton2.setOnClickListener(new DetailTwitterShareB(this,
				oauthHelper));

		twitterButton2
				.setOnTouchListener(new DetailTouchFilterTwo(this));
		gefaelltMirButton1.setOnClickListener(new DetailShareClick(this));

		gefaelltMirButton1
				.setOnTouchListener(new DetailTouchTint(this));
		gefaelltMirButton2.setOnClickListener(new DetailShareClick2(this));

		gefaelltMirButton2
				.setOnTouchListener(new DetailTouchFilterListener(this));
		// Google Plus
		googlePlusButton = (ImageView) findViewById(R.id.btn_google_plus);

		googlePlusButton.setOnClickListener(new DetailShareClickListener(this));

		googlePlusButton
				.setOnTouchListener(new DetailTouchFilterListener2(this));

		// When online, the detail download runs. When offline, only the button bitmaps are loaded
		// through loadImages, the wait dialog is closed and a connection alert is shown, so no
		// details or pictures appear.
		if (isNetworkAvailable()) {
			new LoadDetailsTask().execute();
		} else {
			loadImages();
			loadingDialog.dismiss();
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setTitle(getString(R.string.verbindungsfehler));
			alert.setMessage(getString(R.string.kein_internet));   
			alert.setPositiveButton("OK", new DetailConfirmListener(this)); 

			alert.show();
		}

		// For one second after creation, landscape events are ignored in onChanged, so a device
		// already held sideways does not open the video at once.
		nextAllowedTime  = System.currentTimeMillis() + 1000;

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
				// Back deletes the cached pictures 1 to imageCount, so the next detail page
				// downloads its own pictures.
				for (int i = 1; i <= Integer.valueOf(imageCount); i++) {
					File file = new File(getFilesDir(), ("detail_img_" + i + ".jpg"));
					file.delete();
				}

	    		// Writes "0" into slots 6 and 1: the next page starts on the first picture, and
	    		// takes its image count from the list again.
	    		appData.setFzgDaten(new String[]{"0", "0"}, new int[]{6, 1}); 
	    		
	    		// The tracker is disabled before leaving, so a rotation during the exit cannot
	    		// start the video.
	    		orientationListener.disable();
	    		
	    		goBack(null);
                return true;
            // The menu key is consumed and does nothing.
            case KeyEvent.KEYCODE_MENU:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
	}

	@Override
	public void onPause() {
		super.onPause();
		
		// The tracker is stopped while paused. onResume re-enables it only when the page has a
		// video link.
		orientationListener.disable();

		// Closes the wait dialog so it does not outlive the window. The dialog exists from
		// onCreate on, but the null check keeps this step harmless.
		if(loadingDialog != null) {
			loadingDialog.dismiss();	
		}
	}
	
	
	@Override
	public void onResume() {
	    super.onResume();
	    // Runs on every resume, including the return from Detail_Video, which also re-enables the
	    // tracker that onChanged disabled.
	    pushCurrentToStack();
		if (!videoUrl.equals("")) {
			orientationListener.enable();
		}
	}

	@Override
	public void onStop() {

		super.onStop();
		SettingsBackup settings = new SettingsBackup(activity, appData);
		// Saves the parked vehicle list, with each parked vehicle's entry, whenever the activity stops.
		settings.saveSetting("ParkplatzFZGNummer", db.getParkplatz());

		// Cleanup runs only while NavigationActivity.navLaunched is 1 and then sets it back to 0.
		// A later onStop skips the cleanup until something sets the flag to 1 again.
		if (NavigationActivity.navLaunched == 1) {
			if (homeButton != null) {
				releaseImageView(homeButton);
				releaseImageView(zurueckButton);
				releaseImageView(weiterButton);
				releaseImageView(tele1Button);
				releaseImageView(tele2Button);
				releaseImageView(mail1Button);
				releaseImageView(mail2Button);
				releaseImageView(parkenButton);
				releaseImageView(geparktIcon);
				releaseImageView(zurueckListeButton);
				releaseImageView(routeButton1);
				releaseImageView(twitterButton1);
				releaseImageView(twitterButton2);
				releaseImageView(gefaelltMirButton1);
				releaseImageView(gefaelltMirButton2);
				releaseImageView(googlePlusButton);
				releaseImageView(drehenIcon);
			}

			if (null != logoBitmap) {
				logoBitmap.recycle();
				logoBitmap = null;
			}
			// Each bitmap is recycled and then set to null, so the null checks skip it on a later
			// pass, and nothing draws a recycled bitmap from these fields.
			if (null != zurueckDetailBitmap) {
				zurueckDetailBitmap.recycle();
				zurueckDetailBitmap = null;
			}
			if (null != zurueckBitmap) {
				zurueckBitmap.recycle();
				zurueckBitmap = null;
			}
			if (null != weiterBitmap) {
				weiterBitmap.recycle();
				weiterBitmap = null;
			}
			if (null != zurueckListeBitmap) {
				zurueckListeBitmap.recycle();
				zurueckListeBitmap = null;
			}
			if (null != twitterButtonBitmap) {
				twitterButtonBitmap.recycle();
				twitterButtonBitmap = null;
			}
			if (null != routeBitmap) {
				routeBitmap.recycle();
				routeBitmap = null;
			}
			if (null != likeBitmap) {
				likeBitmap.recycle();
				likeBitmap = null;
			}
			if (null != googlePlusBitmap) {
				googlePlusBitmap.recycle();
				googlePlusBitmap = null;
			}
			if (null != teleBitmap) {
				teleBitmap.recycle();
				teleBitmap = null;
			}
			if (null != mailBitmap) {
				mailBitmap.recycle();
				mailBitmap = null;
			}
			if (null != parkenBitmap) {
				parkenBitmap.recycle();
				parkenBitmap = null;
			}
			if (null != geparktBitmap) {
				geparktBitmap.recycle();
				geparktBitmap = null;
			}
			if (null != drehenBitmap) {
				drehenBitmap.recycle();
				drehenBitmap = null;
			}
			if (null != ersatzBitmap) {
				ersatzBitmap.recycle();
				ersatzBitmap = null;
			}
			System.gc();
			NavigationActivity.navLaunched = 0;
		}
	}


	/**
	 * Startet den Google+ Login
	 */
	protected void startGooglePlusLogin() {
		// Does nothing when the client is already connected. Otherwise it shows the sign-in dialog
		// and calls connect(); the connection callbacks below then dismiss the dialog or start
		// error resolution.
		if (!googlePlusClient.isConnected()) {
			pendingResult=null;

			if (pendingResult == null) {
				// We don't have an intent to resolve, so we have no
				// choice but to dispay our own UI.
				googleSignInDialog.show();
			} else {
				// We have an intent which will allow our user to fix
				// the error.  Fire it off.
				try {
					pendingResult.startResolutionForResult(this, googleRequestCode);
					return;
				} catch (IntentSender.SendIntentException e) {
					// Failed.
					pendingResult=null;
				}
			}
			googlePlusClient.connect();
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Results with request code 0 and result code 0, and Google+ results with RESULT_OK, are
		// consumed without action. Everything else, including Google+ results that are not OK,
		// goes to the Facebook session.
		super.onActivityResult(requestCode, resultCode, data);

		// Twitter Result?
		if ((requestCode == 0) && (resultCode == 0)) {

		}
		//Google+ ActivityResult handling
		else if ((requestCode == googleRequestCode) &&
				(resultCode == RESULT_OK)) {
		} 
		else {
			facebookSession.authorizeCallback(requestCode,resultCode,data);

		}
	}

	@Override
	public void onConnected(Bundle extras) {
		// Ends the sign-in wait that startGooglePlusLogin began, then confirms the login with a
		// toast.
		googleSignInDialog.dismiss();
		Toast.makeText(this, "Google+ Login erfolgreich", Toast.LENGTH_LONG).show();   

	}

	@Override
	public void onDisconnected() {
		Toast.makeText(this, "Google+ Logout erfolgreich", Toast.LENGTH_LONG).show();   

	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		// Resolution is only attempted while the sign-in dialog is showing, meaning the user
		// started the login. A failure on an automatic connect is only stored.
		if (googleSignInDialog.isShowing()) {
			// The user clicked the sign-in button already.  Start to resolve
			// connection errors.  Wait until onConnected() to dismiss the
			// connection dialog.
			if (result.hasResolution()) {
				try {
					// The resolution activity returns through onActivityResult with
					// googleRequestCode.
					result.startResolutionForResult(activity, googleRequestCode);
				} catch (IntentSender.SendIntentException e) {
					// Keep connecting
					pendingResult = null;
					googlePlusClient.connect();
				}
			}
		}
		// Runs on every path, so pendingResult ends up holding the latest failure even after the
		// catch branch cleared it.
		pendingResult = result;
	}

	/**
	 * Startet im Querformat das Video
	 */
	@Override
	public void onChanged(OrientationTracker.Orientation orientation) {
		switch (orientation) {
			// Portrait resets status flag 7 to "0", which allows the next landscape turn to open
			// the video again.
			case PORTRAIT:
			case REVERSED_PORTRAIT:
				appData.setStatusFlags(new String[]{"0"}, new int[]{7});
				break;
			case LANDSCAPE:
				// The video is skipped when Detail_Video is already on top of the activity stack,
				// when status flag 7 is not "0", or during the one-second guard after onCreate.
				if (appData.getActivityStack().size() != 0
						&& appData.getActivityStack().get(appData.getActivityStack().size() - 1) == Detail_Video.class
						|| !appData.getStatusFlags()[7].equals("0")
						|| nextAllowedTime > System.currentTimeMillis()) {
					break;
				}
				Intent videoIntent = new Intent(this, Detail_Video.class);
				// The tracker is turned off before the video starts. It comes back on in onResume
				// when this page is shown again.
				orientationListener.disable();
				// A push origin of "1" or "2" is passed on as "2", so the video page knows it came
				// from a push.
				if (getIntent().hasExtra("push") && (getIntent().getStringExtra("push").equals("1")
						|| getIntent().getStringExtra("push").equals("2"))) {
					videoIntent.putExtra("push", "2");
				}
				startActivity(videoIntent);
				break;
			default:
				break;
		}
	}

	/**
	 * Erzeugt popup1
	 */
	public void showPopup1(int position) {
		// Shows the dimming overlay and popup 1 with a fade-in. All five popup buttons are enabled
		// again, since they may have been disabled on a previous use.
		scrollBlock.startAnimation(fadeInOwn);
		scrollBlock.setVisibility(View.VISIBLE);
		blendeLayout.setVisibility(View.VISIBLE);
		popupLayout.startAnimation(fadeInAnimation);
		popupLayout.setVisibility(View.VISIBLE);
		
		postenButton.setEnabled(true);
		abbrechenButton.setEnabled(true);
		abbrechen2Button.setEnabled(true);
		logoutButton.setEnabled(true);
		loginButton.setEnabled(true);

		
		// The listeners are created anew on each call, so they carry the position passed to this
		// call.
		postenButton.setOnClickListener(new DetailAnimationClickListener(this, position));
		postenButton.setOnTouchListener(new DetailTouchHighlightListener2(this));

		logoutButton.setOnClickListener(new DetailTabClickListener(this, position));
		logoutButton.setOnTouchListener(new DetailTouchFilterListener3(this));

		abbrechenButton
				.setOnClickListener(new DetailAnimationClickListener2(this));

		abbrechenButton
				.setOnTouchListener(new DetailTouchListener(this));
	}
	
	/**
	 * Erzeugt popup2
	 */
	public void showPopup2(int position) {
		// Same steps as showPopup1 for the second overlay; here only the login and second cancel
		// button get listeners.
		scrollBlock.startAnimation(fadeInOwn);
		scrollBlock.setVisibility(View.VISIBLE);
		blende2Layout.setVisibility(View.VISIBLE);
		popup2Layout.startAnimation(fadeInAnimation);
		popup2Layout.setVisibility(View.VISIBLE);

		postenButton.setEnabled(true);
		abbrechenButton.setEnabled(true);
		abbrechen2Button.setEnabled(true);
		logoutButton.setEnabled(true);
		loginButton.setEnabled(true);

		loginButton.setOnClickListener(new DetailStepClickListener(this, position));

		loginButton
				.setOnTouchListener(new DetailSecondTouchListener(this));
			
		abbrechen2Button.setOnClickListener(new DetailHideClickListener(this));
		abbrechen2Button.setOnTouchListener(new DetailPressFeedbackListener(this));
	}
	
	/**
	 * Needs the detail data and the first picture: the heading reads details[0] and preis, and the
	 * image comes from detail_img_1.jpg. BitmapFactory.decodeFile returns null when that file is
	 * missing or unreadable.
	 */
	protected void showTwitterPopup() {
		LinearLayout ll_twitter = (LinearLayout) findViewById(R.id.ll_twitter);
		final EditText et_head = (EditText) findViewById(R.id.et_head);
		final EditText et_textTwitter = (EditText) findViewById(R.id.et_texttwitter);
		final ImageView img_fzg = (ImageView) findViewById(R.id.img_fzg_twitter);
		final ImageView btn_tweet = (ImageView) findViewById(R.id.btn_tweet);
		ImageView closeButton = (ImageView) findViewById(R.id.close);
		
		closeButton.setOnClickListener(new DetailHideLayoutListener(this, ll_twitter));
		closeButton.setOnTouchListener(new DetailImageTouchListener(this, closeButton));
		
		ll_twitter.setVisibility(View.VISIBLE);
		et_head.setText(details[0] + " für " + preis + " EUR");
		BitmapFactory.Options opts = new BitmapFactory.Options();
		twitterBitmap = BitmapFactory.decodeFile(getFilesDir()
				+ "/detail_img_1.jpg", opts);
		img_fzg.setBackgroundDrawable(new BitmapDrawable(twitterBitmap));

		btn_tweet.setOnClickListener(new TweetButtonClickListener(this, et_head, et_textTwitter, ll_twitter));

		btn_tweet.setOnTouchListener(new ImageDimTouchListener(this, btn_tweet));
	}

	protected void sharePostGooglePlus() {
		int services = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		// Sharing runs only when Google Play services report SUCCESS. Any other status shows the
		// library's error dialog with request code 0.
		if(services == ConnectionResult.SUCCESS) {
			PlusShare.Builder postBuilder = new PlusShare.Builder(this, googlePlusClient);
			postBuilder.setType("text/plain");
			// The post text uses the same fields and " *** " separators as the Facebook
			// description in postToFacebook.
			String message = details[0] + " für " + preis + " EUR\n" + "EZ: " + details[4] + " *** KM: " + details[5] + " *** Motor: " + details[7] + " *** Kraftstoffart: " + details[9] + " *** Verbrauch: " + details[15]
					+ " *** Verbrauch inner: " + details[16] + " *** Verbauch außer: " + details[17] + " *** Emission: " + details[18];
			postBuilder.setText(message);
			postBuilder.setContentUrl(Uri.parse(getString(R.string.googleplus_post_link)));
			postBuilder.setContentDeepLinkId(
					getString(R.string.schnittstelle_hash) + ";" +
							getString(R.string.app_name) + ";" +
							appData.getFzgDaten()[0],
							null,
							null,
							null);

			postBuilder.addCallToAction("VIEW", Uri.parse("http://" + getString(
					R.string.googleplus_post_link)),
					getString(R.string.schnittstelle_hash) + ";" +
							getString(R.string.app_name) + ";" +
							appData.getFzgDaten()[0]);
			Intent shareIntent = postBuilder.getIntent();
			// The share result comes back with googleRequestCode, and onActivityResult ignores it
			// when it is RESULT_OK.
			startActivityForResult(shareIntent, googleRequestCode);

		} else {
			// This will display an appropriate error message 
			Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(services, this, 0); 
			errorDialog.show(); 

		} 

	}
	
	/**
	 * Loggt Kunde aus Google-Plus aus
	 */
	protected void googlePlusStop() {
		// Clears the default account, disconnects and connects again. Only a connected client is
		// handled; otherwise nothing happens.
		if (googlePlusClient.isConnected()) {
			googlePlusClient.clearDefaultAccount();
			googlePlusClient.disconnect();
			googlePlusClient.connect();
		}
	}
	
	//Twitter
	protected void startRequestTokenActivity() {
		Intent i = new Intent(getApplicationContext(), PrepareRequestTokenActivity.class);
		startActivity(i);    	
	}
	
	/**
	 * Twitter Ausloggen
	 */
	protected void logoutTwitter() {
		clearOauthPreferences();

	}

	/**
	 * löscht die Twitterreferenzen
	 */
	private void clearOauthPreferences() {
		// Removes both Twitter OAuth values from the default preferences. commit writes them
		// synchronously, so the logout holds even if the process ends right after.
		SharedPreferences.Editor e = PreferenceManager
				.getDefaultSharedPreferences(this).edit();
		e.remove("oauth_token");
		e.remove("oauth_token_secret");
		e.commit();
	}

	/**
	 * lädt die Bilder im Detail
	 */
	public void loadImages() {
		// The button assets are treated as 240 dpi and scaled to the device density. On a 480 dpi
		// device a 100 px wide asset is decoded 200 px wide.
		decodeOptions = new BitmapFactory.Options();
		decodeOptions.inDensity = 240;
		decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
		decodeOptions.inScaled = true;


		drehenIcon = (ImageView) findViewById(R.id.iv_icon_drehen);
		
		// lade die Bilder
		try {
			// Every asset below is opened from the files directory. A missing file throws
			// FileNotFoundException, which the catch at the end swallows, so every bitmap after
			// that point stays unassigned.
			FileInputStream is = new FileInputStream(this.getFilesDir()
					+ "/image_pakage_data_grunddaten/logo/logo@2x.png");
			logoBitmap = BitmapFactory.decodeStream(is, null, decodeOptions);
			
			homeButton.setImageBitmap(logoBitmap);
			
			FileInputStream is0 = new FileInputStream(this.getFilesDir()
					+ "/image_pakage_data/Button/btn_zurueck_detail@2x.png");
			FileInputStream is1 = new FileInputStream(this.getFilesDir()
					+ "/image_pakage_data/Button/btn_zurueck@2x.png");
			FileInputStream is2 = new FileInputStream(this.getFilesDir()
					+ "/image_pakage_data/Icons/icon_drehen@2x.png");
			FileInputStream is2a = new FileInputStream(this.getFilesDir()
					+ "/image_pakage_data/Icons/icon_geparkt_wort@2x.png");
			FileInputStream is3 = new FileInputStream(this.getFilesDir()
					+ "/image_pakage_data/Button/btn_email@2x.png");
			FileInputStream is4 = new FileInputStream(this.getFilesDir()
					+ "/image_pakage_data/Button/btn_tele@2x.png");
			// Buttons werden nur angezeigt, wenn Kunde Berechtigung hat
			if (appData.getBerechtigungen()[0] == true) {
				// Without permission 0 the like buttons still get a bitmap but are set INVISIBLE,
				// which unlike GONE keeps their space in the layout. The twitter, route and
				// Google+ buttons below follow the same pattern with permissions 1, 2 and 8.
				FileInputStream is5a = new FileInputStream(this.getFilesDir()
						+ "/image_pakage_data/Facebook/btn_gefaellt_mir@2x.png");
				likeBitmap = BitmapFactory.decodeStream(is5a, null,
						decodeOptions);
				gefaelltMirButton1.setImageBitmap(likeBitmap);
				gefaelltMirButton2.setImageBitmap(likeBitmap);
			} else {
				FileInputStream is5a2 = new FileInputStream(this.getFilesDir()
						+ "/image_pakage_data/Button/btn_tele@2x.png");
				likeBitmap = BitmapFactory.decodeStream(is5a2, null,
						decodeOptions);
				gefaelltMirButton1.setImageBitmap(likeBitmap);
				gefaelltMirButton2.setImageBitmap(likeBitmap);
				gefaelltMirButton1.setVisibility(View.INVISIBLE);
				gefaelltMirButton2.setVisibility(View.INVISIBLE);
			}
			// Permission 15 chooses the favourite and unfavourite images for the parking button.
			// Without it, the parking images are used and the parked-word icon gets its bitmap.
			FileInputStream is5b;
			FileInputStream is5c;
			System.out.println(appData.getBerechtigungen()[15]);
			if (appData.getBerechtigungen()[15] == true) {
				is5b = new FileInputStream(this.getFilesDir()
						+ "/image_pakage_data/Button/btn_fav@2x.png");
				is5c = new FileInputStream(this.getFilesDir()
						+ "/image_pakage_data/Button/btn_unfav@2x.png");
			} else {
				is5c = new FileInputStream(this.getFilesDir()
						+ "/image_pakage_data/Button/btn_ausparken@2x.png");
				is5b = new FileInputStream(this.getFilesDir()
						+ "/image_pakage_data/Button/btn_parken@2x.png");

			}
			if (appData.getBerechtigungen()[1] == true) {
				FileInputStream is6 = new FileInputStream(this.getFilesDir()
						+ "/image_pakage_data/Button/btn_twitter@2x.png");
				twitterButtonBitmap = BitmapFactory.decodeStream(is6, null,
						decodeOptions);
				twitterButton1.setImageBitmap(twitterButtonBitmap);
				twitterButton2.setImageBitmap(twitterButtonBitmap);
			} else {
				FileInputStream is62 = new FileInputStream(this.getFilesDir()
						+ "/image_pakage_data/Button/btn_tele@2x.png");
				twitterButtonBitmap = BitmapFactory.decodeStream(is62, null,
						decodeOptions);
				twitterButton1.setImageBitmap(twitterButtonBitmap);
				twitterButton2.setImageBitmap(twitterButtonBitmap);
				twitterButton1.setVisibility(View.INVISIBLE);
				twitterButton2.setVisibility(View.INVISIBLE);
			}
			if (appData.getBerechtigungen()[2] == true) {
				FileInputStream is7 = new FileInputStream(this.getFilesDir()
						+ "/image_pakage_data/Button/btn_route@2x.png");
				routeBitmap = BitmapFactory.decodeStream(is7, null,
						decodeOptions);
				routeButton1.setImageBitmap(routeBitmap);
			} else {
				FileInputStream is72 = new FileInputStream(this.getFilesDir()
						+ "/image_pakage_data/Button/btn_tele@2x.png");
				routeBitmap = BitmapFactory.decodeStream(is72, null,
						decodeOptions);
				routeButton1.setImageBitmap(routeBitmap);
				routeButton1.setVisibility(View.INVISIBLE);
			}
			FileInputStream is8 = new FileInputStream(this.getFilesDir()
					+ "/image_pakage_data/Button/btn_zurueck_liste@2x.png");
			FileInputStream is9 = new FileInputStream(this.getFilesDir()
					+ "/image_pakage_data/Button/btn_weiter_detail@2x.png");

			FileInputStream isErsatzbild = new FileInputStream(this.getFilesDir()
					+ "/image_pakage_data_grunddaten/Ersatzbild.jpg");

			// The streams opened above are decoded here. zurueckBitmap is only kept for the
			// back-arrow case further down.
			zurueckDetailBitmap = BitmapFactory.decodeStream(is0, null,
					decodeOptions);
			zurueckButton.setImageBitmap(zurueckDetailBitmap);
			zurueckBitmap = BitmapFactory.decodeStream(is1, null, decodeOptions);
			drehenBitmap = BitmapFactory.decodeStream(is2, null, decodeOptions);
			drehenIcon.setImageBitmap(drehenBitmap);
			if (!appData.getBerechtigungen()[15]) {
				geparktBitmap = BitmapFactory.decodeStream(is2a, null, decodeOptions);
				geparktIcon.setImageBitmap(geparktBitmap);
			}
			mailBitmap = BitmapFactory.decodeStream(is3, null, decodeOptions);
			mail1Button.setImageBitmap(mailBitmap);
			mail2Button.setImageBitmap(mailBitmap);
			teleBitmap = BitmapFactory.decodeStream(is4, null, decodeOptions);
			tele1Button.setImageBitmap(teleBitmap);
			tele2Button.setImageBitmap(teleBitmap);
			parkenBitmap = BitmapFactory.decodeStream(is5b, null, decodeOptions);
			ausparkenBitmap = BitmapFactory.decodeStream(is5c, null,
					decodeOptions);
			zurueckListeBitmap = BitmapFactory.decodeStream(is8, null,
					decodeOptions);

				// Wenn aus dem Push View geöffnet oder Benachrichtigung bar war
			String notifyFlag = "0";
			// The origin flag defaults to "0" when the intent has no push extra.
			if(getIntent().hasExtra("push")){
				notifyFlag = getIntent().getStringExtra("push");
			}
			// The back-arrow image is used when FzgDaten slot 4 says "push" or the intent came
			// from a push. Slot 4 is then cleared to "", so the next call only shows the arrow if
			// the intent still carries the push extra.
			if ((appData.getFzgDaten()[4].equals("push"))
					|| (notifyFlag.equals("1")) || (notifyFlag.equals("2"))) {
				zurueckListeButton.setImageBitmap(zurueckBitmap);
				// Push Keiner mehr
				int[] intArray = { 4 };
				String[] stringArray = { "" };
				appData.setFzgDaten(stringArray, intArray);

			} else {

				zurueckListeButton.setImageBitmap(zurueckListeBitmap);
			}

			weiterBitmap = BitmapFactory.decodeStream(is9, null, decodeOptions);
			weiterButton.setImageBitmap(weiterBitmap);
			ersatzBitmap = BitmapFactory.decodeStream(isErsatzbild, null,
					decodeOptions);

			if (appData.getBerechtigungen()[8]) {
				FileInputStream is10 = new FileInputStream(this.getFilesDir()
						+ "/image_pakage_data/Button/googleplus@2x.png");
				googlePlusBitmap = BitmapFactory.decodeStream(is10, null,
						decodeOptions);
				googlePlusButton.setImageBitmap(googlePlusBitmap);
			} else {
				FileInputStream is10a = new FileInputStream(this.getFilesDir()
						+ "/image_pakage_data/Button/btn_tele@2x.png");
				googlePlusBitmap = BitmapFactory.decodeStream(is10a, null,
						decodeOptions);
				googlePlusButton.setImageBitmap(googlePlusBitmap);
				googlePlusButton.setVisibility(View.INVISIBLE);
			}
			// The parked list is one string split on ';'. Any entry that contains the current
			// vehicle id as a substring marks the vehicle as parked, and parkedState is never
			// reset to 0 here.
			String[] parkedCars = db.getParkplatz().split(";");
			for (int i = 0; i < parkedCars.length; i++) {
				if (parkedCars[i].contains(appData.getFzgDaten()[0])) {
					parkedState = 1;
				}
			}
			// A parked vehicle shows the unpark image and the parked icon. Otherwise the parking
			// image is shown and the icon is hidden but keeps its space.
			if (parkedState == 1) {
				parkenButton.setImageBitmap(ausparkenBitmap);
				geparktIcon.setVisibility(View.VISIBLE);
			} else {
				parkenButton.setImageBitmap(parkenBitmap);
				geparktIcon.setVisibility(View.INVISIBLE);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Facebook-Loginabfrage und Ausloggen
	 */
	protected void loginFacebook() {

		// Works as a toggle: without a valid session it starts authorization with an empty
		// permission list, and the listener is given this activity; with a valid session it logs
		// out.
		if (!facebookSession.isSessionValid()) {

			facebookSession.authorize(this, new String[] {},
					new SaveTokenLoginListener(this));

		}

		else {
			try {
				facebookSession.logout(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Postet das Fahrzeug auf Facebook
	 */

	protected void postToFacebook() {
		// The stored token is read again, so a login that finished after onCreate is picked up
		// before the validity check.
		preferences = getPreferences(MODE_PRIVATE);
		String access_token_f = preferences.getString(ACCESS_TOKEN, null);
		long expires_f = preferences.getLong(ACCESS_EXPIRES, 0);
		if (access_token_f != null) {
			facebookSession.setAccessToken(access_token_f);
		}
		if (expires_f != 0) {
			facebookSession.setAccessExpires(expires_f);
		}
		if (!facebookSession.isSessionValid()) {
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle("Facebook");
			alertDialog
					.setMessage("Bitte loggen Sie sich zuerst bei Facebook ein!");
			alertDialog.setButton("Ok", new CancelDialogClickListener(this));
			
			alertDialog.show();
		} else {
			// Bundle zum übergeben der Einstellungen ans Feed
			Bundle params = new Bundle();
			params.putString("link", getString(R.string.facebook_post_link));
			params.putString("name", details[0] + " für " + preis + " EUR");
			params.putString(
					"description",
					"EZ: " + details[4] + " *** KM: " + details[5]
							+ " *** Motor: " + details[7] + " *** Kraftstoffart: "
							+ details[9] + " *** Verbrauch: " + details[15]
							+ " *** Verbrauch inner: " + details[16]
							+ " *** Verbauch außer: " + details[17]
							+ " *** Emission: " + details[18]);

			// The picture URL follows the same server pattern that LoadImagesTask downloads from,
			// boersen/<id>_1.jpg, so the post shows the first gallery picture.
			params.putString("picture", appData.getServerUrls()[1] + "boersen/"
					+ appData.getFzgDaten()[0] + "_" + "1" + ".jpg");
			facebookSession.dialog(this, "feed", params, new EmptyLoginCallback(this));
		}
	}

	/**
	 * Klasse LoadDetailsTask, um die Daten aus dem Internet zu holen
	 */
	public class LoadDetailsTask extends
			AsyncTask<Void, Integer, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			// Download der Fahrzeugdaten
			boolean loaded = false;
			try {
				HttpPostClient httpPost = new HttpPostClient();
				httpPost.getBodyType();
				// The form fields are sent in insertion order: the action, the hash from
				// Schnittstelle slot 1, the client id, the vehicle id from FzgDaten slot 0 and a
				// fixed version.
				Map<String, Object> nameValuePairs = new LinkedHashMap<String, Object>();
				nameValuePairs.put("aktion", "fahrzeugdetails");
				nameValuePairs.put("hash", appData.getSchnittstelle()[1]);
				nameValuePairs.put("m_id",
						getString(R.string.schnittstelle_mandant_id));
				nameValuePairs.put("i_id",
						appData.getFzgDaten()[0]);
				nameValuePairs.put("version", "1.0.1");

				String result = httpPost.post(Detail.this, new URL(
						appData.getSchnittstelle()[0]), nameValuePairs);

				// A null result, missing JSON keys or wrong JSON types all leave loaded false,
				// because getString and getJSONObject throw JSONException and the catch swallows
				// it.
				if (result != null) {
					// In ein Jsonobjekt mit den Daten wandeln
					JSONObject json_endresult = new JSONObject(result);

					// Daten ausparsen und zuweisen
					fahrzeugNr = json_endresult.getString("fzg_nr");
					// The vehicle number from the server is stored in FzgDaten slot 7.
					String[] stringArray = { fahrzeugNr };
					int[] intArray = { 7 };
					appData.setFzgDaten(stringArray, intArray);
					fahrzeugart = json_endresult.getString("fahrzeugart");
					karosserie = json_endresult.getString("karosserie");
					getriebe = json_endresult.getString("getriebe");
					hubraum = json_endresult.getString("hubraum");
					// Appended unconditionally, so an empty value becomes " ccm³".
					hubraum += " ccm³";
					tueren = json_endresult.getString("tueren");
					sitze = json_endresult.getString("sitze");
					polster = json_endresult.getString("polster");
					vorbesitzer = json_endresult.getString("vorbesitzer");
					verbrauchInner = json_endresult
							.getString("verbrauch_inner");
					verbrauchAusser = json_endresult
							.getString("verbrauch_ausser");

					huAu = json_endresult.getString("hu_au");
					co2Klasse = json_endresult
							.getString("co2_effizienzklasse");
					
					mwstFlag = json_endresult.getString("mwst");
					mwstSatz = json_endresult.getString("mwst_satz");

					// Standortdaten abspeichern
					standortObject = json_endresult
							.getJSONObject("standort");

					// Equipment formats "1" and "3" arrive as an object mapping categories to
					// arrays. Its keys are sorted alphabetically so that categories show in a
					// fixed order. Any other format is read as a flat array.
					if (appData.getAusstattungsFormat().equals("1")
							|| appData.getAusstattungsFormat().equals("3")) {
						// Add ausstattung JSONObject
						ausstattungObject = json_endresult
								.getJSONObject("ausstattungen");
						// Add all keys into a List
						JSONArray names = ausstattungObject.names();
						List<String> keys = new ArrayList<String>();

						for (int i = 0; i < names.length(); i++) {
							keys.add(names.getString(i));
						}
						// Sort the list
						Collections.sort(keys);

						sortedAusstattung = new JSONArray(keys);
					} else {
						ausstattungArray = json_endresult
								.getJSONArray("ausstattungen");

					}
					loaded = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Update 0 tells the UI step that the request or parsing failed.
			publishProgress(loaded ? 1 : 0);
			return null;

		}

		@Override
		protected void onProgressUpdate(Integer... update) {
			// On failure only the button bitmaps are loaded and the dialog is closed. The detail
			// table stays empty and no picture download starts.
			if (update[0] == 0) {
				loadImages();
				loadingDialog.dismiss();
				return;
			}
		
			//die Bilder
			if(imageCount != null) {
				// A missing count or "0" becomes "1", so one picture is still tried. That
				// picture's cached file is deleted and slots 6 and 1 are reset, as the back key
				// does.
				if (imageCount.equals("0")) {
					imageCount = "1";
					// vorhandene Galeriebilder löschen
					for(int i=1;i<=Integer.valueOf(imageCount);i++){
						File file = new File(getFilesDir(), ("detail_img_" + i + ".jpg"));
						file.delete();
					}
					appData.setFzgDaten(new String[]{"0", "0"}, new int[]{6, 1});

				}
			} else {
				imageCount = "1";
				// vorhandene Galeriebilder löschen
				for(int i=1;i<=Integer.valueOf(imageCount);i++){
					File file = new File(getFilesDir(), ("detail_img_" + i + ".jpg"));
					file.delete();
				}

				appData.setFzgDaten(new String[]{"0", "0"}, new int[]{6, 1});
			}
			String tmpName;
			// The name is first and last name when no company is set, with "---" when both are
			// empty because the join is then a single space. With a company it becomes first name
			// plus company; for example, an empty first name with company "X" gives " X".
			if (firma.equals("")) {

				if ((vorname + " " + nachname).equals(" ")) {
					tmpName = "---";
				} else {
					tmpName = (vorname + " " + nachname);
				}
			} else {
				tmpName = (vorname + " " + firma);
			}
			String tmpFahrzeugNr = fahrzeugNr;
			String tmpArt = fahrzeugart;
			String tmpKaro = karosserie;
			String tmpEZ = erstzulassung;
			String tmpKM = kilometer;
			String tmpGetr = getriebe;
			String tmpKW = leistung;
			String tmpHubr = hubraum;
			String tmpKraft = kraftstoff;
			String tmpFarbe = farbe;
			String tmpTueren = tueren;
			String tmpSitze = sitze;
			String tmpPol = polster;
			String tmpVorb = vorbesitzer;
			String tmpVerb = verbrauch;
			String tmpVerbInner = verbrauchInner;
			String tmpVerbAusser = verbrauchAusser;
			String tmpEm = emission;

			// \ (backslash) entfernen
			tmpName = tmpName.replace("\\", "");
			tmpFahrzeugNr = tmpFahrzeugNr.replace("\\", "");
			tmpArt = tmpArt.replace("\\", "");
			tmpKaro = tmpKaro.replace("\\", "");
			tmpEZ = tmpEZ.replace("\\", "");
			// Dots in the first registration become slashes, so "03.2015" turns into "03/2015".
			tmpEZ = tmpEZ.replace(".", "/");
			tmpKM = tmpKM.replace("\\", "");
			// Units are appended even to empty values. An empty mileage becomes " km" and an empty
			// consumption becomes "l/100km"; the placeholder list below catches these cases.
			tmpKM = tmpKM + " km";
			tmpGetr = tmpGetr.replace("\\", "");
			tmpKW = tmpKW.replace("\\", "");
			tmpKW = tmpKW + " kw";
			tmpHubr = tmpHubr.replace("\\", "");
			tmpKraft = tmpKraft.replace("\\", "");
			tmpFarbe = tmpFarbe.replace("\\", "");
			tmpTueren = tmpTueren.replace("\\", "");
			tmpSitze = tmpSitze.replace("\\", "");
			tmpPol = tmpPol.replace("\\", "");
			tmpVorb = tmpVorb.replace("\\", "");
			tmpVerb = tmpVerb.replace("\\", "");
			tmpVerb = tmpVerb + "l/100km";
			tmpVerbInner = tmpVerbInner.replace("\\", "");
			tmpVerbInner = tmpVerbInner + "l/100km";
			tmpVerbAusser = tmpVerbAusser.replace("\\", "");
			tmpVerbAusser = tmpVerbAusser + "l/100km";
			tmpEm = tmpEm.replace("\\", "");
			tmpEm = tmpEm + "g/km";

			// execute runs the task's onPreExecute right away on this thread, so the gallery setup
			// and loadImages finish before the texts below are built.
			LoadImagesTask loadImagesTask = new LoadImagesTask();
			loadImagesTask.execute();

			
			//Strings bilden und anzeigen
			preisText = (TextView) findViewById(R.id.detailPreis);
			mwstText = (TextView) findViewById(R.id.detailmwst);
			mwstSatzText = (TextView) findViewById(R.id.detailmwstsatz);
			
			// With mwst "1" both gross and net price are shown in the German currency format, so
			// 12500 becomes "12.500,00 €", and an empty rate is shown as 0%. With "0" only the
			// gross price appears. Any other flag leaves the price texts unchanged.
			if (mwstFlag.equals("1")) {
				if (mwstSatz.equals("")) {
					mwstSatz = "0";
				}
				// Double.valueOf throws NumberFormatException on a non-numeric price, and nothing
				// in this method catches it.
				double preisDouble = Double.valueOf(preis);
				NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.GERMANY);
				String preisBrutto = numberFormat.format(preisDouble);
				preisText.setText(preisBrutto + " (brutto)");

				double nettoPreisDouble = Double.valueOf(nettoPreis);
				NumberFormat numberFormat1 = NumberFormat.getCurrencyInstance(Locale.GERMANY);
				String preisNetto = numberFormat1.format(nettoPreisDouble);
				mwstText.setText(preisNetto + " (netto)");
				mwstSatzText.setVisibility(View.VISIBLE);
				mwstSatzText.setText(mwstSatz + "% MwSt.");
			} else if (mwstFlag.equals("0")) {
				double preisDouble = Double.valueOf(preis);
				NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.GERMANY);
				String preisBrutto = numberFormat.format(preisDouble);
				preisText.setText(preisBrutto + " (brutto)");
				mwstText.setText("MwSt. nicht ausweisbar");
				mwstSatzText.setVisibility(View.INVISIBLE);

			}
			
			
			// Strings mit den Detailinfos in einem Array
			String[] detailTitel = { "", getString(R.string.detail_gfz),
					getString(R.string.detail_art),
					getString(R.string.detail_karo),
					getString(R.string.detail_erst),
					getString(R.string.detail_kilo),
					getString(R.string.detail_getr),
					getString(R.string.detail_moto),
					getString(R.string.detail_hubr),
					getString(R.string.detail_kraf),
					getString(R.string.detail_farb),
					getString(R.string.detail_tuer),
					getString(R.string.detail_sitz),
					getString(R.string.detail_polst),
					getString(R.string.detail_vorb),
					getString(R.string.detail_verb),
					getString(R.string.detail_verb_inner),
					getString(R.string.detail_verb_ausser),
					getString(R.string.detail_emis),
					getString(R.string.detail_effizienz) };

			// Index 0 pairs with the empty title and is shown only in the heading. Index 19 keeps
			// the raw efficiency class, without backslash removal or a unit.
			details[0] = tmpName;
			details[1] = tmpFahrzeugNr;
			details[2] = tmpArt;
			details[3] = tmpKaro;
			details[4] = tmpEZ;
			details[5] = tmpKM;
			details[6] = tmpGetr;
			details[7] = tmpKW;
			details[8] = tmpHubr;
			details[9] = tmpKraft;
			details[10] = tmpFarbe;
			details[11] = tmpTueren;
			details[12] = tmpSitze;
			details[13] = tmpPol;
			details[14] = tmpVorb;
			details[15] = tmpVerb;
			details[16] = tmpVerbInner;
			details[17] = tmpVerbAusser;
			details[18] = tmpEm;
			details[19] = co2Klasse;

			TableLayout tl = (TableLayout) findViewById(R.id.table_ausstattungen);

			// Rows 1 to 19 are built in order. A value matching one of the placeholders becomes
			// "---" and gets no row; for example, mileage "0" becomes "0 km" and is skipped.
			for (int i = 1; i <= 19; i++) {

				// leere Werte werden nicht angezeigt
				if (details[i].equals("")
						|| details[i].equals(" ccmÂ²")
						|| details[i].equals("l/100km")
						|| details[i].equals("g/km")
						|| details[i].equals("0.0 l/100km")
						|| details[i].equals("0.0 g/km")
						|| details[i].equals("---")
						|| details[i].equals("null")
						|| details[i] == null
						|| details[i].equals("0 km")
						|| details[i].equals("0 kw")
						|| details[i].equals(" kw")
						|| details[i].equals(" km")
						|| details[i].equals("00/0000")
						|| details[i].equals("0 kg")
						|| details[i].equals("0")
						|| details[i].equals("0 kw / Euro 0")) {
					details[i] = "---";
					continue;
				}
				if (effizienzMode == 1) {
					// Effizienzklasse als Bild
					ImageView effizienzSymbol = new ImageView(getApplicationContext());
					// Image mode adds the class picture scaled to the screen width plus a
					// one-pixel separator in layout colour 3.
					View separatorView = new View(getApplicationContext());
					separatorView.setBackgroundColor(Color.parseColor((appData.getLayoutFarben()[3])));

					final TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, 1);
					final TableLayout.LayoutParams imageParams2 = new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, 0, 1);
					imageParams2.setMargins(5,5,5,5);

					decodeOptions = new BitmapFactory.Options();
					decodeOptions.inScaled = false;



					// The picture file is the lower-cased class name, so "A+" loads
					// Effizienzklasse/a+@2x.png.
					try {
						FileInputStream is9 = new FileInputStream(getFilesDir()
								+ "/image_pakage_data/Effizienzklasse/" + details[i].toLowerCase() + "@2x.png");
						effizienzBitmap = BitmapFactory.decodeStream(is9);
						effizienzSymbol.setImageBitmap(effizienzBitmap);

						effizienzSymbol.setAdjustViewBounds(true);
						effizienzSymbol.setScaleType(ImageView.ScaleType.FIT_CENTER);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
				

					TableLayout.LayoutParams imageParams4 = new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
					effizienzSymbol.setLayoutParams(imageParams4);
					DisplayMetrics metrics = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics(metrics);
					double targetWidth = metrics.widthPixels;
					double origWidth = effizienzBitmap.getWidth();
					// The height is scaled with the same factor as the width. A 400×200 picture on
					// a 1080 px wide screen gives 1080 / 400 = 2.7 and a height of 540 px.
					double scaleFactor = targetWidth/origWidth;
					ViewGroup.LayoutParams params2 = effizienzSymbol.getLayoutParams();
					double newHeight = effizienzBitmap.getHeight();
					params2.height = (int) (newHeight*scaleFactor);
					tl.addView(effizienzSymbol);
					tl.addView(separatorView, lp);



				} else {
					// TableRow erstellen
					TableRow tr = new TableRow(getApplicationContext());
					// Each text row places a bold label with weight 0 and a left margin of 15
					// beside the value inside a RelativeLayout with weight 100. A one-pixel
					// separator follows each row.
					RelativeLayout rl  = new RelativeLayout(getApplicationContext());
					// TextViews erstellen
					TextView label = new TextView(getApplicationContext());
					TextView text = new TextView(getApplicationContext());
					// view erzeugen für separator
					View separatorView = new View(getApplicationContext());
					separatorView.setBackgroundColor(Color.parseColor((appData.getLayoutFarben()[3])));

					final TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, 1);
					final LinearLayout.LayoutParams llp = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT, 0);

					TableLayout.LayoutParams tlp = new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, 0, 1);
					tlp.setMargins(5, 5, 5, 5);
					llp.setMargins(15, 0, 0, 0); // llp Applies left margin to bottom list item

					final TableRow.LayoutParams tllp = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT, 100);
					final RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					rllp.setMargins(30, 0, 15, 0);

					// Strings in den Feldern anzeigen
					label.setText(detailTitel[i]);
					label.setTextColor(Color.parseColor((appData.getLayoutFarben()[3])));
					label.setTypeface(null, Typeface.BOLD);
					label.setTextSize(14);
					text.setText(details[i]);
					text.setSingleLine(true);
					text.setEllipsize(TextUtils.TruncateAt.END);
					text.setTextColor(Color.parseColor((appData.getLayoutFarben()[3])));
					text.setTextSize(14);
					// A width of 0 lets the weight decide the width, so long values are cut off
					// with an ellipsis instead of widening the row.
					text.setWidth(0);
					tr.setWeightSum(100);

					// TextViews in den Rows anzeigen
					tr.addView(label, llp);
					rl.addView(text, rllp);
					tr.addView(rl, tllp);
					// Rows der Table hinzufügen
					tl.addView(tr, tlp);
					tl.addView(separatorView, lp);
					// Position ändern
					if (getString(R.string.layout_flag).equals("gross"))
					{

					} else {

					}
					// alternative justifyContent für alte Android-Versionen
					tl.setGravity(Gravity.CENTER);
					// bei gültiger Effizienzklasse wird sie zusätzlich als Bild angezeigt
					if (i == 19) {
						// Text mode applies only to the row built in this pass. For classes A+ to
						// G the mode switches to 1 and i is decremented, so index 19 is handled a
						// second time and the class also appears as a picture under its text row.
						if (details[i].equals("A+")
								|| details[i].equals("A")
								|| details[i].equals("B")
								|| details[i].equals("C")
								|| details[i].equals("D")
								|| details[i].equals("E")
								|| details[i].equals("F")
								|| details[i].equals("G")) {
							effizienzMode = 1;
							i--;
						} else {
							effizienzMode = 0;
						}
					}
				}

			}
			// The heading holds the name on a single line and cuts it off with an ellipsis at the
			// end.
			bezeichnungText.setText(details[0]);

			// Text auf einer Zeile halten
			bezeichnungText.setSingleLine(true);
			bezeichnungText.setEllipsize(TextUtils.TruncateAt.END);

			LinearLayout ll = (LinearLayout) findViewById(R.id.layout_ausstattung_mitte);
			// JSONArray Daten nach oben holen

			if(appData.getAusstattungsFormat().equals("1")
					|| appData.getAusstattungsFormat().equals("3")){
				// Each sorted category is shown as a bold 14 sp heading with its items below as "-
				// " lines in 12 sp, in the server's order within each category.
				if(sortedAusstattung != null){
					for (int x = 0; x < sortedAusstattung.length(); x++) {
						TableRow.LayoutParams llp2 = new TableRow.LayoutParams(
								TableRow.LayoutParams.FILL_PARENT,
								TableRow.LayoutParams.WRAP_CONTENT);
						llp2.setMargins(0, 25, 5, 0);// llp Applies left margin
						// to bottom list item

						TextView auss = new TextView(Detail.this);

						try {
							auss.setText(sortedAusstattung.getString(x));
							auss.setSingleLine(false);
							auss.setTypeface(null, Typeface.BOLD);
							auss.setTextColor(Color.parseColor((appData.getLayoutFarben()[3])));
							auss.setTextSize(14);
							ll.addView(auss, llp2);
							JSONArray entryArray = ausstattungObject.getJSONArray(sortedAusstattung.getString(x));
							for (int y = 0; y < entryArray.length(); y++) {
								TableRow.LayoutParams llp12 = new TableRow.LayoutParams(
										TableRow.LayoutParams.FILL_PARENT,
										TableRow.LayoutParams.WRAP_CONTENT);
								llp12.setMargins(0, 5, 5, 0);// llp Applies left margin
								// to bottom list item
								TextView auss12 = new TextView(Detail.this);

								auss12.setText("- " + entryArray.getString(y));

								auss12.setSingleLine(false);
								auss12.setTextColor(Color.parseColor((appData.getLayoutFarben()[3])));
								auss12.setTextSize(12);
								ll.addView(auss12, llp12);

							}


						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

			} else {
				// The flat format shows each item as one ellipsized "- " line.
				for (int i = 0; i < ausstattungArray.length(); i++) {
					TextView auss = new TextView(Detail.this);

					try {
						auss.setText("- " + ausstattungArray.getString(i));
						auss.setSingleLine(true);
						auss.setEllipsize(TextUtils.TruncateAt.END);

					} catch (JSONException e) {
						e.printStackTrace();
					}
					TableRow.LayoutParams llp1 = new TableRow.LayoutParams(
							TableRow.LayoutParams.FILL_PARENT,
							TableRow.LayoutParams.WRAP_CONTENT);
					llp1.setMargins(0, 5, 5, 0);// llp Applies left margin

					// to bottom list item


					auss.setTextColor(Color.parseColor((appData.getLayoutFarben()[3])));
					auss.setTextSize(12);
					ll.addView(auss, llp1);
				}
			}


			LinearLayout ll_standort = (LinearLayout) findViewById(R.id.layout_standort_mitte);

			// JSONArray Daten nach oben holen
			for (int i = 0; i < standortObject.length() + 1; i++) {
				// The loop runs from 0 to the key count, inclusive. Index 2 writes postcode and
				// town and then increments i, so index 3 is skipped. Indexes 4, 5 and 6 give
				// phone, fax and email, and any index without a branch adds a TextView with no
				// text.
				TextView standort = new TextView(Detail.this);
				try {
					if (i == 0) {
						standort.setText(standortObject.getString("titel"));
					} else if (i == 1) {
						standort.setText(standortObject.getString("strasse")
								+ " "
								+ standortObject.getString("hausnummer"));
					} else if (i == 2) {
						standort.setText(standortObject.getString("plz") + " "
								+ standortObject.getString("ort"));
						i++;
					} else if (i == 4) {
						standort.setText("Tel: "
								+ standortObject.getString("telefon"));
					} else if (i == 5) {
						standort.setText("Fax: "
								+ standortObject.getString("fax"));
					} else if (i == 6) {
						standort.setText("Email: "
								+ standortObject.getString("email"));
					}

					standort.setSingleLine(true);
					standort.setEllipsize(TextUtils.TruncateAt.END);
					// Wenn keine Telefonnummer da ist,
					// wird Button auch nicht angezeigt
					if (standortObject.getString("telefon").equals("")) {
						// An empty phone number hides both phone buttons. The check repeats on
						// every pass but gives the same result each time.
						tele1Button.setVisibility(View.INVISIBLE);
						tele2Button.setVisibility(View.INVISIBLE);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
				TableRow.LayoutParams ll_standortParams = new TableRow.LayoutParams(
						TableRow.LayoutParams.FILL_PARENT,
						TableRow.LayoutParams.WRAP_CONTENT);

				TableRow.LayoutParams llp2 = new TableRow.LayoutParams(
						TableRow.LayoutParams.WRAP_CONTENT,
						TableRow.LayoutParams.WRAP_CONTENT);
				llp2.setMargins(0, 0, 5, 0);// llp Applies left margin
				standort.setTextColor(Color.parseColor((appData.getLayoutFarben()[3])));
				// to bottom list item
				if (i < standortObject.length() - 1) {
					// Padding converts dp to pixels and rounds. At density 1.5, 10 dp gives 15 px
					// and 3 dp gives 4.5 + 0.5, which is 5 px. Rows before the last two keys get
					// the smaller bottom gap.
					standort.setPadding(
							(int) ((10 * getResources().getDisplayMetrics().density) + 0.5f),
							0,
							0,
							(int) ((3 * getResources().getDisplayMetrics().density) + 0.5f));
				} else {
					standort.setPadding(
							(int) ((10 * getResources().getDisplayMetrics().density) + 0.5f),
							0,
							0,
							(int) ((10 * getResources().getDisplayMetrics().density) + 0.5f));
				}

				standort.setTextSize(12);
				ll_standort.addView(standort, llp2);

			}
			// The wait dialog closes only here on success, after all texts are in place.
			loadingDialog.dismiss();
			loadedTime = System.currentTimeMillis();
			long loadTime = loadedTime - lastLoadTime;

		}

	}

	/**
	 * Klasse LoadImagesTask, die auf die Detailbilder im Hintergrund lädt
	 */
	public class LoadImagesTask extends
			AsyncTask<Void, Integer, Void> {
		final Detail detail = Detail.this;
		@Override
		protected Void doInBackground(Void... params) {
			// The download is skipped entirely when detail_img_1.jpg already exists. The gallery
			// then shows the cached files, and only the final progress update runs.
			lastLoadTime = System.currentTimeMillis();
			boolean loadFailed = false;
			if (!(new File(getFilesDir(),
					("detail_img_1.jpg")).exists())) {
				// Tries pictures 1 to 25 from boersen/<id>_<n>.jpg, checking each one with a HEAD
				// request first.
				for (int i = 1; i < 26; i++) {
					loadFailed = false;
					try {
						URL url = new URL(appData.getServerUrls()[1]
								+ "boersen/"
								+ appData.getFzgDaten()[0]
								+ "_"
								+ i + ".jpg");

						// setFollowRedirects is static, so it turns off redirects for every
						// HttpURLConnection the process creates afterwards.
						HttpURLConnection.setFollowRedirects(false);
						// note : you may also need
						// HttpURLConnection.setInstanceFollowRedirects(false)
						HttpURLConnection con = (HttpURLConnection) url
								.openConnection();
						con.setRequestMethod("HEAD");
						// A picture that is missing within the expected count is skipped. The
						// first one missing beyond the count sets imageCount to n - 1 and ends the
						// loop.
						if (!(con.getResponseCode() == HttpURLConnection.HTTP_OK)) {
							System.out.println("FAILED");
							if(i > Integer.valueOf(imageCount)) {
								imageCount = (i-1) + "";
								System.out.println("FAILED_BREAK");
								break;
							}
						} else {
								// The picture is streamed in 4096-byte chunks into
								// detail_img_<n>.jpg, and both streams are closed in finally
								// blocks even when a copy fails.
								InputStream iStream;
								iStream = url
										.openStream();
								try {
									OutputStream oStream;
									oStream = new FileOutputStream(new File(
											getFilesDir(),
											("detail_img_" + i + ".jpg")));
									try {
										byte[] buffer = new byte[4096];
										int bytesRead = 0;
										while ((bytesRead = iStream.read(buffer, 0,
												buffer.length)) >= 0) {
											oStream.write(buffer, 0, bytesRead);
										}
									} finally {
										oStream.close();
									}
								} finally {
									iStream.close();
								}

							// Despite its name, true here means the file was saved. Each saved
							// picture triggers one progress update, so the gallery grows while the
							// loop runs.
							loadFailed = true;
						}
					} catch (Exception e) {
						e.printStackTrace();
						System.out.println("FAILED");
						// Exceptions end the same way as a failed HEAD request: the loop stops
						// only past the expected count.
						if(i > Integer.valueOf(imageCount)) {
							imageCount = (i-1) + "";
							System.out.println("FAILED_BREAK");
							break;
						}

					}
					// Raises the count when pictures exist beyond it. With a count of 3, pictures
					// 4 and 5 present and 6 missing: 5 > 4 sets the count to 5, and at 6 the count
					// stays 5 and the loop ends.
					if(i > Integer.valueOf(imageCount) + 1) {
						imageCount = i + "";
					}
					if (loadFailed) {
						publishProgress(1);
					}

				}
			}

			// A final update runs when the last pass saved nothing or the download was skipped, so
			// the dots and the gallery get built at least once.
			if (!loadFailed) {
				publishProgress(1);
			}
			return null;
		}



		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			progressBar7 = (ProgressBar) findViewById(R.id.progress_images);
			
			// The gallery fills its frame, and both listeners receive the task.
			gallery = (myGallery) findViewById(R.id.gallery);
			gallery.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
			gallery.setOnItemClickListener(new ImageSliderItemClickListener(this));
			gallery.setOnItemSelectedListener(new PageIndicatorListener3(this));


			kugelnLayout = (LinearLayout) findViewById(R.id.layoutKugeln);
			// loadImages runs here on the UI thread, before the download starts, so the button
			// bitmaps and the replacement picture exist before any gallery view is built.
			loadImages();
		}

		@Override
		protected void onProgressUpdate(Integer... update) { 
			// Any progress update hides the spinner, including the first picture.
			progressBar7.setVisibility(View.GONE);

			//existieren Bilder vorhanden
			if (!imageCount.equals("null")) {
				// The grey dots are 8 px at densities up to 160 dpi and 12 px above that.
				int iconSize = 8;
				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metrics);
				if (metrics.densityDpi > 160) {
					iconSize = 12;
				}
				LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				tlp.setMargins(5, 20, 5, 20);
				int i;
				for (i = 0; i < Integer.valueOf(imageCount); i++) {
					// Dots get ids 1000 + index and are added only when missing, so repeated
					// updates add just the new ones. A count rising from 2 to 4 adds ids 1002 and
					// 1003.
					if (kugelnLayout.findViewById(1000 + i) == null) {
						ImageView kugeln = new ImageView(
								getApplicationContext());
						kugeln.setImageResource(R.drawable.kreis_grau);
						kugeln.setMinimumHeight(iconSize);
						kugeln.setMinimumWidth(iconSize);
						kugeln.setId(1000 + i);

						kugelnLayout.addView(kugeln, tlp);
					}
				}

				//Gallery block ANFANG	
				if (galleryAdapter == null) {
					// The adapter is created on the first update. Later updates only notify it, so
					// the gallery keeps its current picture while new files arrive.
					galleryAdapter = new GalleryAdapter(Detail.this);
					gallery.setAdapter(galleryAdapter);
				} else {
					galleryAdapter.notifyDataSetChanged();
				}
				//Gallery block ENDE


				// ausgewähltes Bild setzen
				if (i > Integer.valueOf(appData.getFzgDaten()[6])) {
					// After the loop, i equals the count. The saved picture from slot 6 is
					// selected once, and only when that index already exists; with slot 6 at "2",
					// a count of 3 selects the third picture.
					if(!gallerySelectionSet) {
						gallerySelectionSet = true;
						gallery.setSelection(Integer.valueOf(appData.getFzgDaten()[6]));
					}
				}

			}
			else {
				// The "null" case becomes a count of 0 with a single 8 px dot and a new adapter.
				imageCount = "0";

				ImageView kugeln = new ImageView(
						getApplicationContext());
				kugeln.setImageResource(R.drawable.kreis_grau);
				kugeln.setMinimumHeight(8);
				kugeln.setMinimumWidth(8);
				LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				tlp.setMargins(5, 20, 5, 20);
				kugelnLayout.addView(kugeln, tlp);

				
				//für das Ersatzbild der Gallery ANFANG
				gallery.setAdapter(new GalleryAdapter(Detail.this));
				//für das Ersatzbild der Gallery ENDE
			}
			// The final count is parsed and stored again in FzgDaten slot 1, where the next
			// onCreate reads it as the image count.
			appData.setFzgDaten(new String[]{(Integer.valueOf(imageCount)) + ""}, new int[]{1});
		}

	}

	//Gallery block ANFANG	
	public class GalleryAdapter extends BaseAdapter {
		private Context mContext;

		public GalleryAdapter(Context c) {
			mContext = c;
		}

		/**
		 * The item count follows imageCount, and the branch for the literal "null" returns a
		 * single item.
		 */
		public int getCount() {
			if(imageCount == "null") {
				return 1;
			} else {
				return Integer.valueOf(imageCount);
			}
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Position p shows detail_img_<p+1>.jpg, so position 0 is the first downloaded picture. A
		 * new ImageView is built on every call, and convertView is ignored.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView = new ImageView(mContext);

			try {
				URL aURL = new URL("file://" + getFilesDir()
						+ "/detail_img_" + (position + 1) + ".jpg");

				File fileNoExists = new File("file://" + getFilesDir()
						+ "/detail_img_" + (position + 1) + ".jpg");
				if (fileNoExists.exists()) {
					imageView.setImageBitmap(ersatzBitmap);
				} else {

					DisplayMetrics metrics = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics(metrics);

					if (fileNoExists.exists()) {
						imageView.setImageBitmap(ersatzBitmap);
					} else {
						// Ansatz für Methode, die dynamisch die Sampleanzahl der Bilder dem Screen angepasst wird
						int inSampleSize = 1;
						// Decoding takes two passes: the first reads only the picture size, and
						// the stream is then opened again because the first pass has used it up.
						URLConnection conc = aURL.openConnection();
						conc.connect();
						InputStream is0 = conc.getInputStream();
						BufferedInputStream bis0 = new BufferedInputStream(is0);
						BitmapFactory.Options options0 = new BitmapFactory.Options();
						options0.inJustDecodeBounds = true;
						BitmapFactory.decodeStream(bis0, null, options0);

						// inSampleSize doubles while both halved sides stay at least 300 px. For
						// 1600×1200 it goes 1 → 2 → 4, stops at 200×150, and decodes at 400×300.
						while (options0.outWidth / inSampleSize / 2 >= 300
								&& options0.outHeight / inSampleSize / 2 >= 300) {
							inSampleSize *= 2;
						}

						bis0.close();
						is0.close();

						URLConnection con = aURL.openConnection();
						con.connect();
						InputStream is = con.getInputStream();
						BufferedInputStream bis = new BufferedInputStream(is);
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inSampleSize = inSampleSize;
						Bitmap bm = BitmapFactory.decodeStream(bis, null, options);
						bis.close();
						is.close();

						imageView.setImageBitmap(bm);
					}
				}

				// Each picture fills the gallery cell and is stretched with FIT_XY, so its aspect
				// ratio is not kept.
				imageView.setLayoutParams(new Gallery.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			} catch (IOException e) {
				// Any read or decode IOException shows the replacement picture from loadImages,
				// with the same fill layout.
				imageView.setImageBitmap(ersatzBitmap);

				imageView.setLayoutParams(new Gallery.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			}
			return imageView;
		}

	}
	//Gallery block ENDE
}
