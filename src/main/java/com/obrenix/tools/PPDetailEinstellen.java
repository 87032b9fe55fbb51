/*
 * Runs a detail screen built on NavigationActivity. onCreate inflates the layout, builds the
 * inherited navigation, attaches a listener to each button and loads button, icon and background
 * bitmaps from the app's files directory. onResume sets three indicator images from static flags
 * held by this class, PPDetail_Text and PPDetail_Parkzeit; being static, these flags outlive any
 * single activity instance. showPhotoPopup and showRestlaufzeitPopup animate in one of two overlay
 * popups and bind their buttons. An image result arriving in onActivityResult is downsampled,
 * written as a JPEG to external storage and recorded in photoSaved, and onStop recycles the
 * bitmaps only while the inherited navLaunched flag is 1.
 */
package com.obrenix.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

import obtefen.NewViewContent;

public class PPDetailEinstellen extends NavigationActivity {
	ImageView btnMenu;
	RelativeLayout space;
	Activity activity = this;
	int selectedItem = 0;
	boolean flag = false;
	int pendingCount = 0;
	static int textSaved = 1;
	/**
	 * Static, so it survives this activity being recreated; onActivityResult sets it to 1 after
	 * storing an image, and onResume reads it to choose the photo indicator icon.
	 */
	static int photoSaved = 0;
	static int parkzeitSaved = 0;
	/**
	 * Current item index of the restlaufzeit wheel; the wheel's adapter starts at 0, so the index
	 * equals the number shown.
	 */
	int restlaufzeit;
	/**
	 * Both listener objects take this activity and are attached to the restlaufzeit wheel each
	 * time showRestlaufzeitPopup runs.
	 */
	OnWheelScrollListener changedListener = new PpDetailWheelListener(this);

	private OnWheelChangedListener scrollListener = new PpDetailScrollListener(this);


	/**
	 * Looks the wheel up by id on every call, so it only works after setContentView in onCreate
	 * has inflated a layout containing R.id.restlaufzeit.
	 */
	final void readRestlaufzeit(){
		restlaufzeit  = findWheelView(R.id.restlaufzeit).getCurrentItem();
	}

	ImageView btnAbbrechen;
	ImageView btnAbbrechen2;
	ImageView btnPopupFertig2;
	LinearLayout popup;
	LinearLayout blende;
	LinearLayout popup2;
	LinearLayout blende2;
	Animation showPopupAnim;
	Animation showPopup2Anim;
	Animation hidePopupAnim;
	Animation hidePopup2Anim;
	ImageView btnKamera;
	ImageView btnGalerie;

	ImageView bgImg;
	ImageView imgFoto;
	ImageView imgText;
	ImageView imgParkzeit;

	ImageView btnZurueck;
	ImageView btnFertig;
	ImageView btnPpfoto;
	ImageView btnPptext;
	ImageView btnPpparkzeit;

	ImageView bgParkP;

	LinearLayout navigationBackground;

	Bitmap bgBitmap;
	BitmapFactory.Options decodeOptions;
	Bitmap zurueckBitmap;
	Bitmap fertigBitmap;
	Bitmap iconMissingBitmap;
	Bitmap iconPresentBitmap;
	Bitmap ppFotoBitmap;
	Bitmap ppTextBitmap;
	Bitmap ppParkzeitBitmap;
	Bitmap parkPBitmap;



