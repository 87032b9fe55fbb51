/*
 * Makes the owner's navigation background visible, then toggles the navigation on the rating
 * screen.
 */
package com.obrenix.kontakt;

import android.view.View;
import android.view.View.OnClickListener;

class ShowOnClickListener implements OnClickListener {

	final Bewertung owner;

	ShowOnClickListener(final Bewertung owner) {

		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		owner.navigationBackground.setVisibility(View.VISIBLE);
		owner.toggleNavigation();
	}
}
