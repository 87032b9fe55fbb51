package com.obrenix;

import java.util.Iterator;
import java.util.List;

/**
 * Keeps service.beacons in step with the latest ranging result; an empty result clears the list.
 */
class BeaconRangeListener implements b.a.a.d_2.RangingListener
{
	final BeaconsMonitoringService service;

	BeaconRangeListener(BeaconsMonitoringService beaconsmonitoringservice)
	{
		service = beaconsmonitoringservice;
	}

	@Override
	public void a(b.a.a.Region region, List<b.a.a.b_2> beacons)
	{
		if(beacons.size() != 0)
		{
			for(Iterator<b.a.a.b_2> iterator = beacons.iterator(); iterator.hasNext();)
			{
				b.a.a.b_2 beacon = iterator.next();
				// Beacons not yet known are added and reported; afterwards entries missing from
				// the current result are removed.
				if(!service.beacons.contains(beacon))
				{
					service.beacons.add(beacon);
					service.updateBeacon(beacon);
				}
				//Rückwärts, damit beim Entfernen kein Eintrag übersprungen wird
				for(int i = service.beacons.size() - 1; i >= 0; i--)
					if(!beacons.contains(service.beacons.get(i)))
						service.beacons.remove(i);
			}

		} else
		{
			service.beacons.clear();
		}
	}
}
