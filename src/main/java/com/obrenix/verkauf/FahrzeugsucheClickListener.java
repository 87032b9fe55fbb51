/*
 * Handles the search button: it clears the button's tint, then reads the vehicle count from the
 * owner's search data. A count of zero shows a notice dialog instead of navigating; any other
 * value opens Fahrzeugliste with a slide-left transition.
 */
package com.obrenix.verkauf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.obrenix.NavigationActivity;
import com.kbm.R;

/**
 ******************************************
 *
 * Leitet zur Fahrzeugliste weiter in der Verkaufs-App
 ******************************************
 */
class FahrzeugsucheClickListener implements View.OnClickListener
{
	final Fahrzeugsuche owner;

	FahrzeugsucheClickListener(Fahrzeugsuche owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		// Set a transparent color filter
		((ImageView) v).setColorFilter(Color.argb(0, 0, 0, 0));

		// Entry 5 of the search data must be a decimal integer string, or Integer.valueOf throws.
		// Only exactly 0 shows the dialog; for example "0" shows it, while "12" or "-1" navigate.
		if ((Integer.valueOf(owner.appData.getSearchData()[5])) == 0)
		{
			// Display a notice that no vehicles were found
			AlertDialog alertDialog;
			alertDialog = new AlertDialog.Builder(owner).create();
			alertDialog.setTitle(owner.getString(R.string.fahrzeugsuche_detailsuche));
			alertDialog.setMessage(owner.getString(R.string.fahrzeugsuche_keine_fahrzeuge_gefunden));
			alertDialog.setButton(owner.getString(R.string.fahrzeugsuche_ok), new AdNoOpDialogListener(this));
			alertDialog.setIcon(R.drawable.mylauncher);
			alertDialog.show();
		}
		else
		{
			Intent intentOne = new Intent(v.getContext(), Fahrzeugliste.class);
			// Set to 1 before the activity starts, as the other navigating listeners do.
			NavigationActivity.navLaunched = 1;
			owner.startActivity(intentOne);
			// Called right after startActivity so that the slide-left animation replaces the
			// default one.
			owner.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
		}
	}
}
