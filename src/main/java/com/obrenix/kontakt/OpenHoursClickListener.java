/*
 * Opens the opening-hours screen for the location at a fixed pager position.
 */
package com.obrenix.kontakt;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class OpenHoursClickListener implements OnClickListener {

	final Standort.LocationPagerAdapter holder;
	final int position;

	OpenHoursClickListener(final Standort.LocationPagerAdapter holder, final int position) {

		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(final View v) {

		// A refresh is requested for this location's name, with the code 4, before the new screen
		// starts.
		holder.owner.appData.requestRefresh(new String[] { holder.owner.locations.get(position).getName() },
				new int[] { 4 });

		final Intent in = new Intent(holder.owner.getApplicationContext(), Oeffnungszeiten.class);
		// Setting navLaunched to 1 makes Oeffnungszeiten.onStop release its images and then reset
		// the flag to 0.
		NavigationActivity.navLaunched = 1;
		holder.owner.startActivity(in);
		holder.owner.overridePendingTransition(R.anim.bottom_to_top, R.anim.warten_in);
	}
}
