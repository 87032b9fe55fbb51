/*
 * Marks option 1 as off: option1Image1 shows the checked bitmap, option1Image2 the unchecked one,
 * and optionStates[1] becomes 0.
 */
package com.obrenix.verkauf;

import android.view.View;

class InzahlungnahmeOption1OffClickListener implements View.OnClickListener {

    final Inzahlungnahme.InzahlungnahmeHandlers inzahlungnahmeHolder;

    InzahlungnahmeOption1OffClickListener(Inzahlungnahme.InzahlungnahmeHandlers holder) {
        inzahlungnahmeHolder = holder;
    }

    @Override
    public void onClick(View v) {
        inzahlungnahmeHolder.inzahlungnahme.option1Image1.setImageBitmap(inzahlungnahmeHolder.inzahlungnahme.checkedBitmap);
        inzahlungnahmeHolder.inzahlungnahme.option1Image2.setImageBitmap(inzahlungnahmeHolder.inzahlungnahme.uncheckedBitmap);
        // The value is set outright, so clicking again keeps it at 0.
        inzahlungnahmeHolder.inzahlungnahme.optionStates[1]=0;
    }
}
