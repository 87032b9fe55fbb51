/*
 * Screen on top of NavigationActivity that shows the impressum layout. It adds the footer logos,
 * the navigation built from appData's items, the Schnellstarter, the home button, the background
 * and the header colour. The menu button gets its own click and touch listeners. On onStop after
 * navLaunched was set to 1, it releases the home button image and recycles the logo bitmap. It
 * then requests garbage collection and resets the flag.
 */
package com.obrenix;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.kbm.R;

import obtefen.NewViewContent;

public class Impressum extends NavigationActivity {

	RelativeLayout spaceLayout;
	LinearLayout navigationBar;
	ImageView menuButton;
	int clickCount = 0;

	Activity activity = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.impressum);

		contentView = (NewViewContent) findViewById(R.id.view_content);
		navigationBar = (LinearLayout) findViewById(R.id.navigation_background);

		loadFooterLogos(activity);
		initNavigation(activity);
		// The navigation entries come from the shared appData, so this screen lists the same items
		// as the other navigation screens.
		buildNavigation(activity, appData.getNavigationItems());
		initSchnellstarter(activity);

		menuButton = (ImageView) findViewById(R.id.btn_menu);
		spaceLayout = (RelativeLayout) findViewById(R.id.space);

		menuButton.setOnClickListener(new ImpressumClickListener(this));
		menuButton.setOnTouchListener(new ImpressumTouchListener(this));

		initHomeButton(activity);
		applyBackground(activity);
		setHeaderTextColor(activity, R.id.tv1);
	}

	@Override
	public void onStop() {
		super.onStop();

		if (navLaunched == 1) {
			releaseImageView(homeButton);

			// The null check covers stops where no logo bitmap was loaded; nulling it after
			// recycle keeps the recycled bitmap from being drawn or recycled again.
			Bitmap bitmap = logoBitmap;
			if (bitmap != null) {
				bitmap.recycle();
				logoBitmap = null;
			}

			System.gc();

			navLaunched = 0;
		}
	}

}
