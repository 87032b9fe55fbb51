/*
 * Button handler for a dialog shown by a DetailTeleDialogClick owner; pressing any button runs no
 * code here.
 */
package com.obrenix.verkauf;

import android.content.DialogInterface;

class LbDialogClickListener implements DialogInterface.OnClickListener {
  private final DetailTeleDialogClick owner;
  LbDialogClickListener(DetailTeleDialogClick owner) { this.owner = owner; }

  @Override
  public void onClick(DialogInterface dialog,int which) {}
}
