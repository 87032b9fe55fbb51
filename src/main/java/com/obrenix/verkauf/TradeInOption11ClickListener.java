/*
 * Forwards each click to Inzahlungnahme.selectOption with the fixed option number 11, reaching the
 * activity through its handler holder.
 */
package com.obrenix.verkauf;

import android.view.View;

class TradeInOption11ClickListener implements View.OnClickListener {
    final Inzahlungnahme.InzahlungnahmeHandlers menu;

    TradeInOption11ClickListener(Inzahlungnahme.InzahlungnahmeHandlers inzahlungnahmeHandlers) {
        this.menu = inzahlungnahmeHandlers;
    }

    @Override
    public void onClick(View v) {
        this.menu.inzahlungnahme.selectOption(11);
    }
}
