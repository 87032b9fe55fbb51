package com.obrenix;

import static start.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import com.kbm.R;
import com.obrenix.verkauf.Detail;

import datenbank.GlobaleDaten;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import start.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class BeaconTest {

	/**
	 * On a device with BLE the start asks for beacons; "Ja" starts the monitoring service. A beacon of a vehicle comes
	 * in range: the server names its vehicle, PushAlert asks about it, and "Ja" opens that vehicle's detail.
	 */
	@Test
	public void beaconImBereichFuehrtZumFahrzeug() throws Exception {
		GlobaleDaten app = (GlobaleDaten) RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.bluetooth_le", true);
		AppDriver driver = new AppDriver();
		AlertDialog pushFrage = AppStart.bisZumErstenDialog(driver);
		// the push question lies on top of the beacon question; the user declines push first
		tap(pushFrage.getButton(AlertDialog.BUTTON_NEGATIVE));
		AlertDialog beaconFrage = null;
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing()) beaconFrage = (AlertDialog) d;
		}
		assertEquals(app.getString(R.string.einstellung_ibeacon_alert), shadowOf(beaconFrage).getMessage().toString());
		tap(beaconFrage.getButton(AlertDialog.BUTTON_POSITIVE));
		driver.step(100);
		Intent dienst = shadowOf(app).getNextStartedService();
		assertEquals(BeaconsMonitoringService.class.getName(), dienst.getComponent().getClassName());

		b.a.a.d_2.setBeaconsInRange(new b.a.a.b_2(app.getString(R.string.beacon_uuid), 1, 101));
		Robolectric.buildService(BeaconsMonitoringService.class, dienst).create().startCommand(0, 1);
		driver.runUntil("PushAlert", 60_000);
		AlertDialog frage = AppStart.offenerDialog();
		assertEquals("Möchten Sie mehr über den Volkswagen Golf 1.5 TSI Comfortline erfahren?", shadowOf(frage).getMessage().toString());

		tap(frage.getButton(AlertDialog.BUTTON_POSITIVE));
		Detail detail = (Detail) driver.runUntil("Detail", 30_000);
		assertEquals("200417", detail.getIntent().getStringExtra("bild_id"));
		assertEquals("200417", app.getVehicleData()[0]);
	}

	/** The customer walks from one vehicle's beacon to another's and back: each time he is asked about the vehicle he is at. */
	@Test
	public void zurueckgekehrterBeaconFragtErneut() throws Exception {
		GlobaleDaten app = (GlobaleDaten) RuntimeEnvironment.getApplication();
		AppDriver driver = new AppDriver();
		AppStart.bisZumErstenDialog(driver);
		Robolectric.buildService(BeaconsMonitoringService.class).create();
		for (int minor : new int[] { 101, 102, 101 }) {
			b.a.a.d_2.setBeaconsInRange(new b.a.a.b_2(app.getString(R.string.beacon_uuid), 1, minor));
			driver.runUntil("PushAlert", 60_000);
			assertEquals(minor == 101, shadowOf(AppStart.offenerDialog()).getMessage().toString().contains("Golf"));
			tap(AppStart.offenerDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
			driver.step(100);
		}
	}
}
