/*
 * Makes the opponent page's mNavigationBackground visible, then calls toggleNavigation on that
 * screen.
 */
package com.obrenix.tools;

import android.view.View;

class UnfallgegnerShowClick implements View.OnClickListener {
	
	final Schadenmeldung_Unfallgegner_S_Zwei owner;
	
	UnfallgegnerShowClick(Schadenmeldung_Unfallgegner_S_Zwei owner) {
		this.owner=owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.mNavigationBackground.setVisibility(View.VISIBLE);
		owner.toggleNavigation();
	}
}
