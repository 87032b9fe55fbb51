/*
 * Forwards each click to Inzahlungnahme.selectOption with the fixed option number 12, reaching the
 * activity through its handler holder.
 */
package com.obrenix.verkauf;

import android.view.View;

class TradeInOption12ClickListener implements View.OnClickListener {
    final Inzahlungnahme.InzahlungnahmeHandlers menu;

    TradeInOption12ClickListener(Inzahlungnahme.InzahlungnahmeHandlers inzahlungnahmeHandlers) {
        this.menu = inzahlungnahmeHandlers;
    }

    @Override
    public void onClick(View v) {
        this.menu.inzahlungnahme.selectOption(12);
    }
}
