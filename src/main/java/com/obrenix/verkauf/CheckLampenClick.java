/*
 * On each click, asks the owning Checkliste to show its popup with the key "Lampen" and nothing
 * else.
 */
package com.obrenix.verkauf;

import android.view.View;

class CheckLampenClick implements View.OnClickListener
{
    final Checkliste checkliste;

    CheckLampenClick(Checkliste arg_checkliste)
    {
        checkliste = arg_checkliste;
    }

    public void onClick(View v)
    {
        checkliste.showPopup("Lampen");
    }
}
