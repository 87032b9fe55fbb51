/*
 * Starts the exit from the parking list: it fades out the shared scroll block, animates the menu
 * back and then, 400 ms later, runs AgStartDetailRunnable on the stored image view.
 */
package com.obrenix.verkauf;

import android.view.View;
import android.widget.ImageView;

import com.obrenix.NavigationActivity;

/**
 ******************************************
 * Blendet den Scroll-Block und das Menü aus und startet verzögert die nächste Aktion.
 ******************************************
 */
class ParkplatzClickListener implements View.OnClickListener
{
	final Parkplatzliste owner;
	final ImageView view;

	ParkplatzClickListener(Parkplatzliste owner, ImageView view)
	{
		this.owner = owner;
		this.view = view;
	}

	@Override
	public void onClick(View v)
	{
		NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
		NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
		// Visibility switches to GONE right after the fade-out starts, so the block stops taking
		// layout space at once.
		NavigationActivity.scrollBlock.setVisibility(View.GONE);
		owner.menuLayout.startAnimation(owner.backAnimation);

		// Posting on the stored view delays the next step by 400 ms, leaving time for the menu
		// animation.
		view.postDelayed(new AgStartDetailRunnable(this), 400);
	}
}
