/*
 * Click handler that makes the start screen's navBackground visible and then toggles its
 * navigation.
 */
package com.obrenix;

import android.view.View;

class StartseiteShowListener implements View.OnClickListener {
	final Startseite startseite;

	StartseiteShowListener(Startseite startseite) {
		this.startseite = startseite;
	}

	@Override
	public void onClick(View v) {

		startseite.navBackground.setVisibility(View.VISIBLE);
		startseite.toggleNavigation();
	}
}
