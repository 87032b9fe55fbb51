/*
 * Drives a five-tab repair request form. onCreate binds the navigation and tab buttons, then
 * LoadFormTask adds six fragments to one container, binds their fields, prefills personal data
 * from db.getUserData() and decodes checkbox, button and tab images from the app's files
 * directory. The show methods, one per tab, swap the visible fragment, the active and inactive tab
 * images and the send button image, guarded by the shared laufend flag. Photos are chosen through
 * showPhotoPopup; onActivityResult downsamples each result, keeps it in photos, writes it as a
 * JPEG and previews slots 1 to 4. onStop frees the decoded bitmaps.
 */
package com.obrenix.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrenix.ConsentTabFragment;
import com.obrenix.DatenTabFragment;
import com.obrenix.FotosReparaturTabFragment;
import com.obrenix.NavigationActivity;
import com.obrenix.PrivacyTabFragment;
import com.obrenix.RepairTabFragment;
import com.obrenix.TabZustandReparaturanfrageFragment;
import com.kbm.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import obtefen.NewViewContent;

public class Reparaturanfrage extends NavigationActivity
{
	/**
	 * Self-reference passed as the Activity to the NavigationActivity helpers and to
	 * setHeaderTextColor.
	 */
	Activity						activity						= this;
	InputMethodManager				inputMethodManager;
	/**
	 * Starts at 1 because tcf1 is the fragment shown first by LoadFormTask.
	 */
	int								currentTab							= 1;
	EditText						firstNameField, lastNameField, streetField, houseNumberField, zipField,
									cityField, phoneField, faxField, mailField;
	EditText						brandField, typeField, plateField, hsKeyField, tyKeyField,
									chassisField, kwField, firstRegField, mileageField, preownedField,
									performanceField, huField, fuelField, colorField,
									upholsteryField, trimField, specialField;
	EditText						fieldZustand;
	EditText						wishesField;
	ImageView						fahrzeug, daten, zustand, fotos, datenschutz;
	/**
	 * Tab switch guard: each show method proceeds only while it is false and sets it to true; none
	 * of the show methods sets it back.
	 */
	boolean							laufend				= false;

	String							errorMessage					= "";
	String							firstName, lastName, street, houseNumber, zip, city, phone, mail, text1, text2, text3, text4, text5,
									text6, text7, text8, text9, text10, text11, text12, text13, text14, text15, text16, text17, text18, text19, text20;

	int								n					= 0;
	/**
	 * The six fragments share R.id.tabcontent; tcf1 to tcf5 are the tabs numbered by currentTab,
	 * tcf6 is added but hidden by every show method.
	 */
	DatenTabFragment				tcf1;
	RepairTabFragment				tcf2;
	TabZustandReparaturanfrageFragment				tcf3;
	FotosReparaturTabFragment		tcf4;
	PrivacyTabFragment				tcf5;
	ConsentTabFragment				tcf6;

	/**
	 * foto holds the current photo slot, 1 to 12, and doubles as the request code that
	 * onActivityResult checks.
	 */
	int								foto				= 1, unusedCounter = 0;
	private Bitmap					bm1, bm2, bm3, bm4, bm5, bm6, bm7, bm8, bm9, bm10, bm11, bm12;
	String							PHOTO_TAKEN			= "photo_taken";
	private boolean					_taken				= true;
	/**
	 * Built from bm1 to bm12 while those fields are still null, so all twelve slots start empty;
	 * onActivityResult fills slot foto - 1 and does not update the bm fields.
	 */
	Bitmap[]						photos				=
														{
															bm1, bm2, bm3,
															bm4, bm5, bm6,
															bm7, bm8, bm9,
															bm10, bm11, bm12
														};

	ImageView						photoVoLi, photoVoRe, photoHiLi, photoHiRe;
	ImageView						dse, rgtNein, rgtJa, rgmNein, rgmJa, rgpNein, rgpJa, fPlus, fOpen, fKamera;
	ImageView						menuButton;
	ImageView						verticalLeftImage, verticalRightImage, horizontalLeftImage, horizontalRightImage;
	LinearLayout					popupLayout, blende, navigationBackgroundLayout;
	RelativeLayout					space;
	Animation						animationLeiste, animationLeisteOff;

	String[]						text				= new String[3];
	String							dVorname;
	String							dNachname;

	/**
	 * Answers of the three yes/no groups rgt, rgm and rgp, in that order: 0 Nein, 1 Ja, 4
	 * unanswered.
	 */
	int[]							check				=
														{ 4, 4, 4 };

	/**
	 * frauHerr[0] is 0 for frau, 1 for herr and 4 for neither; frauHerr[1] is 1 when the copy
	 * image is checked.
	 */
	int[]	frauHerr	= { 4, 0 };
	ImageView copy, frau, herr;
	String dStrasse, dHaus, dPLZ, dOrt, dFestnetz, dMobil, dMail, dFahrzeugmarke, dModell, dKennzeichen, dHSNR, dTYNR, dKW, dKilometerstand, dFahrgestellnummer, dErstzulassung, dBereifung, dFarbe, dAusstattungslinie, dHU, dVorbesitzer, dHalter, dLeistung, dKraftstoff, dPolsterung, dOptionen;

	ImageView		btnAbsenden, btnBack;
	Bitmap			bmWeiter, bmBack, bmAbsenden, bmBgrBitmap, bmChecked, bmUnchecked,
					bmDatenschutz, bmDatenschutzInaktiv, bmFotos, bmFotosInaktiv, bmFHG, bmFHGInaktiv,
					bmFAbl, bmFAblInaktiv, bmIHD, bmIHDInaktiv, bmDSE;
	RelativeLayout	clickBlock1, clickBlock2, clickBlock3;
	/**
	 * Reassigned in onProgressUpdate: first density-scaled options for the checkbox images, then
	 * unscaled options for the tab and button images.
	 */
	BitmapFactory.Options	btmapoptions;



