/*
 * On each click, asks the owning Checkliste to show its popup with the key "Kontroll" and nothing
 * else.
 */
package com.obrenix.verkauf;

import android.view.View;

class CheckKontrollClick implements View.OnClickListener
{
    final Checkliste checkliste;

    CheckKontrollClick(Checkliste arg_checkliste)
    {
        checkliste = arg_checkliste;
    }

    public void onClick(View v)
    {
        checkliste.showPopup("Kontroll");
    }
}
