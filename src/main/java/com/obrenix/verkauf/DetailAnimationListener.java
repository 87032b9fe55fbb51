/*
 * Animation listener for the detail screen's first popup: at start it disables five buttons, and
 * at end it hides the shared scroll overlay, the first shade and the first popup.
 */
package com.obrenix.verkauf;

import android.view.View;
import android.view.animation.Animation;

import com.obrenix.NavigationActivity;

class DetailAnimationListener implements Animation.AnimationListener {
    final Detail detail;

    DetailAnimationListener(Detail detail) {
        this.detail = detail;
    }

	public void onAnimationEnd(Animation arg0) {
		NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
        detail.blendeLayout.setVisibility(View.INVISIBLE);
        detail.popupLayout.setVisibility(View.GONE);
	}

	public void onAnimationRepeat(Animation arg0) {}

	/**
	 * These are the same five buttons as for the second popup, and onAnimationEnd does not enable
	 * them again.
	 */
	public void onAnimationStart(Animation arg0) {
		detail.postenButton.setEnabled(false);
	    detail.abbrechenButton.setEnabled(false);
	    detail.abbrechen2Button.setEnabled(false);
	    detail.logoutButton.setEnabled(false);
	    detail.loginButton.setEnabled(false);
	}
}