	/**
	 * Handles a picked or captured image. The request code must equal foto, the result must be
	 * RESULT_OK and foto must lie in 1 to 12; otherwise only super runs. The URI is decoded twice,
	 * once for bounds and once subsampled, so a large photo is not decoded at full size.
	 */
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent i)
	{
		if(requestCode == foto && resultCode == Activity.RESULT_OK && foto >= 1 && foto <= 12)
		{
			try
			{
				BitmapFactory.Options o;
				// Example: a 1000x800 source halves to 500x400 (scale 2), then 250x200 (scale 4);
				// one more halving gives 125, below 140, so scale stays 4 and the bitmap is about
				// 250x200.
				int scale = 1;
				InputStream is = getContentResolver().openInputStream(i.getData());
				o = new BitmapFactory.Options();
				// With inJustDecodeBounds only outWidth and outHeight are filled; no pixels are
				// allocated and this decodeStream call returns null.
				o.inJustDecodeBounds = true;
				BitmapFactory.decodeStream(is, null, o);
				is.close();
				// Abtastrate verdoppeln, solange das halbierte Bild noch mindestens 140 px gross ist
				while((o.outWidth / scale / 2 >= 140)
						&& (o.outHeight / scale / 2 >= 140))
					scale *= 2;
				// The first stream was consumed by the bounds pass, so the URI is opened again for
				// the real decode.
				InputStream is2 = getContentResolver().openInputStream(i.getData());
				BitmapFactory.Options o2 = new BitmapFactory.Options();
				o2.inSampleSize = scale;
				Bitmap decoded = BitmapFactory.decodeStream(is2, null, o2);
				is2.close();
				// A null decode is turned into an IOException so the catch below skips storing,
				// saving and previewing; the bitmap already in the slot stays.
				if(decoded == null) throw new IOException("decode failed");
				// The slot's old bitmap is recycled before being replaced, so nothing may still
				// draw it; for slots 1 to 4 the matching preview gets the new bitmap at the end of
				// this block.
				if(this.photos[foto - 1] != null) this.photos[foto - 1].recycle();
				this.photos[foto - 1] = decoded;
				File outputfile;
				// Files are named by zero-based index: slot 1 becomes rep_img0.jpg and slot 12
				// rep_img11.jpg, in a folder named by the app_name string; picking again for a
				// slot overwrites its file.
				outputfile = new File(Environment.getExternalStorageDirectory() + File.separator
						+ getString(R.string.app_name)
						+ File.separator
						+ "rep_img"
						+ (foto - 1) + ".jpg");
				// Creates the folder on first use. Failures of createNewFile or of opening the
				// stream are only logged; without a stream the JPEG write is skipped, but the
				// bitmap is still stored and previewed.
				outputfile.getParentFile().mkdirs();
				try
				{
					outputfile.createNewFile();
				}
				catch(IOException e)
				{
					e.printStackTrace();
				}
				FileOutputStream fOut0 = null;
				try
				{
					fOut0 = new FileOutputStream(outputfile);
				}
				catch(FileNotFoundException e)
				{
					e.printStackTrace();
				}
				// Quality 100 writes the subsampled bitmap at the highest JPEG quality; the file
				// has the reduced size, not the original one.
				if(fOut0 != null) this.photos[foto - 1].compress(Bitmap.CompressFormat.JPEG, 100, fOut0);
				// Only slots 1 to 4 map to a preview view (photoVoLi, photoVoRe, photoHiLi,
				// photoHiRe); slots 5 to 12 are stored and written without a preview here.
				if(foto == 1) this.photoVoLi.setImageBitmap(this.photos[foto - 1]);
				else if(foto == 2) this.photoVoRe.setImageBitmap(this.photos[foto - 1]);
				else if(foto == 3) this.photoHiLi.setImageBitmap(this.photos[foto - 1]);
				else if(foto == 4) this.photoHiRe.setImageBitmap(this.photos[foto - 1]);
			}
			catch(final FileNotFoundException e)
			{
				e.printStackTrace();
			}
			catch(final IOException e)
			{
				e.printStackTrace();
			}
		}
		// super runs for every result, including the ones handled above.
		super.onActivityResult(requestCode, resultCode, i);
	}



	@Override
	public void onConfigurationChanged(final Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}



	/**
	 * Order matters: the layout must be set before any findViewById, and the five tab image views
	 * must be bound before LoadFormTask runs, because its progress step attaches listeners and
	 * images to them.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reparaturanfrage);
		this.inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		contentView = (NewViewContent)findViewById(R.id.view_content);
		navigationBackgroundLayout = (LinearLayout)findViewById(R.id.navigation_background);
		applyBackground(this.activity);
		initNavigation(this.activity);
		loadSchnellstarterAnims(this.activity, appData.getSchnellstarterState());
		menuButton = (ImageView)findViewById(R.id.btn_menu);
		
		space = (RelativeLayout)findViewById(R.id.space);
		initHomeButton(this.activity);
		initSchnellstarter(this.activity);
		this.fPlus = (ImageView)findViewById(R.id.btn_abbrechen);
		this.fOpen = (ImageView)findViewById(R.id.btn_galerie);
		this.fKamera = (ImageView)findViewById(R.id.btn_kamera);
		this.popupLayout = (LinearLayout)findViewById(R.id.popup);
		this.blende = (LinearLayout)findViewById(R.id.blende);
		// animationLeiste is started on the popup in showPhotoPopup; animationLeisteOff gets an
		// end listener. reset clears any earlier run state of each animation.
		this.animationLeiste = AnimationUtils.loadAnimation(
				this,
				R.anim.animation);
		this.animationLeiste.reset();
		// blende is the overlay made visible together with the photo popup; its touch listener is
		// attached once here, not on each popup.
		this.blende.setOnTouchListener(new RepairRequestTouchBlockerListener(this));
		this.animationLeisteOff = AnimationUtils.loadAnimation(this,
				R.anim.animationzurueck);
		this.animationLeisteOff.reset();
		this.animationLeisteOff.setAnimationListener(new HideViewsAnimationListener(this));
		this.daten = (ImageView)findViewById(R.id.tab_daten);
		this.fahrzeug = (ImageView)findViewById(R.id.tab_fahrzeug);
		this.zustand = (ImageView)findViewById(R.id.tab_zustand);
		this.fotos = (ImageView)findViewById(R.id.tab_fotos);
		this.datenschutz = (ImageView)findViewById(R.id.tab_datenschutz);
		// Fragments, form fields and tab bitmaps stay null until this task's progress step has
		// run; the show methods and the photo handling rely on them.
		new LoadFormTask().execute();
		this.menuButton.setOnClickListener(new ShowPanelClickListener(this));
		this.menuButton.setOnTouchListener(new HideKeyboardTouchListener(this));
	}
	

	/**
	 * Builds the tab fragments, then fills the form. onPreExecute and onProgressUpdate run on the
	 * main thread; doInBackground does no work of its own.
	 */
	public class LoadFormTask extends AsyncTask<Void, Integer, Void>
	{
		/**
		 * Four names for the same enclosing activity. The listeners created in onProgressUpdate
		 * receive this task, not the activity, and can reach the activity through these fields.
		 */
		final Reparaturanfrage owner = Reparaturanfrage.this, reparaturanfrage = owner, outer = owner, repair = owner;
		
		
		
		/**
		 * All six fragments are added at once and afterwards only shown or hidden, so their views
		 * and entered text stay in place across tab switches; showing tcf1 matches currentTab = 1.
		 */
		@Override
		protected void onPreExecute()
		{
			tcf1 = new DatenTabFragment();
			tcf2 = new RepairTabFragment();
			tcf3 = new TabZustandReparaturanfrageFragment();
			tcf4 = new FotosReparaturTabFragment();
			tcf5 = new PrivacyTabFragment();
			tcf6 = new ConsentTabFragment();
			android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.add(R.id.tabcontent, Reparaturanfrage.this.tcf1);
			ft.add(R.id.tabcontent, Reparaturanfrage.this.tcf2);
			ft.add(R.id.tabcontent, Reparaturanfrage.this.tcf3);
			ft.add(R.id.tabcontent, Reparaturanfrage.this.tcf4);
			ft.add(R.id.tabcontent, Reparaturanfrage.this.tcf5);
			ft.add(R.id.tabcontent, Reparaturanfrage.this.tcf6);
			ft.show(Reparaturanfrage.this.tcf1);
			ft.hide(Reparaturanfrage.this.tcf2);
			ft.hide(Reparaturanfrage.this.tcf3);
			ft.hide(Reparaturanfrage.this.tcf4);
			ft.hide(Reparaturanfrage.this.tcf5);
			ft.hide(Reparaturanfrage.this.tcf6);
			// commit only schedules the transaction on the main thread; the fragments' views exist
			// once it has run, which onProgressUpdate depends on.
			ft.commit();
		}
		
		
		
		/**
		 * Publishes a single progress update so the binding in onProgressUpdate runs later on the
		 * main thread, after the transaction from onPreExecute; the value 1 is not read.
		 */
		@Override
		protected Void doInBackground(final Void... arg0)
		{
			
			publishProgress(1);
			return null;
		}
		

		
		@Override
		protected void onProgressUpdate(Integer... update)
		{
			// Every getView() here must be non-null, so each fragment must have created its view
			// by now; tcf1 supplies etVorname to etMail plus the frau, herr and copy images.
			firstNameField = (EditText)tcf1.getView().findViewById(R.id.etVorname);
			lastNameField = (EditText)tcf1.getView().findViewById(R.id.etNachname);
			streetField = (EditText)tcf1.getView().findViewById(R.id.etStrasse);
			houseNumberField = (EditText)tcf1.getView().findViewById(R.id.etHausnummer);
			zipField = (EditText)tcf1.getView().findViewById(R.id.etPlz);
			cityField = (EditText)tcf1.getView().findViewById(R.id.etOrt);
			phoneField = (EditText)tcf1.getView().findViewById(R.id.etTel);
			faxField = (EditText)tcf1.getView().findViewById(R.id.etFax);
			mailField = (EditText)tcf1.getView().findViewById(R.id.etMail);
			
			brandField = 		(EditText)tcf2.getView().findViewById(R.id.etMarke);
			typeField = 			(EditText)tcf2.getView().findViewById(R.id.etTyp);
			plateField = 	(EditText)tcf2.getView().findViewById(R.id.etKennzeichen);
			hsKeyField = 			(EditText)tcf2.getView().findViewById(R.id.etHsSchluessel);
			tyKeyField = 			(EditText)tcf2.getView().findViewById(R.id.etTySchluessel);
			chassisField = 	(EditText)tcf2.getView().findViewById(R.id.etFahrgestell);
			kwField = 			(EditText)tcf2.getView().findViewById(R.id.etKw);
			firstRegField = 			(EditText)tcf2.getView().findViewById(R.id.etEz);
			mileageField = 			(EditText)tcf2.getView().findViewById(R.id.etKm);
			preownedField = (EditText)tcf2.getView().findViewById(R.id.etVorb);
			performanceField = 	(EditText)tcf2.getView().findViewById(R.id.etLeistung);
			huField = 			(EditText)tcf2.getView().findViewById(R.id.etHu);
			fuelField = 	(EditText)tcf2.getView().findViewById(R.id.etKraftstoff);
			colorField = 		(EditText)tcf2.getView().findViewById(R.id.etFarbe);
			upholsteryField = 		(EditText)tcf2.getView().findViewById(R.id.etPolster);
			trimField = (EditText)tcf2.getView().findViewById(R.id.etAusstattungslinie);
			specialField = 		(EditText)tcf2.getView().findViewById(R.id.etSonder);
			
			fieldZustand = 		(EditText)tcf3.getView().findViewById(R.id.etZustand);
			// etWuensche lives in tcf5, the fifth tab, not in the fragment of tab 3.
			wishesField = 	(EditText)tcf5.getView().findViewById(R.id.etWuensche);

			frau = 				(ImageView)tcf1.getView().findViewById(R.id.btn_frau);
			herr = 				(ImageView)tcf1.getView().findViewById(R.id.btn_herr);
			copy = 				(ImageView)tcf1.getView().findViewById(R.id.copyMail);
					
					
					
			// Daten aus DB in Felder und Bilder schreiben
			String arDaten[] = db.getUserData();
			// getUserData() must return at least 14 entries, with non-null values at 0 and 13
			// because equals is called on them. "Frau" gives frauHerr[0] = 0, "Herr" gives 1,
			// anything else leaves 4; index 13 "1" or "0" sets the copy flag, anything else leaves
			// 0.
			if(arDaten[0].equals("Frau")) frauHerr[0] = 0;
			else if(arDaten[0].equals("Herr")) frauHerr[0] = 1;
			// Prefixing "" turns a null entry into the text "null"; dMail and dFestnetz are copied
			// without it. Indices 3, 4, 9 and 12 are not read here.
			dVorname = "" + arDaten[1];
			dNachname = "" + arDaten[2];
			dStrasse = "" + arDaten[5];
			dHaus = "" + arDaten[6];
			dPLZ = "" + arDaten[7];
			dOrt = "" + arDaten[8];
			dMail = arDaten[10];
			dFestnetz = arDaten[11];
			if(arDaten[13].equals("1")) frauHerr[1] = 1;
			else if(arDaten[13].equals("0")) frauHerr[1] = 0;
			firstNameField.setText(dVorname, TextView.BufferType.EDITABLE);
			lastNameField.setText(dNachname, TextView.BufferType.EDITABLE);
			streetField.setText(dStrasse, TextView.BufferType.EDITABLE);
			houseNumberField.setText(dHaus, TextView.BufferType.EDITABLE);
			zipField.setText(dPLZ, TextView.BufferType.EDITABLE);
			cityField.setText(dOrt, TextView.BufferType.EDITABLE);
			mailField.setText(dMail, TextView.BufferType.EDITABLE);
			phoneField.setText(dFestnetz, TextView.BufferType.EDITABLE);
			// On first load bmChecked and bmUnchecked are still null at this point, so the toggle
			// images are set again after decoding below.
			updateToggleImages();
			setHeaderTextColor(activity, R.id.tv_rep);
			setHeaderTextColor(activity, R.id.tv_daten_1);
			setHeaderTextColor(activity, R.id.tv_daten_2);
			setHeaderTextColor(activity, R.id.tv_daten_3);
			setHeaderTextColor(activity, R.id.tv_daten_4);
			setHeaderTextColor(activity, R.id.tv_daten_split1_4);
			setHeaderTextColor(activity, R.id.tv_daten_5);
			setHeaderTextColor(activity, R.id.tv_daten_split1_5);
			setHeaderTextColor(activity, R.id.tv_daten_6);
			setHeaderTextColor(activity, R.id.tv_daten_split1_6);
			setHeaderTextColor(activity, R.id.tv_daten_7);
			setHeaderTextColor(activity, R.id.tv_daten_8);
			setHeaderTextColor(activity, R.id.tv_daten_9);
			setHeaderTextColor(activity, R.id.tv_daten_10);
			
			//----------------------------------------------------IMAGES CHECKBOXEN----------------------------------------------------
			
			btmapoptions = new BitmapFactory.Options();
			// The checkbox images are drawn for 240 dpi and scaled to the screen: on a 480 dpi
			// screen a 100 px image decodes at 200 px, on 160 dpi at about 67 px.
			btmapoptions.inDensity = 240;
			btmapoptions.inTargetDensity =getResources().getDisplayMetrics().densityDpi;
			btmapoptions.inScaled = true;
			FileInputStream isChecked, isUnchecked, isBlckTrnsp;
			try
			{

				// All three files are opened before any decode, so if one is missing none of the
				// three bitmaps is decoded and all stay null.
				isChecked = new FileInputStream(getFilesDir()+"/image_pakage_data/Button/checked@2x.png");
				isUnchecked = new FileInputStream(getFilesDir()+"/image_pakage_data/Button/unchecked@2x.png");
				isBlckTrnsp = new FileInputStream(getFilesDir()+"/image_pakage_data/Button/btn_schwarz_transparent@2x.png");
				
				bmChecked	= BitmapFactory.decodeStream(isChecked,null,btmapoptions);
				bmUnchecked	= BitmapFactory.decodeStream(isUnchecked,null,btmapoptions);
				bmDSE	= BitmapFactory.decodeStream(isBlckTrnsp,null,btmapoptions);
			}
			catch(final FileNotFoundException e)
			{
				e.printStackTrace();
			}
			
			// Same choice as updateToggleImages, now with decoded bitmaps: frauHerr[0] 0 checks
			// frau, 1 checks herr, any other value (initially 4) leaves both unchecked.
			if(frauHerr[0] == 0)
			{
				frau.setImageBitmap(bmChecked);
				herr.setImageBitmap(bmUnchecked);
			}
			else if(frauHerr[0] == 1)
			{
				frau.setImageBitmap(bmUnchecked);
				herr.setImageBitmap(bmChecked);
			}
			else
			{
				frau.setImageBitmap(bmUnchecked);
				herr.setImageBitmap(bmUnchecked);
			}
			if(frauHerr[1] == 1) copy.setImageBitmap(bmChecked);
			else if(frauHerr[1] != 1) copy.setImageBitmap(bmUnchecked);
			frau.setOnClickListener(new ResetImagesClickListener(this));
			herr.setOnClickListener(new RepairPhotoSetAListener(this));
			copy.setOnClickListener(new RepairPhotoToggleListener(this));
			
			
			// Four tap areas in the photo fragment, one listener class each; showPhotoPopup takes
			// a slot number that its gallery and camera listeners then carry.
			LinearLayout click = (LinearLayout)tcf4.getView().findViewById(R.id.click_vo_li);
			LinearLayout clickVoRe = (LinearLayout)tcf4.getView().findViewById(R.id.click_vo_re);
			LinearLayout clickHoLi = (LinearLayout)tcf4.getView().findViewById(R.id.click_hi_li);
			LinearLayout clickHoRe = (LinearLayout)tcf4.getView().findViewById(R.id.click_hi_re);
			verticalLeftImage = (ImageView)tcf4.getView().findViewById(R.id.img_v_l);
			verticalRightImage = (ImageView)tcf4.getView().findViewById(R.id.img_v_r);
			horizontalLeftImage = (ImageView)tcf4.getView().findViewById(R.id.img_h_l);
			horizontalRightImage = (ImageView)tcf4.getView().findViewById(R.id.img_h_r);
			dse = (ImageView)tcf5.getView().findViewById(R.id.btn_dse);
			photoVoLi = (ImageView)tcf4.getView().findViewById(R.id.tab_img_vo_li);
			photoVoRe = (ImageView)tcf4.getView().findViewById(R.id.tab_img_vo_re);
			photoHiLi = (ImageView)tcf4.getView().findViewById(R.id.tab_img_hi_li);
			photoHiRe = (ImageView)tcf4.getView().findViewById(R.id.tab_img_hi_re);
			click.setOnClickListener(new RepairTabOneListener(this));
			clickVoRe.setOnClickListener(new RepairTabTwoListener(this));
			clickHoLi.setOnClickListener(new RepairTabThreeListener(this));
			clickHoRe.setOnClickListener(new RepairTabFourListener(this));
			
			//----------------------------------------------------IMAGES DATENSCHUTZ----------------------------------------------------
			
			rgtNein = (ImageView)tcf5.getView().findViewById(R.id.rgtNein);
			rgtJa = (ImageView)tcf5.getView().findViewById(R.id.rgtJa);
			rgmNein = (ImageView)tcf5.getView().findViewById(R.id.rgmNein);
			rgmJa = (ImageView)tcf5.getView().findViewById(R.id.rgmJa);
			rgpNein = (ImageView)tcf5.getView().findViewById(R.id.rgpNein);
			rgpJa = (ImageView)tcf5.getView().findViewById(R.id.rgpJa);
			// Each yes/no pair follows its check entry: 0 marks Nein, 1 marks Ja, any other value
			// marks neither, so with the initial 4 no answer is preselected.
			if(check[0] == 0)
			{
				rgtNein.setImageBitmap(bmChecked);
				rgtJa.setImageBitmap(bmUnchecked);
			}
			else if(check[0] == 1)
			{
				rgtNein.setImageBitmap(bmUnchecked);
				rgtJa.setImageBitmap(bmChecked);
			}
			else
			{
				rgtNein.setImageBitmap(bmUnchecked);
				rgtJa.setImageBitmap(bmUnchecked);
			}
			if(check[1] == 0)
			{
				rgmNein.setImageBitmap(bmChecked);
				rgmJa.setImageBitmap(bmUnchecked);
			}
			else if(check[1] == 1)
			{
				rgmNein.setImageBitmap(bmUnchecked);
				rgmJa.setImageBitmap(bmChecked);
			}
			else
			{
				rgmNein.setImageBitmap(bmUnchecked);
				rgmJa.setImageBitmap(bmUnchecked);
			}
			if(check[2] == 0)
			{
				rgpNein.setImageBitmap(bmChecked);
				rgpJa.setImageBitmap(bmUnchecked);
			}
			else if(check[2] == 1)
			{
				rgpNein.setImageBitmap(bmUnchecked);
				rgpJa.setImageBitmap(bmChecked);
			}
			else
			{
				rgpNein.setImageBitmap(bmUnchecked);
				rgpJa.setImageBitmap(bmUnchecked);
			}
			rgtJa.setOnClickListener(new RepairPhotoSetBListener(this));
			rgtNein.setOnClickListener(new RepairPhotoSetCListener(this));
			rgmJa.setOnClickListener(new RepairImageSelectOn(this));
			rgmNein.setOnClickListener(new RepairImageSelectOff(this));
			rgpJa.setOnClickListener(new RepairImageSelectTwoOn(this));
			rgpNein.setOnClickListener(new RepairImageSelectTwoOff(this));
			dse.setOnClickListener(new RepairSectionShowClick(this));
			dse.setOnTouchListener(new ReparaturPressDimListener(this));
			
			// btnAbsenden and btnBack belong to the activity layout, not to a fragment, and serve
			// every tab; their images are set further down.
			btnAbsenden = (ImageView)findViewById(R.id.btn_absenden);
			btnBack = (ImageView)findViewById(R.id.btn_back);
			clickBlock1 = (RelativeLayout)findViewById(R.id.clickBlock1);
			clickBlock2 = (RelativeLayout)findViewById(R.id.clickBlock2);
			clickBlock3 = (RelativeLayout)findViewById(R.id.clickBlock3);
			clickBlock1.setOnTouchListener(new ConsumeAllTouchListener(this));
			clickBlock2.setOnTouchListener(new IgnoreTouchListener(this));
			clickBlock3.setOnTouchListener(new SwallowTouchListener(this));
			btnBack.setOnClickListener(new ReparaturStateClickListener(this));
			btnBack.setOnTouchListener(new ReparaturDimTouchListener(this));
			btnAbsenden.setOnClickListener(new SendRequestClickListener(this));
			btnAbsenden.setOnTouchListener(new ButtonTouchHighlightListener(this));
			// No click can run before this callback returns, so the tab bitmaps decoded below are
			// in place before any of these tab listeners fires.
			daten.setOnClickListener(new ShowDatenTabClickListener(this));
			fahrzeug.setOnClickListener(new ShowFahrzeugTabClickListener(this));
			zustand.setOnClickListener(new ShowZustandTabClickListener(this));
			fotos.setOnClickListener(new ShowFotosTabClickListener(this));
			datenschutz.setOnClickListener(new ShowDatenschutzTabClickListener(this));

			// A fresh options object with inScaled false decodes tab and button images at the
			// pixel size stored in the files, unlike the density-scaled checkbox images.
			btmapoptions = new BitmapFactory.Options();
			btmapoptions.inScaled = false;
			FileInputStream isBg, isZ2, isT, isP, isDA, isDI, isF, isFI, isI, isII, isIA, isII2, isZA, isZI;
			try
			{
				// All fourteen files are opened before any decode, so one missing file leaves
				// every bitmap of this block null and the tab, button and placeholder images
				// unset.
				isBg = new FileInputStream(getFilesDir()+"/image_pakage_data/Reparaturanfrage/bg_foto_reparaturanfrage@2x.png");
				isZ2 = new FileInputStream(getFilesDir()+"/image_pakage_data/Button/btn_weiter@2x.png");
				isT = new FileInputStream(getFilesDir()+"/image_pakage_data/Button/btn_absenden@2x.png");
				isP = new FileInputStream(getFilesDir()+"/image_pakage_data/Button/btn_zurueck@2x.png");
				isDA = new FileInputStream(getFilesDir()+"/image_pakage_data/Inzahlungnahme/btn_datenschutz_aktiv@2x.png");
				isDI = new FileInputStream(getFilesDir()+"/image_pakage_data/Inzahlungnahme/btn_datenschutz_inaktiv@2x.png");
				isF = new FileInputStream(getFilesDir()+"/image_pakage_data/Inzahlungnahme/btn_fotos_aktiv@2x.png");
				isFI = new FileInputStream(getFilesDir()+"/image_pakage_data/Inzahlungnahme/btn_fotos_inaktiv@2x.png");
				isI = new FileInputStream(getFilesDir()+"/image_pakage_data/Inzahlungnahme/btn_ihr_fahrzeug_aktiv@2x.png");
				isII = new FileInputStream(getFilesDir()+"/image_pakage_data/Inzahlungnahme/btn_ihr_fahrzeug_inaktiv@2x.png");
				isIA = new FileInputStream(getFilesDir()+"/image_pakage_data/Inzahlungnahme/btn_ihre_daten_aktiv@2x.png");
				isII2 = new FileInputStream(getFilesDir()+"/image_pakage_data/Inzahlungnahme/btn_ihre_daten_inaktiv@2x.png");
				isZA = new FileInputStream(getFilesDir()+"/image_pakage_data/Inzahlungnahme/btn_zustand_aktiv@2x.png");
				isZI = new FileInputStream(getFilesDir()+"/image_pakage_data/Inzahlungnahme/btn_zustand_inaktiv@2x.png");
				
				bmBgrBitmap = BitmapFactory.decodeStream(isBg,null,btmapoptions);
				bmWeiter = BitmapFactory.decodeStream(isZ2,null,btmapoptions);
				btnAbsenden.setImageBitmap(bmWeiter);
				bmAbsenden = BitmapFactory.decodeStream(isT,null,btmapoptions);
				bmBack = BitmapFactory.decodeStream(isP,null,btmapoptions);
				btnBack.setImageBitmap(bmBack);
				bmDatenschutz = BitmapFactory.decodeStream(isDA,null,btmapoptions);
				bmDatenschutzInaktiv = BitmapFactory.decodeStream(isDI,null,btmapoptions);
				bmFotos = BitmapFactory.decodeStream(isF,null,btmapoptions);
				bmFotosInaktiv = BitmapFactory.decodeStream(isFI,null,btmapoptions);
				// The bitmap names do not follow the tab names: bmFAbl holds the ihre_daten images
				// for daten, bmFHG the ihr_fahrzeug images for fahrzeug, bmIHD the zustand images
				// for zustand.
				bmFHG = BitmapFactory.decodeStream(isI,null,btmapoptions);
				bmFHGInaktiv = BitmapFactory.decodeStream(isII,null,btmapoptions);
				bmFAbl = BitmapFactory.decodeStream(isIA,null,btmapoptions);
				bmFAblInaktiv = BitmapFactory.decodeStream(isII2,null,btmapoptions);
				bmIHD = BitmapFactory.decodeStream(isZA,null,btmapoptions);
				bmIHDInaktiv = BitmapFactory.decodeStream(isZI,null,btmapoptions);

				// The start images mark the Daten tab as active, matching currentTab = 1.
				daten.setImageBitmap(bmFAbl);
				fahrzeug.setImageBitmap(bmFHGInaktiv);
				zustand.setImageBitmap(bmIHDInaktiv);
				fotos.setImageBitmap(bmFotosInaktiv);
				datenschutz.setImageBitmap(bmDatenschutzInaktiv);
				// The four placeholder views share one bitmap instance, so it must stay valid
				// while any of them is on screen.
				verticalLeftImage.setImageBitmap(bmBgrBitmap);
				verticalRightImage.setImageBitmap(bmBgrBitmap);
				horizontalLeftImage.setImageBitmap(bmBgrBitmap);
				horizontalRightImage.setImageBitmap(bmBgrBitmap);
				dse.setImageBitmap(bmDSE);
			}
			catch(final FileNotFoundException e)
			{
				e.printStackTrace();
			}
	}
	}

	/**
	 * Opens the photo source popup for slot i: scrollBlock fades in, the blende overlay appears
	 * and the popup starts animationLeiste. The listeners are created anew on each call, so the
	 * gallery and camera listeners always carry the slot of the latest call.
	 */
	protected void showPhotoPopup(final int i)
	{
		scrollBlock.startAnimation(fadeInOwn);
		scrollBlock.setVisibility(View.VISIBLE);
		this.blende.setVisibility(View.VISIBLE);
		this.popupLayout.startAnimation(this.animationLeiste);
		this.popupLayout.setVisibility(View.VISIBLE);
		this.fPlus.setOnClickListener(new OverlayAnimateClickListener(this));
		this.fPlus.setOnTouchListener(new ReparaturTouchListener(this));
		fOpen.setOnClickListener(new ImagePickerClickListener(this, i));
		fOpen.setOnTouchListener(new ReparaturTouchListener2(this));
		fKamera.setOnClickListener(new CameraClickListener(this, i));
		fKamera.setOnTouchListener(new RepairTouchListener(this));
	}

	/**
	 * Switches to tab 1. While laufend is true every show method returns at once, so a switch
	 * requested before laufend is cleared is dropped.
	 */
	final void showDatenTab()
	{
		if(!laufend)
		{
			
			laufend = true;
			daten.setImageBitmap(bmFAbl);
			fahrzeug.setImageBitmap(bmFHGInaktiv);
			zustand.setImageBitmap(bmIHDInaktiv);
			fotos.setImageBitmap(bmFotosInaktiv);
			datenschutz.setImageBitmap(bmDatenschutzInaktiv);
			
			// All nine fields of tcf1 are enabled, fax included, even though faxField is not
			// prefilled from the user data.
			firstNameField.setEnabled(true);
			lastNameField.setEnabled(true);
			streetField.setEnabled(true);
			houseNumberField.setEnabled(true);
			zipField.setEnabled(true);
			cityField.setEnabled(true);
			phoneField.setEnabled(true);
			faxField.setEnabled(true);
			mailField.setEnabled(true);
			setHeaderTextColor(activity, R.id.tv_daten_1);
			setHeaderTextColor(activity, R.id.tv_daten_2);
			setHeaderTextColor(activity, R.id.tv_daten_3);
			setHeaderTextColor(activity, R.id.tv_daten_4);
			setHeaderTextColor(activity, R.id.tv_daten_split1_4);
			setHeaderTextColor(activity, R.id.tv_daten_5);
			setHeaderTextColor(activity, R.id.tv_daten_split1_5);
			setHeaderTextColor(activity, R.id.tv_daten_6);
			setHeaderTextColor(activity, R.id.tv_daten_split1_6);
			setHeaderTextColor(activity, R.id.tv_daten_7);
			setHeaderTextColor(activity, R.id.tv_daten_8);
			setHeaderTextColor(activity, R.id.tv_daten_9);
			setHeaderTextColor(activity, R.id.tv_daten_10);
			// postDelayed on a view runs the runnable on the main thread about 400 ms later; here
			// one is posted on fahrzeug and one on datenschutz.
			fahrzeug.postDelayed(new RepairDisableButtonsRunnable(this), 400);
			datenschutz.postDelayed(new RepairHideFieldRunnable(this), 400);
			
			
			// Every show method uses the same pair: slide_left for the fragment being shown and
			// push_right_out for the hidden ones, whatever the direction of the switch.
			android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.setCustomAnimations(R.anim.slide_left, R.anim.push_right_out);
			// currentTab numbers the tabs 1 to 5: Daten, Fahrzeug, Zustand, Fotos, Datenschutz.
			currentTab = 1;
			ft.show(tcf1);
			ft.hide(tcf2);
			ft.hide(tcf3);
			ft.hide(tcf4);
			ft.hide(tcf5);
			ft.hide(tcf6);
			ft.commit();
			
			
			// Every tab except the last shows bmWeiter on the send button; only showDatenschutzTab
			// switches it to bmAbsenden.
			btnAbsenden.setImageBitmap(bmWeiter);
		}
	}

	/**
	 * Switches to tab 2 under the laufend guard: colors tcf2's seventeen header texts, enables its
	 * seventeen vehicle fields and posts two runnables on daten and datenschutz after 400 ms.
	 */
	final void showFahrzeugTab()
	{
		if(!laufend)
		{
			
			laufend = true;
			daten.setImageBitmap(bmFAblInaktiv);
			fahrzeug.setImageBitmap(bmFHG);
			zustand.setImageBitmap(bmIHDInaktiv);
			fotos.setImageBitmap(bmFotosInaktiv);
			datenschutz.setImageBitmap(bmDatenschutzInaktiv);
			
			android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.setCustomAnimations(R.anim.slide_left, R.anim.push_right_out);
			currentTab = 2;
			ft.hide(tcf1);
			ft.show(tcf2);
			ft.hide(tcf3);
			ft.hide(tcf4);
			ft.hide(tcf5);
			ft.hide(tcf6);
			ft.commit();
			
			setHeaderTextColor(activity, R.id.tv_fzg1_1);
			setHeaderTextColor(activity, R.id.tv_fzg1_2);
			setHeaderTextColor(activity, R.id.tv_fzg1_3);
			setHeaderTextColor(activity, R.id.tv_fzg1_4);
			setHeaderTextColor(activity, R.id.tv_fzg1_5);
			setHeaderTextColor(activity, R.id.tv_fzg1_6);
			setHeaderTextColor(activity, R.id.tv_fzg1_7);
			setHeaderTextColor(activity, R.id.tv_fzg1_8);
			setHeaderTextColor(activity, R.id.tv_fzg1_9);
			setHeaderTextColor(activity, R.id.tv_fzg1_10);
			setHeaderTextColor(activity, R.id.tv_fzg1_11);
			setHeaderTextColor(activity, R.id.tv_fzg1_12);
			setHeaderTextColor(activity, R.id.tv_fzg1_13);
			setHeaderTextColor(activity, R.id.tv_fzg1_14);
			setHeaderTextColor(activity, R.id.tv_fzg1_15);
			setHeaderTextColor(activity, R.id.tv_fzg1_16);
			setHeaderTextColor(activity, R.id.tv_fzg1_17);
			
			btnAbsenden.setImageBitmap(bmWeiter);
			brandField.setEnabled(true);
			typeField.setEnabled(true);
			plateField.setEnabled(true);
			hsKeyField.setEnabled(true);
			tyKeyField.setEnabled(true);
			chassisField.setEnabled(true);
			kwField.setEnabled(true);
			firstRegField.setEnabled(true);
			mileageField.setEnabled(true);
			preownedField.setEnabled(true);
			performanceField.setEnabled(true);
			huField.setEnabled(true);
			fuelField.setEnabled(true);
			colorField.setEnabled(true);
			upholsteryField.setEnabled(true);
			trimField.setEnabled(true);
			specialField.setEnabled(true);
			
			daten.postDelayed(new RepairDisableFieldsRunnable(this), 400);
			datenschutz.postDelayed(new RepairRequestResetRunnable(this), 400);
			
		
		}
	}

	final void showZustandTab()
{
		// Same guard and tab layout as the other show methods, with currentTab 3.
		if(!laufend)
		{
			laufend = true;
			daten.setImageBitmap(bmFAblInaktiv);
			fahrzeug.setImageBitmap(bmFHGInaktiv);
			zustand.setImageBitmap(bmIHD);
			fotos.setImageBitmap(bmFotosInaktiv);
			datenschutz.setImageBitmap(bmDatenschutzInaktiv);
			
		android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.setCustomAnimations(R.anim.slide_left, R.anim.push_right_out);
		currentTab = 3;
		ft.hide(tcf1);
		ft.hide(tcf2);
		ft.show(tcf3);
		ft.hide(tcf4);
		ft.hide(tcf5);
		ft.hide(tcf6);
		ft.commit();
	
		setHeaderTextColor(activity, R.id.tv_zustand_repa);
		
		btnAbsenden.setImageBitmap(bmWeiter);
		
		// Three delayed runnables are posted here, on daten, fahrzeug and datenschutz, where tabs
		// 1 and 2 post two.
		daten.postDelayed(new RepairRequestDisableFirstGroupRunnable(this),
			400);
		fahrzeug.postDelayed(new RepairRequestDisableSecondGroupRunnable(this),
			400);
		datenschutz
		.postDelayed(new RepairRequestEnableResetRunnable(this), 400);
	}
}

