/*
 * On click, calls appData.apply with the strings "0","0" and the ints 2,3, then has the
 * Fahrzeugliste run updateSortOption.
 */
package com.obrenix.verkauf;

import android.view.View;

class FahrzeuglisteSearchClickListener implements View.OnClickListener
{
	final Fahrzeugliste fahrzeugliste;
	FahrzeuglisteSearchClickListener(Fahrzeugliste f) { fahrzeugliste = f; }

	public void onClick(View view)
	{
		fahrzeugliste.appData.apply(new String[]{ "0", "0" }, new int[]{ 2, 3 });
		fahrzeugliste.updateSortOption();
	} 
}
