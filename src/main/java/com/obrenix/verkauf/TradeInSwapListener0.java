/*
 * Selects side A of trade-in option 0: image A gets the checked bitmap, image B the unchecked one,
 * and option0Flags[0] is set to 0.
 */
package com.obrenix.verkauf;

import android.view.View;

class TradeInSwapListener0 implements View.OnClickListener {
	final Inzahlungnahme.SetupTask tradeInListener;

	TradeInSwapListener0(Inzahlungnahme.SetupTask tradeInListener) {
		this.tradeInListener = tradeInListener;
	}// TradeInSwapListener0 constructor

	@Override
	/**
	 * Handle the click
	 */
	public void onClick(View v) {
		/** swap images */
		tradeInListener.inzahlungnahme.option0ImageA.setImageBitmap(
				tradeInListener.inzahlungnahme.checkedBitmap
		);//setImageBitmap
		tradeInListener.inzahlungnahme.option0ImageB.setImageBitmap(
				tradeInListener.inzahlungnahme.uncheckedBitmap
		);//setImageBitmap
		// Option 0 keeps its choice in its own flag array rather than in toggleFlags.
		tradeInListener.inzahlungnahme.option0Flags[0] = 0;
	}//onClick
}// TradeInSwapListener0
