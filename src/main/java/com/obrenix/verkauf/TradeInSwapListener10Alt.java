/*
 * Selects side B of trade-in option 10, the counterpart of TradeInSwapListener10: image B is
 * checked, image A unchecked and toggleFlags[10] becomes 1, so the flag holds 0 for A and 1 for B.
 */
package com.obrenix.verkauf;

import android.view.View;

class TradeInSwapListener10Alt implements View.OnClickListener {
	final Inzahlungnahme.SetupTask tradeInListener;

	TradeInSwapListener10Alt(Inzahlungnahme.SetupTask tradeInListener) {
		this.tradeInListener = tradeInListener;
	}// TradeInSwapListener10Alt constructor

	@Override
	/**
	 * Handle the click
	 */
	public void onClick(View v) {
		// swap images
		tradeInListener.inzahlungnahme.option10ImageB.setImageBitmap(
				tradeInListener.inzahlungnahme.checkedBitmap
		);//setImageBitmap
		tradeInListener.inzahlungnahme.option10ImageA.setImageBitmap(
				tradeInListener.inzahlungnahme.uncheckedBitmap
		);//setImageBitmap
		tradeInListener.inzahlungnahme.toggleFlags[10] = 1;
	}//onClick
}// TradeInSwapListener10Alt
