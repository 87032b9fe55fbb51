/*
 * No button of the beacon prompt built in LoadingProgressTask: it stores beacon state "0", which a
 * later completion of that task reads as stopping the service.
 */
package com.obrenix;

import android.content.DialogInterface;

class IbeaconAlertNegativeListener implements android.content.DialogInterface.OnClickListener {

  final LoadingProgressTask loadingTask;

  IbeaconAlertNegativeListener(LoadingProgressTask paramLoadingProgressTask) {
    this.loadingTask = paramLoadingProgressTask;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    this.loadingTask.owner.loading.globalData.setIbeaconState("0");
  }
}
