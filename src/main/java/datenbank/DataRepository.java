/*
 * Wraps the app's SQLite database in one object whose public methods all reach it through db(),
 * which reopens the handle whenever DatabaseHelper.copies has changed or the open file is gone.
 * Two private helpers run almost every query. zeile returns the first row, or null when there is
 * none. spalten returns one array per selected column across all rows. The public methods turn
 * these results into defaults, joined strings or filtered tables. Settings held in GlobaleDaten
 * are mirrored through daten.teile(tabelle): sichern writes them as the single row of a table, and
 * restoreGlobaleDaten reads that row back.
 */
package datenbank;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import datenbank.model.BranchItem;

/**
 * Zugriff auf Masterapp.sqlite (von DatabaseHelper aus den Assets kopiert).
 * Die Aufrufer nutzen mehrere Namen fuer dieselbe Abfrage: jede Abfrage steht einmal, die
 * weiteren Namen rufen sie in einer Zeile auf.
 */
public class DataRepository
{
	/**
	 * Kept so loadAnbieterLogos can reach the files directory and saveReportName can read the
	 * myPrefs preferences.
	 */
	private final Context context;
	private final DatabaseHelper helper;
	/**
	 * Last handle returned by db(); it stays null until the first query.
	 */
	private SQLiteDatabase datenbank;
	/**
	 * Value of DatabaseHelper.copies when datenbank was last opened; db() compares the two to
	 * notice that the file was copied again.
	 */
	private int kopie;

	public DataRepository(Context context)
	{
		this.context = context;
		// The constructor opens nothing; the first db() call opens the database.
		helper = new DatabaseHelper(context);
	}

	/** Die offene Datenbank; ist die Datei ersetzt worden (Loading kopiert sie neu), wird die neue geoeffnet. */
	private SQLiteDatabase db()
	{
		// Closes the helper when the file was copied again since the last open, or no longer
		// exists at the old path, so that the following getWritableDatabase opens the new file. On
		// the first call datenbank is null and nothing is closed.
		if (datenbank != null && (kopie != DatabaseHelper.copies || !new File(datenbank.getPath()).exists())) helper.close();
		// Recorded before opening, so the next call only closes again if another copy happens in
		// between.
		kopie = DatabaseHelper.copies;
		datenbank = helper.getWritableDatabase();
		return datenbank;
	}

	// ---------- GlobaleDaten sichern und wiederherstellen ----------

	/** Schreibt die gesicherten Speicher einer Tabelle als eine Zeile neu. */
	void sichern(GlobaleDaten daten, String tabelle)
	{
		// Collects all values of the table into one row, which replaces the table's contents
		// below.
		ContentValues zeile = new ContentValues();
		// teile alternates column-name arrays (even indexes) with the storage they belong to (odd
		// indexes), either String[] or boolean[].
		Object[] teile = daten.teile(tabelle);
		for (int t = 0; t < teile.length; t += 2) {
			String[] spalten = (String[]) teile[t];
			String[] werte = text(teile[t + 1]);
			// One column holding several values stores them comma-joined. For example, columns
			// {"a"} with storage {true,false,true} become a = "1,0,1"; otherwise value i goes to
			// column i.
			if (spalten.length == 1 && werte.length > 1) zeile.put(spalten[0], TextUtils.join(",", werte));
			else for (int i = 0; i < spalten.length; i++) zeile.put(spalten[i], werte[i]);
		}
		// Emptying the table first keeps exactly one row, which restoreGlobaleDaten reads with
		// moveToFirst.
		db().delete(tabelle, null, null);
		db().insert(tabelle, null, zeile);
	}

	/**
	 * Turns storage into strings for the database: String[] is returned as is, and boolean[]
	 * becomes "1"/"0". Any other type fails the cast.
	 */
	private static String[] text(Object speicher)
	{
		if (speicher instanceof String[]) return (String[]) speicher;
		boolean[] b = (boolean[]) speicher;
		String[] s = new String[b.length];
		for (int i = 0; i < b.length; i++) s[i] = b[i] ? "1" : "0";
		return s;
	}

