/*
 * Runs a vehicle inspection checklist screen with 24 check items, each rated "---", "Ja" or
 * "Nein", plus a zero-to-five star rating and a free-text message. onCreate binds the views and
 * listeners, decodes button and star images from the app's files directory, loads the saved record
 * for the first selection key into the fields, and repaints through updateSelection. showPopup
 * records the category being edited in currentCategory and opens the popup holding the shared
 * wheel. updateSelection then copies the wheel's current index into the value field named by that
 * category and rewrites every row label. onStop frees the screen's bitmaps once per navLaunched
 * flag.
 */
package com.obrenix.verkauf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

import obtefen.NewViewContent;

import com.obrenix.NavigationActivity;
import com.kbm.R;
import datenbank.SettingsBackup;

public class Checkliste extends NavigationActivity {
	
	/**
	 * Kept as a field because the inherited setup helpers take an Activity; it is the same object
	 * as this.
	 */
	Activity activity = this;
	/**
	 * Wheel items come from this array through ChoiceAdapter, so a wheel index, a stored rating
	 * and an answer index are the same number: 0 is "---", 1 is "Ja" and 2 is "Nein".
	 */
	final String[] answerOptions = { "---", "Ja", "Nein" };
	WheelView wheelView;
	
	/**
	 * Last wheel position read by updateSelection; each call copies it into at most one rating
	 * field.
	 */
	int selectedIndex;
	ImageView selectButton, menuButton;
	boolean changed;
	Animation showAnimation, hideAnimation;
	int defaultIndex=0;
	
	//Beurteilung der Checkpunkte
	int receiptValue = 0;			//Fahrzeugschein und -brief
	/**
	 * Like receiptValue above, each of the 24 rating fields holds an index into answerOptions, so
	 * only 0 to 2 is valid. onCreate fills them from savedValues[2] to savedValues[25] in
	 * declaration order, and updateSelection overwrites one per call.
	 */
	int documentsValue = 0;			//Unterlagen
	int chassisValue = 0;			//Fahrgestell
	int bodyValue = 0;				//Karosserie
	int paintValue = 0;				//Lack
	int glassValue = 0;				//Scheiben
	int accidentFreeValue = 0;		//Fahrzeug unfallfrei
	int tireValue = 0;				//Räder und Reifen
	int lockValue = 0;				//Schloss
	int equipmentValue = 0;			//Ausrüstung
	int engineValue = 0;			//Motor
	int batteryValue = 0;			//Batterie
	int cableValue = 0;				//Leitungen und Schläuche
	int upholsteryValue = 0;		//Polsterung
	int moistureValue = 0;			//Feuchtigkeit
	int beltsValue = 0;				//Gurte
	int controlValue = 0;			//Kontrolle
	int lampsValue = 0;				//Lampen
	int electronicsValue = 0;		//Bordelektronik
	int coldStartValue = 0;			//Kaltstart
	int steeringValue = 0;			//Lenkung
	int brakesValue = 0;			//Bremsen
	int gearboxValue = 0;			//Getriebe
	int engineNoiseValue = 0;		//Motorgeräusch
	
	
	/**
	 * currentCategory selects which field updateSelection writes; starCount is kept as text and
	 * matched against "0" to "5"; messageText fills messageEdit on a full refresh.
	 */
	String currentCategory, starCount = "0", messageText = " ";
	/**
	 * Layout expected by onCreate: [0] is the star count, [1] the message, and [2..25] the 24
	 * ratings, which gives the 26 slots. This initial array is replaced by the one read from the
	 * database.
	 */
	String[] savedValues = new String[26];
	
	//Text Labels in Tabelle
	TextView receiptLabel, documentsLabel, chassisLabel, bodyLabel, paintLabel, glassLabel, accidentFreeLabel, tireLabel, lockLabel
		, equipmentLabel, engineLabel, batteryLabel, cableLabel, upholsteryLabel, moistureLabel, beltsLabel, controlLabel, lampsLabel
		, electronicsLabel, coldStartLabel, steeringLabel, brakesLabel, gearboxLabel, engineNoiseLabel;
	
