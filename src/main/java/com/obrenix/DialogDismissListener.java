/*
 * Dialog button handler that resets the shared NavigationActivity.lastIndex to 0 on any click,
 * whichever button was pressed.
 */
package com.obrenix;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
  DialogDismissListener(UpdateCheckTask task) {
    this.dialog = task;
  }

  public void onClick(DialogInterface dialogInterface, int which) {
    NavigationActivity.lastIndex = 0;
  }

  final UpdateCheckTask dialog;
}
