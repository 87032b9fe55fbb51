/*
 * Closes the dialog whose button was pressed by cancelling it, whatever button index arrives in
 * which.
 */
package com.obrenix.verkauf;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
  private final Detail screen;
  CancelDialogClickListener(Detail screen) {
    this.screen = screen;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
