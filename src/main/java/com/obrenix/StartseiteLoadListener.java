package com.obrenix;

import android.view.View;

// Class represents an OnClickListener that shows navBackground and refreshes the start page
class StartseiteLoadListener implements View.OnClickListener {
	
	/**
	 * Start page whose navigation background and content are shown again on click.
	 */
	final Startseite enclosedObject;
	
	StartseiteLoadListener(Startseite startseite2) {
		enclosedObject = startseite2;
	}
	
	public void onClick(View view) {

		// The background is made visible before refresh so it is already showing while the page
		// reloads.
		enclosedObject.navBackground.setVisibility(View.VISIBLE);
				
		enclosedObject.toggleNavigation();
	
	}
	
}
