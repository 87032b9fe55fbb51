/*
 * Opens a contact screen from the vehicle detail view, where feature flag 13 in the app data picks
 * Dse and otherwise the MailAllgemein mail form opens. Both branches mark navigation as launched,
 * disable the detail screen's orientation listener and forward a push origin. The chosen activity
 * then starts with a slide-left transition.
 */
package com.obrenix.verkauf;

import android.content.Intent;
import android.view.View;

import com.obrenix.Dse;
import com.obrenix.MailAllgemein;
import com.obrenix.NavigationActivity;
import com.kbm.R;

class ContactTargetClickListener implements View.OnClickListener {
	final Detail detail;

	ContactTargetClickListener(Detail detail) {
		this.detail = detail;
	}

	@Override
	public void onClick(View v) {

		Intent myIntent = null;

		if (detail.appData.getFeatureFlags()[13]) {

			myIntent = new Intent(detail, Dse.class);
			NavigationActivity.navLaunched = 1;
			detail.orientationListener.disable();
			// A push extra of "1" or "2" is passed on as "2"; any other value, or no push extra,
			// adds nothing to the new intent.
			if (detail.getIntent().hasExtra("push")
					&& (detail.getIntent().getStringExtra("push")
							.equals("1") || detail.getIntent().getStringExtra(
							"push").equals("2"))) {
				myIntent.putExtra("push", "2");
			}
		} else {

			// send mail
			myIntent = new Intent(detail, MailAllgemein.class);
			NavigationActivity.navLaunched = 1;
			detail.orientationListener.disable();
			if (detail.getIntent().hasExtra("push")
					&& (detail.getIntent().getStringExtra("push")
							.equals("1") || detail.getIntent().getStringExtra(
							"push").equals("2"))) {
				myIntent.putExtra("push", "2");
			}
		}

		detail.startActivity(myIntent);
		detail.overridePendingTransition(
				R.anim.slide_left,
				R.anim.push_left_out);
	}
}
