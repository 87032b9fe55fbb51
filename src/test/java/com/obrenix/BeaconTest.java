package com.obrenix;

import static start.AppDriver.tap;
import static start.AppDriver.tapInSight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.kbm.R;
import com.obrenix.service.Ablauf;
import com.obrenix.verkauf.Detail;

import datenbank.GlobaleDaten;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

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

	/** Two vehicles' beacons come in range together: the question is about the first, whose vehicle is looked up. */
	@Test
	public void zweiBeaconsZugleichFragenNachDemErsten() throws Exception {
		GlobaleDaten app = (GlobaleDaten) RuntimeEnvironment.getApplication();
		AppDriver driver = new AppDriver();
		AppStart.bisZumErstenDialog(driver);
		Robolectric.buildService(BeaconsMonitoringService.class).create();
		String uuid = app.getString(R.string.beacon_uuid);
		// the lookup's worker starts after the ranging result is handed over, as on a busy device
		ShadowPausedAsyncTask.overrideExecutor(r -> new Handler(Looper.getMainLooper()).post(() -> new Thread(r).start()));
		b.a.a.d_2.setBeaconsInRange(new b.a.a.b_2(uuid, 1, 101), new b.a.a.b_2(uuid, 1, 102));
		driver.runUntil("PushAlert", 60_000);
		String frage = shadowOf(AppStart.offenerDialog()).getMessage().toString();
		assertTrue(frage, frage.contains("Golf"));
	}

	/** The user looked at the second vehicle of the list before a beacon comes in range: "Ja" opens the beacon's vehicle. */
	@Test
	public void beaconNachEinemFahrzeugDerListeFuehrtZuSeinemFahrzeug() throws Exception {
		GlobaleDaten app = (GlobaleDaten) RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.bluetooth_le", true);
		AppDriver driver = new AppDriver();
		tap(AppStart.bisZumErstenDialog(driver).getButton(AlertDialog.BUTTON_NEGATIVE));
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing()) tap(((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE));
		}
		driver.step(100);
		Intent dienst = shadowOf(app).getNextStartedService();
		Activity start = driver.startseite(driver.runUntil("Loading", 30_000));
		Ablauf.seitenmenue(start, "Verkauf");
		driver.step(500);
		tapInSight(Ablauf.text(start.findViewById(R.id.navigation_punkte), "Fahrzeuge"));
		Activity suche = driver.runUntil("Fahrzeugsuche", 30_000);
		AppStart.laufen(driver, () -> ((TextView) suche.findViewById(R.id.textAnzahl_Fahrzeuge)).getText().toString().equals("10"));
		tap(suche.findViewById(R.id.btnSuchen));
		ListView liste = driver.runUntil("Fahrzeugliste", 30_000).findViewById(android.R.id.list);
		AppStart.laufen(driver, () -> liste.getChildCount() > 2);
		// row 0 is the sort header; row 2 the Passat
		tap(liste.getChildAt(2));
		Activity passat = driver.runUntil("Detail", 30_000);
		AppStart.laufen(driver, () -> !((TextView) passat.findViewById(R.id.detailBez)).getText().toString().isEmpty());
		tap(passat.findViewById(R.id.btn_home));
		driver.runUntil("Startseite", 30_000);

		b.a.a.d_2.setBeaconsInRange(new b.a.a.b_2(app.getString(R.string.beacon_uuid), 1, 101));
		Robolectric.buildService(BeaconsMonitoringService.class, dienst).create().startCommand(0, 1);
		driver.runUntil("PushAlert", 60_000);
		tap(AppStart.offenerDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		Activity golf = driver.runUntil("Detail", 30_000);
		AppStart.laufen(driver, () -> ((TextView) golf.findViewById(R.id.detailBez)).getText().toString().equals("Volkswagen Golf 1.5 TSI Comfortline"));
	}
}
