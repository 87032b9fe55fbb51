package com.obrenix;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog OK handler: stores the beacon setting as "1" before starting the monitoring service.
 */
class BeaconServiceStartListener implements DialogInterface.OnClickListener {
    final LoadingProgressTask task;

    BeaconServiceStartListener(LoadingProgressTask loadingprogresstask) {
        task = loadingprogresstask;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        task.parent.loadingActivity.globalData.setBeaconSetting("1");
        task.parent.loadingActivity.startService(new Intent(task.parent.loadingActivity.getApplicationContext(), BeaconsMonitoringService.class));
    }
}
