/*
 * Each click flips equipment flag 24 in checkedFlagsAusstattung of the owning screen and swaps
 * temCheckbox to the checked bitmap for true or the unchecked bitmap for false, so image and flag
 * always agree.
 */
package com.obrenix.verkauf;

import android.view.View;

class AusstattungToggle24Click implements View.OnClickListener
{
    final Ausstattung_und_Fahrzeugart owner;

    AusstattungToggle24Click(Ausstattung_und_Fahrzeugart arg_owner)
    {
        owner = arg_owner;
    }

    public void onClick(View v)
    {
        if (owner.checkedFlagsAusstattung[24])
        {
            owner.temCheckbox.setImageBitmap(owner.uncheckedBitmap);
            owner.checkedFlagsAusstattung[24] = false;
        }
        else if (!owner.checkedFlagsAusstattung[24])
        {
            owner.temCheckbox.setImageBitmap(owner.checkedBitmap);
            owner.checkedFlagsAusstattung[24] = true;
        }
    }
}