	/** Liest die gesicherten Speicher zurueck in die Felder von daten und verbindet daten mit der Datenbank. */
	public void restoreGlobaleDaten(GlobaleDaten daten)
	{
		// Set before reading, so daten can call back into this repository even when a table turns
		// out to be empty.
		daten.db = this;
		// The same tables sichern writes; each is expected to hold at most one row.
		for (String tabelle : new String[] { "tbl_optionen", "tbl_email", "tbl_pflichtfelder", "tbl_content" }) {
			Cursor c = db().query(tabelle, null, null, null, null, null, null);
			// An empty table leaves the fields of daten at their current values.
			if (c.moveToFirst()) {
				Object[] teile = daten.teile(tabelle);
				for (int t = 0; t < teile.length; t += 2) {
					String[] spalten = (String[]) teile[t];
					String[] werte;
					// Same test as in sichern, so a comma-joined column is split back into the
					// array it came from.
					if (spalten.length == 1 && text(teile[t + 1]).length > 1) {
						String s = c.getString(c.getColumnIndex(spalten[0]));
						// The limit -1 keeps trailing empty entries, so "1,0," yields three
						// values. An SQL NULL yields no values, so the storage is left unchanged.
						werte = s == null ? new String[0] : s.split(",", -1);
					} else {
						werte = new String[spalten.length];
						for (int i = 0; i < spalten.length; i++) werte[i] = c.getString(c.getColumnIndex(spalten[i]));
					}
					Object speicher = teile[t + 1];
					// Only the overlap is copied: a stored list longer than the field is cut off,
					// and a shorter one leaves the remaining entries untouched.
					for (int i = 0; i < werte.length && i < text(speicher).length; i++) {
						// For flags only "1" counts as true; null and any other text give false.
						// NULL string values keep the field's value, except in tbl_content, where
						// they overwrite it with null.
						if (speicher instanceof boolean[]) ((boolean[]) speicher)[i] = "1".equals(werte[i]);
						else if (werte[i] != null || tabelle.equals("tbl_content")) ((String[]) speicher)[i] = werte[i];
					}
				}
			}
			c.close();
		}
	}

	// ---------- einzelne Werte ----------

	/** Wert der Spalte in der ersten Zeile, ohne Zeile oder Wert der Vorgabewert. */
	public String getValue(String tabelle, String spalte, String vorgabe) { return getValueAt(tabelle, spalte, 0, vorgabe); }
	/**
	 * Here and in the other one-line methods, several names forward to the same query, so callers
	 * with either name see identical results.
	 */
	public String getValueOrDefault(String tabelle, String spalte, String vorgabe) { return getValue(tabelle, spalte, vorgabe); }
	/** Wert der Spalte in der Zeile, deren bedingungSpalte den Wert hat; ohne Zeile der Vorgabewert. */
	public String query(String tabelle, String spalte, String bedingungSpalte, String bedingungWert, String vorgabe)
	{
		// Only the condition value is bound as a parameter; table and column names become part of
		// the SQL text.
		String[] z = zeile("select " + spalte + " from " + tabelle + " where " + bedingungSpalte + "=?", bedingungWert);
		// A matching row whose column is NULL returns null, not the default; the default only
		// covers a missing row.
		return z == null ? vorgabe : z[0];
	}
	public String readValue(String tabelle, String spalte, String vorgabe) { return getValue(tabelle, spalte, vorgabe); }
	public String queryValue(String tabelle, String spalte, String vorgabe) { return getValue(tabelle, spalte, vorgabe); }
	public String readSetting(String tabelle, String spalte, String vorgabe) { return getValue(tabelle, spalte, vorgabe); }

	/** Wert der Spalte in Zeile zeile (ab 0), ohne diese Zeile null. */
	public String getValueAt(String tabelle, String spalte, int zeile) { return getValueAt(tabelle, spalte, zeile, null); }
	public String readSetting(String tabelle, String spalte, int zeile) { return getValueAt(tabelle, spalte, zeile); }

	/**
	 * Runs an unordered select and moves to position zeile, so "row n" is whatever order SQLite
	 * returns. A negative or too large index, or a NULL value, yields vorgabe.
	 */
	private String getValueAt(String tabelle, String spalte, int zeile, String vorgabe)
	{
		Cursor c = db().rawQuery("select " + spalte + " from " + tabelle, null);
		String wert = c.moveToPosition(zeile) && !c.isNull(0) ? c.getString(0) : vorgabe;
		c.close();
		return wert;
	}

	/** Setzt die Spalte in allen Zeilen der Tabelle (legt eine Zeile an, wenn keine da ist). */
	public void setValue(String tabelle, String spalte, String wert)
	{
		ContentValues cv = new ContentValues();
		cv.put(spalte, wert);
		// Without a where clause every row is updated. A count of 0 means the table was empty, so
		// a row holding only this column is inserted.
		if (db().update(tabelle, cv, null, null) == 0) db().insert(tabelle, null, cv);
	}

	/** update tabelle set spalte = wert where bedingungSpalte = bedingungWert */
	public void update(String tabelle, String spalte, String wert, String bedingungSpalte, String bedingungWert)
	{
		ContentValues cv = new ContentValues();
		cv.put(spalte, wert);
		// Only rows whose bedingungSpalte equals bedingungWert change; no row is inserted when
		// none match.
		db().update(tabelle, cv, bedingungSpalte + "=?", new String[] { bedingungWert });
	}
	public void updateValue(String tabelle, String spalte, String wert, String bedingungSpalte, String bedingungWert) { update(tabelle, spalte, wert, bedingungSpalte, bedingungWert); }
	public void updateRow(String tabelle, String spalte, String wert, String bedingungSpalte, String bedingungWert) { update(tabelle, spalte, wert, bedingungSpalte, bedingungWert); }

