/*
 * Drives the quick-start configuration screen opened from the settings: a helper turns its icon
 * and module wheels and taps save, and the test saves four shortcuts, deletes the first, then
 * checks the stored preference and the settings' quick-start bar. Open file descriptors are
 * counted before the saves to bound how many the redraws leave open. A saved module drops out of
 * the module wheel, so each module must still be offered when its turn comes.
 */
package com.obrenix;

import static start.AppDriver.tap;
import static start.AppDriver.tapInSight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.kbm.R;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import start.AppDriver;

/** Configuring the quick-start shortcuts from the settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SchnellstarterTest {

	/**
	 * Icon numbers are 1-based and the wheel is 0-based, so icon 12 selects item 11. The module is
	 * asserted present first, since indexOf would otherwise hand -1 to the wheel.
	 */
	private static void waehleUndSpeichere(Schnellstarter_konfigurieren konfig, String modul, int icon) {
		konfig.iconWheel.setCurrentItem(icon - 1);
		assertTrue(modul + " in " + Arrays.toString(konfig.activityNames), Arrays.asList(konfig.activityNames).contains(modul));
		konfig.activityWheel.setCurrentItem(Arrays.asList(konfig.activityNames).indexOf(modul));
		tapInSight(konfig.saveButton);
	}

	/** At most four shortcuts are saved, one is deleted again, and the quick-start bar opens the first that is left. */
	@Test
	public void vierSpeichernEinenLoeschen() throws Exception {
		FormsApp app = new FormsApp();
		Einstellungen einstellungen = app.einstellungen();
		AppDriver.scrollTo(einstellungen.findViewById(R.id.schnellstarter_konfigurieren));
		Schnellstarter_konfigurieren konfig = (Schnellstarter_konfigurieren) app.tippeBis(einstellungen.findViewById(R.id.schnellstarter_konfigurieren), "Schnellstarter_konfigurieren");
		// Baseline read from the process's descriptor table, which needs a Linux /proc.
		int offen = new File("/proc/self/fd").list().length;
		waehleUndSpeichere(konfig, "Standorte", 12);
		waehleUndSpeichere(konfig, "Gutscheine", 18);
		waehleUndSpeichere(konfig, "News", 30);
		waehleUndSpeichere(konfig, "Events", 31);
		// each save redraws the slots and wheels without keeping their 49 icon files open
		assertTrue(new File("/proc/self/fd").list().length < offen + 49);
		AppDriver.screenshot(konfig, "schnellstarter");
		assertEquals("Events", konfig.labelViews[3].getText().toString());
		// With four slots filled, saving is switched off.
		assertFalse(konfig.saveButton.isEnabled());
		assertFalse(Arrays.asList(konfig.activityNames).contains("Gutscheine"));

		// Deleting slot 0 moves the other shortcuts up, hides the emptied fourth slot and enables
		// saving again; the preference keeps the names comma-joined in slot order.
		tapInSight(konfig.deleteButtons[0]);
		assertEquals("Gutscheine", konfig.labelViews[0].getText().toString());
		assertEquals(View.INVISIBLE, konfig.elementLayouts[3].getVisibility());
		assertTrue(konfig.saveButton.isEnabled());
		String gesichert = konfig.getSharedPreferences(konfig.getString(R.string.google_backup_api_key), 0).getString("einstellung_schnellstart_activity", "");
		assertEquals("Gutscheine,News,Events", gesichert);

		// back in the settings, the quick-start bar's "+" and first slot open the first shortcut left, the vouchers
		AppDriver.scrollTo(konfig.findViewById(R.id.btnZurueck));
		Einstellungen zurueck = (Einstellungen) app.tippeBis(konfig.findViewById(R.id.btnZurueck), "Einstellungen");
		tap(zurueck.findViewById(R.id.btn_imp));
		app.driver.step(600);
		assertEquals("Gutscheine", FormsApp.text(zurueck, R.id.schnellstart_wort_1));
		app.tippeBis(zurueck.findViewById(R.id.item_1), "Gutschein_login");
	}
}
