/*
 * On each click, asks the owning Checkliste to show its popup with the key "Bordelektronik" and
 * does nothing else.
 */
package com.obrenix.verkauf;

import android.view.View;

class CheckBordelektronikClick implements View.OnClickListener
{
    final Checkliste checkliste;

    CheckBordelektronikClick(Checkliste arg_checkliste)
    {
        checkliste = arg_checkliste;
    }

    public void onClick(View v)
    {
        checkliste.showPopup("Bordelektronik");
    }
}
