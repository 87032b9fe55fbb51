/*
 * Dialog button listener whose onClick ignores both the dialog and the button id and changes
 * nothing; it only holds its CompareButtonClickListener.
 */
package com.obrenix.verkauf;

import android.content.DialogInterface;

class DialogNoopClick implements DialogInterface.OnClickListener
{
    final CompareButtonClickListener owner;

    DialogNoopClick(CompareButtonClickListener arg_owner)
    {
        owner = arg_owner;
    }

    public void onClick(DialogInterface dialog, int id) {}
}
