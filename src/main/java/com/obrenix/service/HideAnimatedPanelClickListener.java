/*
 * Closes the owner's popup panel by starting its return animation and hiding it, then hides the
 * scroll blocker held on NavigationActivity.
 */
package com.obrenix.service;

import android.view.View;

import com.obrenix.NavigationActivity;

class HideAnimatedPanelClickListener implements View.OnClickListener {
	final Servicetermin holder;

	HideAnimatedPanelClickListener(Servicetermin holder) {
		this.holder = holder;
	}
	
	@Override
	public void onClick(View paramView) {

		holder.popup.startAnimation(holder.zurueckAnimation);
		holder.popup.setVisibility(View.GONE);
		// scrollBlock is a static field shared across screens, so it has to be hidden here as
		// well.
		NavigationActivity.scrollBlock.setVisibility(View.GONE);

	}
}