	//Image buttons in der Actionbar
	ImageView saveButton, backButton;
	ImageView star1, star2, star3, star4, star5;
	Bitmap goldStarBitmap, whiteStarBitmap, saveBitmap, backBitmap;
	/**
	 * Shared decode settings for all four images, filled in onCreate so the files are decoded as
	 * high-density artwork.
	 */
	BitmapFactory.Options decodeOptions;
	
	//Layout elemente
	RelativeLayout spaceLayout, clickBlockLayout;
	LinearLayout singleSpinnerLayout, popupLayout, navigationBackground;
	
	
	//Text Eingabe fuer Mitteilungen
	EditText messageEdit;
	
	//Listener fur die Spinner Wheel
	private OnWheelChangedListener wheelScrollStateListener = new WheelScrollListener(this);
	
	//Listener fur die Spinner Wheel
	OnWheelScrollListener wheelScrollListener = new WheelScrollStateListener(this);

	//Ereignis Listener fur das klicken der Elemente
	//(Beispiel: Bei Karosserie wird der Spinner geöffnet)
	protected void showPopup(String category) {
		// Stored first so the next updateSelection call writes the wheel value into the matching
		// field; a string that updateSelection does not test for leaves every rating unchanged.
		currentCategory = category; 
		// scrollBlock and fadeInOwn are static members of NavigationActivity, so they are shared
		// with the other screens built on it. Both blocking layers fade in before the popup's own
		// animation starts.
		NavigationActivity.scrollBlock.setVisibility(View.VISIBLE);
		clickBlockLayout.setVisibility(View.VISIBLE);
		NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeInOwn);
		clickBlockLayout.startAnimation(NavigationActivity.fadeInOwn);
		// The popup is made visible before startAnimation so the animation is drawn; the listener
		// set on showAnimation in onCreate is called as it runs.
		popupLayout.setVisibility(View.VISIBLE);
		popupLayout.startAnimation(showAnimation);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.checkliste);
		
		InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		
		contentView = (NewViewContent) findViewById(R.id.view_content);
		
		navigationBackground = (LinearLayout) findViewById(R.id.navigation_background);
		initNavigation(activity);
		buildNavigation(activity, appData.getNavigationData());
		menuButton = (ImageView) findViewById(R.id.btn_menu);
		spaceLayout = (RelativeLayout) findViewById(R.id.space);
		menuButton.setOnClickListener(new ChecklistShowClick(this));
		menuButton.setOnTouchListener(new ChecklisteHideKeyboardTouchListener(this, im));
		
		initSchnellstarter(activity);
		initHomeButton(activity);
		applyBackground(activity);
		singleSpinnerLayout = (LinearLayout) findViewById(R.id.spinner_single);
		clickBlockLayout = (RelativeLayout) findViewById(R.id.clickBlock1_black);
		popupLayout = (LinearLayout) findViewById(R.id.popup);
		clickBlockLayout.setOnTouchListener(new ChecklisteConsumeTouchListener(this));
		selectButton = (ImageView) findViewById(R.id.btn_auswahl);
		showAnimation = AnimationUtils.loadAnimation(this, R.anim.animation);
		showAnimation.setAnimationListener(new EnableButtonsAnimationListener(this));
		hideAnimation = AnimationUtils.loadAnimation(this, R.anim.animationzurueck);
		hideAnimation.setAnimationListener(new HideAndResetAnimationListener(this));
		selectButton.setOnClickListener(new StartExitAnimationClickListener(this));
		
		final TableRow tvScheinBrief = (TableRow) findViewById(R.id.trScheinBrief);
		final TableRow tvUnterlagen = (TableRow) findViewById(R.id.trUnterlagen);
		final TableRow tvFahrgestell = (TableRow) findViewById(R.id.trFahrgestell);
		final TableRow tvKarosserie = (TableRow) findViewById(R.id.trKarosserie);
		final TableRow tvLack = (TableRow) findViewById(R.id.trLack);
		final TableRow tvGlas = (TableRow) findViewById(R.id.trScheiben);
		final TableRow tvUnfallfrei = (TableRow) findViewById(R.id.trUnfallfrei);
		final TableRow tvReifen = (TableRow) findViewById(R.id.trRaederReifen);
		final TableRow tvST = (TableRow) findViewById(R.id.trSchloss);
		final TableRow tvAusr = (TableRow) findViewById(R.id.trAusruestung);
		final TableRow tvMot = (TableRow) findViewById(R.id.trMotor);
		final TableRow tvBat = (TableRow) findViewById(R.id.trBatterie);
		final TableRow tvLeit = (TableRow) findViewById(R.id.trLeitung);
		final TableRow tvPol = (TableRow) findViewById(R.id.trPolster);
		final TableRow tvFeu = (TableRow) findViewById(R.id.trFeuchtigkeit);
		final TableRow tvGu = (TableRow) findViewById(R.id.trGurte);
		final TableRow tvKon = (TableRow) findViewById(R.id.trKontroll);
		final TableRow tvLa = (TableRow) findViewById(R.id.trLampen);
		final TableRow tvBordel = (TableRow) findViewById(R.id.trBordelektronik);
		final TableRow tvKaltS = (TableRow) findViewById(R.id.trKaltstart);
		final TableRow tvProd = (TableRow) findViewById(R.id.trLenkung);
		final TableRow tvBr = (TableRow) findViewById(R.id.trBremsen);
		final TableRow tvGet = (TableRow) findViewById(R.id.trGetriebe);
		final TableRow tvMotG = (TableRow) findViewById(R.id.trMotorgeraeusch);
		
		messageEdit = (EditText) findViewById(R.id.etMitteilung);
			
		receiptLabel = (TextView) findViewById(R.id.tv_scheinbrief);
		documentsLabel = (TextView) findViewById(R.id.tv_unterlagen);
		chassisLabel = (TextView) findViewById(R.id.tv_fahrgestell);
		bodyLabel = (TextView) findViewById(R.id.tv_karosserie);
		paintLabel = (TextView) findViewById(R.id.tv_lack);
		glassLabel = (TextView) findViewById(R.id.tv_scheiben);
		accidentFreeLabel = (TextView) findViewById(R.id.tv_unfallfrei);
		tireLabel = (TextView) findViewById(R.id.tv_raederreifen);
		lockLabel = (TextView) findViewById(R.id.tv_schloss);
		equipmentLabel = (TextView) findViewById(R.id.tv_ausruestung);
		engineLabel = (TextView) findViewById(R.id.tv_motor);
		batteryLabel = (TextView) findViewById(R.id.tv_batterie);
		cableLabel = (TextView) findViewById(R.id.tv_leitung);
		upholsteryLabel = (TextView) findViewById(R.id.tv_polster);
		moistureLabel = (TextView) findViewById(R.id.tv_feuchtigkeit);
		beltsLabel = (TextView) findViewById(R.id.tv_gurte);
		controlLabel = (TextView) findViewById(R.id.tv_kontroll);
		lampsLabel = (TextView) findViewById(R.id.tv_lampen);
		electronicsLabel = (TextView) findViewById(R.id.tv_bordelektronik);
		coldStartLabel = (TextView) findViewById(R.id.tv_kaltstart);
		steeringLabel = (TextView) findViewById(R.id.tv_lenkung);
		brakesLabel = (TextView) findViewById(R.id.tv_bremsen);
		gearboxLabel = (TextView) findViewById(R.id.tv_getriebe);
		engineNoiseLabel = (TextView) findViewById(R.id.tv_motorgeraeusch);
		
		tvScheinBrief.setOnClickListener(new ScheinBriefClickListener(this));
		tvUnterlagen.setOnClickListener(new CheckUnterlagenClick(this));
		tvFahrgestell.setOnClickListener(new CheckFahrgestellClick(this));
		tvKarosserie.setOnClickListener(new ChecklistKarosserieClickListener(this));
		tvLack.setOnClickListener(new PaintCheckClickListener(this));
		tvGlas.setOnClickListener(new GlassCheckClickListener(this));
		tvUnfallfrei.setOnClickListener(new CheckUnfallfreiClickListener(this));
		tvReifen.setOnClickListener(new CheckRaederReifenClickListener(this));
		tvST.setOnClickListener(new CheckSchlossClickListener(this));
		tvAusr.setOnClickListener(new CheckAusruestungClickListener(this));
		tvMot.setOnClickListener(new EngineCheckClickListener(this));
		tvBat.setOnClickListener(new BatteryCheckClickListener(this));
		tvLeit.setOnClickListener(new ChecklistLinesClick(this));
		tvPol.setOnClickListener(new ChecklistUpholsteryClick(this));
		tvFeu.setOnClickListener(new ChecklistHumidityClick(this));
		tvGu.setOnClickListener(new CheckGurteClick(this));
		tvKon.setOnClickListener(new CheckKontrollClick(this));
		tvLa.setOnClickListener(new CheckLampenClick(this));
		tvBordel.setOnClickListener(new CheckBordelektronikClick(this));
		tvKaltS.setOnClickListener(new ColdStartChecklistListener(this));
		tvProd.setOnClickListener(new SteeringChecklistListener(this));
		tvBr.setOnClickListener(new BrakesChecklistListener(this));
		tvGet.setOnClickListener(new ChecklisteGearboxListener(this));
		tvMotG.setOnClickListener(new ChecklisteEngineNoiseListener(this));
		
		wheelView = (WheelView) findViewById(R.id.WebViewSpinner_1);
		// a and b are reached through the class name, so they are static and these assignments
		// apply to every WheelView, not only this one.
		WheelView.a = 0;
		WheelView.b = 10;
		wheelView.addChangingListener(wheelScrollStateListener);
		wheelView.addScrollingListener(wheelScrollListener);
		// A non-cyclic wheel stops at "Nein" instead of wrapping back to "---".
		wheelView.setCyclic(false);
		// The adapter reads answerOptions, so the wheel offers exactly three items.
		wheelView.setViewAdapter(new ChoiceAdapter(this));
		
		setHeaderTextColor(activity, R.id.head_pers);
		setHeaderTextColor(activity, R.id.head_unterlagen);
		setHeaderTextColor(activity, R.id.head_unfaelle);
		setHeaderTextColor(activity, R.id.head_rund_ums_auto);
		setHeaderTextColor(activity, R.id.head_motorraum);
		setHeaderTextColor(activity, R.id.head_innenraum);
		setHeaderTextColor(activity, R.id.head_elektrik);
		setHeaderTextColor(activity, R.id.head_probefahrt);
		
		saveButton = (ImageView) findViewById(R.id.btn_speichern);
		backButton = (ImageView) findViewById(R.id.btn_zurueck);
		// The save listener receives this SettingsBackup, built with the same appData that
		// supplies the selection key used for loading below.
		final SettingsBackup db = new SettingsBackup(activity, appData);
		saveButton.setOnClickListener(new ChecklisteSaveClickListener(this, db));
		saveButton.setOnTouchListener(new ChecklisteTouchFilterListener(this));
		backButton.setOnClickListener(new ChecklisteNavigateClickListener(this));
		backButton.setOnTouchListener(new ChecklisteTouchFilterAltListener(this));
		
		star1 = (ImageView) findViewById(R.id.stern1);
		star2 = (ImageView) findViewById(R.id.stern2);
		star3 = (ImageView) findViewById(R.id.stern3);
		star4 = (ImageView) findViewById(R.id.stern4);
		star5 = (ImageView) findViewById(R.id.stern5);
		
		decodeOptions = new BitmapFactory.Options();
		// Decoded images are scaled from high density (240 dpi) to the device's density. A
		// 100-pixel-wide file becomes 200 pixels wide on a 480 dpi screen and 67 on a 160 dpi
		// screen.
		decodeOptions.inDensity = DisplayMetrics.DENSITY_HIGH;
		decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
		decodeOptions.inScaled = true;
		
		FileInputStream ifsBackIv;
		FileInputStream ifsSaveIv;
		FileInputStream ifsStern1;
		FileInputStream ifsStern2;
		
		// All four streams are opened before any decoding, so one missing file skips every decode.
		// Both buttons then keep their layout image, and both star bitmaps stay null, which gives
		// empty star images in updateSelection.
		try {
			ifsBackIv = new FileInputStream(getFilesDir()
					+ "/image_pakage_data/Button/btn_zurueck@2x.png");
			ifsSaveIv = new FileInputStream(getFilesDir()
					+ "/image_pakage_data/Button/btn_speichern@2x.png");
			
			//Initialisieren der Icons für die Bewertung
			ifsStern1= new FileInputStream(getFilesDir()
					+ "/image_pakage_data/Icons/star_gold@2x.png");
			ifsStern2= new FileInputStream(getFilesDir()
					+ "/image_pakage_data/Icons/star_white@2x.png");
			
			//Laden der Icons
			goldStarBitmap = BitmapFactory.decodeStream(ifsStern1, null, decodeOptions);
			whiteStarBitmap = BitmapFactory.decodeStream(ifsStern2, null, decodeOptions);

			
			//Laden der Buttons
			backBitmap = BitmapFactory.decodeStream(ifsBackIv, null, decodeOptions);
			backButton.setImageBitmap(backBitmap);
			saveBitmap = BitmapFactory.decodeStream(ifsSaveIv, null, decodeOptions);
			saveButton.setImageBitmap(saveBitmap);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		
		// Precondition: the returned array holds at least 26 entries, with numeric strings from
		// index 2 onward. A non-number makes Integer.valueOf throw NumberFormatException and ends
		// onCreate.
		savedValues = this.db.getParkplatzChecklist(appData.getSelectionKeys()[0]);
		starCount = savedValues[0];
		messageText = savedValues[1];
		receiptValue = Integer.valueOf(savedValues[2]);
		documentsValue = Integer.valueOf(savedValues[3]);
		chassisValue = Integer.valueOf(savedValues[4]);
		bodyValue = Integer.valueOf(savedValues[5]);
		paintValue = Integer.valueOf(savedValues[6]);
		glassValue = Integer.valueOf(savedValues[7]);
		accidentFreeValue = Integer.valueOf(savedValues[8]);
		tireValue = Integer.valueOf(savedValues[9]);
		lockValue = Integer.valueOf(savedValues[10]);
		equipmentValue = Integer.valueOf(savedValues[11]);
		engineValue = Integer.valueOf(savedValues[12]);
		batteryValue = Integer.valueOf(savedValues[13]);
		cableValue = Integer.valueOf(savedValues[14]);
		upholsteryValue = Integer.valueOf(savedValues[15]);
		moistureValue = Integer.valueOf(savedValues[16]);
		beltsValue = Integer.valueOf(savedValues[17]);
		controlValue = Integer.valueOf(savedValues[18]);
		lampsValue = Integer.valueOf(savedValues[19]);
		electronicsValue = Integer.valueOf(savedValues[20]);
		coldStartValue = Integer.valueOf(savedValues[21]);
		steeringValue = Integer.valueOf(savedValues[22]);
		brakesValue = Integer.valueOf(savedValues[23]);
		gearboxValue = Integer.valueOf(savedValues[24]);
		engineNoiseValue = Integer.valueOf(savedValues[25]);
		
		// This category sets none of the rating fields, so the wheel's position is ignored and
		// updateSelection only repaints the stars, the message and the labels from the values just
		// loaded.
		currentCategory = "ANZEIGE_AKTUALISIEREN";
		// Must run after the labels, stars, bitmaps, message field and wheel are bound above,
		// since updateSelection touches all of them.
		updateSelection();
		
		star1.setOnClickListener(new Checkliste1ClickListener(this));
		star2.setOnClickListener(new CheckenListe2ClickListener(this));
		star3.setOnClickListener(new CheckenListe3ClickListener(this));
		star4.setOnClickListener(new CheckenListe4ClickListener(this));
		star5.setOnClickListener(new ChecklisteResetClickListener(this));
		
		star1.setOnTouchListener(new ChecklisteFirstTouchListener(this));
		star2.setOnTouchListener(new ChecklisteSecondTouchListener(this));
		star3.setOnTouchListener(new ChecklisteThirdTouchListener(this));
		// star4's touch listener only shades star4 while it is pressed and returns false, so
		// star4's click listener still fires.
		star4.setOnTouchListener(new TouchColorListener(this));
		star5.setOnTouchListener(new ChecklistTouchFilter(this));

	}
	
	//Setzen der Beurteilung
	final void updateSelection() {
		// Read on every call, including a full refresh, where the value is fetched but never
		// stored.
		selectedIndex = wheelView.getCurrentItem();
		
		// Category names must match exactly, umlauts included, as in "RäderReifen" or
		// "Motorgeräusch". With currentCategory "Lack" and the wheel on item 2, paintValue becomes
		// 2 and the paint label below shows "Nein".
		if(currentCategory.equals("ScheinBrief")){
			receiptValue = selectedIndex;
		}else if(currentCategory.equals("Unterlagen")){
			documentsValue = selectedIndex;
		}else if(currentCategory.equals("Fahrgestell")){
			chassisValue = selectedIndex;
		}else if(currentCategory.equals("Karosserie")){
			bodyValue = selectedIndex;
		}else if(currentCategory.equals("Lack")){
			paintValue = selectedIndex;
		}else if(currentCategory.equals("Scheiben")){
			glassValue = selectedIndex;
		}else if(currentCategory.equals("Unfallfrei")){
			accidentFreeValue = selectedIndex;
		}else if(currentCategory.equals("RäderReifen")){
			tireValue = selectedIndex;
		}else if(currentCategory.equals("Schloss")){
			lockValue = selectedIndex;
		}else if(currentCategory.equals("Ausrüstung")){
			equipmentValue = selectedIndex;
		}else if(currentCategory.equals("Motor")){
			engineValue = selectedIndex;
		}else if(currentCategory.equals("Batterie")){
			batteryValue = selectedIndex;
		}else if(currentCategory.equals("Leitungen")){
			cableValue = selectedIndex;
		}else if(currentCategory.equals("Polster")){
			upholsteryValue = selectedIndex;
		}else if(currentCategory.equals("Feuchtigkeit")){
			moistureValue = selectedIndex;
		}else if(currentCategory.equals("Gurte")){
			beltsValue = selectedIndex;
		}else if(currentCategory.equals("Kontroll")){
			controlValue = selectedIndex;
		}else if(currentCategory.equals("Lampen")){
			lampsValue = selectedIndex;
		}else if(currentCategory.equals("Bordelektronik")){
			electronicsValue = selectedIndex;
		}else if(currentCategory.equals("Kaltstart")){
			coldStartValue = selectedIndex;
		}else if(currentCategory.equals("Lenkung")){
			steeringValue = selectedIndex;
		}else if(currentCategory.equals("Bremsen")){
			brakesValue = selectedIndex;
		}else if(currentCategory.equals("Getriebe")){
			gearboxValue = selectedIndex;
		}else if(currentCategory.equals("Motorgeräusch")){
			engineNoiseValue = selectedIndex;
		}else if(currentCategory.equals("ANZEIGE_AKTUALISIEREN")){
			//Festlegen, wieviele Sternen ausgefüllt werden sollen
			if(starCount.equals("0")){
				star1.setImageBitmap(whiteStarBitmap);
				star2.setImageBitmap(whiteStarBitmap);
				star3.setImageBitmap(whiteStarBitmap);
				star4.setImageBitmap(whiteStarBitmap);
				star5.setImageBitmap(whiteStarBitmap);
				
			}else if(starCount.equals("1")){
				star1.setImageBitmap(goldStarBitmap);
				star2.setImageBitmap(whiteStarBitmap);
				star3.setImageBitmap(whiteStarBitmap);
				star4.setImageBitmap(whiteStarBitmap);
				star5.setImageBitmap(whiteStarBitmap);
							
			}else if(starCount.equals("2")){
				star1.setImageBitmap(goldStarBitmap);
				star2.setImageBitmap(goldStarBitmap);
				star3.setImageBitmap(whiteStarBitmap);
				star4.setImageBitmap(whiteStarBitmap);
				star5.setImageBitmap(whiteStarBitmap);
				
			}else if(starCount.equals("3")){
				star1.setImageBitmap(goldStarBitmap);
				star2.setImageBitmap(goldStarBitmap);
				star3.setImageBitmap(goldStarBitmap);
				star4.setImageBitmap(whiteStarBitmap);
				star5.setImageBitmap(whiteStarBitmap);
							
			}else if(starCount.equals("4")){
				star1.setImageBitmap(goldStarBitmap);
				star2.setImageBitmap(goldStarBitmap);
				star3.setImageBitmap(goldStarBitmap);
				star4.setImageBitmap(goldStarBitmap);
				star5.setImageBitmap(whiteStarBitmap);
				
			}else if(starCount.equals("5")){
				star1.setImageBitmap(goldStarBitmap);
				star2.setImageBitmap(goldStarBitmap);
				star3.setImageBitmap(goldStarBitmap);
				star4.setImageBitmap(goldStarBitmap);
				star5.setImageBitmap(goldStarBitmap);
			}
			
			// The message is restored only in this refresh branch, so storing a wheel choice never
			// overwrites text typed into messageEdit.
			messageEdit.setText(messageText);
		}

		// All 24 labels are rewritten on every call, whatever the category; a rating outside 0 to
		// 2 throws ArrayIndexOutOfBoundsException here.
		receiptLabel.setText(answerOptions[receiptValue]);
		documentsLabel.setText(answerOptions[documentsValue]);
		chassisLabel.setText(answerOptions[chassisValue]);
		bodyLabel.setText(answerOptions[bodyValue]);
		paintLabel.setText(answerOptions[paintValue]);
		glassLabel.setText(answerOptions[glassValue]);
		accidentFreeLabel.setText(answerOptions[accidentFreeValue]);
		tireLabel.setText(answerOptions[tireValue]);
		lockLabel.setText(answerOptions[lockValue]);
		equipmentLabel.setText(answerOptions[equipmentValue]);
		engineLabel.setText(answerOptions[engineValue]);
		batteryLabel.setText(answerOptions[batteryValue]);
		cableLabel.setText(answerOptions[cableValue]);
		upholsteryLabel.setText(answerOptions[upholsteryValue]);
		moistureLabel.setText(answerOptions[moistureValue]);
		beltsLabel.setText(answerOptions[beltsValue]);
		controlLabel.setText(answerOptions[controlValue]);
		lampsLabel.setText(answerOptions[lampsValue]);
		electronicsLabel.setText(answerOptions[electronicsValue]);
		coldStartLabel.setText(answerOptions[coldStartValue]);
		steeringLabel.setText(answerOptions[steeringValue]);
		brakesLabel.setText(answerOptions[brakesValue]);
		gearboxLabel.setText(answerOptions[gearboxValue]);
		engineNoiseLabel.setText(answerOptions[engineNoiseValue]);
	}
	
	/**
	 * Text adapter that lets the wheel display answerOptions, where item i shows answerOptions[i].
	 */
	private class ChoiceAdapter extends AbstractWheelTextAdapter {
		protected ChoiceAdapter(Context context) {
			// Item views come from the wheel_item_time layout, and their text goes into the
			// time_item view set on the next line.
			super(context, R.layout.wheel_item_time, 0);
			setItemTextResource(R.id.time_item);
		}

		@Override
		public int getItemsCount() {
			// Three items, so the wheel's indexes 0 to 2 line up with the rating fields.
			return answerOptions.length;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return answerOptions[index] ;
		}
	}
	
	@Override
	public void onResume(){
		super.onResume();
		pushCurrentToStack();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// Cleanup runs only while navLaunched is 1 and resets it to 0 at the end, so a later
		// onStop frees nothing until the flag is set to 1 again.
		if (NavigationActivity.navLaunched == 1) {
			releaseImageView(homeButton);
			releaseImageView(backButton);
			releaseImageView(saveButton);
			
			releaseImageView(star1);
			releaseImageView(star2);
			releaseImageView(star3);
			releaseImageView(star4);
			releaseImageView(star5);
			
			
			// Each bitmap is checked for null because a failed load can leave it unset. It is set
			// to null after recycle so a later pass never recycles it twice.
			if (whiteStarBitmap != null) {
				whiteStarBitmap.recycle();
				whiteStarBitmap = null;
			}
			if (goldStarBitmap != null) {
				goldStarBitmap.recycle();
				goldStarBitmap = null;
			}
			if (logoBitmap != null) {
				logoBitmap.recycle();
				logoBitmap = null;
			}
			if (saveBitmap != null) {
				saveBitmap.recycle();
				saveBitmap = null;
			}
			if (backBitmap != null) {
				backBitmap.recycle();
				backBitmap = null;
			}
			// System.gc only asks the runtime to collect; it does not guarantee that memory is
			// freed.
			System.gc();
			NavigationActivity.navLaunched = 0;
		}
	}

}
