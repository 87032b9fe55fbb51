/*
 * Click handler holding the trade-in SetupTask; it asks the trade-in screen to show section 9
 * through showSection.
 */
package com.obrenix.verkauf;

import android.view.View;

class ShowTradeInSection9ClickListener implements View.OnClickListener {
	final Inzahlungnahme.SetupTask tradeInImageHandler;
	
	ShowTradeInSection9ClickListener (Inzahlungnahme.SetupTask tradeInImageHandler) {
		this.tradeInImageHandler = tradeInImageHandler;
	}
	
	@Override
	public void onClick (View v) {
		tradeInImageHandler.tradeInScreen.showSection(9);
	}
}
