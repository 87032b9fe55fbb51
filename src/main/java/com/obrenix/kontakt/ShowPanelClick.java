package com.obrenix.kontakt;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * The navigation background gets visible and the navigation list appears
 * 
 */
@SuppressWarnings("deprecation")
class ShowPanelClick implements OnClickListener {
	
	final Empfehlung owner;
	
	ShowPanelClick(Empfehlung owner) {
		this.owner = owner;
	}
	
	/**
	 * The background is shown first so it sits under the navigation when it toggles open.
	 */
	public void onClick(View v) {
		owner.navigationBackground.setVisibility(View.VISIBLE);
		owner.toggleNavigation();
	}
}
