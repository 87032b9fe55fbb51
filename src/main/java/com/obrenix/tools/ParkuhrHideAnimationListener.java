/*
 * Animation callback for Parkuhr that acts only when the animation ends: it removes the popup from
 * layout (GONE) and hides the blende overlay while keeping its space (INVISIBLE).
 */
package com.obrenix.tools;

import android.view.View;
import android.view.animation.Animation;

class ParkuhrHideAnimationListener implements Animation.AnimationListener {
	final Parkuhr parkuhr;
	
	ParkuhrHideAnimationListener(Parkuhr p) {
		parkuhr = p;
	}
	
	@Override
    public void onAnimationStart(Animation arg0) {
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
    	parkuhr.popup.setVisibility(View.GONE);
    	parkuhr.blende.setVisibility(View.INVISIBLE);
    }
}
