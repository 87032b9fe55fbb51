package datenbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = GlobaleDaten.class)
public class GlobaleDatenTest {

	GlobaleDaten app;

	/** Puts the shipped database asset where the app opens it, as DatabaseHelper does on the first start. */
	@Before
	public void kopiereDatenbank() throws Exception {
		app = (GlobaleDaten) RuntimeEnvironment.getApplication();
		File ziel = app.getDatabasePath("Masterapp.sqlite");
		ziel.getParentFile().mkdirs();
		try (InputStream in = app.getAssets().open("Masterapp.sqlite"); OutputStream out = new FileOutputStream(ziel)) {
			byte[] puffer = new byte[4096];
			for (int n; (n = in.read(puffer)) > 0; ) out.write(puffer, 0, n);
		}
	}

	/**
	 * Master data saved by the update and the push e-mail set in the settings are read back under
	 * other names after a restart, also when a later update has emptied tbl_optionen first.
	 */
	@Test
	public void gespeicherteWerteUeberstehenNeustartUndUpdate() {
		new DataRepository(app).restoreGlobaleDaten(app);
		String[] optionen = { "1", "0", "0", "1", "0", "1", "0", "1", "0", "1", "0", "1", "1", "0", "1", "0" };
		int[] felder = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 };
		app.saveOptions(optionen, felder);
		app.saveColors(new String[] { "#112233", "#FFFFFF", "#000000", "#222222", "13", "18", "#333333", "#444444", "1", "0", "2" },
				new int[] { 3, 4, 0, 1, 7, 8, 2, 6, 5, 10, 9 });
		app.saveTestDriveFields("0,1,1,0,0,0,0,0,0,0,1,1,0,0,0,0,0".split(","), new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16 });
		app.saveEmailAddresses(new String[] { "service@haendler.de", "probefahrt@haendler.de" }, new int[] { 0, 1 });
		app.updatePushData(new String[] { "1", "kunde@example.de" }, new int[] { 0, 3 });
		app.setVehicleSettings(new String[] { "20", "2" }, new int[] { 0, 1 });

		// the next update empties tbl_optionen before it saves the options again
		SQLiteDatabase db = new DatabaseHelper(app).getWritableDatabase();
		db.delete("tbl_optionen", null, null);
		app.saveOptions(optionen, felder);

		GlobaleDaten neu = new GlobaleDaten();
		new DataRepository(app).restoreGlobaleDaten(neu);

		assertTrue(neu.getFeatureFlags()[14]);
		assertTrue(neu.getModuleFlags()[7]);
		assertEquals("kunde@example.de", neu.oa()[3]);
		assertEquals("1", neu.getPushData()[0]);
		assertEquals("#112233", neu.getColors()[3]);
		assertEquals("1", neu.getRequiredFields()[10]);
		assertEquals("probefahrt@haendler.de", neu.getRecipientConfig()[1]);
		assertEquals("2", neu.getListSettings()[1]);
	}
}
