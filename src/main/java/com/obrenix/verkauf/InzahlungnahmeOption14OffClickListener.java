/*
 * Marks option 14 as off: option14Image1 shows the checked bitmap, option14Image2 the unchecked
 * one, and optionStates[14] becomes 0.
 */
package com.obrenix.verkauf;

import android.view.View;

class InzahlungnahmeOption14OffClickListener implements View.OnClickListener {

    final Inzahlungnahme.InzahlungnahmeHandlers inzahlungnahmeHolder;

    InzahlungnahmeOption14OffClickListener(Inzahlungnahme.InzahlungnahmeHandlers holder) {
        inzahlungnahmeHolder = holder;
    }

    @Override
    public void onClick(View v) {
        inzahlungnahmeHolder.inzahlungnahme.option14Image1.setImageBitmap(inzahlungnahmeHolder.inzahlungnahme.checkedBitmap);
        inzahlungnahmeHolder.inzahlungnahme.option14Image2.setImageBitmap(inzahlungnahmeHolder.inzahlungnahme.uncheckedBitmap);
        // InzahlungnahmeOption14OnClickListener writes 1 to the same slot, so the last of the two
        // clicked decides the value.
        inzahlungnahmeHolder.inzahlungnahme.optionStates[14]=0;
    }
}
