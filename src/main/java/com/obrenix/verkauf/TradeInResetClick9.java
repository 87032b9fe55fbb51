/*
 * Sets flags[9] on the outer Inzahlungnahme to 0 and marks that choice by checking flag9Image1 and
 * unchecking flag9Image2.
 */
package com.obrenix.verkauf;

import android.view.View;

class TradeInResetClick9 implements View.OnClickListener
{
    final Inzahlungnahme.InzahlungnahmeHandlers owner;

    TradeInResetClick9(Inzahlungnahme.InzahlungnahmeHandlers arg_owner)
    {
        owner = arg_owner;
    }

    public void onClick(View v)
    {
        owner.outer.flag9Image1.setImageBitmap(owner.outer.checkedBitmap);
        owner.outer.flag9Image2.setImageBitmap(owner.outer.uncheckedBitmap);
        owner.outer.flags[9] = 0;
    }
}
