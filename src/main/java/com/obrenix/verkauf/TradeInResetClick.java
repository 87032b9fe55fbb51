/*
 * Chooses 0 for trade-in option 0: shows option0Image2 checked and option0Image1 unchecked, and
 * writes 0 at index 0 of the array from appData.getTradeInOptions().
 */
package com.obrenix.verkauf;

import android.view.View;

class TradeInResetClick implements View.OnClickListener
{
    final Inzahlungnahme.InzahlungnahmeHandlers owner;

    TradeInResetClick(Inzahlungnahme.InzahlungnahmeHandlers arg_owner)
    {
        owner = arg_owner;
    }

    public void onClick(View v)
    {
        owner.outer.option0Image1.setImageBitmap(owner.outer.uncheckedBitmap);
        owner.outer.option0Image2.setImageBitmap(owner.outer.checkedBitmap);
        owner.outer.appData.getTradeInOptions()[0] = 0;
    }
}
