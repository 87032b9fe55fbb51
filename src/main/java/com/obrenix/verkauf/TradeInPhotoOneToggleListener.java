/*
 * Flips toggleStates[1] between 0 and 1 on each click and shows the matching checked or unchecked
 * bitmap in photoOneImage of the outer trade-in screen.
 */
package com.obrenix.verkauf;

import android.view.View;

/**
 * Click listener toggling the first photo check image.
 */
class TradeInPhotoOneToggleListener implements View.OnClickListener {

    final Inzahlungnahme.InzahlungnahmeHandlers tradeInHolder;

    TradeInPhotoOneToggleListener(Inzahlungnahme.InzahlungnahmeHandlers tradeInHolder) {
        super();
        this.tradeInHolder = tradeInHolder;
    }

    @Override
    public void onClick(View v) {

        //image change of pressed toggle
        if (tradeInHolder.outer.toggleStates[1] == 0) {
            tradeInHolder.outer.photoOneImage.setImageBitmap(tradeInHolder.outer.checkedBitmap);
            tradeInHolder.outer.toggleStates[1] = 1;
        } else {
            tradeInHolder.outer.photoOneImage.setImageBitmap(tradeInHolder.outer.uncheckedBitmap);
            tradeInHolder.outer.toggleStates[1] = 0;
        }
    }
}
