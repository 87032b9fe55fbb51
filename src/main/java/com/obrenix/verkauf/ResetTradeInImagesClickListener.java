/*
 * Undoes the trade-in image choice on click: both image views get their default bitmaps back and
 * the first selection entry returns to 0.
 */
package com.obrenix.verkauf;

import android.view.View;

class ResetTradeInImagesClickListener implements View.OnClickListener {
	final Inzahlungnahme.SetupTask tradeInImageHandler;
	
	ResetTradeInImagesClickListener (Inzahlungnahme.SetupTask tradeInImageHandler) {
		this.tradeInImageHandler = tradeInImageHandler;
	}
	
	@Override
	// Wenn z.B. ein falsches Bild ausgewählt wurde
	public void onClick (View v) {
		tradeInImageHandler.tradeInScreen.firstImageView.setImageBitmap(tradeInImageHandler.tradeInScreen.firstDefaultBitmap);
		tradeInImageHandler.tradeInScreen.secondImageView.setImageBitmap(tradeInImageHandler.tradeInScreen.secondDefaultBitmap);
		// Only selection[0] is reset, and any further entries keep their values.
		tradeInImageHandler.tradeInScreen.selection[0] = 0; // Keine Auswahl
	}
}
