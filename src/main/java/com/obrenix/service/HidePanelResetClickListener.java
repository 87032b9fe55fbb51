/*
 * Closes the owner's popup the same way as the plain hide listener, then rebuilds the date string
 * and shows birthDate in birthDateText.
 */
package com.obrenix.service;

import android.view.View;

import com.obrenix.NavigationActivity;

class HidePanelResetClickListener implements View.OnClickListener {
	final Servicetermin holder;

	HidePanelResetClickListener(Servicetermin holder) {
		this.holder = holder;
	}
	
	@Override
	public void onClick(View paramView) {

		holder.popup.startAnimation(holder.zurueckAnimation);
		holder.popup.setVisibility(View.GONE);
		NavigationActivity.scrollBlock.setVisibility(View.GONE);
		// Runs before birthDate is read, so whatever buildDateString stores there is what the text
		// view shows.
		holder.buildDateString();
		holder.birthDateText.setText(holder.birthDate);

	}
}
