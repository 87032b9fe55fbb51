/*
 * Once the beacon manager is ready, builds a region from the beacon_uuid string resource, sets
 * 5000 ms foreground scan timings and starts monitoring that region.
 */
package com.obrenix;

import android.os.RemoteException;

import com.kbm.R;

class BeaconRegionStarter implements b.a.a.d_2.ServiceReadyCallback {
    final BeaconsMonitoringService service;

    BeaconRegionStarter(BeaconsMonitoringService beaconsMonitoringService) {
        this.service = beaconsMonitoringService;
    }

    @Override
    public void a() {
        try {
            b.a.a.Region region = new b.a.a.Region("regionId", this.service.getString(R.string.beacon_uuid), null, null);
            // A RemoteException from any step is swallowed without a log, so monitoring may
            // silently not begin.
            this.service.beaconManager.setForegroundScanPeriod(5000L, 5000L);
            this.service.beaconManager.startMonitoring(region);
        } catch (RemoteException e) {
        }
    }
}
