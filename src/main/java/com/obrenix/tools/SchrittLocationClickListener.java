/*
 * Starts a location lookup on Schritt_1. It shows the progress bar in place of the text, sets
 * loadState to 1 and registers the screen's shared location listener with every provider the
 * location manager lists.
 */
package com.obrenix.tools;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

class SchrittLocationClickListener implements View.OnClickListener {
	final Schritt_1 schritt;
	final ProgressBar progressBar;
	final TextView textView;

	SchrittLocationClickListener(final Schritt_1 pschritt,
			final ProgressBar pprogressBar, final TextView ptextView) {
		schritt = pschritt;
		progressBar = pprogressBar;
		textView = ptextView;
	}

	@Override
	public void onClick(final View view) {
		progressBar.setVisibility(View.VISIBLE);
		textView.setVisibility(View.INVISIBLE);
		schritt.loadState = 1;
		final List<String> matchingProviders = schritt.addressLocator.locationManager
				.getAllProviders();
		for (int i = 0; i < matchingProviders.size(); i++) {
			final String provider = matchingProviders.get(i);
			// A minimum time and distance of 0 ask each provider to report updates as often as it
			// can.
			schritt.addressLocator.locationManager.requestLocationUpdates(provider, 0, 0,
					schritt.addressLocator.locationListener);
		}
	}
}