	/**
	 * Processing is gated only on the Intent being non-null; neither the request code nor the
	 * result code is checked, and both are passed on to super unchanged at the end.
	 */
	@Override
	public void onActivityResult(int ready, int state, Intent reader) {
		Bitmap bitmap;
		if (reader != null) {

			try {
				InputStream stream = getContentResolver().openInputStream(
						reader.getData());

				// Decode image size
				BitmapFactory.Options options = new BitmapFactory.Options(); 
				// With inJustDecodeBounds set, decodeStream allocates no pixels and only fills
				// outWidth and outHeight, so the size is known before the real decode.
				options.inJustDecodeBounds = true; 
				BitmapFactory.decodeStream(stream, null, options); 

				// The bounds pass has consumed the stream, so it is closed here and a fresh one is
				// opened from the same URI for the real decode.
				stream.close();

				// Find the correct scale value. It should be the power of 2. 
				final int REQUIRED_SIZE=140; 
				// Doubles scale while both dimensions, halved once more, stay at or above 140.
				// Example: for 1000x800, scale 1 gives 500x400 and scale 2 gives 250x200, both
				// large enough, but scale 4 gives 125, so the loop stops with scale 4 and the
				// image decodes to about 250x200.
				int width_tmp=options.outWidth, height_tmp=options.outHeight; 
				int scale=1; 
				while(true){ 
					if(width_tmp/scale/2<REQUIRED_SIZE || height_tmp/scale/2<REQUIRED_SIZE) { 
						break; 
					} 
					scale*=2; 
				} 

				// Decode with inSampleSize
				stream = getContentResolver().openInputStream(reader.getData());
				BitmapFactory.Options options2 = new BitmapFactory.Options();
				// inSampleSize makes the decoder keep one pixel in each scale-by-scale block, so
				// the full-size image is never held in memory.
				options2.inSampleSize = scale; 
				bitmap = BitmapFactory.decodeStream(stream, null, options2); 

				stream.close();
			
				ByteArrayOutputStream bao = new ByteArrayOutputStream();

				// A stream that cannot be decoded gives null; throwing here sends control to the
				// outer IOException catch, so nothing is written and photoSaved keeps its old
				// value.
				if (bitmap == null) {
					throw new IOException();
				}
				// The downsampled bitmap is re-encoded at JPEG quality 100 into memory, so the
				// file below is written in a single call.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bao);

				byte[] ba = bao.toByteArray();
				// The path is the external storage root, then a folder named after the app_name
				// string, then the fixed file name pp_img.jpg, so each new image replaces the
				// previous one.
				File destination = new File(Environment.getExternalStorageDirectory() + File.separator + getString(R.string.app_name) + File.separator + "pp_img.jpg");
				// Creates the app folder if it is missing, so opening the output stream below does
				// not fail on a missing parent.
				destination.getParentFile().mkdirs();
				try {
					// A failure here is only logged, because opening a FileOutputStream creates
					// the file by itself when the folder exists.
					destination.createNewFile();
				} catch (IOException e1) {
					e1.printStackTrace();
				}


				FileOutputStream fos = null;
				try {
					fos = new FileOutputStream(destination);
				} catch (FileNotFoundException e1) {
					// Rethrown to the outer catch, which logs it and skips setting photoSaved.
					throw e1;
				}
				try {
					// A failed write is only logged, so control still reaches the photoSaved
					// assignment below.
					fos.write(ba);
				} catch (IOException e1) {
					e1.printStackTrace();
				}

				// onResume runs after this result has been delivered and will then show the
				// present icon for the photo.
				photoSaved = 1;
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			} catch (IOException e2) {
				e2.printStackTrace();
			}



		}

		super.onActivityResult(ready, state, reader);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ppdetaileinstellen);

		// contentView is an inherited field; it is assigned right after setContentView and before
		// the inherited navigation setup calls.
		contentView = (NewViewContent) findViewById(R.id.view_content);
		navigationBackground = (LinearLayout) findViewById(R.id.navigation_background);
		initNavigation(activity);
		buildNavigation(activity, appData.getNavigationData());

		btnMenu = (ImageView) findViewById(R.id.btn_menu);
		space = (RelativeLayout) findViewById(R.id.space);

		btnMenu.setOnClickListener(new DetailShowClickListener(this));
		btnMenu.setOnTouchListener(new PPDetailTouchListener(this));

		initHomeButton(activity);

		initSchnellstarter(activity);


		//benötigte Referenzen
		btnAbbrechen = (ImageView) findViewById(R.id.btn_abbrechen);
		btnGalerie =  (ImageView) findViewById(R.id.btn_galerie);
		btnKamera =  (ImageView) findViewById(R.id.btn_kamera);
		popup = (LinearLayout) findViewById(R.id.popup);
		blende = (LinearLayout) findViewById(R.id.blende);

		popup2 = (LinearLayout) findViewById(R.id.popup2);
		blende2 = (LinearLayout) findViewById(R.id.blende2);
		btnAbbrechen2 = (ImageView) findViewById(R.id.btn_abbrechen2);
		btnPopupFertig2 = (ImageView) findViewById(R.id.btn_popup_fertig2);

