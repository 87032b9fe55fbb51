/*
 * Sets flags[8] to 0, the reverse of TradeInSetClick8, showing flag8Image1 checked and flag8Image2
 * unchecked; here the first image marks 0.
 */
package com.obrenix.verkauf;

import android.view.View;

class TradeInResetClick8 implements View.OnClickListener
{
    final Inzahlungnahme.InzahlungnahmeHandlers owner;

    TradeInResetClick8(Inzahlungnahme.InzahlungnahmeHandlers arg_owner)
    {
        owner = arg_owner;
    }

    public void onClick(View v)
    {
        owner.outer.flag8Image1.setImageBitmap(owner.outer.checkedBitmap);
        owner.outer.flag8Image2.setImageBitmap(owner.outer.uncheckedBitmap);
        owner.outer.flags[8] = 0;
    }
}
