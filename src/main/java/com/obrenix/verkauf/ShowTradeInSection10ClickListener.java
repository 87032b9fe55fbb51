/*
 * Click handler holding the trade-in SetupTask; it asks the trade-in screen to show section 10
 * through showSection.
 */
package com.obrenix.verkauf;

import android.view.View;

class ShowTradeInSection10ClickListener implements View.OnClickListener {
	final Inzahlungnahme.SetupTask tradeInImageHandler;
	
	ShowTradeInSection10ClickListener (Inzahlungnahme.SetupTask tradeInImageHandler) {
		this.tradeInImageHandler = tradeInImageHandler;
	}
	
	@Override
	public void onClick (View v) {
		tradeInImageHandler.tradeInScreen.showSection(10);
	}
}
