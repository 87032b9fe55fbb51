/*
 * Makes MailAllgemein's navigation background visible before toggling the navigation, so the menu
 * opens over a background that is already shown.
 */
package com.obrenix;

import android.view.View;

/**
 * Menu button of the contact form: shows the navigation background, then toggles the navigation.
 */
class MailAllgemeinShowClickListener implements View.OnClickListener {
	final MailAllgemein allgemein;
	MailAllgemeinShowClickListener(MailAllgemein allgemein) {
		this.allgemein = allgemein;
	}
	public void onClick(View v) {
		allgemein.navigationBackground.setVisibility(View.VISIBLE);
		allgemein.toggleNavigation();
	}
}
