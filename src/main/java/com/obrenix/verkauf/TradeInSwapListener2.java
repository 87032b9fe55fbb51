/*
 * Selects side B of trade-in option 2: image A is unchecked, image B checked, and 0 is written
 * into slot 2 of the selections array from appData.
 */
package com.obrenix.verkauf;

import android.view.View;

class TradeInSwapListener2 implements View.OnClickListener {
	final Inzahlungnahme.SetupTask tradeInListener;

	TradeInSwapListener2(Inzahlungnahme.SetupTask tradeInListener) {
		this.tradeInListener = tradeInListener;
	}// TradeInSwapListener2 constructor

	@Override
	/**
	 * Handle the click
	 */
	public void onClick(View v) {
		/** swap images */
		tradeInListener.inzahlungnahme.option2ImageA.setImageBitmap(
				tradeInListener.inzahlungnahme.uncheckedBitmap
		);//setImageBitmap
		tradeInListener.inzahlungnahme.option2ImageB.setImageBitmap(
				tradeInListener.inzahlungnahme.checkedBitmap
		);//setImageBitmap
		// Here 0 goes with side B, unlike options 0 and 10, where 0 goes with side A.
		tradeInListener.inzahlungnahme.appData.getSelections()[2] = 0;
	}//onClick
}// TradeInSwapListener2