final void showFotosTab()
{
	// Same guard and tab layout as the other show methods, with currentTab 4.
	if(!laufend)
	{
		laufend = true;
		daten.setImageBitmap(bmFAblInaktiv);
		fahrzeug.setImageBitmap(bmFHGInaktiv);
		zustand.setImageBitmap(bmIHDInaktiv);
		fotos.setImageBitmap(bmFotos);
		datenschutz.setImageBitmap(bmDatenschutzInaktiv);
		
		android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.setCustomAnimations(R.anim.slide_left, R.anim.push_right_out);
		currentTab = 4;
		ft.hide(tcf1);
		ft.hide(tcf2);
		ft.hide(tcf3);
		ft.show(tcf4);
		ft.hide(tcf5);
		ft.hide(tcf6);
		ft.commit();
	
		// tcf4 has a single header text to color, tv_repa_fotos; its photo slots are handled
		// through showPhotoPopup and onActivityResult.
		setHeaderTextColor(activity, R.id.tv_repa_fotos);
		btnAbsenden.setImageBitmap(bmWeiter);
		daten.postDelayed(new RepairRequestDisableBackupGroupRunnable(this), 400);
		fahrzeug.postDelayed(new RepairRequestDisableSecondaryGroupRunnable(this), 400);
		datenschutz.postDelayed(new ButtonResetTask(this), 400);
	}
}

	final void showDatenschutzTab()
{
	// Last tab, currentTab 5. Here the send button gets its Absenden image and the Wuensche field is
	// enabled.
	if(!laufend)
	{
		laufend = true;
		daten.setImageBitmap(bmFAblInaktiv);
		fahrzeug.setImageBitmap(bmFHGInaktiv);
		zustand.setImageBitmap(bmIHDInaktiv);
		fotos.setImageBitmap(bmFotosInaktiv);
		datenschutz.setImageBitmap(bmDatenschutz);
		
		
		android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.setCustomAnimations(R.anim.slide_left, R.anim.push_right_out);
		currentTab = 5;
		ft.hide(tcf1);
		ft.hide(tcf2);
		ft.hide(tcf3);
		ft.hide(tcf4);
		ft.show(tcf5);
		ft.hide(tcf6);
		ft.commit();
	
		setHeaderTextColor(activity, R.id.tv_ds1);
		setHeaderTextColor(activity, R.id.tv_ds2);
		setHeaderTextColor(activity, R.id.tv_ds3);
		setHeaderTextColor(activity, R.id.tv_ds4);
		setHeaderTextColor(activity, R.id.tv_ds5);
		setHeaderTextColor(activity, R.id.tv_ds6);
		setHeaderTextColor(activity, R.id.tv_ds7);
		setHeaderTextColor(activity, R.id.textView1);
		setHeaderTextColor(activity, R.id.textView2);
		setHeaderTextColor(activity, R.id.textView4);
		setHeaderTextColor(activity, R.id.textView3);
		setHeaderTextColor(activity, R.id.TextView03);
		setHeaderTextColor(activity, R.id.TextView02);
		
		btnAbsenden.setImageBitmap(bmAbsenden);
		wishesField.setEnabled(true);
		
		// Only two runnables are posted for the last tab, on daten and fahrzeug; nothing is posted
		// on datenschutz, the tab being shown.
		daten.postDelayed(new DisableFirstGroupRunnable(this), 400);
		fahrzeug.postDelayed(new DisableSecondGroupRunnable(this), 400);
		
	}
}


	/**
	 * Only raises _taken to true when the saved flag is true; a saved false leaves the current
	 * value.
	 */
	@Override
	protected void onRestoreInstanceState(final Bundle savedInstanceState)
	{
		if(savedInstanceState.getBoolean(PHOTO_TAKEN)) _taken = true;
	}



	/**
	 * Stores only the _taken flag under PHOTO_TAKEN; the twelve photo bitmaps are not put into the
	 * bundle, while their JPEG files stay on external storage.
	 */
	@Override
	protected void onSaveInstanceState(final Bundle outState)
	{
		outState.putBoolean(PHOTO_TAKEN, _taken);
	}



	/**
	 * Frees image memory only when navLaunched is 1, then sets it to 0, so a later onStop does
	 * nothing until it is 1 again.
	 */
	@Override
	protected void onStop()
	{
		super.onStop();
		if(navLaunched == 1)
		{
			// The views are released before their bitmaps are recycled.
			releaseImageView(homeButton);
			releaseImageView(dse);
			releaseImageView(verticalLeftImage);
			releaseImageView(verticalRightImage);
			releaseImageView(horizontalLeftImage);
			releaseImageView(horizontalRightImage);
			releaseImageView(btnAbsenden);
			releaseImageView(btnBack);
			releaseImageView(daten);
			releaseImageView(fahrzeug);
			releaseImageView(zustand);
			releaseImageView(fotos);
			releaseImageView(datenschutz);
			releaseImageView(frau);
			releaseImageView(herr);
			releaseImageView(copy);
			// Each bitmap is recycled and nulled; the null check skips one that failed to load or
			// was already freed.
			if(bmUnchecked != null)
			{
				bmUnchecked.recycle();
				bmUnchecked = null;
			}
			if(bmChecked != null)
			{
				bmChecked.recycle();
				bmChecked = null;
			}
			if(bmWeiter != null)
			{
				bmWeiter.recycle();
				bmWeiter = null;
			}
			if(bmBack != null)
			{
				bmBack.recycle();
				bmBack = null;
			}
			if(bmAbsenden != null)
			{
				bmAbsenden.recycle();
				bmAbsenden = null;
			}
			if(bmDatenschutzInaktiv != null)
			{
				bmDatenschutzInaktiv.recycle();
				bmDatenschutzInaktiv = null;
			}
			if(bmDatenschutz != null)
			{
				bmDatenschutz.recycle();
				bmDatenschutz = null;
			}
			if(bmFotosInaktiv != null)
			{
				bmFotosInaktiv.recycle();
				bmFotosInaktiv = null;
			}
			if(bmFotos != null)
			{
				bmFotos.recycle();
				bmFotos = null;
			}
			if(bmFHGInaktiv != null)
			{
				bmFHGInaktiv.recycle();
				bmFHGInaktiv = null;
			}
			if(bmFHG != null)
			{
				bmFHG.recycle();
				bmFHG = null;
			}
			if(bmFAblInaktiv != null)
			{
				bmFAblInaktiv.recycle();
				bmFAblInaktiv = null;
			}
			if(bmFAbl != null)
			{
				bmFAbl.recycle();
				bmFAbl = null;
			}
			if(bmIHDInaktiv != null)
			{
				bmIHDInaktiv.recycle();
				bmIHDInaktiv = null;
			}
			if(bmIHD != null)
			{
				bmIHD.recycle();
				bmIHD = null;
			}
			if(bmBgrBitmap != null)
			{
				bmBgrBitmap.recycle();
				bmBgrBitmap = null;
			}
			if(bmDSE != null)
			{
				bmDSE.recycle();
				bmDSE = null;
			}
			// System.gc() only requests a collection; the pixel memory was already released by the
			// recycle calls above.
			System.gc();
			navLaunched = 0;
		}
	}



	/**
	 * Sets the frau, herr and copy images from frauHerr: index 0 picks frau for 0, herr for 1,
	 * neither otherwise; index 1 checks copy only when it is 1. A null bmChecked or bmUnchecked
	 * clears the view.
	 */
	protected void updateToggleImages()
	{
		if(frauHerr[0] == 0)
		{
			frau.setImageBitmap(bmChecked);
			herr.setImageBitmap(bmUnchecked);
		}
		else if(frauHerr[0] == 1)
		{
			frau.setImageBitmap(bmUnchecked);
			herr.setImageBitmap(bmChecked);
		}
		else
		{
			frau.setImageBitmap(bmUnchecked);
			herr.setImageBitmap(bmUnchecked);
		}
		// The else branch covers every value other than 1, including the initial 0.
		if(frauHerr[1] == 1) copy.setImageBitmap(bmChecked);
		else if(frauHerr[1] != 1) copy.setImageBitmap(bmUnchecked);
	}
}
