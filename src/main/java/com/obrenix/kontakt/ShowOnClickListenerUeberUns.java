/*
 * Makes the about-us screen's navigation background visible before toggling its navigation, the
 * same as ShowOnClickListener.
 */
package com.obrenix.kontakt;

import android.view.View;
import android.view.View.OnClickListener;

class ShowOnClickListenerUeberUns implements OnClickListener {

	final Ueber_Uns owner;

	ShowOnClickListenerUeberUns(final Ueber_Uns owner) {

		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		owner.navigationBackground.setVisibility(View.VISIBLE);
		owner.toggleNavigation();
	}
}
