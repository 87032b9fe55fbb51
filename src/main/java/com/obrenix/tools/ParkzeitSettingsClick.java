/*
 * Opens PPDetailEinstellen from the parking time screen with a slide-right transition. It first
 * sets navLaunched to 1 so the screen's stop handler frees its images.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class ParkzeitSettingsClick implements View.OnClickListener {

	final PPDetail_Parkzeit owner;
	
	ParkzeitSettingsClick(PPDetail_Parkzeit owner) {
		this.owner=owner;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner, PPDetailEinstellen.class);
		NavigationActivity.navLaunched = 1;
		owner.startActivity(intent);
		owner.overridePendingTransition(R.anim.slide_right,
				R.anim.push_right_out);
	}

}
