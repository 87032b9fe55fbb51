/*
 * Runnable that plays the holder's firstAnimation on the vehicle list's compare footer and then
 * marks that footer invisible, reaching both through the FleetClickHandler.
 */
package com.obrenix.verkauf;

import android.view.View;

class AnimateHideRunnable implements Runnable {
    final FleetClickHandler animationHolder;

	AnimateHideRunnable(FleetClickHandler animationHolder) {
        this.animationHolder = animationHolder;
    }

    public void run() {
		animationHolder.fahrzeugliste.compareFooterLayout.startAnimation(animationHolder.firstAnimation);
		animationHolder.fahrzeugliste.compareFooterLayout.setVisibility(View.INVISIBLE);
	}
}
