/*
 * Checks the settings screen under Robolectric. Each choice is made through the screen's controls
 * and then read back from the labels, from the backup's preferences file and from the appData
 * getters the rest of the app uses. The second test switches on push through the address dialog
 * and inspects the requests the test server recorded. Every FormsApp starts a fresh app, so the
 * two tests share no state.
 */
package com.obrenix;

import static start.AppDriver.tap;
import static start.AppDriver.tapInSight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.kbm.R;

import java.util.List;
import java.util.Map;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import start.AppDriver;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EinstellungenTest {

	/** iBeacon on and off; vehicles per list, sort order and sound are shown, kept and backed up where the app reads them. */
	@Test
	public void auswahlWirdGespeichertUndGelesen() throws Exception {
		// a device with Bluetooth LE: the start asks for the beacons, the user declines
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("android.hardware.bluetooth_le", true);
		FormsApp app = new FormsApp();
		Einstellungen einstellungen = app.einstellungen();
		tapInSight(einstellungen.findViewById(R.id.radio_ibeacon_an));
		// The radio writes the state at once: "1" when on, "0" after switching off.
		assertEquals("1", einstellungen.appData.getIbeaconState());
		// Switching on starts the monitoring service; Robolectric records the start without
		// running the service.
		assertEquals(BeaconsMonitoringService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
		tap(einstellungen.findViewById(R.id.radio_ibeacon_aus));
		assertEquals("0", einstellungen.appData.getIbeaconState());

		tapInSight(einstellungen.findViewById(R.id.fahrzeuganzahl));
		app.driver.step(500);
		// Count wheel item 24 shows as 25 in the label, in the backup and in the list settings
		// below.
		einstellungen.wheelView.setCurrentItem(24);
		tap(einstellungen.findViewById(R.id.btn_auswahl));
		app.driver.step(500);
		tapInSight(einstellungen.findViewById(R.id.fahrzeugsortierung));
		app.driver.step(500);
		tap(einstellungen.findViewById(R.id.btn_sort_preis_ab));
		app.driver.step(500);
		tapInSight(einstellungen.findViewById(R.id.sound_onoff));
		app.driver.step(500);
		// Sound item 2 reads as "Sound 3" and is stored as "3" in pushData[9].
		einstellungen.wheelView.setCurrentItem(2);
		tap(einstellungen.findViewById(R.id.btn_auswahl));
		app.driver.step(500);
		AppDriver.screenshot(einstellungen, "einstellungen_auswahl");

		assertEquals("25", FormsApp.text(einstellungen, R.id.auswahl_sort_anzahl));
		assertEquals(einstellungen.getString(R.string.fahrzeugliste_preis_ab), FormsApp.text(einstellungen, R.id.auswahl_sort_order));
		assertEquals("Sound 3", FormsApp.text(einstellungen, R.id.push_sound));
		// The count also goes into the preferences file the backup keeps, under the key
		// einstellung_fzg_anz.
		assertEquals("25", einstellungen.getSharedPreferences(einstellungen.getString(R.string.google_backup_api_key), 0).getString("einstellung_fzg_anz", null));

		// the vehicle list asks the server for getListSettings()[0] vehicles in the order getListSettings()[1]
		assertEquals("25", einstellungen.appData.getListSettings()[0]);
		// The sort order that the price button picked is kept as "2".
		assertEquals("2", einstellungen.appData.getListSettings()[1]);
		assertEquals("3", einstellungen.appData.getPushData()[9]);
	}

	/** Push switched on with an address the dealer knows: the address shows, and the push options go to the server. */
	@Test
	public void pushEinschaltenMitBekannterAdresse() throws Exception {
		FormsApp app = new FormsApp();
		Einstellungen einstellungen = app.einstellungen();
		AppDriver.screenshot(einstellungen, "einstellungen");
		tapInSight(einstellungen.findViewById(R.id.ben_an));
		AlertDialog frage = AppStart.offenerDialog();
		((EditText) shadowOf(frage).getView()).setText("klaus.maier@example.org");
		tap(frage.getButton(DialogInterface.BUTTON_POSITIVE));
		// Waits until pushData[0] turns "1" before the label is read.
		AppStart.laufen(app.driver, () -> "1".equals(einstellungen.appData.getPushData()[0]));
		app.driver.step(200);
		assertEquals("klaus.maier@example.org", FormsApp.text(einstellungen, R.id.push_mail));

		// opened again, the settings offer the push options; general messages are switched off at the server
		Einstellungen wieder = app.einstellungen(einstellungen);
		tapInSight(wieder.findViewById(R.id.allg_aus));
		assertEquals("0", wieder.appData.getPushData()[4]);
		List<Map<String, String>> optionen = app.driver.server.requests("token_optionen");
		// The last token_optionen request must carry general messages off and personal ones still
		// on.
		assertEquals("0", optionen.get(optionen.size() - 1).get("allgemein"));
		assertEquals("1", optionen.get(optionen.size() - 1).get("persoenlich"));
		AppDriver.screenshot(wieder, "einstellungen_push");

		// switched off, push forgets the address and locks its options
		tapInSight(wieder.notificationsOffButton);
		assertEquals("0", wieder.appData.getPushData()[0]);
		assertEquals("---", FormsApp.text(wieder, R.id.push_mail));
		assertFalse(wieder.generalOnButton.isEnabled());
	}
}
