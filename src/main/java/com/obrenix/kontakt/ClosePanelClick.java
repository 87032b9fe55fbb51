/*
 * Closes the selection panel on the list screen. It slides bothPopup out, fades the shared
 * scrollBlock, then hides scrollBlock once the fade has run.
 */
package com.obrenix.kontakt;

import android.view.View;
import android.view.View.OnClickListener;

import com.obrenix.NavigationActivity;

/**
 * Select panel is closed and animated out
 * 
 */
@SuppressWarnings("deprecation")
class ClosePanelClick implements OnClickListener {
	
	final Ansprechpartnerliste owner;
	
	ClosePanelClick(Ansprechpartnerliste owner) {
		this.owner = owner;
	}
	
	// close select panel
	public void onClick(View v) {
		// ready blocks a second tap while the animation runs. Nothing here sets it back to true.
		if (owner.ready) {
			
			owner.ready = false;
			owner.bothPopup.startAnimation(owner.hideAnimation);
			
			NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
			// The delay equals the fade's duration, so FadeHideRunnable hides scrollBlock just as
			// the fade ends. The animation alone does not change visibility.
			owner.phonePopup.postDelayed(new FadeHideRunnable(this), NavigationActivity.fadeOutOwn.getDuration());
			
		}
	}
}
