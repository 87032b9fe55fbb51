/*
 * Bridges beacon callbacks to the owning service's beaconManager: the callback taking a region and
 * a list starts ranging that region, and the region-only callback stops ranging it.
 */
package com.obrenix;

import java.util.List;

class BeaconRangingCallback implements b.a.a.d_2.MonitoringListener {
    final BeaconsMonitoringService service;

    BeaconRangingCallback(BeaconsMonitoringService beaconsMonitoringService) {
        this.service = beaconsMonitoringService;
    }

    @Override
    public void a(b.a.a.Region region) {
        try {
            // Any exception is only printed, so a failed stop or start leaves ranging as it was
            // with no other signal.
            this.service.beaconManager.stopRanging(region);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(b.a.a.Region region, List<b.a.a.b_2> list) {
        try {
            // Ranging is requested again on every call that delivers a list.
            this.service.beaconManager.startRanging(region);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
