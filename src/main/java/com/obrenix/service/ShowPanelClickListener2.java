/*
 * Click listener that makes the owner's navigation background visible before it toggles the
 * navigation panel.
 */
package com.obrenix.service;

import android.view.View;

class ShowPanelClickListener2 implements View.OnClickListener {
	final Gutschein_login holder;

	ShowPanelClickListener2(Gutschein_login holder) {
		this.holder = holder;
	}
	
	@Override
	public void onClick(View paramView) {
		holder.navigationBackground.setVisibility(View.VISIBLE);
		holder.toggleNavigation();
	}
}
