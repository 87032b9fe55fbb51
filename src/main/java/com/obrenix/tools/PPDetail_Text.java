/*
 * Lets the user enter free text on a screen built on NavigationActivity. onCreate builds the
 * inherited navigation and hands the EditText to the listener on the accept button, so that
 * listener reads the text itself. Button images are decoded as high-density assets scaled to the
 * device's dpi, and onStop recycles them while navLaunched is 1. The static textSaved is read by
 * PPDetailEinstellen.onResume to choose its text indicator icon.
 */
package com.obrenix.tools;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import obtefen.NewViewContent;

public class PPDetail_Text extends NavigationActivity {
	ImageView btnMenu;
	RelativeLayout space;
	String text;
	Activity activity = this;
	int selectedItem = 0;
	/**
	 * Static and starting at 0; PPDetailEinstellen.onResume shows the present icon only when this
	 * is 1.
	 */
	static int textSaved = 0;

	LinearLayout navigationBackground;

	ImageView btnZurueck;
	ImageView btnUebernehmen;

	Bitmap zurueckBitmap;
	Bitmap uebernehmenBitmap;
	BitmapFactory.Options decodeOptions;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ppdetail_text);

		contentView = (NewViewContent) findViewById(R.id.view_content);
		navigationBackground = (LinearLayout) findViewById(R.id.navigation_background);
		initNavigation(activity);
		buildNavigation(activity, appData.getNavigationData());

		btnMenu = (ImageView) findViewById(R.id.btn_menu);
		space = (RelativeLayout) findViewById(R.id.space);

		btnMenu.setOnClickListener(new PPDetailTextShowListener(this));
		btnMenu.setOnTouchListener(new PPDetailTextTouchListener(PPDetail_Text.this));

		initHomeButton(activity);

		initSchnellstarter(activity);

		applyBackground(activity);

		btnZurueck = (ImageView) findViewById(R.id.btn_zurueck);
		btnZurueck.setOnClickListener(new PPDetailOpenSettingsListener(this));
		btnZurueck.setOnTouchListener(new PPDetailPressFilter(PPDetail_Text.this));

		// Looked up once and passed into the accept listener's constructor.
		final EditText editText = (EditText) findViewById(R.id.et_text);

		btnUebernehmen = (ImageView) findViewById(R.id.btn_uebernehmen);
		btnUebernehmen.setOnClickListener(new PPDetailSaveTextListener(this, editText));
		btnUebernehmen.setOnTouchListener(new PPDetailAltPressFilter(PPDetail_Text.this));

		decodeOptions = new BitmapFactory.Options();
		// The files are treated as 240 dpi images and scaled to the device's dpi, so they appear
		// at the same physical size as in PPDetail_Parkzeit.
		decodeOptions.inDensity = DisplayMetrics.DENSITY_HIGH;
		decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
		decodeOptions.inScaled = true;

		// A missing file skips both decodes, leaving both bitmaps null.
		try {
			FileInputStream btnZurueckPic = new FileInputStream (getFilesDir() + "/image_pakage_data/Button/btn_zurueck@2x.png");
			FileInputStream btnUebernehmenPic = new FileInputStream (getFilesDir() + "/image_pakage_data/Button/btn_uebernehmen@2x.png");

			zurueckBitmap = BitmapFactory.decodeStream(btnZurueckPic, null, decodeOptions);
			btnZurueck.setImageBitmap(zurueckBitmap);
			uebernehmenBitmap = BitmapFactory.decodeStream(btnUebernehmenPic, null, decodeOptions);
			btnUebernehmen.setImageBitmap(uebernehmenBitmap);

		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
	}

	@Override
	public void onStop() {
		super.onStop();

		// Cleanup runs only while the inherited navLaunched is 1; the views are released before
		// their bitmaps are recycled, and the flag is reset to 0 at the end.
		if(navLaunched == 1){
			releaseImageView(homeButton);
			releaseImageView(btnZurueck);
			releaseImageView(btnUebernehmen);
	
			if(logoBitmap != null){
				logoBitmap.recycle();
				logoBitmap = null;
			}
			
			if(zurueckBitmap != null){
				zurueckBitmap.recycle();
				zurueckBitmap = null;
			}
				
			if(uebernehmenBitmap != null){
				uebernehmenBitmap.recycle();
				uebernehmenBitmap = null;
			}

			System.gc();
			
			navLaunched = 0;
		}
	}

}
