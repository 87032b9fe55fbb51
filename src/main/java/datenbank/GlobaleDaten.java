/*
 * Keeps the app's shared state in one Application object: fixed-size arrays, counters, a filter
 * string, server lists and the page history, each reached through many alias getters and setters
 * that all read or write the same field. Array setters take value and index arrays in parallel and
 * go through setze. Setters of the settings, e-mail, required-field, design, image-path and
 * store-link stores then call sichern, which hands the table name to the repository, and teile
 * tells the repository which columns belong to which store. Getters return the live arrays, so
 * callers share them and may change them in place, while server list columns sit in a map keyed by
 * JSON name and are replaced wholesale on every set.
 */
package datenbank;

import android.app.Application;

import com.kbm.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Gemeinsamer Zustand der App. Jeder Speicher ist ein Feld; die Aufrufer nutzen viele Namen
 * fuer denselben Speicher, darum steht jeder Name als eine Zeile bei seinem Speicher.
 * Setter erhalten Werte und Felder paarweise: werte[i] kommt in Feld felder[i].
 * Die Speicher mit Tabelle werden bei jeder Aenderung in die Datenbank geschrieben
 * (DataRepository.sichern) und von DataRepository.restoreGlobaleDaten zurueckgelesen.
 */
public class GlobaleDaten extends Application
{
	/** Verbindung zur Datenbank, gesetzt von DataRepository.restoreGlobaleDaten. */
	DataRepository db;

	// A. Schnittstelle {0 URL, 1 Hash} (tbl_optionen, fuer Widget und Beacon-Dienst ohne Loading)
	final String[] schnittstelle = leer(2);
	// B. Push {0 an, 1 Version, 2 Token, 3 E-Mail, 4 allgemein, 5 persoenlich, 6 Vorschau, 7 Vibration, 8 Ton an, 9 Ton} (tbl_optionen);
	// "0" is off, no address and no sound, as the settings read them; general and personal messages start "1", as
	// registration sends them (token_optionen allgemein=1 persoenlich=1) and as the settings show them once push is on
	final String[] push = { "0", "0", "0", "0", "1", "1", "0", "0", "0", "0" };
	// C. E-Mail-Adressen {0 serviceanfrage, 1 probefahrt, 2 fahrzeuganfrage, 3 inzahlungnahme, 4 reparaturanfrage, 5 bewertung, 6 Kunde} (tbl_email)
	final String[] email = leer(7);
	// E. Pflichtfelder (tbl_pflichtfelder)
	final String[] pflichtAllgemein = leer(12);
	/**
	 * Required fields for test drive and service appointment, 17 and 18 slots of empty text until
	 * saveTestDriveFields or saveServiceAppointmentFields writes them; teile pairs each of these
	 * stores with a single column name rather than one per slot.
	 */
	final String[] pflichtProbefahrt = leer(17);
	final String[] pflichtServicetermin = leer(18);
	// F. Optionen {0 facebook, 1 twitter, 2 route, 3 pdf, 4 bluetooth, 5 fzg_vergleich, 6 google_analytics, 7 schnellstart,
	//    8 googleplus, 9 push_dienst, 10 kalender, 11 erweiterte_navigation, 12 fzg_suche_erweitert, 13 mb_kunde, 14 ibeacon, 15 favoriten} (tbl_optionen)
	final boolean[] optionen = new boolean[16];
	// G. Darstellung {0 Navi-Kopf, 1 Navi-Ueberschrift, 2 Navi-Text, 3 Hervorhebung, 4 Inhalt, 5 Iconset, 6 Navi-Textgroesse,
	//    7 Ueberschriftgroesse, 8 Navi-Hintergrund, 9 Hintergrundart, 10 Iconset Startseite} (tbl_content)
	final String[] design = leer(11);
	// H. Bilderpfade {0 allgemein, 1 fahrzeug, 2 ersatzbild, 3 asp} (tbl_content)
	final String[] bilderpfade = leer(4);
	// I. Analytics {0 google_analytics, 1 Analytics-Nutzer} (tbl_optionen)
	final String[] analytics = leer(2);
	// N. {0 Google-Play-Link, 1 erster Start}, leer bis zum ersten Update (tbl_content)
	final String[] content = new String[2];
	// J. iBeacon: "1" an, "0" aus, sonst fragen; "-1" noch nicht gefragt, in den Einstellungen aus (tbl_optionen)
	final String[] ibeacon = { "-1" };
	// K. Fahrzeugliste {0 Anzahl, 1 Sortierung 0-6} (tbl_optionen)
	final String[] fzgEinstellungen = { "10", "0" };
	// P. aktuelles Fahrzeug und Liste {0 id, 1 Bildanzahl, 2 Listenposition, 3 Seite, 4 "push", 5 Trefferzahl, 6 Galerie-Index, 7 fzg_nr}
	final String[] fzgDaten = { "0", "0", "0", "0", "", "0", "0", "" };
	// D. Zwischenspeicher zwischen zwei Seiten (Detailseiten, Formularmodus, Assistenten, Karte)
	final String[] zwischenspeicher = leer(40);
	// Status des Videos in Detail {7 Video gestartet}
	final String[] status = { "0", "0", "0", "0", "0", "0", "0", "0" };
	// P. Einwilligung {0 Telefon, 1 E-Mail, 2 Post}: 0/1, 4 = nicht beantwortet
	final int[] zustimmung = { 4, 4, 4 };
	// Fahrzeugsuche: Werte 0-35, Radpositionen, Bereiche (von/bis), Ausstattung, Fahrzeugart, aktiver Filter
	// (Start: Marke/Modell/Variante "leer", von/bis-Bereiche "Von"/"Bis"/"Beliebig", Auswahlen "Alle" wie R.string.spinner_alle)
	final String[] suchWerte = { "leer", "leer", "Von", "Bis", "Alle", "Alle", "Von", "Bis", "Alle", "Alle", "Alle", "Alle", "Alle", "Alle",
		"Alle", "Alle", "Alle", "Alle", "Alle", "Alle", "Alle", "Alle", "Alle", "Alle", "leer", "leer", "leer", "leer", "Von", "Beliebig",
		"Von", "Bis", "Von", "Bis", "", "" };
	/**
	 * Search state that is never saved: 21 wheel positions, 10 range indices, 26 equipment and 8
	 * body-type flags, all zero or false when the process starts.
	 */
	final int[] suchPositionen = new int[21];
	final int[] bereiche = new int[10];
	final boolean[] ausstattung = new boolean[26];
	final boolean[] fahrzeugart = new boolean[8];
	/**
	 * Starts as the word "leer"; the filter setters overwrite it and nothing writes it to the
	 * database.
	 */
	String filter = "leer";
	// Listen aus den Serverantworten, je Schluessel (JSON-Name)
	final HashMap<String, ArrayList<String>> listen = new HashMap<String, ArrayList<String>>();
	// L. Seitenverlauf
	ArrayList<Class> verlauf = new ArrayList<Class>();
	// M. aktueller Bereich (1 Startseite ... 6 Tools)
	int navigation = 1;
	// Start aus dem Hintergrund / Widget
	int startStatus = 0;
	/**
	 * No setter in this class assigns these two, so they keep "1" and "2" unless code in the same
	 * package changes the package-private fields.
	 */
	String quelle = "1", ausstattungsFormat = "2";
	// Update
	final String[] aktualisierung = leer(4);
	/**
	 * Both start false and change only through setUpdateDone and setUpdateAvailable.
	 */
	boolean updateFertig = false, updateVerfuegbar = false;

