/*
 * Marks option 13 as chosen: option13Image1 shows the checked bitmap, option13Image2 the unchecked
 * one, and optionStates[13] becomes 1.
 */
package com.obrenix.verkauf;

import android.view.View;

class InzahlungnahmeOption13OnClickListener implements View.OnClickListener {

    final Inzahlungnahme.InzahlungnahmeHandlers inzahlungnahmeHolder;

    InzahlungnahmeOption13OnClickListener(Inzahlungnahme.InzahlungnahmeHandlers holder) {
        inzahlungnahmeHolder = holder;
    }

    @Override
    public void onClick(View v) {
        inzahlungnahmeHolder.inzahlungnahme.option13Image1.setImageBitmap(inzahlungnahmeHolder.inzahlungnahme.checkedBitmap);
        inzahlungnahmeHolder.inzahlungnahme.option13Image2.setImageBitmap(inzahlungnahmeHolder.inzahlungnahme.uncheckedBitmap);
        // The old value is not read, so repeated clicks leave the state at 1.
        inzahlungnahmeHolder.inzahlungnahme.optionStates[13]=1;
    }
}