	/**
	 * Returns the number of rows removed; a null bedingung removes every row of the table.
	 */
	public int delete(String tabelle, String bedingung, String[] werte) { return db().delete(tabelle, bedingung, werte); }
	public int deleteRows(String tabelle, String bedingung, String[] werte) { return delete(tabelle, bedingung, werte); }
	/**
	 * Despite its name, updateNavigation only forwards to delete.
	 */
	public int updateNavigation(String tabelle, String bedingung, String[] werte) { return delete(tabelle, bedingung, werte); }

	/** 1, wenn die Tabelle Zeilen mit einem Wert in der Spalte hat, sonst 0. */
	public int checkEntries(String tabelle, String spalte)
	{
		// Only rows with a non-NULL value count; the result is a flag, not the number of rows.
		Cursor c = db().rawQuery("select " + spalte + " from " + tabelle + " where " + spalte + " is not null", null);
		int n = c.getCount() > 0 ? 1 : 0;
		c.close();
		return n;
	}

	/** Die Spalten einer Abfrage als je ein Array ueber alle Zeilen. */
	private ArrayList<String[]> spalten(String sql, String... werte)
	{
		// Runs the query with werte bound to its placeholders.
		Cursor c = db().rawQuery(sql, werte);
		ArrayList<String[]> liste = new ArrayList<String[]>();
		// Each column array is as long as the result, so an empty result still yields one array of
		// length 0 per column, and get(0) is always valid. For example, 3 rows by 2 columns give 2
		// arrays of length 3.
		for (int s = 0; s < c.getColumnCount(); s++) liste.add(new String[c.getCount()]);
		while (c.moveToNext()) for (int s = 0; s < c.getColumnCount(); s++) liste.get(s)[c.getPosition()] = c.getString(s);
		c.close();
		return liste;
	}

	/** Die erste Zeile einer Abfrage, ohne Zeile null. */
	private String[] zeile(String sql, String... werte)
	{
		// Only the first row is read; SQL NULLs stay null in the returned array.
		Cursor c = db().rawQuery(sql, werte);
		String[] z = null;
		if (c.moveToFirst()) {
			z = new String[c.getColumnCount()];
			for (int s = 0; s < z.length; s++) z[s] = c.getString(s);
		}
		c.close();
		return z;
	}

	// ---------- Module ----------

	/** Freischaltung der fuenf Bereiche: verkauf, service, kontakt, aktuelles, tools. */
	public String[] loadMenuEnabled()
	{
		// Positions 0 to 4 are verkauf, service, kontakt, aktuelles and tools.
		String[] z = zeile("select db_modul_verkauf, db_modul_service, db_modul_kontakt, db_modul_aktuelles, db_modul_tools from tbl_module");
		// Without a row, every area counts as disabled.
		return z != null ? z : new String[] { "0", "0", "0", "0", "0" };
	}

	/** Die Freischaltungen ("1"/"0") der Spalten aus tbl_module_detail, in dieser Reihenfolge; ohne Zeile "0". */
	private String[] module(String... spalten)
	{
		// Values come back in the order the columns were named, which is what callers index by.
		String[] z = zeile("select " + TextUtils.join(", ", spalten) + " from tbl_module_detail");
		// Only a missing row is filled with "0"; NULL columns in an existing row stay null.
		if (z == null) { z = new String[spalten.length]; java.util.Arrays.fill(z, "0"); }
		return z;
	}

