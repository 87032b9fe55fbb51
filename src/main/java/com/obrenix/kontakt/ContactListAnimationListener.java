/*
 * Animation listener whose only effect is setting the host's ready flag to true once an animation
 * ends; the start and repeat callbacks change nothing.
 */
package com.obrenix.kontakt;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class ContactListAnimationListener implements AnimationListener{

	Ansprechpartnerliste host;
	
	ContactListAnimationListener ( Ansprechpartnerliste _host ) {
		host = _host;
	}
	
	@Override
	public void onAnimationEnd ( Animation anim ) {
		host.ready = true;
	}

	@Override
	public void onAnimationRepeat ( Animation anim ) {}

	@Override
	public void onAnimationStart ( Animation anim ) {
		
	}
}
