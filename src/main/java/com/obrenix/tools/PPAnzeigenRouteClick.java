/*
 * Opens PP_Route_Zu_PP from the PPAnzeigen screen with a slide-left transition, first setting
 * navLaunched to 1 so the stop handler frees the screen's images.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class PPAnzeigenRouteClick implements View.OnClickListener {

	final PPAnzeigen owner;

	PPAnzeigenRouteClick(PPAnzeigen ppAnzeigen) {
		this.owner = ppAnzeigen;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.getApplicationContext(),
				PP_Route_Zu_PP.class);
		NavigationActivity.navLaunched = 1;
		owner.startActivity(intent);
		owner.overridePendingTransition(R.anim.slide_left,
				R.anim.push_left_out);
	}
}
