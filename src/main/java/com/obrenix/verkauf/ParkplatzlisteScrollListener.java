/*
 * Resets Parkplatzliste.listMode to 0 whenever the list's scroll state changes; ordinary scroll
 * position updates are ignored.
 */
package com.obrenix.verkauf;

import android.widget.AbsListView;

class ParkplatzlisteScrollListener implements AbsListView.OnScrollListener
{
	final Parkplatzliste parkplatzliste;
	ParkplatzlisteScrollListener(Parkplatzliste p) { parkplatzliste = p; }

	public void onScrollStateChanged(AbsListView view,int scrollState)
	{ 
		// This runs for every state change, including the return to idle.
		parkplatzliste.listMode = 0; 
	}

	public void onScroll(AbsListView view,int firstItem,int visibleCount,int totalCount)
	{
	   
	}
}
