/*
 * On each click, asks the owning Checkliste to show its popup with the key "Gurte" and nothing
 * else.
 */
package com.obrenix.verkauf;

import android.view.View;

class CheckGurteClick implements View.OnClickListener
{
    final Checkliste checkliste;

    CheckGurteClick(Checkliste arg_checkliste)
    {
        checkliste = arg_checkliste;
    }

    public void onClick(View v)
    {
        checkliste.showPopup("Gurte");
    }
}
