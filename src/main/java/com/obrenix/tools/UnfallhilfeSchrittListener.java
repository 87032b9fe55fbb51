package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

/**
 * Opens the first accident help step with a left-slide transition.
 */
class UnfallhilfeSchrittListener implements View.OnClickListener {

	final Unfallhilfe activity;
	
	UnfallhilfeSchrittListener(Unfallhilfe unfallhilfe) {
		activity = unfallhilfe;
	}
	
	public void onClick(View view) {
		
		// a.  Deklaration und Befüllen der Intent-Klasse
		Intent intent = new Intent(view.getContext(), com.obrenix.tools.Schritt_1.class);
		
		// aa. Verfälschen der Navigationsleiste
		NavigationActivity.navLaunched = 1;
		
		// b.  Ablauf der Methode
		activity.startActivity(intent);
		// Must follow startActivity to override the transition of that launch.
		activity.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
	}
}
