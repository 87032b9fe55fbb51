package com.obrenix.verkauf;

import android.view.View;

class AnimateHideRunnable implements Runnable {
    final FleetClickHandler animationHolder;

	AnimateHideRunnable(FleetClickHandler animationHolder) {
        this.animationHolder = animationHolder;
    }

    public void run() {
		// The fade starts before the view is made invisible.
		animationHolder.list.compareFooterLayout.startAnimation(animationHolder.fadeOutAnim);
		animationHolder.list.compareFooterLayout.setVisibility(View.INVISIBLE);
	}
}
