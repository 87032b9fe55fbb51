/*
 * Click listener that switches the owning form to its Datenschutz tab by calling
 * showDatenschutzTab on holder.owner.
 */
package com.obrenix.service;

import android.view.View;

class ShowDatenschutzTabClickListener implements View.OnClickListener {
	final Reparaturanfrage.LoadFormTask holder;
	
	ShowDatenschutzTabClickListener(Reparaturanfrage.LoadFormTask holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.owner.showDatenschutzTab();
	}

}