	/**
	 * Android creates the Application through this no-argument constructor; every store takes its
	 * start value from the field initialisers, and while db is still null each save changes memory
	 * only.
	 */
	public GlobaleDaten()
	{
	}

	/**
	 * Fills the array with empty strings instead of leaving nulls, so stores built with it read ""
	 * for an unset slot; leer(0) gives an empty array.
	 */
	static String[] leer(int n) { String[] s = new String[n]; Arrays.fill(s, ""); return s; }

	/**
	 * Copies werte[i] into ziel[felder[i]] for each i; the loop runs over felder, so werte must be
	 * at least that long, and an index outside ziel throws ArrayIndexOutOfBoundsException after
	 * the earlier pairs are already written. Example: setze(push, {"1", "abc"}, {0, 2}) sets
	 * push[0] to "1" and push[2] to "abc" and leaves the rest; a repeated index keeps the last
	 * value.
	 */
	static void setze(String[] ziel, String[] werte, int[] felder) { for (int i = 0; i < felder.length; i++) ziel[felder[i]] = werte[i]; }
	/**
	 * The same pairing for int stores such as zustimmung, suchPositionen and bereiche.
	 */
	static void setze(int[] ziel, int[] werte, int[] felder) { for (int i = 0; i < felder.length; i++) ziel[felder[i]] = werte[i]; }
	/**
	 * The same pairing for boolean stores, used by setBooleanValues for the body-type flags.
	 */
	static void setze(boolean[] ziel, boolean[] werte, int[] felder) { for (int i = 0; i < felder.length; i++) ziel[felder[i]] = werte[i]; }

	/** Schreibt die Tabelle des geaenderten Speichers neu (ohne Datenbank, z. B. im Widget, bleibt es beim Speicher). */
	void sichern(String tabelle) { if (db != null) db.sichern(this, tabelle); }

	/** Die gesicherten Speicher einer Tabelle: abwechselnd Spaltennamen und Speicher. */
	Object[] teile(String tabelle)
	{
		// Each String[] of column names is followed by the store it names, in the same index
		// order, so db_push_token pairs with push[2] and db_ibeacon with optionen[14]; six pairs
		// give twelve elements.
		if (tabelle.equals("tbl_optionen")) return new Object[] {
			new String[] { "db_facebook", "db_twitter", "db_route", "db_pdf", "db_bluetooth", "db_fzg_vergleich", "db_google_analytics",
				"db_schnellstart", "db_googleplus", "db_push_dienst", "db_kalender", "db_erweiterte_navigation", "db_fzg_suche_erweitert",
				"db_mb_kunde", "db_ibeacon", "db_favoriten" }, optionen,
			new String[] { "db_analytics", "db_google_analytics_user" }, analytics,
			new String[] { "db_push", "db_push_version", "db_push_token", "db_push_email", "db_push_allgemein", "db_push_persoenlich",
				"db_push_vorschau", "db_push_vibration", "db_push_ton_an", "db_push_ton" }, push,
			new String[] { "db_ibeacon_status" }, ibeacon,
			new String[] { "db_fzg_anzahl", "db_fzg_sortierung" }, fzgEinstellungen,
			new String[] { "db_schnittstelle", "db_schnittstelle_hash" }, schnittstelle };
		// A single pair: seven column names for the seven e-mail slots, in slot order.
		if (tabelle.equals("tbl_email")) return new Object[] {
			new String[] { "db_serviceanfrage", "db_probefahrt", "db_fahrzeuganfrage", "db_inzahlungnahme", "db_reparaturanfrage",
				"db_bewertung", "db_kunde" }, email };
		// Here each store has one column name although it holds 12, 17 or 18 slots, so name and
		// store lengths differ, unlike in the other tables.
		if (tabelle.equals("tbl_pflichtfelder")) return new Object[] {
			new String[] { "db_allgemein" }, pflichtAllgemein, new String[] { "db_probefahrt" }, pflichtProbefahrt,
			new String[] { "db_servicetermin" }, pflichtServicetermin };
		// Any other name, tbl_content included, falls through to the design, image-path and
		// content stores, so a misspelt table name also gets this result and never null.
		return new Object[] {
			new String[] { "db_nav_kopf", "db_nav_ueberschrift", "db_nav_text", "db_hervorhebung", "db_inhalt", "db_iconset",
				"db_nav_textgroesse", "db_ueberschriftgroesse", "db_nav_hintergrund", "db_hintergrund", "db_iconset_startseite" }, design,
			new String[] { "db_bilderpfad_allgemein", "db_bilderpfad_fahrzeug", "db_bilderpfad_ersatzbild", "db_bilderpfad_asp" }, bilderpfade,
			new String[] { "db_google_play", "db_erster_start" }, content };
	}

