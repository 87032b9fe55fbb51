package com.obrenix;

import static start.AppDriver.tap;
import static start.AppDriver.tapInSight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.backup.BackupManager;
import android.content.SharedPreferences;

import com.kbm.R;

import datenbank.GlobaleDaten;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class BackupTest {

	/**
	 * After a reinstall the backup has put back its preferences: the first start takes the settings from there. A
	 * setting then chosen in Einstellungen goes into those preferences and a backup is asked for.
	 */
	@Test
	public void einstellungenUeberstehenNeuinstallation() throws Exception {
		GlobaleDaten app = (GlobaleDaten) RuntimeEnvironment.getApplication();
		SharedPreferences backup = app.getSharedPreferences(app.getString(R.string.google_backup_api_key), 0);
		backup.edit().putString("einstellung_fzg_anz", "20").putString("einstellung_fzg_sortierung", "1").commit();
		FormsApp forms = new FormsApp();
		Einstellungen einstellungen = forms.einstellungen();
		assertEquals("20", app.getVehicleSidebarSettings()[0]);
		assertEquals("1", app.getVehicleSidebarSettings()[1]);
		assertEquals("20", FormsApp.text(einstellungen, R.id.auswahl_sort_anzahl));

		tapInSight(einstellungen.findViewById(R.id.fahrzeugsortierung));
		forms.driver.step(500);
		tap(einstellungen.findViewById(R.id.btn_sort_beliebig));
		assertEquals("0", backup.getString("einstellung_fzg_sortierung", null));
		assertEquals("20", backup.getString("einstellung_fzg_anz", null));
		assertTrue(shadowOf(new BackupManager(app)).isDataChanged());
	}
}
