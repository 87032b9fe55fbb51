package com.obrenix;

import android.view.View;

// Class represents an OnClickListener that shows navBackground and refreshes the start page
class StartseiteReloadListener implements View.OnClickListener {
	
	/**
	 * Same behavior as StartseiteLoadListener: shows the navigation background, then refreshes.
	 */
	final Startseite enclosedObject;
	
	StartseiteReloadListener(Startseite startseite2) {
		enclosedObject = startseite2;
	}
	
	public void onClick(View view) {
		enclosedObject.navBackground.setVisibility(View.VISIBLE);
				
		enclosedObject.toggleNavigation();
	}
	
}