	/**
	 * Creates and stores an empty list on first access, so it never returns null; a later
	 * setzeListe puts a new list under the key, and a list fetched before that keeps the old
	 * entries.
	 */
	ArrayList<String> liste(String name) { ArrayList<String> l = listen.get(name); if (l == null) listen.put(name, l = new ArrayList<String>()); return l; }

	void setzeListe(String name, JSONArray werte)
	{
		// Builds a fresh list instead of clearing the old one: JSON null becomes a null entry and
		// every other value its optString text, so [12, null, "x"] becomes ["12", null, "x"].
		ArrayList<String> l = new ArrayList<String>();
		for (int i = 0; i < werte.length(); i++) l.add(werte.isNull(i) ? null : werte.optString(i));
		// Replacing the map entry means lists fetched earlier through liste still show the
		// previous server data.
		listen.put(name, l);
	}

	/**
	 * Without a repository, as in the widget, answers an empty array; otherwise the first entry of
	 * getNavigationLists, fetched from the repository on every call and not kept here.
	 */
	String[] schnellstarter() { return db == null ? new String[0] : db.getNavigationLists().get(0); }

	// A. Schnittstelle
	public void setServerValues(String[] v, int[] f) { setze(schnittstelle, v, f); sichern("tbl_optionen"); }
	/**
	 * Every getter below returns the live schnittstelle array, not a copy; writing into it changes
	 * what all other readers see but skips sichern, so tbl_optionen keeps the old values until
	 * setServerValues runs.
	 */
	public String[] qa() { return schnittstelle; }
	public String[] getServerConfig() { return schnittstelle; }
	public String[] getApiSettings() { return schnittstelle; }
	public String[] getServerData() { return schnittstelle; }
	public String[] getApiAccess() { return schnittstelle; }
	public String[] getSchnittstellenDaten() { return schnittstelle; }
	public String[] getApiConfig() { return schnittstelle; }
	public String[] getSchnittstelle() { return schnittstelle; }
	public String[] getInterfaceConfig() { return schnittstelle; }
	public String[] getServerAccess() { return schnittstelle; }
	public String[] getVoucherApi() { return schnittstelle; }

	// B. Push
	public void l(String[] v, int[] f) { setze(push, v, f); sichern("tbl_optionen"); }
	/**
	 * All push setters delegate to l, which writes by index and saves tbl_optionen, so every alias
	 * persists; index pairs follow the slot order of push, so f = {8, 9} sets sound on and the
	 * chosen sound.
	 */
	public void updatePushData(String[] v, int[] f) { l(v, f); }
	public void setPushSettings(String[] v, int[] f) { l(v, f); }
	public void updateSettings(String[] v, int[] f) { l(v, f); }
	public void setFlags(String[] v, int[] f) { l(v, f); }
	public void setGeneralSettings(String[] v, int[] f) { l(v, f); }
	/**
	 * The getters hand out the push array itself, so before the first restore or save the start
	 * values of the field are what the settings read.
	 */
	public String[] oa() { return push; }
	public String[] getPushData() { return push; }
	public String[] getPushSettings() { return push; }
	public String[] getSettings() { return push; }
	public String[] getFlags() { return push; }
	public String[] getGeneralSettings() { return push; }
	public String[] getUserValues() { return push; }
	/**
	 * These two aliases also go through l and therefore also save.
	 */
	public void setOptions(String[] v, int[] f) { l(v, f); }
	public void updateSettingValues(String[] v, int[] f) { l(v, f); }
	public String[] getOptions() { return push; }
	public String[] getSettingValues() { return push; }

	// C. E-Mail-Adressen
	public void saveEmailAddresses(String[] v, int[] f) { setze(email, v, f); sichern("tbl_email"); }
	/**
	 * g and the other aliases go through saveEmailAddresses, so each write also rewrites
	 * tbl_email.
	 */
	public void g(String[] v, int[] f) { saveEmailAddresses(v, f); }
	public void updateContactData(String[] v, int[] f) { saveEmailAddresses(v, f); }
	public void setFormPrefill(String[] v, int[] f) { saveEmailAddresses(v, f); }
	public void setMailValues(String[] v, int[] f) { saveEmailAddresses(v, f); }
	/**
	 * Slots start as empty strings, so an address never received reads as "" rather than null.
	 */
	public String[] getMailRecipients() { return email; }
	public String[] emailAddresses() { return email; }
	public String[] getRecipientConfig() { return email; }
	public String[] getContactData() { return email; }
	public String[] getContactValues() { return email; }
	public String[] ia() { return email; }

	// E. Pflichtfelder: allgemein (Kontaktformular), Probefahrt, Servicetermin
	public void saveGeneralFields(String[] v, int[] f) { setze(pflichtAllgemein, v, f); sichern("tbl_pflichtfelder"); }
	/**
	 * setFieldSettings writes pflichtAllgemein without calling sichern, so its change stays in
	 * memory and reaches the database only if a later save of tbl_pflichtfelder writes the current
	 * store.
	 */
	public void setFieldSettings(String[] v, int[] f) { setze(pflichtAllgemein, v, f); }
	public String[] getFieldSettings() { return pflichtAllgemein; }
	/**
	 * Test drive and service appointment each have one saving setter; getRequiredFields,
	 * getEnabledFlags and na read those stores directly.
	 */
	public void saveTestDriveFields(String[] v, int[] f) { setze(pflichtProbefahrt, v, f); sichern("tbl_pflichtfelder"); }
	public String[] getRequiredFields() { return pflichtProbefahrt; }
	public void saveServiceAppointmentFields(String[] v, int[] f) { setze(pflichtServicetermin, v, f); sichern("tbl_pflichtfelder"); }
	public String[] getEnabledFlags() { return pflichtServicetermin; }
	public String[] na() { return pflichtServicetermin; }

