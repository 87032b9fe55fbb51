/*
 * Animation listener for the detail screen's second popup: at start it disables five buttons, and
 * at end it hides the shared scroll overlay, the second shade and the second popup.
 */
package com.obrenix.verkauf;

import android.view.View;
import android.view.animation.Animation;

import com.obrenix.NavigationActivity;

class DetailAnimationEndListener implements Animation.AnimationListener {
    final Detail detail;

    DetailAnimationEndListener(Detail detail) {
        this.detail = detail;
    }

	public void onAnimationEnd(Animation arg0) {
		NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
        detail.blende2Layout.setVisibility(View.INVISIBLE);
        // GONE removes the popup from the layout while the shade stays INVISIBLE and keeps its
        // space; no button is re-enabled here.
        detail.popup2Layout.setVisibility(View.GONE);
	}

	public void onAnimationRepeat(Animation arg0) {}

	public void onAnimationStart(Animation arg0) {
		detail.postenButton.setEnabled(false);
	    detail.abbrechenButton.setEnabled(false);
	    detail.abbrechen2Button.setEnabled(false);
	    detail.logoutButton.setEnabled(false);
	    detail.loginButton.setEnabled(false);
	}
}
