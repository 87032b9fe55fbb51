/*
 * Click handler that leaves all saving to the outer trade-in screen's saveTradeIn; the clicked
 * view is not used.
 */
package com.obrenix.verkauf;

import android.view.View;

/**
 * Click listener that saves the trade-in.
 */
class TradeInSaveClickListener implements View.OnClickListener {

    final Inzahlungnahme.InzahlungnahmeHandlers tradeInHolder;

    TradeInSaveClickListener(Inzahlungnahme.InzahlungnahmeHandlers tradeInHolder) {
        super();
        this.tradeInHolder = tradeInHolder;
    }

    @Override
    public void onClick(View v) {

        tradeInHolder.outer.saveTradeIn();
    }



}
