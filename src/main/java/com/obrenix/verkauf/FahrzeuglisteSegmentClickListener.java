/*
 * Selects the descending side of the Fahrzeugliste sort control: sortDirection becomes 2, the
 * right segment gets the pressed background and the left one is reset.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.kbm.R;

class FahrzeuglisteSegmentClickListener implements View.OnClickListener
{
	final Fahrzeugliste fahrzeugliste;
	FahrzeuglisteSegmentClickListener(Fahrzeugliste f) { fahrzeugliste = f; }

	public void onClick(View view)
	{
		// 2 stands for the descending segment this listener selects.
		fahrzeugliste.sortDirection = 2;
 		fahrzeugliste.sortAscRadio.setBackgroundResource(R.drawable.segmented_control_left);
		fahrzeugliste.sortDescRadio.setBackgroundResource(R.drawable.segmented_control_right_pressed);		
	} 
}
