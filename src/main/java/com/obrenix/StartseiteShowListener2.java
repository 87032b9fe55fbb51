/*
 * Click handler that, like StartseiteShowListener, shows the start screen's navBackground before
 * toggling the navigation.
 */
package com.obrenix;

import android.view.View;

class StartseiteShowListener2 implements View.OnClickListener {
	final Startseite startseite;

	StartseiteShowListener2(Startseite startseite) {
		this.startseite = startseite;
	}
	          
	@Override
	public void onClick(View v) {                  

		startseite.navBackground.setVisibility(View.VISIBLE);
		startseite.toggleNavigation();

	}
}
