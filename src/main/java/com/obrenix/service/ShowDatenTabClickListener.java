/*
 * Click listener that switches the owning form to its Daten tab by calling showDatenTab on
 * holder.owner.
 */
package com.obrenix.service;

import android.view.View;

class ShowDatenTabClickListener implements View.OnClickListener {
	final Reparaturanfrage.LoadFormTask holder;
	
	ShowDatenTabClickListener(Reparaturanfrage.LoadFormTask holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.owner.showDatenTab();
	}

}
