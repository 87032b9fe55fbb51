/*
 * Ja handler of the update dialog: clears NavigationActivity.lastIndex and starts a DataUpdateTask
 * for the stored update activity, using the base screen's global data.
 */
package com.obrenix;

import android.content.DialogInterface;

class UpdateConfirmListener2 implements DialogInterface.OnClickListener
{
    final UpdateCheckTask2 host;

    UpdateConfirmListener2(UpdateCheckTask2 parent)
    {
        host = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        NavigationActivity.lastIndex = 0;

        DataUpdateTask db;
        db = new DataUpdateTask(this,host.startActivity, host.host.globalData);
        db.execute();
    }
}
