/*
 * Consent screen on NavigationActivity. onCreate resets the three answer slots in appData, gives
 * each of the six check box views a listener, and loads the checked, unchecked, back and continue
 * images from the app's files. Each DseChoiceClickListener swaps the images of its answer pair and
 * writes its value to the shared slot. onStop recycles the four bitmaps only when
 * NavigationActivity.navLaunched is 1.
 */
package com.obrenix;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.kbm.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import obtefen.NewViewContent;

/**
 * Consent screen asked before a location or vehicle mail: the customer answers whether the dealer may
 * contact him by phone, mail and post (slots 0, 1 and 2; 4 is unanswered, 0 is Nein, 1 is Ja), then
 * the mail form opens.
 */
public class Dse extends NavigationActivity
{
	/**
	 * rgt, rgm and rgp are the Ja/Nein pairs of slots 0, 1 and 2.
	 */
	ImageView menuButton, backButton, dseButton, submitButton, rgtYesView, rgtNoView, rgmYesView, rgmNoView, rgpYesView, rgpNoView;
	LinearLayout navigationBackground;
	Bitmap checkedBitmap, uncheckedBitmap, backButtonBitmap, submitButtonBitmap;
	BitmapFactory.Options decodeOptions;
	String questionTextA = "", questionTextB = "", questionTextC = "";
	Activity activity = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dse);

		contentView = (NewViewContent) findViewById(R.id.view_content);
		navigationBackground = (LinearLayout) findViewById(R.id.navigation_background);
		initNavigation(activity);
		buildNavigation(activity, appData.getNavigationType());
		initSchnellstarter(activity);
		initHomeButton(activity);
		applyBackground(activity);
		setHeaderTextColor(activity, R.id.txt_dse_titel);

		menuButton = (ImageView) findViewById(R.id.btn_menu);
		menuButton.setOnClickListener(new DseShowClickListener(this));
		menuButton.setOnTouchListener(new IdleTouchListener(this));

		// Every visit starts with all three questions unanswered.
		appData.setIntValues(new int[] { 4, 4, 4 }, new int[] { 0, 1, 2 });

		rgtYesView = (ImageView) findViewById(R.id.rgtJa);
		rgtNoView = (ImageView) findViewById(R.id.rgtNein);
		rgmYesView = (ImageView) findViewById(R.id.rgmJa);
		rgmNoView = (ImageView) findViewById(R.id.rgmNein);
		rgpYesView = (ImageView) findViewById(R.id.rgpJa);
		rgpNoView = (ImageView) findViewById(R.id.rgpNein);
		// rgtYesView writes 1 to slot 0; rgmNoView writes 0 to slot 1.
		rgtYesView.setOnClickListener(new DseChoiceClickListener(this, rgtYesView, rgtNoView, 0, 1));
		rgtNoView.setOnClickListener(new DseToggleClickListener(this));
		rgmYesView.setOnClickListener(new DseAltToggleClickListener(this));
		rgmNoView.setOnClickListener(new DseChoiceClickListener(this, rgmNoView, rgmYesView, 1, 0));
		// Both answers of the third question go through DseChoiceClickListener, with 1 for Ja and
		// 0 for Nein in slot 2.
		rgpYesView.setOnClickListener(new DseChoiceClickListener(this, rgpYesView, rgpNoView, 2, 1));
		rgpNoView.setOnClickListener(new DseChoiceClickListener(this, rgpNoView, rgpYesView, 2, 0));

		dseButton = (ImageView) findViewById(R.id.btn_dse);
		dseButton.setOnClickListener(new OpenPrivacyClickListener(this));
		dseButton.setOnTouchListener(new DseButtonTouchListener(this));

		backButton = (ImageView) findViewById(R.id.btnZurueck);
		backButton.setOnClickListener(new PushExtraClickListener(this));
		backButton.setOnTouchListener(new DimTouchListener(this));

		submitButton = (ImageView) findViewById(R.id.btn_weiter);
		submitButton.setOnClickListener(new ConsentButtonListener(this));

		decodeOptions = new BitmapFactory.Options();
		// Same 240 dpi source density as the other screens, scaled to the display.
		decodeOptions.inDensity = 240;
		decodeOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
		decodeOptions.inScaled = true;
		try {
			// All four decodes share one try, so a missing file leaves that bitmap and every later
			// one null.
			checkedBitmap = BitmapFactory.decodeStream(new FileInputStream(getFilesDir() + "/image_pakage_data/Button/checked@2x.png"), null, decodeOptions);
			uncheckedBitmap = BitmapFactory.decodeStream(new FileInputStream(getFilesDir() + "/image_pakage_data/Button/unchecked@2x.png"), null, decodeOptions);
			backButtonBitmap = BitmapFactory.decodeStream(new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_zurueck@2x.png"), null, decodeOptions);
			submitButtonBitmap = BitmapFactory.decodeStream(new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_weiter@2x.png"), null, decodeOptions);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// All six boxes start unchecked, matching the unanswered value 4 set above.
		ImageView[] choices = { rgtYesView, rgtNoView, rgmYesView, rgmNoView, rgpYesView, rgpNoView };
		for (ImageView choice : choices) {
			choice.setImageBitmap(uncheckedBitmap);
		}
		backButton.setImageBitmap(backButtonBitmap);
		submitButton.setImageBitmap(submitButtonBitmap);
	}

	@Override
	public void onStop() {
		super.onStop();
		// As in the other screens, the bitmaps are freed only when another screen was launched.
		if (navLaunched == 1) {
			releaseImageView(backButton);
			releaseImageView(submitButton);
			Bitmap[] bitmaps = { checkedBitmap, uncheckedBitmap, backButtonBitmap, submitButtonBitmap };
			for (Bitmap bitmap : bitmaps) {
				if (bitmap != null) bitmap.recycle();
			}
			// Nulled after recycling so no listener or later stop reuses a recycled bitmap.
			checkedBitmap = uncheckedBitmap = backButtonBitmap = submitButtonBitmap = null;
			System.gc();
			navLaunched = 0;
		}
	}
}