	// je Bereich in der Reihenfolge der Menuepunkte von NavigationActivity
	public String[] getVerkaufModules()
	{
		// Index 2 here (parkplatz) is also read by getAktuellesFlags.
		return module("db_m_verkauf_premium", "db_m_verkauf_fahrzeuge", "db_m_verkauf_parkplatz", "db_m_verkauf_probefahrt", "db_m_verkauf_inzahlungnahme");
	}
	public String[] getServiceModules()
	{
		// Index 2 reads the tools scanner flag, so the scanner entry of the service menu follows
		// the tools setting.
		return module("db_m_service_24h_servicetermin", "db_m_service_servicetermin", "db_m_tools_scanner", "db_m_service_reparatur_kostenanfrage",
			"db_m_service_diagnose", "db_m_service_gutscheine");
	}
	public String[] getKontaktOptions()
	{
		// Index 2 reads the event flag of the aktuelles area.
		return module("db_m_kontakt_ansprechpartner", "db_m_kontakt_ueber_uns", "db_m_aktuelles_event", "db_m_kontakt_standorte", "db_m_kontakt_bewertung",
			"db_m_kontakt_empfehlung", "db_m_kontakt_impressum");
	}
	/**
	 * Returns the same flags as getKontaktOptions.
	 */
	public String[] getKontaktOptionsBackup() { return getKontaktOptions(); }
	public String[] getAktuellesDetails()
	{
		// Indexes 0 to 2 (event, news, serviceangebote) feed getAktuellesFlags.
		return module("db_m_aktuelles_event", "db_m_aktuelles_news", "db_m_aktuelles_serviceangebote", "db_m_aktuelles_fotogalerie",
			"db_m_aktuelles_videogalerie", "db_m_aktuelles_rss_feed");
	}
	public String[] getToolModules()
	{
		// Index 8 is the scanner flag, which getServiceModules also uses.
		return module("db_m_tools_notruf", "db_m_tools_parkplatzassistent", "db_m_tools_parkuhr", "db_m_tools_unfallhilfe", "db_m_tools_bussgeldrechner",
			"db_m_tools_schadenmeldung", "db_m_tools_taschenlampe", "db_m_tools_batteriemonitor", "db_m_tools_scanner", "db_m_tools_wetter");
	}
	/** Freischaltung der fuenf Widget-Funktionen News, Events, Slider (immer), Serviceangebote, Parkplatz, mit ";" verbunden. */
	public String getAktuellesFlags()
	{
		String[] a = getAktuellesDetails();
		// Builds news;event;1;serviceangebote;parkplatz. For example, news "1", event "0",
		// serviceangebote "1" and parkplatz "0" give "1;0;1;1;0".
		return a[1] + ";" + a[0] + ";1;" + a[2] + ";" + getVerkaufModules()[2];
	}

	/** Freischaltung der 30 Module in der Reihenfolge der Auswahl im Schnellstarter (Schnellstarter_konfigurieren.menuItemNames). */
	public String[] getModuleFlags()
	{
		// 30 columns. Changing their order shifts the flags against the starter's list; index 27
		// is the scanner and index 29 the video gallery.
		return module("db_m_verkauf_fahrzeuge", "db_m_verkauf_parkplatz", "db_m_verkauf_probefahrt", "db_m_verkauf_inzahlungnahme",
			"db_m_service_24h_servicetermin", "db_m_service_servicetermin", "db_m_service_reparatur_kostenanfrage", "db_m_service_diagnose",
			"db_m_service_gutscheine", "db_m_kontakt_ansprechpartner", "db_m_kontakt_ueber_uns", "db_m_kontakt_standorte", "db_m_kontakt_bewertung",
			"db_m_kontakt_empfehlung", "db_m_kontakt_impressum", "db_m_aktuelles_event", "db_m_aktuelles_news", "db_m_aktuelles_serviceangebote",
			"db_m_aktuelles_fotogalerie", "db_m_tools_notruf", "db_m_tools_parkplatzassistent", "db_m_tools_parkuhr", "db_m_tools_unfallhilfe",
			"db_m_tools_bussgeldrechner", "db_m_tools_schadenmeldung", "db_m_tools_taschenlampe", "db_m_tools_batteriemonitor", "db_m_tools_scanner",
			"db_m_tools_wetter", "db_m_aktuelles_videogalerie");
	}

	/** Logos der Anbieter: tbl_anbieterlogos.db_icons, Namen mit "ABC" getrennt, Bilder aus image_pakage_data/Icons. */
	public ArrayList<Bitmap> loadAnbieterLogos()
	{
		ArrayList<Bitmap> logos = new ArrayList<Bitmap>();
		// An empty value splits into one blank name, which is skipped, so the result is an empty
		// list.
		String icons = getValue("tbl_anbieterlogos", "db_icons", "");
		for (String name : icons.split("ABC")) {
			File datei = new File(context.getFilesDir() + "/image_pakage_data/Icons/" + name.trim());
			// Blank names and missing files are skipped. A file that BitmapFactory cannot decode
			// adds null to the list.
			if (!name.trim().equals("") && datei.exists()) logos.add(BitmapFactory.decodeFile(datei.getPath()));
		}
		return logos;
	}

	// ---------- Schnellstarter (tbl_navigation) ----------

	/** {Icons, Module, ids} ueber alle Zeilen; Zeile 0 ist die Zeile des Servers und bleibt ungenutzt. */
	public ArrayList<String[]> getNavigationLists()
	{
		// Three arrays in _id order: icons at 0, module names at 1, ids at 2, all aligned by row.
		return spalten("select db_schnellstarter_icon, db_schnellstarter_activity, _id from tbl_navigation order by _id");
	}
	public ArrayList<String[]> getSchnellstarterRows() { return getNavigationLists(); }
	public ArrayList<String[]> getQuickstartEntries() { return getNavigationLists(); }
	public ArrayList<String[]> loadShortcutArrays() { return getNavigationLists(); }

