/*
 * Opens the Parkplatzliste popup, showing and fading in popupLayout and the shared
 * NavigationActivity scrollBlock overlay.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.obrenix.NavigationActivity;

class ParkplatzlisteShowClickListener implements View.OnClickListener
{
	final Parkplatzliste parkplatzliste;
	ParkplatzlisteShowClickListener(Parkplatzliste p) { parkplatzliste = p; }

	public void onClick(View view)
	{
		// Made visible before its animation starts, so the fade-in is drawn.
		parkplatzliste.popupLayout.setVisibility(View.VISIBLE);
		parkplatzliste.popupLayout.startAnimation(parkplatzliste.fadeAnimation);
		NavigationActivity.scrollBlock.setVisibility(View.VISIBLE);
		// Uses the shared fadeInOwn, which other screens start as well.
		NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeInOwn); 
	} 
}
