/*
 * Slides the phone panel out on the list screen, fades the shared scrollBlock, and hides
 * scrollBlock once the fade completes.
 */
package com.obrenix.kontakt;

import android.view.View;
import android.view.View.OnClickListener;

import com.obrenix.NavigationActivity;

/**
 * Animating bottom panel hiding on click
 * 
 */
class HidePanelClick implements OnClickListener {
	
	final Ansprechpartnerliste owner;
	
	HidePanelClick(Ansprechpartnerliste owner) {
		this.owner = owner;
	}
	
	public void onClick(View v) {
		
		// ready stops repeated taps during the slide. Nothing here resets it to true.
		if (owner.ready) {
		owner.ready = false;
		
		owner.phonePopup.startAnimation(owner.hideAnimation);
		
		NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
		// The delay matches the fade's duration, so SlideOutHideRunnable hides scrollBlock right
		// as it ends.
		owner.phonePopup.postDelayed(new SlideOutHideRunnable(this), NavigationActivity.fadeOutOwn.getDuration());
		
		}
	}
}
