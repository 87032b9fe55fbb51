package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

/**
 * Opens the battery info page sliding up from the bottom.
 */
class BatteriemonitorInfoListener implements View.OnClickListener {

	final Batteriemonitor activity;
	
	BatteriemonitorInfoListener(Batteriemonitor batteriemonitor) {
		activity = batteriemonitor;
	}
	
	public void onClick(View view) {
		
		// a.  Deklaration und Befüllen der Intent-Klasse
		Intent intent = new Intent(activity, com.obrenix.tools.Batteriemonitor_info.class);
	
		// aa. Eintragen in der navBar
		NavigationActivity.navLaunched = 1;
		
		// b.  Ablauf der Methoden
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.bottom_to_top,R.anim.warten_in);	
	}
}
