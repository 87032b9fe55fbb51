/*
 * Passes a back click on the opponent page to that screen's goBack, with null as its argument.
 */
package com.obrenix.tools;

import android.view.View;

class UnfallgegnerClick implements View.OnClickListener {

	final Schadenmeldung_Unfallgegner_S_Zwei owner;

	UnfallgegnerClick(Schadenmeldung_Unfallgegner_S_Zwei owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.goBack(null);
	}

}
