package datenbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = GlobaleDaten.class)
public class DataRepositoryTest {

	/**
	 * The opening hours screen asks by the location's name (Standort stores it in slot 4) and gets
	 * the departments and the hours of that location only, as UpdateTask stored them.
	 */
	@Test
	public void oeffnungszeitenDesGewaehltenStandorts() throws Exception {
		GlobaleDaten app = (GlobaleDaten) RuntimeEnvironment.getApplication();
		File ziel = app.getDatabasePath("Masterapp.sqlite");
		ziel.getParentFile().mkdirs();
		try (InputStream in = app.getAssets().open("Masterapp.sqlite"); OutputStream out = new FileOutputStream(ziel)) {
			byte[] puffer = new byte[4096];
			for (int n; (n = in.read(puffer)) > 0; ) out.write(puffer, 0, n);
		}
		SQLiteDatabase db = new DatabaseHelper(app).getWritableDatabase();
		// the rows as UpdateTask writes them (values of tbl_standorte end with a space)
		db.execSQL("insert into tbl_standorte(db_st_titel,db_st_anzahl,db_st_reihenfolge,db_st_strasse,db_st_hausnummer,db_st_plz,db_st_ort,"
				+ "db_st_tel,db_st_fax,db_st_email,db_st_bildname,db_index) values ('Filiale Nord','2 ','2 ','A ','1 ','1 ','O ','0 ','0 ','e ','b','7')");
		db.execSQL("insert into tbl_standorte(db_st_titel,db_st_anzahl,db_st_reihenfolge,db_st_strasse,db_st_hausnummer,db_st_plz,db_st_ort,"
				+ "db_st_tel,db_st_fax,db_st_email,db_st_bildname,db_index) values ('Hauptbetrieb','2 ','1 ','B ','2 ','2 ','O ','0 ','0 ','e ','b','3')");
		db.execSQL("insert into tbl_abteilungen(db_standort_id,db_abteilung) values ('3','Verkauf')");
		db.execSQL("insert into tbl_oeffnungszeiten(db_standort_id,db_mo,db_di,db_mi,db_do,db_fr,db_sa,db_so,db_mo_txt,db_di_txt,db_mi_txt,db_do_txt,"
				+ "db_fr_txt,db_sa_txt,db_so_txt) values ('3','8-18','8-18','8-18','8-18','8-17','9-13','','','','','','','nach Vereinbarung','geschlossen')");
		db.execSQL("insert into tbl_abteilungen(db_standort_id,db_abteilung) values ('7','Werkstatt')");
		db.execSQL("insert into tbl_oeffnungszeiten(db_standort_id,db_mo,db_di,db_mi,db_do,db_fr,db_sa,db_so,db_mo_txt,db_di_txt,db_mi_txt,db_do_txt,"
				+ "db_fr_txt,db_sa_txt,db_so_txt) values ('7','7-16','7-16','7-16','7-16','7-14','','','','','','','','','')");

		DataRepository repository = new DataRepository(app);
		assertEquals("Hauptbetrieb", repository.getLocations().get(0).getName());
		assertTrue(repository.hasOpeningHours("3"));
		assertFalse(repository.hasOpeningHours("9"));

		ArrayList<String[]> stunden = repository.loadHours("Hauptbetrieb");
		assertEquals(15, stunden.size());
		assertEquals("Verkauf", stunden.get(0)[0]);
		assertEquals(1, stunden.get(0).length);
		assertEquals("8-18", stunden.get(1)[0]);
		assertEquals("9-13", stunden.get(11)[0]);
		assertEquals("nach Vereinbarung", stunden.get(12)[0]);
	}
}
