/*
 * Click handler that forwards to selectOption(3) on the trade-in screen, reached through the
 * holder's outer field.
 */
package com.obrenix.verkauf;

import android.view.View;

class InzahlungSelect3Click implements View.OnClickListener {
    final Inzahlungnahme.InzahlungnahmeHandlers holder;
    InzahlungSelect3Click(Inzahlungnahme.InzahlungnahmeHandlers holder) { this.holder = holder; }

    public void onClick(View v) { holder.outer.selectOption(3); }
}
