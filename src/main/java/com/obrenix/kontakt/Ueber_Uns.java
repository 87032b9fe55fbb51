/*
 * Shows an about page. onCreate sets up the footer logos and navigation from NavigationActivity,
 * colors the heading and body texts, and decodes one picture from the app's files directory into
 * the ueber_uns image view. onStop, only when navLaunched is 1, releases that view and the home
 * button, recycles the picture and the logo bitmap, and resets navLaunched to 0.
 */
package com.obrenix.kontakt;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import obtefen.NewViewContent;

public class Ueber_Uns extends NavigationActivity {

	LinearLayout navigationBackground;
	ImageView menuButton, aboutImage;
	Bitmap aboutBitmap;
	BitmapFactory.Options bitmapOptions;
	int pageIndex = 0;
	RelativeLayout spaceLayout;
	Activity activity = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ueber_uns);
		contentView = (NewViewContent) findViewById(R.id.view_content);
		navigationBackground = (LinearLayout) findViewById(R.id.navigation_background);
		loadFooterLogos(activity);
		initNavigation(activity);
		buildNavigation(activity, appData.getNavigationEntries());


		menuButton = (ImageView) findViewById(R.id.btn_menu);
		spaceLayout = (RelativeLayout) findViewById(R.id.space);

		menuButton.setOnClickListener(new ShowOnClickListenerUeberUns(this));

		menuButton.setOnTouchListener(new IgnoreTouchListener(this));

		initHomeButton(activity);
		setHeaderTextColor(activity, R.id.tv_ueberuns_inhalt);
		setHeaderTextColor(activity, R.id.tv_ueberschrift);
		applyBackground(activity);
		initSchnellstarter(activity);

		aboutImage = (ImageView) findViewById(R.id.ueber_uns);

		bitmapOptions = new BitmapFactory.Options();
		// The picture is treated as a 240 dpi image and scaled to the screen. For example, on a
		// 320 dpi screen inTargetDensity is 320 and each side grows by 320/240, about 1.33.
		bitmapOptions.inDensity = 240;
		bitmapOptions.inTargetDensity = getResources()
				.getDisplayMetrics().densityDpi;
		bitmapOptions.inScaled = true;

		// If the file is missing, the error is only printed. aboutBitmap then stays null, and
		// onStop checks for that before recycling.
		try {
			FileInputStream picture = new FileInputStream(
					getFilesDir()
							+ "/image_pakage_data_grunddaten/ueber_uns/1@2x.png");

			aboutBitmap = BitmapFactory.decodeStream(picture, null,
					bitmapOptions);
			aboutImage.setImageBitmap(aboutBitmap);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onStop() {
		super.onStop();
		// A stop with navLaunched at 0 keeps the picture and logo loaded, because the flag is
		// reset to 0 after cleanup.
		if (navLaunched == 1) {
			// The image view is released before the bitmap it displayed is recycled.
			releaseImageView(aboutImage);
			if (aboutBitmap != null) {
				aboutBitmap.recycle();
				aboutBitmap = null;
			}
			releaseImageView(homeButton);
			if (logoBitmap != null) {
				logoBitmap.recycle();
				logoBitmap = null;
			}
			System.gc();
			navLaunched = 0;
		}
	}
}