	// F. Optionen
	public void saveOptions(String[] v, int[] f) { for (int i = 0; i < f.length; i++) optionen[f[i]] = v[i].trim().equals("1"); sichern("tbl_optionen"); }
	/**
	 * saveOptions turns each text into a flag: only "1" after trimming counts, so " 1" is true and
	 * "0", "true" or "" are false; a null value throws NullPointerException, leaving earlier flags
	 * set and nothing saved. The getters below return the live flag array.
	 */
	public boolean[] getFeatureFlags() { return optionen; }
	public boolean[] getModuleFlags() { return optionen; }
	public boolean[] getEinstellungen() { return optionen; }
	public boolean[] getStateFlags() { return optionen; }
	public boolean[] getSettingsFlags() { return optionen; }
	public boolean[] getBerechtigungen() { return optionen; }
	public boolean[] ka() { return optionen; }

	// G. Darstellung
	public void saveColors(String[] v, int[] f) { setze(design, v, f); sichern("tbl_content"); }
	/**
	 * saveColors persists into tbl_content, the fallback branch of teile, where design pairs with
	 * eleven columns in slot order; all getters here return that same array.
	 */
	public String[] getDesignValues() { return design; }
	public String[] getDesignSettings() { return design; }
	public String[] getStates() { return design; }
	public String[] getColors() { return design; }
	public String[] getThemeColors() { return design; }
	public String[] getLayoutFarben() { return design; }
	public String[] y() { return design; }
	public String[] getDealerValues() { return design; }

	// H. Bilderpfade
	public void saveImagePaths(String[] v, int[] f) { setze(bilderpfade, v, f); sichern("tbl_content"); }
	/**
	 * Image paths are saved in tbl_content as well, and these getters return the array unchanged.
	 */
	public String[] getImageUrls() { return bilderpfade; }
	public String[] getBaseUrls() { return bilderpfade; }
	public String[] getFunctionValues() { return bilderpfade; }
	public String[] getServerUrls() { return bilderpfade; }
	public String[] getUrls() { return bilderpfade; }
	public String[] getVehicleValues() { return bilderpfade; }

	// I. Analytics
	public void saveAnalytics(String[] v, int[] f) { setze(analytics, v, f); sichern("tbl_optionen"); }
	/**
	 * Analytics values are saved with tbl_optionen through saveAnalytics; both getters return the
	 * live array.
	 */
	public String[] getAnalyticsSettings() { return analytics; }
	public String[] getAnalyticsData() { return analytics; }

	// N. Google-Play-Link und erster Start
	public void saveStoreLink(String link) { content[0] = link; sichern("tbl_content"); }
	/**
	 * content starts with null slots, unlike the stores built with leer, so getUrl, getUserEntry
	 * and getVehicleEntry return null until a save or the repository restore has filled them.
	 */
	public void saveFirstStart(String wert) { content[1] = wert; sichern("tbl_content"); }
	public String getUrl() { return content[0]; }
	public String getUserEntry() { return content[0]; }
	public String getVehicleEntry() { return content[1]; }

	// J. iBeacon
	public void setIbeaconState(String wert) { ibeacon[0] = wert; sichern("tbl_optionen"); }
	/**
	 * Every beacon setter ends in setIbeaconState, which replaces slot 0 and saves tbl_optionen;
	 * the text is stored as given, so the "1", "0" and "-1" meanings hold only if callers pass
	 * exactly those strings.
	 */
	public void setBeaconSetting(String wert) { setIbeaconState(wert); }
	public void setBeaconMode(String wert) { setIbeaconState(wert); }
	public String getIbeaconState() { return ibeacon[0]; }
	public String getBeaconMode() { return ibeacon[0]; }
	public void setBeaconState(String wert) { setIbeaconState(wert); }
	public String getBeaconState() { return ibeacon[0]; }

	// K. Fahrzeugliste: Anzahl und Sortierung
	public void setVehicleSettings(String[] v, int[] f) { setze(fzgEinstellungen, v, f); sichern("tbl_optionen"); }
	/**
	 * Changes written directly into this array skip tbl_optionen; only setVehicleSettings and
	 * setStringValues save.
	 */
	public String[] getVehicleSettings() { return fzgEinstellungen; }
	public String[] getVehicleSidebarSettings() { return fzgEinstellungen; }
	public String[] getVehicleCountData() { return fzgEinstellungen; }
	public String[] getListSettings() { return fzgEinstellungen; }
	public void setStringValues(String[] v, int[] f) { setVehicleSettings(v, f); }
	/**
	 * Parses fzgEinstellungen[1] and uses it as an index into the seven sort labels, so "0" gives
	 * fahrzeugliste_beliebig and "3" gives fahrzeugliste_kilometer_auf; a non-numeric value throws
	 * NumberFormatException and a number outside 0 to 6 throws ArrayIndexOutOfBoundsException.
	 */
	public String getSortLabel()
	{
		int[] texte = { R.string.fahrzeugliste_beliebig, R.string.fahrzeugliste_preis_auf, R.string.fahrzeugliste_preis_ab, R.string.fahrzeugliste_kilometer_auf,
			R.string.fahrzeugliste_kilometer_ab, R.string.fahrzeugliste_leistung_auf, R.string.fahrzeugliste_leistung_ab };
		// getString resolves through the Application's resources, so the label follows the device
		// language.
		return getString(texte[Integer.valueOf(fzgEinstellungen[1])]);
	}
	/**
	 * Four aliases that return the same label.
	 */
	public String getSortOrder() { return getSortLabel(); }
	public String getSortText() { return getSortLabel(); }
	public String getSortDescription() { return getSortLabel(); }
	public String getSummary() { return getSortLabel(); }

