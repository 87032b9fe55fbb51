/*
 * Chooses 1 for trade-in option 1, the reverse of TradeInResetClick1: option1Image1 is checked,
 * option1Image2 unchecked, and index 1 of getTradeInOptions() becomes 1.
 */
package com.obrenix.verkauf;

import android.view.View;

class TradeInSetClick1 implements View.OnClickListener
{
    final Inzahlungnahme.InzahlungnahmeHandlers owner;

    TradeInSetClick1(Inzahlungnahme.InzahlungnahmeHandlers arg_owner)
    {
        owner = arg_owner;
    }

    public void onClick(View v)
    {
        owner.outer.option1Image1.setImageBitmap(owner.outer.checkedBitmap);
        owner.outer.option1Image2.setImageBitmap(owner.outer.uncheckedBitmap);
        owner.outer.appData.getTradeInOptions()[1] = 1;
    }
}
