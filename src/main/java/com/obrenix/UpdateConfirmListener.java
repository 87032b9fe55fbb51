/*
 * Ja handler of the update dialog: it sets lastIndex to 0 and starts an UpdateProgressTask with
 * the task's activity and the host's appData.
 */
package com.obrenix;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final UpdateCheckTask updateTask;

    UpdateConfirmListener(UpdateCheckTask updateCheckTask) {
        this.updateTask = updateCheckTask;
    }

    public void onClick(DialogInterface dialog, int id) {
        NavigationActivity.lastIndex = 0;
        new UpdateProgressTask(this, this.updateTask.activity, this.updateTask.hostActivity.appData).execute(new Void[0]);
    }
}
