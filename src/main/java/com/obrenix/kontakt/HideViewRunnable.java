/*
 * Runnable that sets NavigationActivity.scrollBlock to INVISIBLE. RecommendationClickListener
 * posts it to run after its fade-out starts.
 */
package com.obrenix.kontakt;

import android.view.View;

import com.obrenix.NavigationActivity;

class HideViewRunnable implements Runnable {

	RecommendationClickListener host;
	
	HideViewRunnable ( RecommendationClickListener _host ) {
		host = _host;
	}
	
	@Override
	public void run () {
		NavigationActivity.scrollBlock.setVisibility( View.INVISIBLE );
	}
}
