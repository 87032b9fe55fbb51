/*
 * Click listener that switches the owning form to its Fahrzeug tab by calling showFahrzeugTab on
 * holder.owner.
 */
package com.obrenix.service;

import android.view.View;

class ShowFahrzeugTabClickListener implements View.OnClickListener {
	final Reparaturanfrage.LoadFormTask holder;
	
	ShowFahrzeugTabClickListener(Reparaturanfrage.LoadFormTask holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.owner.showFahrzeugTab();
	}

}