	/**
	 * Always appends a new row; existing entries are never replaced here.
	 */
	public void setSchnellstarter(String icon, String modul)
	{
		ContentValues cv = new ContentValues();
		cv.put("db_schnellstarter_icon", icon);
		cv.put("db_schnellstarter_activity", modul);
		db().insert("tbl_navigation", null, cv);
	}
	public void saveQuickstartEntry(String icon, String modul) { setSchnellstarter(icon, modul); }

	// ---------- Aktuelles ----------

	/** {ueberschrift, detail_text, datum, text, bildname} */
	public ArrayList<String[]> getNewsRows()
	{
		// Five aligned arrays, one entry per news row, in the order given in the comment above.
		return spalten("select db_news_ueberschrift, db_news_detail_text, db_news_datum, db_news_text, db_news_bildname from tbl_news");
	}
	public ArrayList<String[]> getEvents()
	{
		// Same five-array shape as getNewsRows, read from tbl_events.
		return spalten("select db_event_ueberschrift, db_event_detail_text, db_event_datum, db_event_text, db_event_bildname from tbl_events");
	}
	/** {ueberschrift, datum, text, bildname} */
	public ArrayList<String[]> getServiceaktionLists()
	{
		// Four aligned arrays; unlike news and events there is no detail text.
		return spalten("select db_sa_ueberschrift, db_sa_datum, db_sa_text, db_sa_bildname from tbl_serviceaktionen");
	}

	/** Anzahl der Galerien ("0" ohne Zeile). */
	public String getGalleryCount() { return String.valueOf(spalten("select db_index from tbl_galerie").get(0).length); }
	/** {index, anz_bilder, titel, beschreibung}; index endet mit ";", anz_bilder mit einem Leerzeichen; die Aufrufer schneiden beides ab. */
	public ArrayList<String[]> getGalleryData()
	{
		// In SQLite, concatenating with NULL yields NULL, so a NULL index or count stays null
		// instead of gaining the suffix.
		return spalten("select db_index || ';', db_anz_bilder || ' ', db_titel, db_beschreibung from tbl_galerie");
	}
	/**
	 * Counts rows through the length of the single column array, so an empty table gives "0".
	 */
	public String getVideoCount() { return String.valueOf(spalten("select db_index from tbl_video").get(0).length); }
	/** {index, titel, beschreibung}; index endet mit einem Trennzeichen. */
	public ArrayList<String[]> getVideoRows() { return spalten("select db_index || ';', db_titel, db_beschreibung from tbl_video"); }

	/** Link (PDF) des Serviceangebots an dieser Listenposition. */
	public String getServiceaktionLink(String position) { return getValueAt("tbl_serviceaktionen", "db_sa_link", Integer.valueOf(position.trim())); }

	// ---------- Kontakt ----------

