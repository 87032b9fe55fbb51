/*
 * Opens the imprint screen from the settings screen with a slide-left transition.
 */
package com.obrenix;

import android.content.Intent;
import android.view.View;

import com.kbm.R;

/**
 * Opens the imprint screen of the settings with a slide-left transition.
 */
class ImpressumOpenListener implements View.OnClickListener {
	final Einstellungen settings;
	ImpressumOpenListener(Einstellungen settings) {
		this.settings = settings;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(settings.activity, impressum_von_einstellung.class);
		// VorschaltseiteMap.onStop frees its images only while this static flag is 1, so the flag
		// is set before the new screen starts.
		NavigationActivity.navLaunched = 1;
		settings.startActivity(intent);
		// This must follow startActivity, because it replaces the animation of the transition that
		// was just started.
		settings.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
	}
}
