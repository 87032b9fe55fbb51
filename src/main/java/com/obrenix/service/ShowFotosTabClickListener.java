/*
 * Click listener that switches the owning form to its Fotos tab by calling showFotosTab on
 * holder.owner.
 */
package com.obrenix.service;

import android.view.View;

class ShowFotosTabClickListener implements View.OnClickListener {
	final Reparaturanfrage.LoadFormTask holder;
	
	ShowFotosTabClickListener(Reparaturanfrage.LoadFormTask holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.owner.showFotosTab();
	}

}