	/** Standorte nach Reihenfolge, ohne Standort null. */
	public ArrayList<BranchItem> getLocations()
	{
		// The column order matches the parameter order of the BranchItem constructor, with
		// db_index last.
		Cursor c = db().rawQuery("select db_st_titel, db_st_strasse, db_st_hausnummer, db_st_plz, db_st_ort, db_st_tel, db_st_fax, db_st_email,"
			+ " db_st_reihenfolge, db_index from tbl_standorte", null);
		ArrayList<BranchItem> liste = new ArrayList<BranchItem>();
		while (c.moveToNext()) liste.add(new BranchItem(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5),
			c.getString(6), c.getString(7), c.getString(8), c.getString(9)));
		c.close();
		// An empty table yields null instead of an empty list, which callers must check.
		if (liste.isEmpty()) return null;
		// The SQL has no order by; the order comes from the comparator.
		java.util.Collections.sort(liste, new datenbank.sorting.OrderComparator("Reihenfolge"));
		return liste;
	}

	/** Standorte als Betriebe (id, Name). */
	public ArrayList<Database.Branch> getBranches()
	{
		// Unlike getLocations, sorted in SQL by db_st_reihenfolge and never null.
		Cursor c = db().rawQuery("select db_index, db_st_titel from tbl_standorte order by db_st_reihenfolge", null);
		ArrayList<Database.Branch> liste = new ArrayList<Database.Branch>();
		while (c.moveToNext()) liste.add(new Database.Branch(c.getString(0), c.getString(1)));
		c.close();
		return liste;
	}

	/** {Namen, ids} der Bereiche der Ansprechpartner. */
	public ArrayList<String[]> getAreas() { return spalten("select db_bereich, db_index from tbl_asp_bereich"); }

	/**
	 * Ansprechpartner, gefiltert nach Betrieb (id) und Bereich (id), leer = alle. Je Spalte ein Array:
	 * {0 anrede, 1 vorname, 2 [0] Anzahl, 3 nachname, 4 Betriebe ";id;id;", 5 position, 6 Telefone ";"-getrennt,
	 *  7 Anzahl Filialen, 8 bild, 9 email, 10 Faxe}.
	 */
	public ArrayList<String[]> getContacts(String betrieb, String bereich, ArrayList<Database.Branch> betriebe)
	{
		Cursor c = db().rawQuery("select db_anrede, db_vorname, db_nachname, db_betrieb_id, db_position, db_telefon, db_anzahl_filialen, db_bild,"
			+ " db_email, db_fax, db_bereich_id from tbl_asp", null);
		ArrayList<String[]> zeilen = new ArrayList<String[]>();
		while (c.moveToNext()) {
			// A NULL company list becomes "", which matches a filter only when betrieb is empty.
			String betriebIds = c.getString(3) == null ? "" : c.getString(3);
			// db_bereich_id is split on every run of characters other than letters and digits,
			// then compared token by token. For example, "3, 12" gives {"3","12"}, which matches
			// bereich "12" but not "1".
			boolean imBereich = bereich.equals("") || java.util.Arrays.asList((c.getString(10) == null ? "" : c.getString(10)).split("[^0-9A-Za-z]+")).contains(bereich);
			// The company id must be enclosed in semicolons inside db_betrieb_id, so ";4;" does
			// not match inside ";14;".
			if ((betrieb.equals("") || betriebIds.contains(";" + betrieb + ";")) && imBereich)
				zeilen.add(new String[] { c.getString(0), c.getString(1), null, c.getString(2), betriebIds, c.getString(4), c.getString(5), c.getString(6),
					c.getString(7), c.getString(8), c.getString(9) });
		}
		c.close();
		ArrayList<String[]> tabelle = new ArrayList<String[]>();
		// Turns the matching rows into 11 column arrays, in the index order listed in the method
		// comment.
		for (int s = 0; s < 11; s++) {
			// Length at least 1, so index 0 of column 2 can hold the count even with no match; the
			// other columns then hold a single null.
			String[] spalte = new String[Math.max(zeilen.size(), 1)];
			for (int i = 0; i < zeilen.size(); i++) spalte[i] = zeilen.get(i)[s];
			tabelle.add(spalte);
		}
		// Column 2 carries no row data; its first entry reports how many contacts matched.
		tabelle.get(2)[0] = String.valueOf(zeilen.size());
		return tabelle;
	}

	/** true, wenn fuer den Standort Abteilungen mit Oeffnungszeiten gespeichert sind. */
	public boolean hasOpeningHours(String standortId) { return spalten("select db_abteilung from tbl_abteilungen where db_standort_id=?", standortId).get(0).length > 0; }

	/**
	 * Oeffnungszeiten des Standorts mit diesem Namen: 15 Arrays ueber seine Abteilungen,
	 * {0 Abteilungen, dann je Tag Mo..So die Zeiten und der Hinweis}.
	 */
	public ArrayList<String[]> loadHours(String standortName)
	{
		String id = "";
		// Matches trimmed names, and the last match wins. Without a match id stays "", which the
		// queries below compare against db_standort_id.
		for (BranchItem standort : getLocations() == null ? new ArrayList<BranchItem>() : getLocations())
			if (standort.getName().trim().equals(standortName.trim())) id = standort.getLocationId();
		// Fourteen arrays, a time and a note for each day from Monday to Sunday, in rowid order.
		ArrayList<String[]> zeiten = spalten("select db_mo, db_mo_txt, db_di, db_di_txt, db_mi, db_mi_txt, db_do, db_do_txt, db_fr, db_fr_txt,"
			+ " db_sa, db_sa_txt, db_so, db_so_txt from tbl_oeffnungszeiten where db_standort_id=? order by rowid", id);
		// Inserted at index 0, so day arrays start at 1. Entry i of each day pairs with department
		// i only by the shared rowid order of both tables.
		zeiten.add(0, spalten("select db_abteilung from tbl_abteilungen where db_standort_id=? order by rowid", id).get(0));
		return zeiten;
	}

	// ---------- Formulardaten (tbl_formularfelder) ----------

	static final String[] FORMULARFELDER = { "db_anrede", "db_vorname", "db_nachname", "db_geburtstag", "db_firma", "db_strasse", "db_hausnummer",
		"db_plz", "db_ort", "db_adresstyp", "db_email", "db_telefon", "db_mitteilung", "db_kopie", "db_kopie_email" };

	/** Die gespeicherten Angaben des Kunden, String[15]; ohne Eintrag leere Werte. */
	public String[] getContactData()
	{
		// One row at most, which saveFormSettings keeps by replacing the table.
		String[] z = zeile("select " + TextUtils.join(", ", FORMULARFELDER) + " from tbl_formularfelder");
		if (z == null) z = GlobaleDaten.leer(FORMULARFELDER.length);
		// NULL columns become "" so callers can use every field as text.
		for (int i = 0; i < z.length; i++) if (z[i] == null) z[i] = "";
		return z;
	}
	public String[] getFormularfelder() { return getContactData(); }
	public String[] getUserData() { return getContactData(); }

	public void saveFormSettings(String anrede, String vorname, String nachname, String geburtstag, String firma, String strasse, String hausnummer,
		String plz, String ort, String adresstyp, String email, String telefon, String mitteilung, String kopie, String kopieEmail)
	{
		// The parameter order must match FORMULARFELDER, because value i is written to column i.
		String[] werte = { anrede, vorname, nachname, geburtstag, firma, strasse, hausnummer, plz, ort, adresstyp, email, telefon, mitteilung, kopie, kopieEmail };
		ContentValues cv = new ContentValues();
		for (int i = 0; i < werte.length; i++) cv.put(FORMULARFELDER[i], werte[i]);
		// Emptying the table first keeps a single stored set of form data.
		db().delete("tbl_formularfelder", null, null);
		db().insert("tbl_formularfelder", null, cv);
	}

	/** Der Ansprechpartner mit dieser E-Mail-Adresse (aus einem gescannten Kontakt-Code): {Vorname, Nachname, Telefon, Fax}, unbekannt "leer". */
	public String[] parseContact(String email)
	{
		String[] teile = zeile("select db_vorname, db_nachname, db_telefon, db_fax from tbl_asp where db_email=?", email);
		// An unknown address yields four "leer" markers instead of null.
		if (teile == null) return new String[] { "leer", "leer", "leer", "leer" };
		// Only a found contact has its NULL fields turned into "".
		for (int i = 0; i < teile.length; i++) if (teile[i] == null) teile[i] = "";
		return teile;
	}

	// ---------- Parkplatz (tbl_parkplatz) ----------

	static final String[] CHECKLISTE = checkliste();

	/**
	 * Column names for the checklist: stars at 0, note at 1, then db_checkliste_1 to
	 * db_checkliste_24. For example, i = 2 gives "_1" and i = 25 gives "_24".
	 */
	private static String[] checkliste()
	{
		String[] s = new String[26];
		s[0] = "db_checkliste_sterne";
		s[1] = "db_checkliste_notiz";
		for (int i = 2; i < 26; i++) s[i] = "db_checkliste_" + (i - 1);
		return s;
	}

	/** Die ids der geparkten Fahrzeuge, mit "," verbunden. */
	public String getParkplatzFzgIds() { return TextUtils.join(",", spalten("select db_fzg from tbl_parkplatz").get(0)); }
	public String getParkedIds() { return getParkplatzFzgIds(); }
	public String getParkplatz() { return getParkplatzFzgIds(); }
	public String getParkplatzIds() { return getParkplatzFzgIds(); }
	public String getVehicleIds() { return getParkplatzFzgIds(); }
	/**
	 * Number of parked-vehicle rows, counted the same way as getParkplatzFzgIds.
	 */
	public int countParkplatzFahrzeuge() { return spalten("select db_fzg from tbl_parkplatz").get(0).length; }

	/** Die 26 Werte der Checkliste des Fahrzeugs (Sterne, Notiz, 24 Bewertungen). */
	public String[] getParkplatzChecklist(String id)
	{
		// Reads the first row with this vehicle id; all 26 values are in CHECKLISTE order.
		String[] z = zeile("select " + TextUtils.join(", ", CHECKLISTE) + " from tbl_parkplatz where db_fzg=?", id);
		// An unknown id still yields an array of CHECKLISTE.length, so callers can index all 26
		// positions.
		if (z == null) z = GlobaleDaten.leer(CHECKLISTE.length);
		return z;
	}

	/** Parkt ein Fahrzeug mit unberuehrter Checkliste: keine Sterne ("0"), leere Notiz, 24 Bewertungen "0". */
	public void insertParkplatz(String id)
	{
		String[] checkliste = new String[CHECKLISTE.length];
		Arrays.fill(checkliste, "0");
		// Index 1 is the note, which starts empty rather than "0".
		checkliste[1] = "";
		saveFahrzeug(id, checkliste);
	}

	/** Schreibt die Checkliste des geparkten Fahrzeugs: Sterne, Notiz und 24 Bewertungen. */
	public void updateParkplatzChecklist(String id, String... checkliste)
	{
		ContentValues cv = new ContentValues();
		// Values beyond the 26 columns are ignored; fewer values update only the leading columns.
		for (int i = 0; i < checkliste.length && i < CHECKLISTE.length; i++) cv.put(CHECKLISTE[i], checkliste[i]);
		db().update("tbl_parkplatz", cv, "db_fzg=?", new String[] { id });
	}

	/**
	 * Removes every row with this vehicle id.
	 */
	public void deleteFahrzeugEntry(String id) { db().delete("tbl_parkplatz", "db_fzg=?", new String[] { id }); }

	/** Legt ein geparktes Fahrzeug mit seiner Checkliste an: id und 26 Werte. */
	public void saveFahrzeug(String id, String... checkliste)
	{
		ContentValues cv = new ContentValues();
		cv.put("db_fzg", id);
		// Each call adds a row; an id that is already parked is not checked.
		for (int i = 0; i < checkliste.length && i < CHECKLISTE.length; i++) cv.put(CHECKLISTE[i], checkliste[i]);
		db().insert("tbl_parkplatz", null, cv);
	}

	// ---------- Gutscheine (tbl_gutschein_daten) ----------

	public void insertVoucher(String id, String titel, String aktion, String von, String bis, String verfuegbar, String aktiv)
	{
		// Each call inserts a new row with the seven voucher fields.
		ContentValues cv = new ContentValues();
		cv.put("db_id", id);
		cv.put("db_titel", titel);
		cv.put("db_aktion", aktion);
		cv.put("db_datum_von", von);
		cv.put("db_datum_bis", bis);
		cv.put("db_datum_verfuegbar", verfuegbar);
		cv.put("db_aktiv", aktiv);
		db().insert("tbl_gutschein_daten", null, cv);
	}

	/** Die ids aller Gutscheine, mit ";" verbunden. */
	public String getVouchers() { return TextUtils.join(";", spalten("select db_id from tbl_gutschein_daten").get(0)); }

	/** {titel, aktion, von, bis, verfuegbar, aktiv} des Gutscheins. */
	public String[] getVoucher(String id)
	{
		// Null when no voucher has this id.
		return zeile("select db_titel, db_aktion, db_datum_von, db_datum_bis, db_datum_verfuegbar, db_aktiv from tbl_gutschein_daten where db_id=?", id);
	}

	// ---------- Schadenmeldung (tbl_schadenmeldung_unfalldaten) ----------

	/**
	 * Speichert die aktuelle Schadenmeldung unter dem Namen (leer: unter Wochentag, Datum und Uhrzeit, Kennzeichen "0").
	 * Ihr Unfallzeitpunkt (myPrefs "schade_sdays") benennt die gesicherten Fotos schaden_img<i><zeitpunkt>.jpg; ihre Werte
	 * (alle Eintraege von myPrefs) stehen als JSON in db_daten.
	 */
	public void saveReportName(String name)
	{
		ContentValues cv = new ContentValues();
		// A blank or whitespace-only name counts as empty.
		boolean datum = name.trim().equals("");
		// An empty name is replaced by the current weekday, date and time, formatted with the
		// German locale.
		cv.put("db_name", datum ? new java.text.SimpleDateFormat("EEE d M yyyy H:m", java.util.Locale.GERMANY).format(new java.util.Date()) : name);
		// "0" marks a generated date name and "1" a name the user entered.
		cv.put("db_name_ist_datum", datum ? "0" : "1");
		// An empty string when the preference is missing.
		cv.put("db_unfallzeitpunkt", context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getString("schade_sdays", ""));
		// Every entry of myPrefs is stored as one JSON object, so the report can later be restored
		// from this column.
		cv.put("db_daten", new org.json.JSONObject(context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getAll()).toString());
		db().insert("tbl_schadenmeldung_unfalldaten", null, cv);
	}

	/** {Namen, Kennzeichen ("0": der Name ist ein Datum), ids} der gespeicherten Schadenmeldungen. */
	public ArrayList<String[]> getSavedEntries()
	{
		// Three aligned arrays: names, date flags and row ids.
		return spalten("select db_name, db_name_ist_datum, db_index from tbl_schadenmeldung_unfalldaten");
	}

	/** Die zuletzt gespeicherte Schadenmeldung {Name, id}, ohne Meldung null. */
	public String[] getSavedEntry() { return zeile("select db_name, db_index from tbl_schadenmeldung_unfalldaten order by db_index desc"); }

	/** Loescht die gespeicherte Schadenmeldung mit dieser id. */
	public void delete(String id) { db().delete("tbl_schadenmeldung_unfalldaten", "db_index=?", new String[] { id }); }

	/** {Name, id} einer noch gespeicherten Schadenmeldung, ohne Meldung {null, null}. */
	public String[] loadValues() { String[] z = getSavedEntry(); return z != null ? z : new String[2]; }
}