		imgFoto = (ImageView) findViewById(R.id.img_fotox);
		imgText = (ImageView) findViewById(R.id.img_textx);
		imgParkzeit = (ImageView) findViewById(R.id.img_parkzeitx); 

		// Each animation is loaded and reset once here, then reused on every popup open or close.
		showPopupAnim = AnimationUtils.loadAnimation(this, R.anim.animation);
		showPopupAnim.reset();

		// The dimming layer behind the photo popup gets its own touch listener; blende2 gets a
		// separate one for the second popup.
		blende.setOnTouchListener(new ConsumingTouchListener(this));

		hidePopupAnim = AnimationUtils.loadAnimation(this, R.anim.animationzurueck);
		hidePopupAnim.reset();

		// Only the hide animations carry listeners, so work tied to closing a popup runs through
		// these listener objects when the animation ends.
		hidePopupAnim.setAnimationListener(new PPDetailAnimationListener(this));

		showPopup2Anim = AnimationUtils.loadAnimation(this, R.anim.animation);
		showPopup2Anim.reset();
		blende2.setOnTouchListener(new PPDetailTouchBlocker(this));

		hidePopup2Anim = AnimationUtils.loadAnimation(this, R.anim.animationzurueck);
		hidePopup2Anim.reset();
		hidePopup2Anim.setAnimationListener(new HideAfterAnimationListener(this));

		btnPpfoto = (ImageView) findViewById(R.id.btn_ppfoto);
		btnPpfoto.setOnClickListener(new EinstellenClickListener(this));
		btnPpfoto.setOnTouchListener(new DetailEinstellenTouchHighlight(PPDetailEinstellen.this));

		btnPptext = (ImageView) findViewById(R.id.btn_pptext);
		btnPptext.setOnClickListener(new OpenDetailTextClickListener(this));
		btnPptext.setOnTouchListener(new PPDetailEinstellenTouchFeedback(PPDetailEinstellen.this));

		btnPpparkzeit = (ImageView) findViewById(R.id.btn_ppparkzeit);
		btnPpparkzeit.setOnClickListener(new PPDetailParkzeitClickListener(this));
		btnPpparkzeit.setOnTouchListener(new PPDetailEinstellenParkzeitTouchFeedback(PPDetailEinstellen.this));

		btnZurueck = (ImageView) findViewById(R.id.btn_zurueck);
		btnZurueck.setOnClickListener(new PPDetailStandortClickListener(this));
		btnZurueck.setOnTouchListener(new PPDetailEinstellenTouchListener(this));

		btnFertig = (ImageView) findViewById(R.id.btn_fertig);
		btnFertig.setOnClickListener(new ParkplatzSaveConfirm(this));
		btnFertig.setOnTouchListener(new ParkplatzTouchFilter(this));

		bgImg = (ImageView) findViewById(R.id.bg_img);

		bgParkP = (ImageView) findViewById(R.id.bg_park_p);

		// With inScaled false, the images are decoded at their stored pixel size with no density
		// scaling, unlike PPDetail_Parkzeit and PPDetail_Text.
		decodeOptions = new BitmapFactory.Options();
		decodeOptions.inScaled = false;

