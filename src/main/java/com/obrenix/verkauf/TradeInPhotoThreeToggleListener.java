/*
 * Flips toggleStates[3] between 0 and 1 on each click and shows the matching checked or unchecked
 * bitmap in photoThreeImage of the outer trade-in screen.
 */
package com.obrenix.verkauf;

import android.view.View;

/**
 * Click listener toggling the third photo check image.
 */
class TradeInPhotoThreeToggleListener implements View.OnClickListener {

    final Inzahlungnahme.InzahlungnahmeHandlers tradeInHolder;

    TradeInPhotoThreeToggleListener(Inzahlungnahme.InzahlungnahmeHandlers tradeInHolder) {
        super();
        this.tradeInHolder = tradeInHolder;
    }

    @Override
    public void onClick(View v) {
        //image change of pressed toggle
        if (tradeInHolder.outer.toggleStates[3] == 0) {
            tradeInHolder.outer.photoThreeImage.setImageBitmap(tradeInHolder.outer.checkedBitmap);
            tradeInHolder.outer.toggleStates[3] = 1;
        } else {
            tradeInHolder.outer.photoThreeImage.setImageBitmap(tradeInHolder.outer.uncheckedBitmap);
            tradeInHolder.outer.toggleStates[3] = 0;
        }
    }
}
