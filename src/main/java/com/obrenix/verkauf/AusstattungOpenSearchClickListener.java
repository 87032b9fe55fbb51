/*
 * Opens the Fahrzeugsuche screen from Ausstattung_und_Fahrzeugart with a slide transition, first
 * setting the shared NavigationActivity.navLaunched flag to 1.
 */
package com.obrenix.verkauf;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class AusstattungOpenSearchClickListener implements View.OnClickListener
{
	final Ausstattung_und_Fahrzeugart ausstattungFahrzeugart; 
	AusstattungOpenSearchClickListener(Ausstattung_und_Fahrzeugart a) { ausstattungFahrzeugart = a; }



	public void onClick(View view) 
    {
 		Intent intent = new Intent(ausstattungFahrzeugart.getApplicationContext(),Fahrzeugsuche.class);
		NavigationActivity.navLaunched = 1;
		ausstattungFahrzeugart.startActivity(intent);
		// This must come directly after startActivity to replace the default transition with these
		// two slide animations.
		ausstattungFahrzeugart.overridePendingTransition(R.anim.slide_right,R.anim.push_right_out);
	}
}
