/*
 * Sets flags[8] to 1, undoing TradeInResetClick8: flag8Image2 is checked and flag8Image1
 * unchecked, so the second image marks 1.
 */
package com.obrenix.verkauf;

import android.view.View;

class TradeInSetClick8 implements View.OnClickListener
{
    final Inzahlungnahme.InzahlungnahmeHandlers owner;

    TradeInSetClick8(Inzahlungnahme.InzahlungnahmeHandlers arg_owner)
    {
        owner = arg_owner;
    }

    public void onClick(View v)
    {
        owner.outer.flag8Image2.setImageBitmap(owner.outer.checkedBitmap);
        owner.outer.flag8Image1.setImageBitmap(owner.outer.uncheckedBitmap);
        owner.outer.flags[8] = 1;
    }
}