		// All eight files are opened before any decoding starts. If any one is missing,
		// FileNotFoundException skips every decode below, including the drawable resource, which
		// leaves all of these bitmaps null.
		try {
			FileInputStream btnZurueckPic = new FileInputStream (getFilesDir() + "/image_pakage_data/Button/btn_zurueck@2x.png");
			FileInputStream btnFertigPic = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_fertig@2x.png");
			FileInputStream iconPicMissing = new FileInputStream(getFilesDir() + "/image_pakage_data/Icons/icon_fehlt@2x.png");
			FileInputStream iconPicPresent = new FileInputStream(getFilesDir() + "/image_pakage_data/Icons/icon_vorhanden@2x.png");
			FileInputStream ppFotoPic = new FileInputStream(getFilesDir() + "/image_pakage_data/Parkplatzassistent/btn_foto_hinzufuegen@2x.png");
			FileInputStream ppTextPic = new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_text_hinzufuegen@2x.png");
			FileInputStream ppParkzeitPic = new FileInputStream(getFilesDir() + "/image_pakage_data/Parkplatzassistent/btn_parkzeit_hinzufuegen@2x.png");
			FileInputStream bgPic = new FileInputStream(getFilesDir() + "/image_pakage_data/Parkplatzassistent/bg_parkplatzassistent@2x.png");

			zurueckBitmap = BitmapFactory.decodeStream(btnZurueckPic, null, decodeOptions);
			btnZurueck.setImageBitmap(zurueckBitmap);
			fertigBitmap = BitmapFactory.decodeStream(btnFertigPic, null, decodeOptions);
			btnFertig.setImageBitmap(fertigBitmap);

			// The two icon bitmaps are not put into a view here; onResume assigns them to the
			// three indicator images.
			iconMissingBitmap = BitmapFactory.decodeStream(iconPicMissing, null, decodeOptions);
			iconPresentBitmap = BitmapFactory.decodeStream(iconPicPresent, null, decodeOptions);

			ppFotoBitmap = BitmapFactory.decodeStream(ppFotoPic, null, decodeOptions);
			btnPpfoto.setImageBitmap(ppFotoBitmap);

			ppTextBitmap = BitmapFactory.decodeStream(ppTextPic, null, decodeOptions);
			btnPptext.setImageBitmap(ppTextBitmap);

			ppParkzeitBitmap = BitmapFactory.decodeStream(ppParkzeitPic, null, decodeOptions);
			btnPpparkzeit.setImageBitmap(ppParkzeitBitmap);

			bgBitmap = BitmapFactory.decodeStream(bgPic, null, decodeOptions);
			bgImg.setImageBitmap(bgBitmap);

			// The only bitmap taken from app resources instead of the files directory; it still
			// uses the same no-scaling options.
			parkPBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.park_p, decodeOptions);
			bgParkP.setImageBitmap(parkPBitmap);

		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
	}



	@Override
	public void onResume() {
		super.onResume();

		// Each indicator reads its own static flag: this class's photoSaved,
		// PPDetail_Text.textSaved and PPDetail_Parkzeit.photoSaved. A value of 1 shows the present
		// icon, and anything else shows the missing one.
		if(PPDetailEinstellen.photoSaved == 1) {
			imgFoto.setImageBitmap(iconPresentBitmap);
		} else {
			imgFoto.setImageBitmap(iconMissingBitmap);
		}

		if(PPDetail_Text.textSaved == 1) {
			imgText.setImageBitmap(iconPresentBitmap);
		} else {
			imgText.setImageBitmap(iconMissingBitmap);
		}

		if(PPDetail_Parkzeit.photoSaved == 1) {
			imgParkzeit.setImageBitmap(iconPresentBitmap);
		} else {
			imgParkzeit.setImageBitmap(iconMissingBitmap);
		}
	}



	@Override
	public void onStop() {
		super.onStop();

		// Cleanup runs only while the inherited navLaunched is 1, and the flag is reset to 0 at
		// the end, so a later onStop skips cleanup until it is set to 1 again.
		if(navLaunched == 1){
			
			//clean
			releaseImageView(bgImg);
			if(bgBitmap != null){
				bgBitmap.recycle();
				bgBitmap = null;
				}
			
			// The views are passed to releaseImageView before their bitmaps are recycled further
			// down.
			releaseImageView(homeButton);
			releaseImageView(btnZurueck);	
			releaseImageView(btnFertig);
			releaseImageView(btnPpfoto);
			releaseImageView(btnPptext);
			releaseImageView(btnPpparkzeit);
				
			if(logoBitmap != null){
				logoBitmap.recycle();
				logoBitmap = null;
				}
			if(zurueckBitmap != null){
				zurueckBitmap.recycle();
				zurueckBitmap = null;
				}
			if(fertigBitmap != null){
				fertigBitmap.recycle();
				fertigBitmap = null;
				}
			if(iconMissingBitmap != null){
				iconMissingBitmap.recycle();
				iconMissingBitmap = null;
				}
			if(iconPresentBitmap != null){
				iconPresentBitmap.recycle();
				iconPresentBitmap = null;
				}
			if(ppFotoBitmap != null){
				ppFotoBitmap.recycle();
				ppFotoBitmap = null;
				}
			if(ppTextBitmap != null){
				ppTextBitmap.recycle();
				ppTextBitmap = null;
				}
			if(ppParkzeitBitmap != null){
				ppParkzeitBitmap.recycle();
				ppParkzeitBitmap = null;
				}
			if(parkPBitmap != null){
				parkPBitmap.recycle();
				parkPBitmap = null;
				}

			// Only asks the runtime for a collection once the references have been set to null; it
			// guarantees nothing.
			System.gc();

			navLaunched = 0;
		}
	}



	/**
	 * The argument is a view id; the result is cast to WheelView, so the id must name a WheelView
	 * in the layout.
	 */
	private WheelView findWheelView(int main_menu) {
		return (WheelView) findViewById(main_menu);
	}

	/**
	 * requestCode is not used here directly; it is forwarded to the gallery and camera listeners.
	 * Every call makes new listener objects, which replace the ones set by an earlier call.
	 */
	protected void showPhotoPopup(int requestCode) {
		// scrollBlock is a static view on NavigationActivity; it fades in with the inherited
		// fadeInOwn animation and is shown along with the dimming layer before the popup slides
		// in.
		NavigationActivity.scrollBlock.startAnimation(fadeInOwn);
		NavigationActivity.scrollBlock.setVisibility(View.VISIBLE);
		blende.setVisibility(View.VISIBLE);
		popup.startAnimation(showPopupAnim);
		popup.setVisibility(View.VISIBLE);
		btnAbbrechen.setOnClickListener(new DetailEinstellenAnimClickListener(this));
		btnAbbrechen.setOnTouchListener(new DetailEinstellenHighlightTouchListener(PPDetailEinstellen.this));
		btnGalerie.setOnClickListener(new ImageChooserClickListener(this, requestCode));
		btnGalerie.setOnTouchListener(new DetailTouchListener(PPDetailEinstellen.this));
		btnKamera.setOnClickListener(new CameraCaptureClickListener(this, requestCode));
		btnKamera.setOnTouchListener(new DetailTouchListener2(PPDetailEinstellen.this));
	}

	protected void showRestlaufzeitPopup() {
		NavigationActivity.scrollBlock.startAnimation(fadeInOwn);
		NavigationActivity.scrollBlock.setVisibility(View.VISIBLE);
		blende2.setVisibility(View.VISIBLE);
		popup2.startAnimation(showPopup2Anim);
		popup2.setVisibility(View.VISIBLE);
		btnAbbrechen2.setOnClickListener(new OverlayAnimateClickListener(this));
		btnAbbrechen2.setOnTouchListener(new PPTintTouchListener(PPDetailEinstellen.this));
		btnPopupFertig2.setOnClickListener(new PpDetailAnimClickListener(this));
		btnPopupFertig2.setOnTouchListener(new PpDetailTouchHighlight(PPDetailEinstellen.this));

		// The wheel's upper bound comes from stored preferences. If ppreststd is 0 or missing, the
		// bound is pprestmin, otherwise 59. Example: ppreststd 0 and pprestmin 25 give 0 to 25;
		// ppreststd 2 gives 0 to 59; if both keys are missing, the wheel holds only 0.
		SharedPreferences prefs = getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
		int maxWert = 0;
		if(prefs.getInt("ppreststd", 0) == 0) {
			maxWert = prefs.getInt("pprestmin", 0);
		} else {
			maxWert = 59;
		}

		// The static WheelView fields a and b are set to 0 and 15 before the adapter is attached,
		// the same values PPDetail_Parkzeit sets before building its wheels.
		WheelView.a = 0;
		WheelView.b = (int) (1.0F * 15);
		WheelView restlaufzeitView = (WheelView) findViewById(R.id.restlaufzeit);

		AbstractWheelTextAdapter adapter = new NumericWheelAdapter(PPDetailEinstellen.this, 0, maxWert);
		adapter.setItemResource(R.layout.wheel_item_time);
		adapter.setItemTextResource(R.id.time_item);

		restlaufzeitView.addChangingListener(scrollListener);
		restlaufzeitView.addScrollingListener(changedListener);

		// Not cyclic, so scrolling stops at 0 and at maxWert instead of wrapping around.
		restlaufzeitView.setCyclic(false);
		restlaufzeitView.setViewAdapter(adapter);
	}

}
