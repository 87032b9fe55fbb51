/*
 * Makes the parking time screen's navigationBackground visible, then calls toggleNavigation on
 * that screen.
 */
package com.obrenix.tools;

import android.view.View;

class ParkzeitShowButtonClick implements View.OnClickListener {
	
	final PPDetail_Parkzeit owner;
	
	ParkzeitShowButtonClick(PPDetail_Parkzeit owner) {
		this.owner=owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.navigationBackground.setVisibility(View.VISIBLE);
		owner.toggleNavigation();
	}
}
