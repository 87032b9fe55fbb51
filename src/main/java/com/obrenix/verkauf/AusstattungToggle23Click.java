/*
 * Each click flips equipment flag 23 in checkedFlagsAusstattung of the owning screen and swaps
 * taxCheckbox to the checked bitmap for true or the unchecked bitmap for false, so image and flag
 * always agree.
 */
package com.obrenix.verkauf;

import android.view.View;

class AusstattungToggle23Click implements View.OnClickListener
{
    final Ausstattung_und_Fahrzeugart owner;

    AusstattungToggle23Click(Ausstattung_und_Fahrzeugart arg_owner)
    {
        owner = arg_owner;
    }

    public void onClick(View v)
    {
        if (owner.checkedFlagsAusstattung[23])
        {
            owner.taxCheckbox.setImageBitmap(owner.uncheckedBitmap);
            owner.checkedFlagsAusstattung[23] = false;
        }
        else if (!owner.checkedFlagsAusstattung[23])
        {
            owner.taxCheckbox.setImageBitmap(owner.checkedBitmap);
            owner.checkedFlagsAusstattung[23] = true;
        }
    }
}
