/*
 * Click handler on the settings screen that opens datenschutz_von_einstellung with a left-slide
 * transition, using settings.activity as the Intent context.
 */
package com.obrenix;

import android.content.Intent;
import android.view.View;

import com.kbm.R;

class OpenPrivacyListener implements View.OnClickListener {
	final Einstellungen settings;

	OpenPrivacyListener(Einstellungen settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(View v) {
	              final Intent intent = new Intent(settings.activity, datenschutz_von_einstellung.class);

	              settings.startActivity(intent);
	              // overridePendingTransition is called right after startActivity so that it
	              // replaces the default transition for this launch.
	              settings.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
	
	}
}
