/*
 * Selects side A of trade-in option 9: image A is checked, image B unchecked, and toggleFlags[9]
 * is set to 1, unlike option 10, where side A stores 0.
 */
package com.obrenix.verkauf;

import android.view.View;

class TradeInSwapListener9 implements View.OnClickListener {
	final Inzahlungnahme.SetupTask tradeInListener;

	TradeInSwapListener9(Inzahlungnahme.SetupTask tradeInListener) {
		this.tradeInListener = tradeInListener;
	}// TradeInSwapListener9 constructor

	@Override
	/**
	 * Handle the click
	 */
	public void onClick(View v) {
		/** swap images */
		tradeInListener.inzahlungnahme.option9ImageA.setImageBitmap(
				tradeInListener.inzahlungnahme.checkedBitmap
		);//setImageBitmap
		tradeInListener.inzahlungnahme.option9ImageB.setImageBitmap(
				tradeInListener.inzahlungnahme.uncheckedBitmap
		);//setImageBitmap
		tradeInListener.inzahlungnahme.toggleFlags[9] = 1;
	}//onClick
}// TradeInSwapListener9
