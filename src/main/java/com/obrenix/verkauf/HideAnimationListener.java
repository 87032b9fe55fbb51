/*
 * Hides the Inzahlungnahme popup once its closing animation ends. The popup layout goes GONE and
 * frees its space, while the background only becomes INVISIBLE and keeps its layout space.
 */
package com.obrenix.verkauf;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {
	final Inzahlungnahme inzahlungnahme;

	HideAnimationListener(Inzahlungnahme inzahlungnahme) {
		this.inzahlungnahme = inzahlungnahme;
	}

	@Override
	public void onAnimationEnd(Animation a) {
		inzahlungnahme.popupLayout.setVisibility(View.GONE);
		inzahlungnahme.popupBackground.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
		// Do nothing
	}

	@Override
	public void onAnimationStart(Animation arg0) {
		// Do nothing
	}
}