	// P. aktuelles Fahrzeug und Fahrzeugliste
	public void setFzgDaten(String[] v, int[] f) { setze(fzgDaten, v, f); }
	/**
	 * None of the fzgDaten setters call sichern, so the current vehicle, page and list position
	 * exist only in memory.
	 */
	public void setVehicleEntries(String[] v, int[] f) { setze(fzgDaten, v, f); }
	public void setStateValues(String[] v, int[] f) { setze(fzgDaten, v, f); }
	public void setResultValues(String[] v, int[] f) { setze(fzgDaten, v, f); }
	public void apply(String[] v, int[] f) { setze(fzgDaten, v, f); }
	public void setListValues(String[] v, int[] f) { setze(fzgDaten, v, f); }
	public void update(String[] v, int[] f) { setze(fzgDaten, v, f); }
	public void saveValues(String[] v, int[] f) { setze(fzgDaten, v, f); }
	public void setVehicleSelection(String[] v, int[] f) { setze(fzgDaten, v, f); }
	/**
	 * Getters return the live array; slots 4 and 7 start empty, the rest at "0".
	 */
	public String[] getFzgDaten() { return fzgDaten; }
	public String[] getVehicle() { return fzgDaten; }
	public String[] getSelection() { return fzgDaten; }
	public String[] getSelectionKeys() { return fzgDaten; }
	public String[] getVehicleData() { return fzgDaten; }
	public String[] getCounts() { return fzgDaten; }
	public String[] getListState() { return fzgDaten; }
	public String[] getResultValues() { return fzgDaten; }
	public String[] getSearchData() { return fzgDaten; }

	// D. Zwischenspeicher
	public void setValues(String[] v, int[] f) { setze(zwischenspeicher, v, f); }
	/**
	 * Forty unsaved slots shared between pages: every setter writes the same array by index, so
	 * two screens using one index overwrite each other, and nothing here resets old values.
	 */
	public void storeValues(String[] v, int[] f) { setze(zwischenspeicher, v, f); }
	public void updateValues(String[] v, int[] f) { setze(zwischenspeicher, v, f); }
	public void n(String[] v, int[] f) { setze(zwischenspeicher, v, f); }
	public void setMapValues(String[] v, int[] f) { setze(zwischenspeicher, v, f); }
	public void updateDetailData(String[] v, int[] f) { setze(zwischenspeicher, v, f); }
	public void setDetailEntries(String[] v, int[] f) { setze(zwischenspeicher, v, f); }
	public void updateMailFormData(String[] v, int[] f) { setze(zwischenspeicher, v, f); }
	public void requestRefresh(String[] v, int[] f) { setze(zwischenspeicher, v, f); }
	public void setEntryValues(String[] v, int[] f) { setze(zwischenspeicher, v, f); }
	public void setVideoData(String[] v, int[] f) { setze(zwischenspeicher, v, f); }
	public void setLocationValues(String[] v, int[] f) { setze(zwischenspeicher, v, f); }
	public void setCompletionFlags(String[] v, int[] f) { setze(zwischenspeicher, v, f); }
	/**
	 * All getters return this same array, so a page reads whatever the last writer left at its
	 * index.
	 */
	public String[] getValues() { return zwischenspeicher; }
	public String[] ra() { return zwischenspeicher; }
	public String[] getLaunchInfo() { return zwischenspeicher; }
	public String[] getNewsDetail() { return zwischenspeicher; }
	public String[] getSelectedEntry() { return zwischenspeicher; }
	public String[] getNavItemTextRa() { return zwischenspeicher; }
	public String[] getSelectedGallery() { return zwischenspeicher; }
	public String[] getVideoInfo() { return zwischenspeicher; }
	public String[] getSchedule() { return zwischenspeicher; }
	public String[] getCompanyData() { return zwischenspeicher; }
	public String[] getLocationValues() { return zwischenspeicher; }
	public String[] getTempValues() { return zwischenspeicher; }
	public String[] getSettingsParts() { return zwischenspeicher; }
	public String[] getCompletionFlags() { return zwischenspeicher; }

	// Video in Detail
	public void setStatusFlags(String[] v, int[] f) { setze(status, v, f); }
	/**
	 * Status values are never saved and start as all "0" in each new process.
	 */
	public String[] getStatusFlags() { return status; }

	// P. Einwilligung Telefon/E-Mail/Post (die Aufrufer schreiben auch direkt in das Feld)
	public void setButtonStates(int[] v, int[] f) { setze(zustimmung, v, f); }
	/**
	 * The setters and the array from the getters reach the same three int slots, 0 or 1 for an
	 * answer and 4 until answered; none of it is saved here.
	 */
	public void setIntValues(int[] v, int[] f) { setze(zustimmung, v, f); }
	public int[] getFieldDefaults() { return zustimmung; }
	public int[] getPrivacyFlags() { return zustimmung; }
	public int[] getTradeInOptions() { return zustimmung; }
	public int[] getTradeInFlags() { return zustimmung; }
	public int[] getSelections() { return zustimmung; }
	public int[] r() { return zustimmung; }

