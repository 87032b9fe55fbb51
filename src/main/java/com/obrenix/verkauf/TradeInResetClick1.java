/*
 * Chooses 0 for trade-in option 1, undoing TradeInSetClick1: option1Image2 is checked,
 * option1Image1 unchecked, and index 1 of getTradeInOptions() becomes 0.
 */
package com.obrenix.verkauf;

import android.view.View;

class TradeInResetClick1 implements View.OnClickListener
{
    final Inzahlungnahme.InzahlungnahmeHandlers owner;

    TradeInResetClick1(Inzahlungnahme.InzahlungnahmeHandlers arg_owner)
    {
        owner = arg_owner;
    }

    public void onClick(View v)
    {
        owner.outer.option1Image1.setImageBitmap(owner.outer.uncheckedBitmap);
        owner.outer.option1Image2.setImageBitmap(owner.outer.checkedBitmap);
        owner.outer.appData.getTradeInOptions()[1] = 0;
    }
}
