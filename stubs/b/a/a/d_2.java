// Stand-in for the beacon SDK (b.a.a, Estimote): the beacon manager. There is no Bluetooth
// scanner here; each scan cycle looks at the beacons a run has put in range
// (setBeaconsInRange), reports entering and leaving a monitored region and the beacons of each
// ranged region to the listeners.
package b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class d_2 {

	public interface MonitoringListener {
		/** Left the region. */
		void a(Region region);

		/** Entered the region, with the beacons seen in it. */
		void a(Region region, List<b_2> beacons);
	}

	public interface RangingListener {
		/** The beacons of the ranged region seen in the last scan. */
		void a(Region region, List<b_2> beacons);
	}

	public interface ServiceReadyCallback {
		void a();
	}

	private static final List<b_2> beaconsInRange = new ArrayList<b_2>();

	/** Test/run hook: the beacons that the next scans see (none to clear). */
	public static synchronized void setBeaconsInRange(b_2... beacons) {
		beaconsInRange.clear();
		beaconsInRange.addAll(Arrays.asList(beacons));
	}

	private static synchronized List<b_2> beaconsIn(Region region) {
		List<b_2> found = new ArrayList<b_2>();
		for (b_2 beacon : beaconsInRange) {
			if (region.contains(beacon)) {
				found.add(beacon);
			}
		}
		return found;
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Map<Region, Boolean> monitored = new LinkedHashMap<Region, Boolean>();
	private final List<Region> ranged = new ArrayList<Region>();
	private MonitoringListener monitoringListener;
	private RangingListener rangingListener;
	private long scanPeriod = 1000;
	private long waitTime = 0;
	private boolean scanning;

	private final Runnable scan = new Runnable() {
		@Override
		public void run() {
			for (Map.Entry<Region, Boolean> entry : new ArrayList<Map.Entry<Region, Boolean>>(monitored.entrySet())) {
				List<b_2> found = beaconsIn(entry.getKey());
				boolean inside = !found.isEmpty();
				if (inside != entry.getValue()) {
					entry.setValue(inside);
					if (monitoringListener != null) {
						if (inside) {
							monitoringListener.a(entry.getKey(), found);
						} else {
							monitoringListener.a(entry.getKey());
						}
					}
				}
			}
			for (Region region : new ArrayList<Region>(ranged)) {
				if (rangingListener != null) {
					rangingListener.a(region, beaconsIn(region));
				}
			}
			handler.postDelayed(this, scanPeriod + waitTime);
		}
	};

	/**
	 * The context is ignored here, while the Estimote SDK's manager uses it to bind its beacon
	 * service.
	 */
	public d_2(Context context) {
	}

	/**
	 * This only posts the callback to the main thread, while the SDK first binds its scanning
	 * service and answers once that is connected.
	 */
	public void connect(final ServiceReadyCallback callback) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				callback.a();
			}
		});
	}

	public void setMonitoringListener(MonitoringListener listener) {
		monitoringListener = listener;
	}

	public void setRangingListener(RangingListener listener) {
		rangingListener = listener;
	}

	public void setForegroundScanPeriod(long scanPeriodMillis, long waitTimeMillis) {
		scanPeriod = scanPeriodMillis;
		waitTime = waitTimeMillis;
	}

	/**
	 * This never throws here, unlike the SDK, where a failing call to its service throws
	 * RemoteException.
	 */
	public void startMonitoring(Region region) throws RemoteException {
		monitored.put(region, false);
		startScanning();
	}

	public void startRanging(Region region) throws RemoteException {
		if (!ranged.contains(region)) {
			ranged.add(region);
		}
		startScanning();
	}

	public void stopRanging(Region region) throws RemoteException {
		ranged.remove(region);
	}

	public void disconnect() {
		handler.removeCallbacks(scan);
		scanning = false;
		monitored.clear();
		ranged.clear();
	}

	private void startScanning() {
		if (!scanning) {
			scanning = true;
			handler.postDelayed(scan, scanPeriod);
		}
	}
}
