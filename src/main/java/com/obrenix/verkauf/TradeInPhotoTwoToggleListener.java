/*
 * Flips toggleStates[2] between 0 and 1 on each click and shows the matching checked or unchecked
 * bitmap in photoTwoImage of the outer trade-in screen.
 */
package com.obrenix.verkauf;

import android.view.View;

/**
 * Click listener toggling the second photo check image.
 */
class TradeInPhotoTwoToggleListener implements View.OnClickListener {

    final Inzahlungnahme.InzahlungnahmeHandlers tradeInHolder;

    TradeInPhotoTwoToggleListener(Inzahlungnahme.InzahlungnahmeHandlers tradeInHolder) {
        super();
        this.tradeInHolder = tradeInHolder;
    }

    @Override
    public void onClick(View v) {

        //image change of pressed toggle
        if (tradeInHolder.outer.toggleStates[2] == 0) {
            tradeInHolder.outer.photoTwoImage.setImageBitmap(tradeInHolder.outer.checkedBitmap);
            tradeInHolder.outer.toggleStates[2] = 1;
        } else {
            tradeInHolder.outer.photoTwoImage.setImageBitmap(tradeInHolder.outer.uncheckedBitmap);
            tradeInHolder.outer.toggleStates[2] = 0;
        }
    }
}
