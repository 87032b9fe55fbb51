/*
 * Chooses 1 for trade-in option 2 by checking option2Image1, unchecking option2Image2 and writing
 * 1 at index 2 of the array from getTradeInOptions().
 */
package com.obrenix.verkauf;

import android.view.View;

class TradeInSetClick2 implements View.OnClickListener
{
    final Inzahlungnahme.InzahlungnahmeHandlers owner;

    TradeInSetClick2(Inzahlungnahme.InzahlungnahmeHandlers arg_owner)
    {
        owner = arg_owner;
    }

    public void onClick(View v)
    {
        owner.outer.option2Image1.setImageBitmap(owner.outer.checkedBitmap);
        owner.outer.option2Image2.setImageBitmap(owner.outer.uncheckedBitmap);
        owner.outer.appData.getTradeInOptions()[2] = 1;

    }
}
