/*
 * Hides the shared scrollBlock after HidePanelClick's fade, which posts it with the fade's
 * duration as its delay.
 */
package com.obrenix.kontakt;

import android.view.View;

import com.obrenix.NavigationActivity;

/**
 * Handler to delay hiding of the scrollBlock
 * 
 */
class SlideOutHideRunnable implements Runnable {
	
	final HidePanelClick owner;
	
	SlideOutHideRunnable(HidePanelClick owner) {
		this.owner = owner;
	}
	
	public void run() {
		// Visibility is set here because the fade animation alone leaves scrollBlock visible.
		NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
	}
}
