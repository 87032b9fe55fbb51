/*
 * Resets the six trade-in option toggles to their default: the first option shows selectedBitmap
 * and the other five show unselectedBitmap.
 */
package com.obrenix.verkauf;

import android.view.View;

class TradeInResetImagesClickListener implements View.OnClickListener {
    final Inzahlungnahme.InzahlungnahmeHandlers menu;

    TradeInResetImagesClickListener(Inzahlungnahme.InzahlungnahmeHandlers inzahlungnahmeHandlers) {
        this.menu = inzahlungnahmeHandlers;
    }

    @Override
    public void onClick(View v) {
        this.menu.inzahlungnahme.optionImage1.setImageBitmap(this.menu.inzahlungnahme.selectedBitmap);
        this.menu.inzahlungnahme.optionImage2.setImageBitmap(this.menu.inzahlungnahme.unselectedBitmap);
        this.menu.inzahlungnahme.optionImage3.setImageBitmap(this.menu.inzahlungnahme.unselectedBitmap);
        this.menu.inzahlungnahme.optionImage4.setImageBitmap(this.menu.inzahlungnahme.unselectedBitmap);
        this.menu.inzahlungnahme.optionImage5.setImageBitmap(this.menu.inzahlungnahme.unselectedBitmap);
        this.menu.inzahlungnahme.optionImage6.setImageBitmap(this.menu.inzahlungnahme.unselectedBitmap);
        // optionStates mirrors the images, with 1 for the selected option and 0 for the rest, and
        // index 0 matches optionImage1. Both must be changed together, or the stored state and the
        // visible check marks disagree.
        this.menu.inzahlungnahme.optionStates[0] = 1;
        this.menu.inzahlungnahme.optionStates[1] = 0;
        this.menu.inzahlungnahme.optionStates[2] = 0;
        this.menu.inzahlungnahme.optionStates[3] = 0;
        this.menu.inzahlungnahme.optionStates[4] = 0;
        this.menu.inzahlungnahme.optionStates[5] = 0;
    }
}
