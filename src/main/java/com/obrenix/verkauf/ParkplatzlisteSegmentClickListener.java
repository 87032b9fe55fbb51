/*
 * Selects the descending side of the Parkplatzliste sort control: sortDirection becomes 2 and
 * radioDescending gets the pressed background while radioAscending is reset.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.kbm.R;

class ParkplatzlisteSegmentClickListener implements View.OnClickListener
{
	final Parkplatzliste parkplatzliste;
	ParkplatzlisteSegmentClickListener(Parkplatzliste p) { parkplatzliste = p; }

	public void onClick(View view)
	{
		// 2 marks the descending choice made by this segment.
		parkplatzliste.sortDirection = 2;
 		parkplatzliste.radioAscending.setBackgroundResource(R.drawable.segmented_control_left);
		parkplatzliste.radioDescending.setBackgroundResource(R.drawable.segmented_control_right_pressed);		
	} 
}
