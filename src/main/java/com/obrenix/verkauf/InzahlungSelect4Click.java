/*
 * Click handler that forwards to selectOption(4) on the trade-in screen, reached through the
 * holder's outer field.
 */
package com.obrenix.verkauf;

import android.view.View;

class InzahlungSelect4Click implements View.OnClickListener {
    final Inzahlungnahme.InzahlungnahmeHandlers holder;
    InzahlungSelect4Click(Inzahlungnahme.InzahlungnahmeHandlers holder) { this.holder = holder; }

    public void onClick(View v) { holder.outer.selectOption(4); }
}
