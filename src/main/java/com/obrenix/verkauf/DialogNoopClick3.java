/*
 * Dialog button listener for ParkplatzlisteCompareClickListener whose onClick uses neither the
 * dialog nor the button id and changes no state.
 */
package com.obrenix.verkauf;

import android.content.DialogInterface;

class DialogNoopClick3 implements DialogInterface.OnClickListener
{
    final ParkplatzlisteCompareClickListener owner;

    DialogNoopClick3(ParkplatzlisteCompareClickListener arg_owner)
    {
        owner = arg_owner;
    }

    public void onClick(DialogInterface dialog, int id) {}
}
