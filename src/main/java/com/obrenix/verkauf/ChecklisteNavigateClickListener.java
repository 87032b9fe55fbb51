/*
 * On click, leaves the checklist for the Parkplatzliste screen without saving, setting the shared
 * navLaunched flag to 1 and sliding to the right.
 */
package com.obrenix.verkauf;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class ChecklisteNavigateClickListener implements View.OnClickListener {
	final Checkliste checkliste;

	ChecklisteNavigateClickListener(Checkliste base) {
		checkliste = base;
	}
	@Override public void onClick(View v) {
		Intent intent = new Intent(v.getContext(), Parkplatzliste.class);
		NavigationActivity.navLaunched = 1;
		checkliste.startActivity(intent);
		// Called straight after startActivity so the custom transition applies to that start.
		checkliste.overridePendingTransition(R.anim.slide_right,
				R.anim.push_right_out);
	}
}
