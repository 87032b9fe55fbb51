/*
 * Handles the OK button of the no-brand alert built in ModelFilterClickListener; its body is
 * empty, so pressing it just lets the alert close.
 */
package com.obrenix.verkauf;

import android.content.DialogInterface;

class IcDialogClickListener implements DialogInterface.OnClickListener {
  private final ModelFilterClickListener owner;
  IcDialogClickListener(ModelFilterClickListener owner) { this.owner = owner; }

  @Override
  public void onClick(DialogInterface dialog,int which) {
  }
}
