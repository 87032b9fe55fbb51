package com.obrenix.kontakt;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * The navigation background becomes visible and the navigation list "pops up"
 * 
 */
@SuppressWarnings("deprecation")
class ShowNavBackgroundClick implements OnClickListener {
	
	final Ansprechpartnerliste owner;
	
	ShowNavBackgroundClick(Ansprechpartnerliste owner) {
		this.owner = owner;
	}
	
	/**
	 * The background is shown before toggling, so it sits under the navigation when it opens.
	 */
	public void onClick(View v) {
		owner.navBackground.setVisibility(View.VISIBLE);
		owner.toggleNavigation();
	}
}
