/*
 * Runs the social-network action picked by mode, then closes the overlay in the same steps
 * DetailAnimationClickListener2 uses.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.obrenix.NavigationActivity;

class DetailTabClickListener implements View.OnClickListener {
	final Detail detail;
	final int mode;

	DetailTabClickListener(Detail base,int buttonMode) {
		detail = base;
		mode = buttonMode;
	}
	@Override public void onClick(View v) {
		//Overlay settings
		if(mode==1) {
			detail.loginFacebook();
		} else if(mode==2) {
			detail.logoutTwitter();
		} else if(mode==3) {
			detail.googlePlusStop();
		}
		// The fade-out starts only after the chosen call returns.
		NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
		NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
		NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);

		detail.popupLayout.startAnimation(detail.fadeOutAnimation);
	}
}
