/*
 * Click handler that fades NavigationActivity.scrollBlock out and slides the host's popupLayout
 * back with the host's slideBackAnimation.
 */
package com.obrenix.kontakt;

import android.view.View;
import android.view.View.OnClickListener;

import com.obrenix.NavigationActivity;

class RecommendationClickListener implements OnClickListener {

	Empfehlung host;
	
	RecommendationClickListener ( Empfehlung _host ) {
		host = _host;
	}
	
	@Override
	public void onClick ( View v ) {
		NavigationActivity.scrollBlock.setAnimation ( NavigationActivity.fadeOutOwn );
		NavigationActivity.scrollBlock.startAnimation ( NavigationActivity.fadeOutOwn );
		// A view animation only changes drawing, not visibility, so the delayed runnable sets the
		// real visibility 400 ms after the fade starts.
		NavigationActivity.scrollBlock.postDelayed ( new HideViewRunnable ( this ), 400 );
		
		host.popupLayout.startAnimation ( host.slideBackAnimation );
	}
}
