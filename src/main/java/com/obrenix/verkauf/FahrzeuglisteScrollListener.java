/*
 * Resets the vehicle list's animation mode to 0 whenever the list's scroll state changes; scroll
 * position updates themselves are ignored.
 */
package com.obrenix.verkauf;

import android.widget.AbsListView;

/**
 ******************************************
 * Setzt beim Ändern des Scrollzustands in der Fahrzeugliste den Animationsmodus zurück.
 ******************************************
 */
class FahrzeuglisteScrollListener implements AbsListView.OnScrollListener
{
	final Fahrzeugliste owner;

	FahrzeuglisteScrollListener(Fahrzeugliste owner)
	{
		this.owner = owner;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// This runs on every state change, idle included, so any start or end of scrolling sets
		// the mode to 0.
		owner.animationMode = 0;
	}
}
