/*
 * Click listener that switches the owning form to its Zustand tab by calling showZustandTab on
 * holder.owner.
 */
package com.obrenix.service;

import android.view.View;

class ShowZustandTabClickListener implements View.OnClickListener {
	final Reparaturanfrage.LoadFormTask holder;
	
	ShowZustandTabClickListener(Reparaturanfrage.LoadFormTask holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.owner.showZustandTab();
	}

}
