/*
 * Closes the parking meter popup: it fades out the shared scrollBlock and starts the popup's
 * blend-out animation together. After 400 ms, a ParkuhrDialogRunnable posted on scrollBlock runs.
 */
package com.obrenix.tools;

import android.view.View;

import com.obrenix.NavigationActivity;

class ParkuhrAnimatedClick implements View.OnClickListener {
	
	final Parkuhr owner;
	
	ParkuhrAnimatedClick(Parkuhr owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
		NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
		NavigationActivity.scrollBlock.postDelayed(new ParkuhrDialogRunnable(this), 400);
		owner.popup.startAnimation(this.owner.blendOutAnimation);
	}
}
