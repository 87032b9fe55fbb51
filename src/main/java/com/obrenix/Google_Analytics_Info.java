/*
 * Info screen on top of NavigationActivity. It shows the google_analytics_info layout with the
 * base class's header colour, background and home button, and hides the menu button. The back
 * button gets its own click and touch listeners and a bitmap decoded from the app's files
 * directory. onStop frees that bitmap only when navLaunched is 1, then resets the flag to 0.
 */
package com.obrenix;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.kbm.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import obtefen.NewViewContent;

public class Google_Analytics_Info extends NavigationActivity {

	int clickCount = 0;

	Activity activity = this;
	ImageView backButton;
	ImageView menuButton;
	Bitmap backBitmap;
	BitmapFactory.Options bitmapOptions;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.google_analytics_info);

		contentView = (NewViewContent) findViewById(R.id.view_content);

		setHeaderTextColor(activity, R.id.tv1);
		applyBackground(activity);
		initHomeButton(activity);

		menuButton = (ImageView) findViewById(R.id.btn_menu);
		// INVISIBLE rather than GONE, so the button still takes up its space in the header layout.
		menuButton.setVisibility(View.INVISIBLE);

		backButton = (ImageView) findViewById(R.id.btnZurueck);
		backButton.setOnClickListener(new AnalyticsInfoClickListener(this));
		backButton.setOnTouchListener(new AnalyticsTouchFilter(this));

		bitmapOptions = new BitmapFactory.Options();
		// The file is decoded as a 240 dpi image and scaled to the screen density, so on a 480 dpi
		// screen it comes out twice as large.
		bitmapOptions.inDensity = 240;
		bitmapOptions.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
		bitmapOptions.inScaled = true;

		try {
			backBitmap = BitmapFactory.decodeStream(new FileInputStream(getFilesDir() + "/image_pakage_data/Button/btn_zurueck@2x.png"), null, bitmapOptions);
			backButton.setImageBitmap(backBitmap);
		} catch (FileNotFoundException e) {
			// A missing file is only logged; backBitmap stays null and the button does not get
			// this image.
			e.printStackTrace();
		}
	}

	@Override
	public void onStop() {
		super.onStop();

		// navLaunched is set to 1 by listeners such as NavigateHomeClickListener just before they
		// start another activity, so the cleanup runs only when this screen is left that way.
		if (navLaunched == 1) {
			releaseImageView(backButton);

			// The null check covers stops after a failed decode; nulling after recycle keeps the
			// recycled bitmap from being used again.
			if (backBitmap != null) {
				backBitmap.recycle();
				backBitmap = null;
			}

			System.gc();

			navLaunched = 0;
		}
	}

}