	// Fahrzeugsuche: Werte 0-35 (24/25 Marke, 26/27 Modell, 28-33 km/EZ/Preis, 34 MwSt, 35 Karosserie)
	public void setSearchValues(String[] v, int[] f) { setze(suchWerte, v, f); }
	/**
	 * The start values are the literal words "leer", "Von", "Bis", "Beliebig" and "Alle" rather
	 * than null; only slots 34 and 35 start empty. Nothing in the search stores is saved.
	 */
	public void setTextValues(String[] v, int[] f) { setze(suchWerte, v, f); }
	public void applyFilter(String[] v, int[] f) { setze(suchWerte, v, f); }
	public void setFilterValues(String[] v, int[] f) { setze(suchWerte, v, f); }
	public String[] getSearchValues() { return suchWerte; }
	public String[] getFilterValues() { return suchWerte; }
	public String[] getLabels() { return suchWerte; }
	public String[] getTextValues() { return suchWerte; }
	/**
	 * With a three-entry list, index 3 or -1 gives "leer"; an entry stored as null is returned as
	 * null.
	 */
	public String getListEntry(ArrayList<String> liste, int index) { return index < 0 || index >= liste.size() ? "leer" : liste.get(index); }
	// Radpositionen je Filter und von/bis-Paare der Bereiche
	public void setSelectionIndices(int[] v, int[] f) { setze(suchPositionen, v, f); }
	public void setFilterIndices(int[] v, int[] f) { setze(suchPositionen, v, f); }
	public int[] getSelectionIndices() { return suchPositionen; }
	public int[] getFilterPositions() { return suchPositionen; }
	public void setRangeIndices(int[] v, int[] f) { setze(bereiche, v, f); }
	public int[] getRangeIndices() { return bereiche; }
	// Ausstattung und Fahrzeugart: die Auswahlseite bekommt Kopien (m, u), erst "Übernehmen" schreibt sie zurück
	public boolean[] getEquipmentFlags() { return ausstattung; }
	public boolean[] m() { return ausstattung.clone(); }
	public boolean[] getBodyTypeFlags() { return fahrzeugart; }
	public boolean[] u() { return fahrzeugart.clone(); }
	public void setBooleanValues(boolean[] v, int[] f) { setze(fahrzeugart, v, f); }
	// aktiver Filter
	public void setActiveFilter(String s) { filter = s; }
	/**
	 * Nine setters replace the one filter string.
	 */
	public void setFilter(String s) { filter = s; }
	public void setCategory(String s) { filter = s; }
	public void setSearchCriterion(String s) { filter = s; }
	public void setSearchCategory(String s) { filter = s; }
	public void setTab(String s) { filter = s; }
	public void setSearchField(String s) { filter = s; }
	public void setFilterCategory(String s) { filter = s; }
	public void setSelectionType(String s) { filter = s; }
	public String getActiveFilter() { return filter; }
	public String z() { return filter; }
	// Auswahllisten der erweiterten Suche (ids)
	public void setAirbagIds(JSONArray a) { setzeListe("airbag", a); }
	/**
	 * Each option list is stored under its JSON key; a set call replaces the whole list, and both
	 * getters of a key return the same list object.
	 */
	public ArrayList<String> getAirbagIds() { return liste("airbag"); }
	public ArrayList<String> getAirbagOptions() { return liste("airbag"); }
	public void setAusstattungslinieIds(JSONArray a) { setzeListe("ausstattungslinie", a); }
	public ArrayList<String> getAusstattungslinieIds() { return liste("ausstattungslinie"); }
	public ArrayList<String> getEquipmentLineOptions() { return liste("ausstattungslinie"); }
	public void setDachsystemIds(JSONArray a) { setzeListe("dachsystem", a); }
	public ArrayList<String> getDachsystemIds() { return liste("dachsystem"); }
	public ArrayList<String> getRoofSystemOptions() { return liste("dachsystem"); }
	public void setFarbeIds(JSONArray a) { setzeListe("farbe_kategorie", a); }
	public ArrayList<String> getFarbeIds() { return liste("farbe_kategorie"); }
	public ArrayList<String> getColorCategoryOptions() { return liste("farbe_kategorie"); }
	public void setFilialeIds(JSONArray a) { setzeListe("filiale", a); }
	public ArrayList<String> getFilialeIds() { return liste("filiale"); }
	public ArrayList<String> getBranchOptions() { return liste("filiale"); }
	public void setGetriebeIds(JSONArray a) { setzeListe("getriebe", a); }
	public ArrayList<String> getGetriebeIds() { return liste("getriebe"); }
	public ArrayList<String> getGearboxOptions() { return liste("getriebe"); }
	public void setInterieurfarbeIds(JSONArray a) { setzeListe("interieurfarbe", a); }
	public ArrayList<String> getInterieurfarbeIds() { return liste("interieurfarbe"); }
	public ArrayList<String> getInteriorColorOptions() { return liste("interieurfarbe"); }
	public void setKlimaIds(JSONArray a) { setzeListe("klima", a); }
	public ArrayList<String> getKlimaIds() { return liste("klima"); }
	public ArrayList<String> getClimateOptions() { return liste("klima"); }
	/**
	 * Fuel ids use the key kraftstoff_id, separate from the kraftstoff list that setFahrzeugliste
	 * fills.
	 */
	public void setKraftstoffIds(JSONArray a) { setzeListe("kraftstoff_id", a); }
	public ArrayList<String> getKraftstoffIds() { return liste("kraftstoff_id"); }
	public ArrayList<String> getFuelOptions() { return liste("kraftstoff_id"); }
	public void setPolsterungIds(JSONArray a) { setzeListe("polsterung", a); }
	public ArrayList<String> getPolsterungIds() { return liste("polsterung"); }
	public ArrayList<String> getUpholsteryOptions() { return liste("polsterung"); }
	public void setUmweltplaketteIds(JSONArray a) { setzeListe("umweltplakette", a); }
	public ArrayList<String> getUmweltplaketteIds() { return liste("umweltplakette"); }
	public ArrayList<String> getEcoBadgeOptions() { return liste("umweltplakette"); }
	public void setSchadstoffklasseIds(JSONArray a) { setzeListe("schadstoffklasse", a); }
	public ArrayList<String> getSchadstoffklasseIds() { return liste("schadstoffklasse"); }
	public ArrayList<String> getEmissionClassOptions() { return liste("schadstoffklasse"); }
	public void setStandortIds(JSONArray a) { setzeListe("standort", a); }
	public ArrayList<String> getStandortIds() { return liste("standort"); }
	public ArrayList<String> getLocationOptions() { return liste("standort"); }
	public void setZustandIds(JSONArray a) { setzeListe("zustand", a); }
	public ArrayList<String> getZustandIds() { return liste("zustand"); }
	public ArrayList<String> getAccidentOptions() { return liste("zustand"); }

