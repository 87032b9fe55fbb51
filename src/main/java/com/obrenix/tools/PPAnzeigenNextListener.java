package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

/**
 * Opens the parking assistant with a right-slide transition.
 */
class PPAnzeigenNextListener implements View.OnClickListener {

	final PPAnzeigen activity;
	
	PPAnzeigenNextListener(PPAnzeigen anzeigen) {
		activity = anzeigen;
	}
	
	public void onClick(View view) {
		
		// a.  Deklaration und Befüllen der Intent-Klasse
		Intent intent = new Intent(activity.getApplicationContext(),com.obrenix.tools.PPAssistent.class);
	
		// aa. Verfälschen der Navigationsleiste
    			NavigationActivity.navLaunched = 1;				
				
		// b.  Ablauf der Methoden beim Arrow-Touch
        	activity.startActivity(intent);
			// Right-slide animation pair, the reverse of the forward pages.
			activity.overridePendingTransition(R.anim.slide_right,R.anim.push_right_out);
	}
}
