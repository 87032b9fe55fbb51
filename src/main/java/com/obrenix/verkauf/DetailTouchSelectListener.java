package com.obrenix.verkauf;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

/**
 * While the navigation drawer is closed, a touch down builds the navigation for the current screen.
 */
class DetailTouchSelectListener implements View.OnTouchListener {
	final Detail detail;

	DetailTouchSelectListener(Detail base) {
		detail = base;
	}
	@Override public boolean onTouch(View v, MotionEvent event) {
		// While the navigation is closed, a touch down builds the navigation
		// for the current screen
		if (!NavigationActivity.navOpen) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				detail.buildNavigation(detail.activity,detail.appData
						.getNavigationData());
			}
		}
		// Returns false, so the touch still reaches the view.
		return false;
	}
}
