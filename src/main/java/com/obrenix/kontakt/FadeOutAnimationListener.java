package com.obrenix.kontakt;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/**
 * Listener to use Animation callbacks
 * 
 */
class FadeOutAnimationListener implements AnimationListener {
	
	final Empfehlung owner;
	
	FadeOutAnimationListener(Empfehlung owner) {
		this.owner = owner;
	}
	
	public void onAnimationStart(Animation animation) {
		
	}
	
	// sets Layout invisible after animation end (fading out) & layouting overlay invisible
	public void onAnimationEnd(Animation animation) {
		owner.popupLayout.setVisibility(View.GONE);
		owner.overlayLayout.setVisibility(View.INVISIBLE);
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
}
