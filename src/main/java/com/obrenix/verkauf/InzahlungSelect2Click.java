/*
 * Click handler that forwards to selectOption(2) on the trade-in screen, reached through the
 * holder's outer field.
 */
package com.obrenix.verkauf;

import android.view.View;

class InzahlungSelect2Click implements View.OnClickListener {
    final Inzahlungnahme.InzahlungnahmeHandlers holder;
    InzahlungSelect2Click(Inzahlungnahme.InzahlungnahmeHandlers holder) { this.holder = holder; }

    public void onClick(View v) { holder.outer.selectOption(2); }
}
