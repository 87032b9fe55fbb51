/*
 * Flips flags[7] of the outer Inzahlungnahme on each click: 0 becomes 1 with flag7Image checked,
 * and any other value, e.g. 1 or 2, becomes 0 with it unchecked.
 */
package com.obrenix.verkauf;

import android.view.View;

class TradeInFlagToggleClick implements View.OnClickListener
{
    final Inzahlungnahme.InzahlungnahmeHandlers owner;

    TradeInFlagToggleClick(Inzahlungnahme.InzahlungnahmeHandlers arg_owner)
    {
        owner = arg_owner;
    }

    public void onClick(View v)
    {
        if (owner.outer.flags[7] == 0)
        {
            owner.outer.flag7Image.setImageBitmap(owner.outer.checkedBitmap);
            owner.outer.flags[7] = 1;
        }
        else
        {
            owner.outer.flag7Image.setImageBitmap(owner.outer.uncheckedBitmap);
            owner.outer.flags[7] = 0;
        }
    }
}
