/*
 * Each click flips equipment flag 22 in the owner's checkedFlagsAusstattung and puts the matching
 * bitmap on standheizungCheckbox, checked when the flag becomes true and unchecked when it becomes
 * false, keeping both in step.
 */
package com.obrenix.verkauf;

import android.view.View;

class AusstattungToggle22Click implements View.OnClickListener
{
    final Ausstattung_und_Fahrzeugart owner;

    AusstattungToggle22Click(Ausstattung_und_Fahrzeugart arg_owner)
    {
        owner = arg_owner;
    }

    public void onClick(View v)
    {
        if (owner.checkedFlagsAusstattung[22])
        {
            owner.standheizungCheckbox.setImageBitmap(owner.uncheckedBitmap);
            owner.checkedFlagsAusstattung[22] = false;
        }
        else if (!owner.checkedFlagsAusstattung[22])
        {
            owner.standheizungCheckbox.setImageBitmap(owner.checkedBitmap);
            owner.checkedFlagsAusstattung[22] = true;
        }
    }
}
