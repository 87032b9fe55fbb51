/*
 * Marks option 14 as on: option14Image2 shows the checked bitmap, option14Image1 the unchecked
 * one, and optionStates[14] becomes 1.
 */
package com.obrenix.verkauf;

import android.view.View;

class InzahlungnahmeOption14OnClickListener implements View.OnClickListener {

    final Inzahlungnahme.InzahlungnahmeHandlers inzahlungnahmeHolder;

    InzahlungnahmeOption14OnClickListener(Inzahlungnahme.InzahlungnahmeHandlers holder) {
        inzahlungnahmeHolder = holder;
    }

    @Override
    public void onClick(View v) {
        inzahlungnahmeHolder.inzahlungnahme.option14Image2.setImageBitmap(inzahlungnahmeHolder.inzahlungnahme.checkedBitmap);
        inzahlungnahmeHolder.inzahlungnahme.option14Image1.setImageBitmap(inzahlungnahmeHolder.inzahlungnahme.uncheckedBitmap);
        // InzahlungnahmeOption14OffClickListener writes 0 to the same slot, so the last of the two
        // clicked decides the value.
        inzahlungnahmeHolder.inzahlungnahme.optionStates[14]=1;
    }
}
