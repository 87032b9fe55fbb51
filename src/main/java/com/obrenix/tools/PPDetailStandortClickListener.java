/*
 * Opens the PPStandort location screen from PPDetailEinstellen. It sets the static
 * NavigationActivity.navLaunched flag to 1 first and uses a slide-right transition.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class PPDetailStandortClickListener implements View.OnClickListener {
	final PPDetailEinstellen einstellen;

	PPDetailStandortClickListener(final PPDetailEinstellen peinstellen) {
		einstellen = peinstellen;
	}

	@Override
	public void onClick(final View v) {
		final Intent temp = new Intent(einstellen, PPStandort.class);
		NavigationActivity.navLaunched = 1;
		einstellen.startActivity(temp);
		einstellen.overridePendingTransition(R.anim.slide_right,
				R.anim.push_right_out);
	}
}
