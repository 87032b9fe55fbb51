/*
 * Selects side A of trade-in option 10 by checking image A, unchecking image B and storing 0 in
 * toggleFlags[10]; TradeInSwapListener10Alt does the reverse and stores 1.
 */
package com.obrenix.verkauf;

import android.view.View;

class TradeInSwapListener10 implements View.OnClickListener {
	final Inzahlungnahme.SetupTask tradeInListener;

	TradeInSwapListener10(Inzahlungnahme.SetupTask tradeInListener) {
		this.tradeInListener = tradeInListener;
	}// TradeInSwapListener10 constructor

	@Override
	/**
	 * Handle the click
	 */
	public void onClick(View v) {
		// swap images
		tradeInListener.inzahlungnahme.option10ImageA.setImageBitmap(
				tradeInListener.inzahlungnahme.checkedBitmap
		);//setImageBitmap
		tradeInListener.inzahlungnahme.option10ImageB.setImageBitmap(
				tradeInListener.inzahlungnahme.uncheckedBitmap
		);//setImageBitmap
		tradeInListener.inzahlungnahme.toggleFlags[10] = 0;
	}//onClick
}// TradeInSwapListener10