	// Fahrzeugliste: Spalten der Serverantwort (fahrzeugliste), je Fahrzeug ein Eintrag
	public void setFahrzeugliste(JSONObject antwort) throws JSONException
	{
		// Reads sixteen parallel columns, so index i of every list belongs to the same vehicle;
		// getJSONArray throws JSONException for a missing or non-array column, and the columns
		// handled before it stay replaced while the later ones keep the old data.
		for (String spalte : new String[] { "marke", "modell", "modell_variante", "preis", "netto_preis", "id", "km", "kw", "kraftstoff",
				"ez", "farbe", "verbrauch", "emission", "anz_bilder", "co2_effizienzklasse", "video_link" })
			setzeListe(spalte, antwort.getJSONArray(spalte));
	}
	/**
	 * Single-column setters replace one list without touching the others, so column lengths can
	 * differ afterwards.
	 */
	public void setBrands(JSONArray a) { setzeListe("marke", a); }
	public void setMarken(JSONArray a) { setzeListe("marke", a); }
	public ArrayList<String> getBrands() { return liste("marke"); }
	/**
	 * getVornamen here, and getNachnamen and getFirmen below, return the marke, modell and
	 * modell_variante lists.
	 */
	public ArrayList<String> getVornamen() { return liste("marke"); }
	public void setModels(JSONArray a) { setzeListe("modell", a); }
	public void setModelle(JSONArray a) { setzeListe("modell", a); }
	public ArrayList<String> getModels() { return liste("modell"); }
	public ArrayList<String> getNachnamen() { return liste("modell"); }
	public void setModelVariants(JSONArray a) { setzeListe("modell_variante", a); }
	public void setModellVarianten(JSONArray a) { setzeListe("modell_variante", a); }
	public ArrayList<String> getModelVariants() { return liste("modell_variante"); }
	public ArrayList<String> getFirmen() { return liste("modell_variante"); }
	public void setPrices(JSONArray a) { setzeListe("preis", a); }
	public void setPreise(JSONArray a) { setzeListe("preis", a); }
	public ArrayList<String> getPrices() { return liste("preis"); }
	public ArrayList<String> getPreise() { return liste("preis"); }
	public void setNetPrices(JSONArray a) { setzeListe("netto_preis", a); }
	public void setNettoPreise(JSONArray a) { setzeListe("netto_preis", a); }
	public ArrayList<String> getNettoPreise() { return liste("netto_preis"); }
	/**
	 * setIds, setBildIds and setParkedIds all replace the same id list, so setting one discards
	 * ids set through another.
	 */
	public void setIds(JSONArray a) { setzeListe("id", a); }
	public void setBildIds(JSONArray a) { setzeListe("id", a); }
	public void setParkedIds(JSONArray a) { setzeListe("id", a); }
	public ArrayList<String> getIds() { return liste("id"); }
	public ArrayList<String> getFahrzeugIds() { return liste("id"); }
	/**
	 * A raw ArrayList alias of the same id list.
	 */
	public ArrayList getVehicleIdList() { return liste("id"); }
	public void setMileages(JSONArray a) { setzeListe("km", a); }
	public void setKilometer(JSONArray a) { setzeListe("km", a); }
	public ArrayList<String> getMileages() { return liste("km"); }
	public ArrayList<String> getKilometer() { return liste("km"); }
	public void setPowers(JSONArray a) { setzeListe("kw", a); }
	public void setLeistungen(JSONArray a) { setzeListe("kw", a); }
	public ArrayList<String> getPowers() { return liste("kw"); }
	public ArrayList<String> getLeistungen() { return liste("kw"); }
	public void setFuels(JSONArray a) { setzeListe("kraftstoff", a); }
	public void setKraftstoffe(JSONArray a) { setzeListe("kraftstoff", a); }
	public ArrayList<String> getFuels() { return liste("kraftstoff"); }
	public ArrayList<String> getKraftstoffe() { return liste("kraftstoff"); }
	public void setFirstRegistrations(JSONArray a) { setzeListe("ez", a); }
	public void setErstzulassungen(JSONArray a) { setzeListe("ez", a); }
	public void setRegistrations(JSONArray a) { setzeListe("ez", a); }
	public ArrayList<String> getFirstRegistrations() { return liste("ez"); }
	public ArrayList<String> getErstzulassungen() { return liste("ez"); }
	public void setColors(JSONArray a) { setzeListe("farbe", a); }
	public void setFarben(JSONArray a) { setzeListe("farbe", a); }
	public ArrayList<String> getFarben() { return liste("farbe"); }
	public void setConsumptions(JSONArray a) { setzeListe("verbrauch", a); }
	public void setVerbrauch(JSONArray a) { setzeListe("verbrauch", a); }
	public ArrayList<String> getConsumptions() { return liste("verbrauch"); }
	public ArrayList<String> getVerbrauch() { return liste("verbrauch"); }
	public void setEmissions(JSONArray a) { setzeListe("emission", a); }
	public void setEmissionen(JSONArray a) { setzeListe("emission", a); }
	public ArrayList<String> getEmissions() { return liste("emission"); }
	public ArrayList<String> getEmissionen() { return liste("emission"); }
	public void setImageCounts(JSONArray a) { setzeListe("anz_bilder", a); }
	public void setAnzBilder(JSONArray a) { setzeListe("anz_bilder", a); }
	public ArrayList<String> getImageCounts() { return liste("anz_bilder"); }
	public ArrayList<String> getAnzBilder() { return liste("anz_bilder"); }
	public void setEfficiencyClasses(JSONArray a) { setzeListe("co2_effizienzklasse", a); }
	public void setCo2Classes(JSONArray a) { setzeListe("co2_effizienzklasse", a); }
	public ArrayList<String> getEfficiencyClasses() { return liste("co2_effizienzklasse"); }
	public void setVideoLinks(JSONArray a) { setzeListe("video_link", a); }
	public void setVideos(JSONArray a) { setzeListe("video_link", a); }
	public ArrayList<String> getVideos() { return liste("video_link"); }
	public ArrayList<String> getVideoUrls() { return liste("video_link"); }
	/**
	 * bilder_array is not among the columns of setFahrzeugliste, so it changes only through these
	 * two methods.
	 */
	public void setImageArrays(JSONArray a) { setzeListe("bilder_array", a); }
	public ArrayList<String> getImageArrays() { return liste("bilder_array"); }

