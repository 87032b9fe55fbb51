/*
 * Dialog button handler that stores "1" as the beacon setting in the loading screen's global data,
 * then starts BeaconsMonitoringService from the application context.
 */
package com.obrenix;

import android.content.DialogInterface;
import android.content.Intent;

class BeaconServiceStartListener implements DialogInterface.OnClickListener {
    final LoadingProgressTask task;

    BeaconServiceStartListener(LoadingProgressTask loadingprogresstask) {
        task = loadingprogresstask;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        task.owner.loading.globalData.setBeaconSetting("1");
        task.owner.loading.startService(new Intent(task.owner.loading.getApplicationContext(), BeaconsMonitoringService.class));
    }
}
