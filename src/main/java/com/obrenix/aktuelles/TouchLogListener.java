/*
 * Touch listener that never consumes an event: whatever NavigationActivity.navOpen holds, onTouch
 * returns false and the view handles the touch itself.
 */
package com.obrenix.aktuelles;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class TouchLogListener implements View.OnTouchListener {
	final NewsDetail newsDetail;

	TouchLogListener(final NewsDetail paramNewsDetail) {
		this.newsDetail = paramNewsDetail;
	}

	@Override
	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		if (!NavigationActivity.navOpen)
			paramMotionEvent.getAction();
		return false;
	}


}
