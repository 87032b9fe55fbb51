/*
 * Makes the shared static NavigationActivity.scrollBlock invisible while it keeps its layout
 * space. It touches a view, so it must run on the UI thread.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.obrenix.NavigationActivity;

class HideLoadingRunnable implements Runnable {
	final TradeInClickListener animationHelper;
	HideLoadingRunnable (TradeInClickListener animationHelper) {
		this.animationHelper = animationHelper;
	}

	@Override
	public void run() {
		NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
	}
}
