/*
 * Returns from the large image view to the PPAnzeigen list screen and plays a slide-right
 * transition.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

/**
 * Kehrt von der Großansicht eines Bildes zur Anzeigenliste zurück.
 */
class ReturnToListClickListener implements View.OnClickListener
{
	final PP_Bild_Gross owner;

	ReturnToListClickListener(PP_Bild_Gross owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		Intent rintentA = new Intent(owner.getApplicationContext(), PPAnzeigen.class);
		// Set to 1 before startActivity, as the other screen-switching listeners do.
		NavigationActivity.navLaunched = 1;
		owner.startActivity(rintentA);
		// The transition must be requested right after startActivity so that it replaces the
		// default animation for this switch.
		owner.overridePendingTransition(R.anim.slide_right, R.anim.push_right_out);
	}
}