	// L. Seitenverlauf
	public ArrayList<Class> getBackStack() { return verlauf; }
	/**
	 * Setters store the caller's list object instead of copying it, so later changes to that list
	 * show up in the history; getters return the stored list itself.
	 */
	public ArrayList<Class> getActivityStack() { return verlauf; }
	public ArrayList<Class> getPageHistory() { return verlauf; }
	public ArrayList<Class> getPageStack() { return verlauf; }
	public ArrayList<Class> getActivityHistory() { return verlauf; }
	public void setBackStack(ArrayList<Class> l) { verlauf = l; }
	public void setActivityStack(ArrayList<Class> l) { verlauf = l; }
	public ArrayList<Class> getItems() { return verlauf; }
	public void setItems(ArrayList<Class> l) { verlauf = l; }
	public void setPageHistory(ArrayList<Class> l) { verlauf = l; }
	public void setPageStack(ArrayList<Class> l) { verlauf = l; }

	// M. aktueller Bereich
	public void setCurrentPage(int n) { navigation = n; }
	/**
	 * navigation starts at 1; every setter and getter reads or writes that one int without a range
	 * check.
	 */
	public void setNavigationMode(int n) { navigation = n; }
	public void setNavigationStyle(int n) { navigation = n; }
	public int ja() { return navigation; }
	public int getNavigationData() { return navigation; }
	public int getNavigationEntries() { return navigation; }
	public int getNavigationItems() { return navigation; }
	public int getNavigationStyle() { return navigation; }
	public int getNavigationType() { return navigation; }
	public int getNavIndex() { return navigation; }
	public int getNavItemTextJa() { return navigation; }
	public int navItemTextJa2() { return navigation; }
	public int useHeadlineColor() { return navigation; }

	// Start aus dem Hintergrund (Push) oder aus dem Widget
	public void setLaunchState(int n) { startStatus = n; }
	/**
	 * All seven setters store into startStatus, which starts at 0.
	 */
	public void setUpdateMode(int n) { startStatus = n; }
	public void setUpdateState(int n) { startStatus = n; }
	public void setBackgroundUpdate(int n) { startStatus = n; }
	public void setState(int n) { startStatus = n; }
	public void setStartFlag(int n) { startStatus = n; }
	public void setEntryPoint(int n) { startStatus = n; }

	// Quelle der Fahrzeugliste ("1" Boerse, "2" Parkplatz, "4" Fremdbilder) und Format der Ausstattung
	public String getSourceType() { return quelle; }
	/**
	 * getListMode returns the same value as getSourceType.
	 */
	public String getListMode() { return quelle; }
	public String getAusstattungsFormat() { return ausstattungsFormat; }

	// Start- und Zielmarke der Route, Toene der Push-Einstellung
	public com.google.android.gms.maps.model.BitmapDescriptor[] getRouteMarkerIcons()
	{
		// Decodes kreis and park_p from resources on every call, so each call makes two new
		// bitmaps; index 0 is the start marker and 1 the destination marker.
		return new com.google.android.gms.maps.model.BitmapDescriptor[] {
			new com.google.android.gms.maps.model.BitmapDescriptor(android.graphics.BitmapFactory.decodeResource(getResources(), R.drawable.kreis)),
			new com.google.android.gms.maps.model.BitmapDescriptor(android.graphics.BitmapFactory.decodeResource(getResources(), R.drawable.park_p)) };
	}
	/**
	 * Twenty raw sound ids in a new array per call, sound1 at index 0.
	 */
	public int[] getSoundResources()
	{
		return new int[] { R.raw.sound1, R.raw.sound2, R.raw.sound3, R.raw.sound4, R.raw.sound5, R.raw.sound6, R.raw.sound7, R.raw.sound8, R.raw.sound9, R.raw.sound10,
			R.raw.sound11, R.raw.sound12, R.raw.sound13, R.raw.sound14, R.raw.sound15, R.raw.sound16, R.raw.sound17, R.raw.sound18, R.raw.sound19, R.raw.sound20 };
	}

	// Update
	public void saveUpdateFlags(String[] v, int[] f) { setze(aktualisierung, v, f); }
	/**
	 * Update data and both update flags stay in memory only; saveUpdateFlags writes aktualisierung
	 * by index without saving.
	 */
	public void setUpdateDone(boolean b) { updateFertig = b; }
	public void setUpdateAvailable(boolean b) { updateVerfuegbar = b; }

	// Schnellstarter (tbl_navigation): die Icons der Startleiste
	public String[] getSchnellstarterAnims() { return schnellstarter(); }
	/**
	 * Six aliases read the quick-start list through schnellstarter, so each call asks the
	 * repository again and gets an empty array while db is unset.
	 */
	public String[] getSchnellstarterConfig() { return schnellstarter(); }
	public String[] getSchnellstarterData() { return schnellstarter(); }
	public String[] getSchnellstarterNames() { return schnellstarter(); }
	public String[] getSchnellstarterSetting() { return schnellstarter(); }
	public String[] getSchnellstarterState() { return schnellstarter(); }
}
