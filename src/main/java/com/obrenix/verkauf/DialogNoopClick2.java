/*
 * Second do-nothing dialog button listener for CompareButtonClickListener: onClick reads neither
 * argument and leaves all state untouched.
 */
package com.obrenix.verkauf;

import android.content.DialogInterface;

class DialogNoopClick2 implements DialogInterface.OnClickListener
{
    final CompareButtonClickListener owner;

    DialogNoopClick2(CompareButtonClickListener arg_owner)
    {
        owner = arg_owner;
    }

    public void onClick(DialogInterface dialog, int id) {}
}
