/*
 * Each click flips equipment flag 21 in the owner's checkedFlagsAusstattung and shows the matching
 * bitmap on sitzheizungCheckbox, checked for true and unchecked for false, so the image and the
 * stored flag always change together.
 */
package com.obrenix.verkauf;

import android.view.View;

class AusstattungToggle21Click implements View.OnClickListener
{
    final Ausstattung_und_Fahrzeugart owner;

    AusstattungToggle21Click(Ausstattung_und_Fahrzeugart arg_owner)
    {
        owner = arg_owner;
    }

    public void onClick(View v)
    {
        if (owner.checkedFlagsAusstattung[21])
        {
            owner.sitzheizungCheckbox.setImageBitmap(owner.uncheckedBitmap);
            owner.checkedFlagsAusstattung[21] = false;
        }
        else if (!owner.checkedFlagsAusstattung[21])
        {
            owner.sitzheizungCheckbox.setImageBitmap(owner.checkedBitmap);
            owner.checkedFlagsAusstattung[21] = true;
        }
    }
}
