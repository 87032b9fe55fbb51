/*
 * On click, shows the navigation background of Schadenmeldung_Unfallgegner_S_Eins and then toggles
 * its navigation.
 */
package com.obrenix.tools;

import android.view.View;

class UnfallgegnerEinsClickListener implements View.OnClickListener
{
	final Schadenmeldung_Unfallgegner_S_Eins unfallgegnerEins;

	UnfallgegnerEinsClickListener(Schadenmeldung_Unfallgegner_S_Eins unfallgegnerEins)
	{
		this.unfallgegnerEins = unfallgegnerEins;
	}

	@Override
	public void onClick(View v)
	{
		// Set visible on every click, including one where the toggle closes the navigation.
		unfallgegnerEins.mNavigationBackground.setVisibility(View.VISIBLE);

		unfallgegnerEins.toggleNavigation();
	}
}
