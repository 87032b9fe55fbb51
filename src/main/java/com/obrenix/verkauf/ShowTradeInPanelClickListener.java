/*
 * On click makes the trade-in formView visible, then calls onFormShown, which thus runs with the
 * form already shown.
 */
package com.obrenix.verkauf;

import android.view.View;

class ShowTradeInPanelClickListener implements View.OnClickListener {
	final Inzahlungnahme tradeInScreen;
	
	ShowTradeInPanelClickListener (Inzahlungnahme tradeInScreen) {
		this.tradeInScreen = tradeInScreen;
	}
	
	@Override
	public void onClick (View v) {
		tradeInScreen.formView.setVisibility(View.VISIBLE);
		tradeInScreen.onFormShown();
	}
}
