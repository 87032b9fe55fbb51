/*
 * Keeps the app's local SQLite data in step with a server by running in the background. It first
 * reads the local per-section counters, then posts them to the server with the action
 * "pruefe_update". When the server answers "1", it fetches the server's counters and walks through
 * the sections in a fixed order: settings, module flags, image packages, custom navigation, news,
 * events, service actions, locations, contacts, videos and galleries. Each section whose counter
 * changed, and which is switched on, has its tables cleared and refilled from the server's JSON.
 * Many fields are reused as scratch space across sections, and progress is reported through
 * publishProgress together with the shared progressStep. The new counter row is written last, so
 * it is stored only after every section has passed.
 */
package net;

import android.app.Activity;
import android.app.backup.BackupManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import datenbank.DataRepository;
import datenbank.DatabaseHelper;
import datenbank.GlobaleDaten;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.entity.ContentType;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs with no input and no result; the Integer progress values are either a percentage of a
 * running download or a plain tick of 1 that tells the listener to read progressStep again.
 */
public class UpdateTask extends AsyncTask<Void, Integer, Void> {

	/**
	 * Byte size the server reports for the current download; it is reset for each file and used as
	 * the divisor when the percentage is worked out.
	 */
	protected int contentLength;

	// Zaehlerwerte vom Server
	String slideshowCount, newsCount, eventsCount, serviceActionCount,
			locationCount, premiumCount, aspCount, videoCount, galleryCount,
			masterDataCount, settingsCount, navigationCount, graphicsCount;

	// Array mit Modulzugriff
	String[] moduleAccess = new String[5];
	/**
	 * Thirteen counters in a fixed order: 0 news, 1 events, 2 service actions, 3 locations, 4
	 * premium, 5 contacts, 6 videos, 7 gallery, 8 slideshow, 9 master data, 10 settings, 11
	 * navigation, 12 graphics. The local server_counter array uses the same order, so index i
	 * always compares the same section. Empty entries become "0" before the first request.
	 */
	String[] localCounters = { "", "", "", "", "", "", "", "", "", "", "", "",
			"" }; // Lokaler Zaehler
	/**
	 * The flag arrays are rebuilt from tbl_module_detail on every update pass; a value of "1"
	 * switches a sub-module on and is part of the conditions that decide whether a section is
	 * downloaded.
	 */
	String[] salesFlags = { "", "", "", "", "", "" }; // Lokale Modulzugriffe Verkauf
	String[] serviceFlags = { "", "", "", "", "" }; // Lokale Modulzugriffe Service
	String[] contactFlags = { "", "", "", "", "", "" }; // Lokale Modulzugriffe Kontakt
	String[] newsFlags = { "", "", "", "", "", "" }; // Lokale Modulzugriffe Aktuelles
	String[] toolFlags = { "", "", "", "", "", "", "", "", "", "", "", "" }; // Lokale Modulzugriffe Zusatz

	/**
	 * Customer and start-page text taken from the "start" response and written into tbl_kunde.
	 */
	String customerNumber = "", statusText = "", companyName, homePageName,
			sliderTitles, sliderLinks, serviceHotlines;

	/**
	 * The "0" defaults are kept when tbl_kunde is empty; the values read here are copied into the
	 * new tbl_kunde row, so they survive the deletion of that table during the settings step.
	 */
	String lastUpdate = "0", updateMode = "0", analyticsUser = "0";

	// Pfade zu den Bildern
	String generalImagePath, amImagePath, fallbackImagePath, aspImagePath;

	/**
	 * Wall-clock times around doInBackground; their difference is stored in duration.
	 */
	long startTime, endTime;

	/**
	 * One flag shared by the outer loop and every section's retry loop; each loop sets it before
	 * it checks its own condition, so an earlier value never leaks into a later loop's exit test.
	 */
	boolean success = true;

	// Fortschrittsanzeige
	protected int progressStep = 0;
	/**
	 * progressOffset is added to the step numbers of the contact, video and gallery sections; this
	 * class does not assign it, so with the default of 0 those steps are 17 to 22.
	 */
	protected int pendingCount = 0;
	protected long bytesRead = 0L;
	protected int progressOffset = 0;
	protected long duration = 0L;
	protected int progressCount;

	protected BackupManager backupManager;

	/**
	 * Value of "update" from the check response; only "1" starts a full sync.
	 */
	String updateResult;

	// Kunde
	String icons, diagnoseLink, mobileId;

	/**
	 * The first three entries of startModules, each giving a module name and an icon for the start
	 * page.
	 */
	JSONObject startModule1, startModule2, startModule3;

	// Startseite Module
	String startModule1Name, startModule2Name, startModule3Name,
			quickstartModules, startModule1Icon, startModule2Icon,
			startModule3Icon, quickstartIcons;
	/**
	 * Must hold at least three objects; with fewer, getJSONObject throws and the whole pass is
	 * retried.
	 */
	JSONArray startModules;

	/**
	 * The activity serves as the Android context for resources, the files directory and the
	 * database helpers.
	 */
	Activity activity;
	DataRepository localStore;
	GlobaleDaten globals;
	DatabaseHelper dbHelper;
	/**
	 * Reassigned by almost every query; only the cursor assigned last is closed when the task
	 * ends.
	 */
	Cursor cursor;
	SQLiteDatabase database;

	// Video- und Fotogalerie
	JSONArray videoIds, videoTitles, videoTexts, galleryIds, galleryTitles,
			galleryTexts, galleryCounts;

	// Darstellung
	JSONArray colorContent, colorNavigation;
	String colorsNavigationString, colorsNavigationIconAdditional;

	// Module Detail
	JSONArray salesDetails, serviceDetails, contactDetails, newsDetails,
			toolDetails;

	/**
	 * Objects from the "start" response. The module field stays null until the settings step has
	 * run in this task, and a null value later means the module switches must come from the
	 * database.
	 */
	JSONObject kunde, startseiteObjekt, appStoreLinks, module, modules_detail,
			options, emailAddresses, requiredFields;

	// Navigation
	String navigationItemCount, anzeigename, verlinkaktiv, linkmodul, bild,
			standardActive, standardAktion, eigeneActive, eigeneAnzahl,
			eigeneNav, eigenePunkte, eigeneBilder;
	/**
	 * Scratch objects for one navigation item while it is being turned into a
	 * tbl_custom_navigation row.
	 */
	JSONObject navigationItem, navigationLink, navigationObject, nav_standard,
			nav_eigene, eigenePJson;

	// Standorte
	String locationsAnzahl, branchId, sort, titel, street, housenumber, plz,
			ort, tel, fax, email, filialLogoName, branchImages;
	/**
	 * Scratch objects for one location and its opening-hours entries.
	 */
	JSONObject standort, oeffnungszeiten, openingHoursEntry;

	// Oeffnungszeiten
	String department, mondayHours, mondayText, tuesdayHours, tuesdayText,
			wednesdayHours, wednesdayText, thursdayHours, thursdayText,
			fridayHours, fridayText, saturdayHours, saturdayText, sundayHours,
			sundayText;

	// Ansprechpartner
	String staffCount, salutation, firstName, lastName, position, staffEmail,
			staffImage, staffAreaIds, staffBranchCount, branchIds,
			branchPhones, branchFaxes, areaName, areaIndex;
	/**
	 * Scratch objects for one staff member, that member's branch list and one staff area.
	 */
	JSONObject staffMember, staffBranches, branch, area;
	JSONArray areas;

	// Counter
	int sectionCount = 0, sectionIndex = 0;

	// Standort Dateinamen
	String[] branchImageNames = { "" };
	/**
	 * Branch image file names, one per tbl_standorte row, in the order the cursor returns them.
	 */
	String[] navlinks = { "" };
	String[] branchLinks = { "" };

	/**
	 * Rebuilt before every request; LinkedHashMap keeps the keys in the order they are put in.
	 */
	Map<String, Object> params;
	HttpPostClient server;
	ContentType response;

	/**
	 * Stores the context and the shared global data; no network or database work starts until the
	 * task is executed.
	 */
	public UpdateTask(Activity activity, GlobaleDaten globals) {
		this.activity = activity;
		this.localStore = new DataRepository(this.activity);
		this.globals = globals;

	}

	/**
	 * Turns null or "" into "---" so that a branch with no phone or fax still takes up a slot in
	 * the semicolon-joined lists. For example, phones "123", "" and "456" are joined as
	 * "123;---;456", which keeps the positions in line with the branch ids.
	 */
	private String BBCorrect(String input) {
		if ((input == null) || (input.equals("")))
			input = "---";
		return input;
	}

	/**
	 * Turns a decimal colour channel into two lowercase hex digits: "255" gives "ff", and "10"
	 * gives "a", which is padded to "0a". Channel values from 0 to 255 give exactly two digits. A
	 * value that is not a number makes Integer.valueOf throw, and the outer loop catches that and
	 * retries the pass.
	 */
	private String convertDecimalToHex(String input) {
		input= Integer.toHexString(Integer.valueOf(input)|0x000000); 
		if(input.length() == 2)
			return input;
		else 
			return "0" + input;		
	}
	
	/**
	 * Asynchroner Hintergrundthread innerhalb dessen die Daten vom Server
	 * (http) an die Applikation geschickt bzw. upgedated werden.
	 */
	@Override
	protected Void doInBackground(Void... params) {

		// Start of the timing that ends with duration.
		startTime = System.currentTimeMillis();

		// The database is opened once for the whole task; the custom-navigation and content
		// sections later ask the helper for it again.
		this.dbHelper = new DatabaseHelper(this.activity);
		this.dbHelper.openDatabase();
		database = this.dbHelper.getWritableDatabase();

		// Reading the local state is best effort: the empty catch keeps whatever defaults were
		// reached. On a first start this leaves localCounters as "" (turned into "0" below) and
		// lastUpdate and updateMode as "0".
		try {
			server = new HttpPostClient();
			response = server.getBodyType();

			this.params = new LinkedHashMap<String, Object>();

			// An empty tbl_zaehler means nothing has been synced yet; the global update flag at
			// index 1 is set to "0", and every local counter stays "" and then becomes "0", so
			// every section looks changed.
			cursor = database.rawQuery(
					"select db_news_zaehler from tbl_zaehler", null);
			if (cursor.getCount() == 0) {
				this.globals.saveUpdateFlags(new String[] { "0" },
						new int[] { 1 });
			} else { /* Zaehlerwerte aus lokale DB holen */
				// Each counter column is read with its own query from the first row, and the index
				// each one fills matches the order of the server counters.
				localCounters = new String[13];
				cursor = database
						.rawQuery(
								"select db_news_zaehler from tbl_zaehler",
								null);
				// tbl_zaehler is expected to hold a single row; only row 0 is read.
				cursor.moveToPosition(0);
				localCounters[0] = cursor.getString(0);
				cursor = database
						.rawQuery(
								"select db_events_zaehler from tbl_zaehler",
								null);
				cursor.moveToPosition(0);
				localCounters[1] = cursor.getString(0);
				cursor = database
						.rawQuery(
								"select db_serviceaktionen_zaehler from tbl_zaehler",
								null);
				cursor.moveToPosition(0);
				localCounters[2] = cursor.getString(0);
				cursor = database
						.rawQuery(
								"select db_standorte_zaehler from tbl_zaehler",
								null);
				cursor.moveToPosition(0);
				localCounters[3] = cursor.getString(0);
				cursor = database
						.rawQuery(
								"select db_premium_zaehler from tbl_zaehler",
								null);
				cursor.moveToPosition(0);
				localCounters[4] = cursor.getString(0);
				cursor = database
						.rawQuery(
								"select db_asp_zaehler from tbl_zaehler",
								null);
				cursor.moveToPosition(0);
				localCounters[5] = cursor.getString(0);
				cursor = database
						.rawQuery(
								"select db_video_zaehler from tbl_zaehler",
								null);
				cursor.moveToPosition(0);
				localCounters[6] = cursor.getString(0);
				cursor = database
						.rawQuery(
								"select db_galerie_zaehler from tbl_zaehler",
								null);
				cursor.moveToPosition(0);
				localCounters[7] = cursor.getString(0);
				cursor = database
						.rawQuery(
								"select db_slideshow_zaehler from tbl_zaehler",
								null);
				cursor.moveToPosition(0);
				localCounters[8] = cursor.getString(0);
				cursor = database
						.rawQuery(
								"select db_stammdaten_zaehler from tbl_zaehler",
								null);
				cursor.moveToPosition(0);
				localCounters[9] = cursor.getString(0);
				cursor = database
						.rawQuery(
								"select db_einstellungen_zaehler from tbl_zaehler",
								null);
				cursor.moveToPosition(0);
				localCounters[10] = cursor.getString(0);
				cursor = database
						.rawQuery(
								"select db_navigation_zaehler from tbl_zaehler",
								null);
				cursor.moveToPosition(0);
				localCounters[11] = cursor.getString(0);
				cursor = database
						.rawQuery(
								"select db_grafiken_zaehler from tbl_zaehler",
								null);
				cursor.moveToPosition(0);
				localCounters[12] = cursor.getString(0);
			}

			// tbl_kunde may be empty on a first start, so both values are read only when it has a
			// row.
			cursor = database.rawQuery(
					"select db_letztes_update from tbl_kunde", null);
			if (cursor.getCount() != 0) {
				cursor.moveToPosition(0);
				lastUpdate = cursor.getString(0);

				cursor = database.rawQuery(
						"select db_updatemodus from tbl_kunde", null);
				cursor.moveToPosition(0);
				updateMode = cursor.getString(0);
			}

			// Analytics User
			cursor = database
					.rawQuery(
							"select db_google_analytics_user from tbl_optionen",
							null);
			cursor.moveToPosition(0);
			analyticsUser = cursor.getString(0);

		} catch (Exception e) {
		}

		// Lokale Werte auf 0 setzen bei 1.Update
		for (int i = 0; i < 13; i++)
			if (localCounters[i].equals(""))
				localCounters[i] = "0";

		// Outer retry loop for one full pass. Any exception from the check, the counters or a
		// section logs its stack trace, waits 4 s and starts again from "pruefe_update" with the
		// same in-memory localCounters. The loop ends only when a pass finishes, whether or not
		// the server reported changes.
		do {

			try {
				// The check request sends the action, the hash (server config index 1) and the
				// client id, together with every local counter under the server's own key name;
				// the URL is server config index 0.
				this.params = new LinkedHashMap<String, Object>();
				this.params.put("aktion", "pruefe_update");
				this.params.put("hash", this.globals.getServerConfig()[1]);
				this.params.put("m_id", activity.getString(R.string.schnittstelle_mandant_id));
				this.params.put("einstellungen", localCounters[10]);
				this.params.put("ansprechpartner",localCounters[5]);
				this.params.put("events", localCounters[1]);
				this.params.put("fotogalerie", localCounters[7]);
				this.params.put("news", localCounters[0]);
				this.params.put("premium", localCounters[4]);
				this.params.put("serviceaktion", localCounters[2]);
				this.params.put("standorte", localCounters[3]);
				this.params.put("videogalerie", localCounters[6]);
				this.params.put("stammdaten", localCounters[9]);
				this.params.put("slideshow", localCounters[8]);
				this.params.put("navigation", localCounters[11]);
				this.params.put("grafiken", localCounters[12]);

				String body = server.post(this.activity, new URL(this.globals.getServerConfig()[0]),
						this.params);

				// A null body leaves updateResult as it was; if no result has been set yet, the
				// equals call below throws and the outer loop retries.
				if (body != null) {
					JSONObject main = new JSONObject(body);

					updateResult = main.getString("update");
				}

				// Every step below runs only when the server reports newer data; otherwise the
				// pass ends at once and success is set.
				if (updateResult.equals("1")) { /* Server meldet neue Daten */

					// Resets the progress display and the navigation activity's static counter
					// before the first tick, which marks an update as running.
					progressStep = 0;
					NavigationActivity.counter = 0;
					publishProgress(1);

					// The old counter row is removed straight away, and the new one is inserted
					// only at the very end. If the app stops in between, the next start finds
					// tbl_zaehler empty and reloads every section.
					database.delete("tbl_zaehler", null, null);

					this.params = new LinkedHashMap<String, Object>();

					// The "zaehler" request returns the server's thirteen counters as strings
					// under German key names.
					this.params.put("aktion", "zaehler");
					this.params.put("hash", this.globals.getServerConfig()[1]);
					this.params.put("m_id", activity.getString(R.string.schnittstelle_mandant_id));

					body = server.post(this.activity, new URL(this.globals.getServerConfig()[0]),
							this.params);

					// Server Zaehlerwerte holen
					if (body != null) {
						// All thirteen keys must be present; a missing key throws JSONException
						// and the pass is retried.
						JSONObject main = new JSONObject(body);

						slideshowCount = main.getString("slideshow");
						newsCount = main.getString("news");
						eventsCount = main.getString("events");

						serviceActionCount = main.getString("serviceaktionen");
						locationCount = main.getString("standorte");
						premiumCount = main.getString("premium");

						aspCount = main.getString("asp");
						videoCount = main.getString("videos");
						galleryCount = main.getString("galerie");
						masterDataCount = main.getString("stammdaten");

						settingsCount = main.getString("einstellungen");
						navigationCount = main.getString("navigation");
						graphicsCount = main.getString("grafiken");

					}
					// Step 1 marks that the server counters are known.
					progressStep = 1;
					publishProgress(1);

					// Einstellungen
					if (localCounters[10].equals(this.settingsCount) == false) {
						progressStep = 2;
						publishProgress(1);

						// Daten aus tabellen loeschen
						database.delete("tbl_anbieterlogos", null, null);
						// The tables are cleared before the request, so a failed request leaves
						// them empty until the retried pass fills them again.
						database.delete("tbl_module_detail", null, null);
						database.delete("tbl_content", null, null);
						database.delete("tbl_email", null, null);
						database.delete("tbl_wetter", null, null);
						database.delete("tbl_kunde", null, null);
						database.delete("tbl_module", null, null);
						database.delete("tbl_navigation", null, null);
						database.delete("tbl_optionen", null, null);
						database.delete("tbl_pflichtfelder", null, null);

						this.params = new LinkedHashMap<String, Object>();

						// The "start" request returns customer data, the start page, image paths,
						// module switches, options, mail addresses, colours and required fields in
						// one object.
						this.params.put("aktion", "start");
						this.params.put("hash", this.globals.getServerConfig()[1]);
						this.params.put("m_id", activity.getString(R.string.schnittstelle_mandant_id));

						body = server.post(this.activity, new URL(
								this.globals.getServerConfig()[0]), this.params);

						if (body != null) {
							// The full start response is written to standard output.
							System.out.println("UPDATE_IDs==" + body);
							JSONObject main = new JSONObject(body);

							kunde = main.getJSONObject("kunde");

							customerNumber = kunde.getString("kd_nr");
							companyName = kunde.getString("name");
							homePageName = kunde
									.getString("startseite");
							mobileId = main.getString("mobile_id");

							startseiteObjekt = main
									.getJSONObject("startseite");
							sliderTitles = startseiteObjekt.getString("namen");
							sliderLinks = startseiteObjekt.getString("links");

							serviceHotlines = main
									.getString("servicerufnummern");
							aspImagePath = main.getString("bilderpfad_asp");
							amImagePath = main
									.getString("bilderpfad_fahrzeug");
							generalImagePath = main
									.getString("bilderpfad_allgemein");
							fallbackImagePath = main
									.getString("bilderpfad_ersatzbild");
							icons = main.getString("icons");
							// Commas in the icon list are replaced by the literal "ABC" before the
							// list is stored in one column.
							icons = icons.replace(",", "ABC");
							appStoreLinks = main.getJSONObject("link_app_store");

							module = main.getJSONObject("module");
							modules_detail = main
									.getJSONObject("module_detail");

							// The five detail arrays must hold at least 6, 5, 6, 6 and 12 entries,
							// which are used by position when tbl_module_detail is filled.
							salesDetails = modules_detail
									.getJSONArray("verkauf");
							serviceDetails = modules_detail
									.getJSONArray("service");
							contactDetails = modules_detail
									.getJSONArray("kontakt");

							newsDetails = modules_detail
									.getJSONArray("aktuelles");
							toolDetails = modules_detail
									.getJSONArray("tools");

							options = main.getJSONObject("optionen");

							emailAddresses = main.getJSONObject("email_adressen");

							// Content
							colorContent = main
									.getJSONArray("darstellung_content");
							colorNavigation = main
									.getJSONArray("darstellung_navigation");
							colorsNavigationString = main
									.getString("icon_farbe");
							colorsNavigationIconAdditional = main
									.getString("icon_farbe_startseite");

							// Pflichtfelder
							requiredFields = main.getJSONObject("pflichtfelder");
							diagnoseLink = main
									.getString("diagnose_link_android");

							// Startmodule
							startModules = main
									.getJSONArray("startseite_module");

							// The start modules are read by position 0, 1 and 2.
							startModule1 = startModules.getJSONObject(0);
							startModule1Name = startModule1.getString("modul");
							startModule1Icon = startModule1.getString("icon");

							startModule2 = startModules.getJSONObject(1);
							startModule2Name = startModule2.getString("modul");
							startModule2Icon = startModule2.getString("icon");

							startModule3 = startModules.getJSONObject(2);
							startModule3Name = startModule3.getString("modul");
							startModule3Icon = startModule3.getString("icon");

							// The three names and the three icons are each joined with "--":
							// modules "A", "B" and "C" become "A--B--C".
							quickstartModules = startModule1Name + "--"
									+ startModule2Name + "--"
									+ startModule3Name;
							quickstartIcons = startModule1Icon + "--"
									+ startModule2Icon + "--" + startModule3Icon;
						}

						// Every value spliced into SQL text in this class first has its single
						// quotes removed, because the SQL text wraps string values in single
						// quotes.
						database.execSQL("insert into tbl_anbieterlogos("
								+ "db_icons) values ('"
								+ icons.replace("'", "") + "')");

						// Inserts one row of 35 flags: 6 sales, 5 service, 6 contact, 6 news and
						// 12 tools, in exactly the column order listed. The values are not quoted,
						// so each one must be a bare number.
						database.execSQL("insert into tbl_module_detail("
								+ "db_m_verkauf_premium,db_m_verkauf_fahrzeuge,db_m_verkauf_parkplatz,"
								+ "db_m_verkauf_probefahrt,db_m_verkauf_inzahlungnahme,db_m_verkauf_suchanfragen,"
								+ "db_m_service_24h_servicetermin,db_m_service_servicetermin,"
								+ "db_m_service_reparatur_kostenanfrage,db_m_service_diagnose,"
								+ "db_m_service_gutscheine,"
								+ "db_m_kontakt_ansprechpartner,db_m_kontakt_ueber_uns,db_m_kontakt_standorte,"
								+ "db_m_kontakt_bewertung,db_m_kontakt_empfehlung,db_m_kontakt_impressum,"
								+ "db_m_aktuelles_event,db_m_aktuelles_news,db_m_aktuelles_serviceangebote,"
								+ "db_m_aktuelles_fotogalerie,db_m_aktuelles_videogalerie,db_m_aktuelles_rss_feed,"
								+ "db_m_tools_notruf,db_m_tools_parkplatzassistent,db_m_tools_parkuhr,"
								+ "db_m_tools_unfallhilfe,db_m_tools_bussgeldrechner,db_m_tools_schadenmeldung,"
								+ "db_m_tools_taschenlampe,db_m_tools_batteriemonitor,db_m_tools_wetter,db_m_tools_gwabc,"
								+ "db_m_tools_scanner,db_m_tools_places)"
								+ " values ("
								+ salesDetails.getString(0).replace("'", "")
								+ ","
								+ salesDetails.getString(1).replace("'", "")
								+ ","
								+ salesDetails.getString(2).replace("'", "")
								+ ","
								+ salesDetails.getString(3).replace("'", "")
								+ ","
								+ salesDetails.getString(4).replace("'", "")
								+ ","
								+ salesDetails.getString(5).replace("'", "")
								+ ","
								+ serviceDetails.getString(0).replace("'", "")
								+ ","
								+ serviceDetails.getString(1).replace("'", "")
								+ ","
								+ serviceDetails.getString(2).replace("'", "")
								+ ","
								+ serviceDetails.getString(3).replace("'", "")
								+ ","
								+ serviceDetails.getString(4).replace("'", "")
								+ ","
								+ contactDetails.getString(0).replace("'", "")
								+ ","
								+ contactDetails.getString(1).replace("'", "")
								+ ","
								+ contactDetails.getString(2).replace("'", "")
								+ ","
								+ contactDetails.getString(3).replace("'", "")
								+ ","
								+ contactDetails.getString(4).replace("'", "")
								+ ","
								+ contactDetails.getString(5).replace("'", "")
								+ ","
								+ newsDetails.getString(0).replace("'", "")
								+ ","
								+ newsDetails.getString(1)
										.replace("'", "")
								+ ","
								+ newsDetails.getString(2)
										.replace("'", "")
								+ ","
								+ newsDetails.getString(3)
										.replace("'", "")
								+ ","
								+ newsDetails.getString(4)
										.replace("'", "")
								+ ","
								+ newsDetails.getString(5)
										.replace("'", "")
								+ ","
								+ toolDetails.getString(0)
										.replace("'", "")
								+ ","
								+ toolDetails.getString(1)
										.replace("'", "")
								+ ","
								+ toolDetails.getString(2)
										.replace("'", "")
								+ ","
								+ toolDetails.getString(3)
										.replace("'", "")
								+ ","
								+ toolDetails.getString(4)
										.replace("'", "")
								+ ","
								+ toolDetails.getString(5)
										.replace("'", "")
								+ ","
								+ toolDetails.getString(6)
										.replace("'", "")
								+ ","
								+ toolDetails.getString(7)
										.replace("'", "")
								+ ","
								+ toolDetails.getString(8)
										.replace("'", "")
								+ ","
								+ toolDetails.getString(9)
										.replace("'", "")
								+ ","
								+ toolDetails.getString(10)
										.replace("'", "")
								+ ","
								+ toolDetails.getString(11)
										.replace("'", "") + ")");

						// Optionen
						this.globals
								.saveOptions(new String[] {
										options.getString("facebook")
												.replace("'", ""),
										options.getString("twitter")
												.replace("'", ""),
										"0",
										options.getString("pdf").replace(
												"'", ""),
										options.getString("bluetooth")
												.replace("'", ""),
										options.getString("fzg_vergleich")
												.replace("'", ""),
										options.getString("google_analytics")
												.replace("'", ""),
										options.getString("schnellstart")
												.replace("'", ""),
										options.getString("googleplus")
												.replace("'", ""),
										options.getString("push_dienst")
												.replace("'", ""),
										options.getString("kalender")
												.replace("'", ""),
										options
												.getString(
														"erweiterte_navigation")
												.replace("'", ""),
										kunde.getString("fzg_suche_erweitert")
												.replace("'", ""),
										kunde.getString("mb_kunde").replace(
												"'", ""),
										options.getString("ibeacon")
												.replace("'", ""),
										options.getString("favoriten")
												.replace("'", "") },
								new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
										11, 12, 13, 14, 15 });

						// Stores the analytics switch from the new options together with the user
						// value read before tbl_optionen was deleted. loadAnalyticsSettings then
						// reads both back, so analyticsUser ends up holding the stored value.
						this.globals.saveAnalytics(new String[] {
								options.getString("google_analytics")
										.replace("'", ""),
								analyticsUser.replace("'", "") }, new int[] {
								0, 1 });

						// Analytics
						this.loadAnalyticsSettings();

						// Email-Adressen
						this.globals.saveEmailAddresses(new String[] {
								emailAddresses.getString("serviceanfrage")
										.replace("'", ""),
								emailAddresses.getString("probefahrt").replace("'",
										""),
								emailAddresses.getString("fahrzeuganfrage")
										.replace("'", ""),
								emailAddresses.getString("inzahlungnahme").replace("'",
										""),
								emailAddresses.getString("reparaturanfrage"),
								emailAddresses.getString("bewertung") },
								new int[] { 0, 1, 2, 3, 4, 5 });

						// Google Play Store Link
						this.globals
								.saveStoreLink(appStoreLinks.getString("google_play"));

						// Erste App-Starts
						this.globals.saveFirstStart("1");

						// Bilderpfade
						this.globals.saveImagePaths(
								new String[] {
										generalImagePath.replace("'", ""),
										amImagePath.replace("'", ""),
										fallbackImagePath.replace("'", ""),
										aspImagePath.replace("'", "") },
								new int[] { 0, 1, 2, 3 });

						// Kunde
						database.execSQL("insert into tbl_kunde("
								+ "db_firmenname,db_startseite,db_slider_titel,db_slider_links,db_24h_servicerufnummer,"
								+ "db_letztes_update,db_updatemodus,db_diagnose_package,"
								+ "db_mobile_standort_id) values ('"
								+ companyName.replace("'", "") + "','"
								+ homePageName.replace("'", "") + "','"
								+ sliderTitles.replace("'", "") + "','"
								+ sliderLinks.replace("'", "") + "','"
								+ serviceHotlines.replace("'", "") + "','"
								+ lastUpdate.replace("'", "") + "','"
								+ updateMode.replace("'", "") + "','"
								+ diagnoseLink.replace("'", "") + "','"
								+ mobileId.replace("'", "") + "')");

						// Pflichtfelder Probefahrt
						this.globals
								.saveTestDriveFields(requiredFields.getJSONArray("probefahrt")
										.toString().replace("[", "")
										.replace("]", "").split(","),
										new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8,
												9, 10, 11, 12, 13, 14, 15, 16 });

						// Pflichtfelder Servicetermin
						this.globals
								.saveServiceAppointmentFields(requiredFields.getJSONArray("servicetermin")
										.toString().replace("[", "")
										.replace("]", "").split(","),
										new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8,
												9, 10, 11, 12, 13, 14, 15, 16,
												17 });

						// Pflichtfelder allgemein
						this.globals
								.saveGeneralFields(requiredFields.getJSONArray("allgemein").toString()
										.replace("[", "").replace("]", "")
										.split(","), new int[] { 0, 1, 2, 3, 4,
										5, 6, 7, 8, 9, 10, 11 });

						// Module
						database.execSQL("insert into tbl_module("
								+ "db_modul_verkauf,db_modul_service,db_modul_kontakt,"
								+ "db_modul_aktuelles,db_modul_tools)" + " values ("
								+ module.getString("verkauf").replace("'", "") + ","
								+ module.getString("service").replace("'", "") + ","
								+ module.getString("kontakt").replace("'", "") + ","
								+ module.getString("aktuelles").replace("'", "")
								+ "," + module.getString("tools").replace("'", "")
								+ ")");

						// Modulzugriff
						moduleAccess[0] = module.getString("verkauf").replace(
								"'", "");
						// moduleAccess holds the five main module switches in this order: 0 sales,
						// 1 service, 2 contact, 3 news, 4 tools. Later sections need the matching
						// entry to be "1".
						moduleAccess[1] = module.getString("service").replace(
								"'", "");
						moduleAccess[2] = module.getString("kontakt").replace(
								"'", "");
						moduleAccess[3] = module.getString("aktuelles").replace(
								"'", "");
						moduleAccess[4] = module.getString("tools").replace("'",
								"");

						// Farben
						globals.saveColors(new String[] {

										"#"+convertDecimalToHex(colorContent.getString(3).replace(
												"'", ""))
										+ convertDecimalToHex(colorContent.getString(4).replace(
												"'", ""))

										+ convertDecimalToHex(colorContent.getString(5).replace(
												"'", "")),

										"#"+convertDecimalToHex(colorContent.getString(0).replace(
												"'", ""))
										+ convertDecimalToHex(colorContent.getString(1).replace(
												"'", ""))

										+ convertDecimalToHex(colorContent.getString(2).replace(
												"'", "")),

										"#"
												+ convertDecimalToHex(colorNavigation
														.getString(0).replace("'", ""))
												+ convertDecimalToHex(colorNavigation
														.getString(1).replace("'", ""))
												+ convertDecimalToHex(colorNavigation
														.getString(2).replace("'", "")),
										"#"
												+ convertDecimalToHex(colorNavigation
														.getString(3).replace("'", ""))
												+ convertDecimalToHex(colorNavigation
														.getString(4).replace("'", ""))
												+ convertDecimalToHex(colorNavigation
														.getString(5).replace("'", "")),
										colorNavigation.getString(6).replace(
												"'", ""),
										"#"
												+ convertDecimalToHex(colorNavigation
														.getString(7).replace("'", ""))
												+ convertDecimalToHex(colorNavigation
														.getString(8).replace("'", ""))
												+ convertDecimalToHex(colorNavigation
														.getString(9).replace("'", "")),
										"#"
												+ convertDecimalToHex(colorNavigation
														.getString(10).replace("'", ""))
												+ convertDecimalToHex(colorNavigation
														.getString(11).replace("'", ""))
												+ convertDecimalToHex(colorNavigation
														.getString(12).replace("'", "")),
										colorNavigation.getString(13).replace(
												"'", ""),
										colorsNavigationString.replace("'", ""),
										colorsNavigationIconAdditional.replace("'", ""),
										colorContent.getString(6).replace("'",
												"") },
								new int[] { 3, 4, 0, 1, 7, 8, 2, 6, 5, 10, 9 });

						// Navigation
						database.execSQL("insert into tbl_navigation("
								+ "db_quickstart_module,db_quickstart_icons)"
								+ " values ('" + quickstartModules.replace("'", "")
								+ "','" + quickstartIcons.replace("'", "") + "')");

						// Step 3 marks the end of the settings step. The colours have been saved
						// by now: each "#" colour is built from three decimal channels, so 255,
						// 128 and 0 give "#ff8000". The two plain strings from the navigation
						// array are passed through as they are, and the int array gives the
						// storage slot for each of the eleven values in order.
						progressStep = 3;
						publishProgress(1);
						System.out.println("PUBLISH_1");
					}

					// Zaehlerwerte in ein Array uebergeben
					String[] server_counter = new String[] { newsCount, eventsCount,
							serviceActionCount, locationCount, premiumCount, aspCount,
							videoCount, galleryCount, slideshowCount, masterDataCount,
							settingsCount, navigationCount, graphicsCount };

					// Modulzugriffe Verkauf
					salesFlags = new String[6];
					// The flags are read back from the stored tbl_module_detail row on every pass,
					// whether or not the settings step ran, so the gates below always use the
					// stored values. The table needs a row; an empty cursor makes getString throw,
					// and the pass is retried.
					cursor = database.rawQuery("select db_m_verkauf_premium from tbl_module_detail", null);
					cursor.moveToPosition(0);
					salesFlags[0] = cursor.getString(0);
					cursor = database.rawQuery("select db_m_verkauf_fahrzeuge from tbl_module_detail", null);
					cursor.moveToPosition(0);
					salesFlags[1] = cursor.getString(0);
					cursor = database.rawQuery("select db_m_verkauf_parkplatz from tbl_module_detail", null);
					cursor.moveToPosition(0);
					salesFlags[2] = cursor.getString(0);
					cursor = database.rawQuery("select db_m_verkauf_probefahrt from tbl_module_detail", null);
					cursor.moveToPosition(0);
					salesFlags[3] = cursor.getString(0);
					cursor = database.rawQuery("select db_m_verkauf_inzahlungnahme from tbl_module_detail", null);
					cursor.moveToPosition(0);
					salesFlags[4] = cursor.getString(0);
					cursor = database.rawQuery("select db_m_verkauf_suchanfragen from tbl_module_detail", null);
					cursor.moveToPosition(0);
					salesFlags[5] = cursor.getString(0);

					// Modulzugriffe Service
					serviceFlags = new String[4];
					// Service flags are read into indices 0 to 3 in the order of the queries
					// below.
					cursor = database.rawQuery("select db_m_service_24h_servicetermin from tbl_module_detail", null);
					cursor.moveToPosition(0);
					serviceFlags[0] = cursor.getString(0);
					cursor = database.rawQuery("select db_m_service_servicetermin from tbl_module_detail", null);
					cursor.moveToPosition(0);
					serviceFlags[1] = cursor.getString(0);
					cursor = database.rawQuery("select db_m_service_servicetermin from tbl_module_detail", null);
					cursor.moveToPosition(0);
					serviceFlags[2] = cursor.getString(0);
					cursor = database.rawQuery("select db_m_service_diagnose from tbl_module_detail", null);
					cursor.moveToPosition(0);
					serviceFlags[3] = cursor.getString(0);

					// Modulzugriffe Kontakt
					contactFlags = new String[6];
					// Contact flags: index 0 staff contacts, which gates the contact section, and
					// index 2 locations, which gates the locations section.
					cursor = database.rawQuery("select db_m_kontakt_ansprechpartner from tbl_module_detail", null);
					cursor.moveToPosition(0);
					contactFlags[0] = cursor.getString(0);
					cursor = database.rawQuery("select db_m_kontakt_ueber_uns from tbl_module_detail", null);
					cursor.moveToPosition(0);
					contactFlags[1] = cursor.getString(0);
					cursor = database.rawQuery("select db_m_kontakt_standorte from tbl_module_detail", null);
					cursor.moveToPosition(0);
					contactFlags[2] = cursor.getString(0);
					cursor = database.rawQuery("select db_m_kontakt_bewertung from tbl_module_detail", null);
					cursor.moveToPosition(0);
					contactFlags[3] = cursor.getString(0);
					cursor = database.rawQuery("select db_m_kontakt_empfehlung from tbl_module_detail", null);
					cursor.moveToPosition(0);
					contactFlags[4] = cursor.getString(0);
					cursor = database.rawQuery("select db_m_kontakt_impressum from tbl_module_detail", null);
					cursor.moveToPosition(0);
					contactFlags[5] = cursor.getString(0);

					// Modulzugriffe Aktuelles
					newsFlags = new String[6];
					// News flags by index: 0 events, 1 news, 2 service offers, 3 photo gallery, 4
					// video gallery, 5 feed. Entries 0 to 4 each gate one download section below.
					cursor = database.rawQuery("select db_m_aktuelles_event from tbl_module_detail", null);
					cursor.moveToPosition(0);
					newsFlags[0] = cursor.getString(0);
					cursor = database.rawQuery("select db_m_aktuelles_news from tbl_module_detail", null);
					cursor.moveToPosition(0);
					newsFlags[1] = cursor.getString(0);
					cursor = database.rawQuery("select db_m_aktuelles_serviceangebote from tbl_module_detail", null);
					cursor.moveToPosition(0);
					newsFlags[2] = cursor.getString(0);
					cursor = database.rawQuery("select db_m_aktuelles_fotogalerie from tbl_module_detail", null);
					cursor.moveToPosition(0);
					newsFlags[3] = cursor.getString(0);
					cursor = database.rawQuery("select db_m_aktuelles_videogalerie from tbl_module_detail", null);
					cursor.moveToPosition(0);
					newsFlags[4] = cursor.getString(0);
					cursor = database.rawQuery("select db_m_aktuelles_rss_feed from tbl_module_detail", null);
					cursor.moveToPosition(0);
					newsFlags[5] = cursor.getString(0);

					// Modulzugriffe Zusatz
					toolFlags = new String[12];
					// Tool flags are read in the same column order used when tbl_module_detail is
					// filled.
					cursor = database.rawQuery("select db_m_tools_notruf from tbl_module_detail", null);
					cursor.moveToPosition(0);
					toolFlags[0] = cursor.getString(0);
					cursor = database.rawQuery("select db_m_tools_parkplatzassistent from tbl_module_detail", null);
					cursor.moveToPosition(0);
					toolFlags[1] = cursor.getString(0);
					cursor = database.rawQuery("select db_m_tools_parkuhr from tbl_module_detail", null);
					cursor.moveToPosition(0);
					toolFlags[2] = cursor.getString(0);
					cursor = database.rawQuery("select db_m_tools_unfallhilfe from tbl_module_detail", null);
					cursor.moveToPosition(0);
					toolFlags[3] = cursor.getString(0);
					cursor = database.rawQuery("select db_m_tools_bussgeldrechner from tbl_module_detail", null);
					cursor.moveToPosition(0);
					toolFlags[4] = cursor.getString(0);
					cursor = database.rawQuery("select db_m_tools_schadenmeldung from tbl_module_detail", null);
					cursor.moveToPosition(0);
					toolFlags[5] = cursor.getString(0);
					cursor = database.rawQuery("select db_m_tools_taschenlampe from tbl_module_detail", null);
					cursor.moveToPosition(0);
					toolFlags[6] = cursor.getString(0);
					cursor = database.rawQuery("select db_m_tools_batteriemonitor from tbl_module_detail", null);
					cursor.moveToPosition(0);
					toolFlags[7] = cursor.getString(0);
					cursor = database.rawQuery("select db_m_tools_wetter from tbl_module_detail", null);
					cursor.moveToPosition(0);
					toolFlags[8] = cursor.getString(0);
					cursor = database.rawQuery("select db_m_tools_gwabc from tbl_module_detail", null);
					cursor.moveToPosition(0);
					toolFlags[9] = cursor.getString(0);
					cursor = database.rawQuery("select db_m_tools_scanner from tbl_module_detail", null);
					cursor.moveToPosition(0);
					toolFlags[10] = cursor.getString(0);
					cursor = database.rawQuery("select db_m_tools_places from tbl_module_detail", null);
					cursor.moveToPosition(0);
					toolFlags[11] = cursor.getString(0);

					// Modulzugriff aus der DB, wenn keine Einstellungen geladen wurden
					if (module == null) {
						// A null module means the settings step did not run in this task, so the
						// five switches come from tbl_module instead of the start response.
						moduleAccess = loadModuleAccess();
					}

					// Grunddaten-Grafiken (Slideshow)
					if (localCounters[8].equals(server_counter[8]) == false) {
						// Downloads the slideshow zip when counter 8 changed. The inner loop
						// repeats until both the download and the extraction succeed, waiting 4 s
						// after each failure, and it never falls back to the outer loop.
						do {
							try {
								// The old extracted folder is removed first so that no files from
								// the previous package remain next to the new ones.
								deleteRecursively(new File(activity.getFilesDir() + "/image_pakage_data_grunddaten/"));
								// The package URL is the first image base URL plus "grafiken/",
								// the client id and "_grunddaten.zip".
								URL url = new URL(this.globals.getImageUrls()[0] + "grafiken/"
										+ activity.getString(R.string.schnittstelle_mandant_id)
										+ "_grunddaten.zip");
								URLConnection ucon = url.openConnection();
								ucon.connect();
								this.contentLength = ucon.getContentLength();
								this.bytesRead = 0L;
								BufferedInputStream is = new BufferedInputStream(url.openStream());
								FileOutputStream fos = new FileOutputStream(new File(activity.getFilesDir(),
										"/image_pakage_grunddaten.zip"));
								byte[] buffer = new byte[4096];
								progressStep = 4;
								int len1;
								// Copies in 4096-byte chunks and reports a percentage after each
								// chunk: with contentLength 200000 and bytesRead 50000, it
								// publishes 50000*100/200000 = 25.
								while ((len1 = is.read(buffer, 0, buffer.length)) >= 0) {
									this.bytesRead += len1;
									publishProgress((int) (this.bytesRead * 100L / this.contentLength));
									fos.write(buffer, 0, len1);
								}
								fos.flush();
								fos.close();
								is.close();
								String zipPath = activity.getFilesDir() + "/image_pakage_grunddaten.zip";
								String targetDir = activity.getFilesDir() + "/image_pakage_data_grunddaten/";
								// The zip is written completely and closed before extraction
								// starts.
								new ZipExtractor(zipPath, targetDir).extract(activity);
								success = true;
							} catch (Exception e) {
								e.printStackTrace();
								success = false;

								// Vor erneutem Versuch warten
								try {
									Thread.sleep(4000L);
								} catch (InterruptedException e2) {
								}
							}
						} while (!success);
					}

					// Grafiken
					if (localCounters[12].equals(graphicsCount) == false) {
						// Downloads the main graphics zip when counter 12 changed; the old folder
						// is deleted again on every attempt, so a partly extracted package is
						// cleared before the retry.
						do {
							deleteRecursively(new File(activity.getFilesDir() + "/image_pakage_data/"));
							try {
								URL url = new URL(this.globals.getImageUrls()[0] + "grafiken/"
										+ activity.getString(R.string.schnittstelle_mandant_id) + ".zip");
								URLConnection ucon = url.openConnection();
								ucon.connect();
								this.contentLength = ucon.getContentLength();
								this.bytesRead = 0L;
								BufferedInputStream is = new BufferedInputStream(url.openStream());
								FileOutputStream fos = new FileOutputStream(new File(activity.getFilesDir(),
										"/image_pakage.zip"));
								byte[] buffer = new byte[4096];
								progressStep = 5;
								int len1;
								while ((len1 = is.read(buffer, 0, buffer.length)) >= 0) {
									this.bytesRead += len1;
									publishProgress((int) (this.bytesRead * 100L / this.contentLength));
									fos.write(buffer, 0, len1);
								}
								fos.flush();
								fos.close();
								is.close();
								String zipPath = activity.getFilesDir() + "/image_pakage.zip";
								String targetDir = activity.getFilesDir() + "/image_pakage_data/";
								new ZipExtractor(zipPath, targetDir).extract(activity);
								success = true;
							} catch (Exception e) {
								success = false;

								// Vor erneutem Versuch warten
								try {
									Thread.sleep(4000L);
								} catch (InterruptedException e2) {
								}
							}
						} while (!success);
					}

					// Eigene Navigation
					if (localCounters[11].equals(navigationCount) == false) {
						// Rebuilds tbl_custom_navigation when counter 11 changed. A fresh helper
						// supplies the writable database before the table is cleared, and a
						// failure simply repeats this loop without waiting.
						do {
							try {
								progressStep = 6;
								publishProgress(1);
								this.dbHelper = new DatabaseHelper(this.activity);
								database = this.dbHelper.getWritableDatabase();
								database.delete("tbl_custom_navigation", null, null);

								this.params = new LinkedHashMap<String, Object>();
								this.params.put("aktion", "navigation");
								this.params.put("hash", this.globals.getServerConfig()[1]);
								this.params.put("m_id", activity.getString(R.string.schnittstelle_mandant_id));

								body = server.post(this.activity, new URL(
										this.globals.getServerConfig()[0]), this.params);

								if (body != null) {
									JSONObject main = new JSONObject(body);

									// "anzahl" gives the number of top-level items, which are
									// stored under the keys "0", "1" and so on.
									navigationItemCount = main.getString("anzahl");

									if (!navigationItemCount.equals("0")) {
										for (int i = 0; i < Integer.valueOf(navigationItemCount); i++) {
											navigationItem = main.getJSONObject("" + i);
											anzeigename = navigationItem.getString("anzeigename");
											navigationLink = navigationItem.getJSONObject("verlinkung");
											verlinkaktiv = navigationLink.getString("aktiv");

											// An item with an active link points straight at one
											// module, so all of its sub-navigation fields are
											// stored as "0".
											if (verlinkaktiv.equals("1")) {
												// Direkte Verlinkung auf ein Modul
												linkmodul = navigationLink.getString("modul");
												bild = navigationItem.getString("bild");
												standardActive = "0";
												standardAktion = "0";
												eigeneActive = "0";
												eigeneAnzahl = "0";
												eigeneNav = "0";
												eigenePunkte = "0";
												eigeneBilder = "0";
											} else {
												linkmodul = "0";
												bild = navigationItem.getString("bild");
												navigationObject = navigationItem.getJSONObject("navigation");
												nav_standard = navigationObject.getJSONObject("standard");
												standardActive = nav_standard.getString("aktiv");

												// The default module is read only when the default
												// navigation is active and its object holds more
												// than the "aktiv" key; otherwise "0" is stored.
												if (standardActive.equals("1") && nav_standard.length() > 1) {
													standardAktion = nav_standard.getString("modul");
												} else {
													standardAktion = "0";
												}

												nav_eigene = navigationObject.getJSONObject("eigene");
												eigeneActive = nav_eigene.getString("aktiv");
												eigeneAnzahl = nav_eigene.getString("anzahl");

												// The item's own sub-entries are joined with ";" in
												// key order, so names "A" and "B" become "A;B", with
												// module and image lists built the same way. If own
												// navigation is off or empty, all three become "0".
												if (!eigeneActive.equals("0") && !eigeneAnzahl.equals("0")) {
													// Eigene Punkte mit ";" getrennt zusammensetzen
													for (int k = 0; k < Integer.valueOf(eigeneAnzahl); k++) {
														eigenePJson = nav_eigene.getJSONObject("" + k);
														if (k == 0) {
															eigeneNav = eigenePJson.getString("anzeigename");
															eigenePunkte = eigenePJson.getString("modul");
															eigeneBilder = eigenePJson.getString("bild");
														} else {
															eigeneNav = eigeneNav + ";" + eigenePJson.getString("anzeigename");
															eigenePunkte = eigenePunkte + ";" + eigenePJson.getString("modul");
															eigeneBilder = eigeneBilder + ";" + eigenePJson.getString("bild");
														}
													}
												} else {
													eigeneNav = "0";
													eigenePunkte = "0";
													eigeneBilder = "0";
												}
											}

											// One row per item. Each row repeats the total item
											// count, and the count and flag columns are written
											// without quotes.
											database.execSQL("insert into tbl_custom_navigation("
													+ "db_anzahl_hauptpunkte,db_anzeigename,db_verlinkung_aktiv,db_verlinkung_modul,db_bild,"
													+ "db_navigation_standard_aktiv,db_navigation_standard_modul,db_navigation_eigene_aktiv,"
													+ "db_navigation_eigene_anzahl,db_navigation_eigene_anzeigename,db_navigation_eigene_modul,"
													+ "db_navigation_eigene_bild) values ("
													+ navigationItemCount.replace("'", "") + ",'"
													+ anzeigename.replace("'", "") + "',"
													+ verlinkaktiv.replace("'", "") + ",'"
													+ linkmodul.replace("'", "") + "','"
													+ bild.replace("'", "") + "',"
													+ standardActive.replace("'", "") + ",'"
													+ standardAktion.replace("'", "") + "',"
													+ eigeneActive.replace("'", "") + ","
													+ eigeneAnzahl.replace("'", "") + ",'"
													+ eigeneNav.replace("'", "") + "','"
													+ eigenePunkte.replace("'", "") + "','"
													+ eigeneBilder.replace("'", "") + "')");
										}
									} else {
										// With no items, a single placeholder row is stored that
										// holds the count 0 and zeros in every other column.
										database.execSQL("insert into tbl_custom_navigation("
												+ "db_anzahl_hauptpunkte,db_anzeigename,db_verlinkung_aktiv,db_verlinkung_modul,db_bild,"
												+ "db_navigation_standard_aktiv,db_navigation_standard_modul,db_navigation_eigene_aktiv,"
												+ "db_navigation_eigene_anzahl,db_navigation_eigene_bild,db_navigation_eigene_modul,"
												+ "db_navigation_eigene_anzeigename) values ("
												+ navigationItemCount
												+ ",'0',0,'0','0',0,'0',0,0,'0','0','0')");
									}
								}
								// Step 7 is reported only after every item has been inserted.
								progressStep = 7;
								publishProgress(1);
								success = true;
							} catch (Exception e) {
								success = false;
							}
						} while (!success);
					}

					// Opens the database again through the same helper before the content sections
					// use it.
					this.dbHelper.openDatabase();
					database = this.dbHelper.getWritableDatabase();

					// News
					if (localCounters[0].equals(server_counter[0]) == false
							&& moduleAccess[3].equals("1")
							&& newsFlags[1].equals("1")) {
						// News is reloaded only when counter 0 changed, the news module is on and
						// news flag 1 is "1".
						do {
							try {
								progressStep = 8;
								publishProgress(1);

								this.params = new LinkedHashMap<String, Object>();
								this.params.put("aktion", "news");
								this.params.put("hash", this.globals.getServerConfig()[1]);
								this.params.put("m_id", activity.getString(R.string.schnittstelle_mandant_id));

								body = server.post(this.activity, new URL(
										this.globals.getServerConfig()[0]), this.params);

								if (body != null) {
									JSONObject main = new JSONObject(body);

									// The table is cleared only after the response has parsed. If
									// an insert fails, the retry clears the table again, so no
									// partial rows are duplicated.
									database.delete("tbl_news", null, null);

									// The rows come from parallel arrays read at the same index i;
									// each row also repeats the total count.
									if (!main.getString("anzahl").equals("0")) {
										for (int i = 0; i < Integer.valueOf(main.getString("anzahl")); i++) {
											database.execSQL("insert into tbl_news("
													+ "db_news_ueberschrift,db_news_anzahl,db_news_text,db_news_bildname,"
													+ "db_news_detail_text,db_news_datum) values ('"
													+ main.getJSONArray("ueberschrift").getString(i).replace("'", "") + "','"
													+ main.getString("anzahl").replace("'", "") + "','"
													+ main.getJSONArray("text").getString(i).replace("'", "") + "','"
													+ main.getJSONArray("bildname").getString(i).replace("'", "") + "','"
													+ main.getJSONArray("text_detail").getString(i).replace("'", "") + "','"
													+ main.getJSONArray("datum").getString(i).replace("'", "") + "')");
										}
									}
								}
								progressStep = 9;
								publishProgress(1);
								success = true;
							} catch (Exception e) {
								success = false;
							}
						} while (!success);
					}

					// Events
					if (localCounters[1].equals(server_counter[1]) == false
							&& moduleAccess[3].equals("1")
							&& newsFlags[0].equals("1")) {
						// Events follow the same pattern as news, gated by the news module and
						// news flag 0.
						do {
							try {
								progressStep = 10;
								publishProgress(1);

								this.params = new LinkedHashMap<String, Object>();
								this.params.put("aktion", "events");
								this.params.put("hash", this.globals.getServerConfig()[1]);
								this.params.put("m_id", activity.getString(R.string.schnittstelle_mandant_id));

								body = server.post(this.activity, new URL(
										this.globals.getServerConfig()[0]), this.params);

								if (body != null) {
									JSONObject main = new JSONObject(body);

									// Clearing inside the retry loop keeps one set of rows even
									// after failed attempts.
									database.delete("tbl_events", null, null);

									if (!main.getString("anzahl").equals("0")) {
										for (int i = 0; i < Integer.valueOf(main.getString("anzahl")); i++) {
											database.execSQL("insert into tbl_events("
													+ "db_event_ueberschrift,db_event_anzahl,db_event_text,db_event_bildname,"
													+ "db_event_detail_text,db_event_datum) values ('"
													+ main.getJSONArray("ueberschrift").getString(i).replace("'", "") + "','"
													+ main.getString("anzahl").replace("'", "") + "','"
													+ main.getJSONArray("text").getString(i).replace("'", "") + "','"
													+ main.getJSONArray("bildname").getString(i).replace("'", "") + "','"
													+ main.getJSONArray("text_detail").getString(i).replace("'", "") + "','"
													+ main.getJSONArray("datum").getString(i).replace("'", "") + "')");
										}
									}
								}
								progressStep = 11;
								publishProgress(1);
								success = true;
							} catch (Exception e) {
								success = false;
							}
						} while (!success);
					}

					// Serviceaktionen
					if (localCounters[2].equals(server_counter[2]) == false
							&& moduleAccess[3].equals("1")
							&& newsFlags[2].equals("1")) {
						// Service actions use the news module and news flag 2, and they also store
						// a link for each entry.
						do {
							try {
								progressStep = 12;
								publishProgress(1);

								this.params = new LinkedHashMap<String, Object>();
								this.params.put("aktion", "serviceaktionen");
								this.params.put("hash", this.globals.getServerConfig()[1]);
								this.params.put("m_id", activity.getString(R.string.schnittstelle_mandant_id));

								body = server.post(this.activity, new URL(
										this.globals.getServerConfig()[0]), this.params);

								if (body != null) {
									JSONObject main = new JSONObject(body);

									// Cleared after parsing, as in the other list sections.
									database.delete("tbl_serviceaktionen", null, null);

									if (!main.getString("anzahl").equals("0")) {
										for (int i = 0; i < Integer.valueOf(main.getString("anzahl")); i++) {
											database.execSQL("insert into tbl_serviceaktionen("
													+ "db_sa_ueberschrift,db_sa_anzahl,db_sa_text,db_sa_bildname,"
													+ "db_sa_datum,db_sa_link) values ('"
													+ main.getJSONArray("ueberschrift").getString(i).replace("'", "") + "','"
													+ main.getString("anzahl").replace("'", "") + "','"
													+ main.getJSONArray("text").getString(i).replace("'", "") + "','"
													+ main.getJSONArray("bildname").getString(i).replace("'", "") + "','"
													+ main.getJSONArray("datum").getString(i).replace("'", "") + "','"
													+ main.getJSONArray("link").getString(i).replace("'", "") + "')");
										}
									}
								}
								progressStep = 13;
								publishProgress(1);
								success = true;
							} catch (Exception e) {
								success = false;
							}
						} while (!success);
					}

					// Standorte
					if (localCounters[3].equals(server_counter[3]) == false
							&& moduleAccess[2].equals("1")
							&& contactFlags[2].equals("1")) {
						// Locations are reloaded when counter 3 changed, the contact module is on
						// and contact flag 2 is "1". This also replaces every branch image file.
						do {
							try {
								progressStep = 14;
								publishProgress(1);

								this.params = new LinkedHashMap<String, Object>();
								this.params.put("aktion", "filialen");
								this.params.put("hash", this.globals.getServerConfig()[1]);
								this.params.put("m_id", activity.getString(R.string.schnittstelle_mandant_id));

								body = server.post(this.activity, new URL(
										this.globals.getServerConfig()[0]), this.params);

								if (body != null) {
									JSONObject main = new JSONObject(body);

									// Anzahl der Standorte
									locationsAnzahl = main.getString("anzahl");

									// Daten in tabellen loeschen
									database.delete("tbl_standorte", null, null);
									database.delete("tbl_abteilungen", null, null);
									database.delete("tbl_oeffnungszeiten", null, null);

									// Laufender Index ueber alle Oeffnungszeiten
									int openingIndex = 0;

									// Locations are stored under the keys "0" up to anzahl minus
									// 1.
									for (int i = 0; i < Integer.valueOf(locationsAnzahl); i++) {

										this.standort = main.getJSONObject("" + i);

										this.branchId = standort.getString("id");
										this.sort = standort.getString("reihenfolge");
										this.titel = standort.getString("titel");
										this.street = standort.getString("strasse");
										this.housenumber = standort.getString("hausnummer");
										this.plz = standort.getString("plz");
										this.ort = standort.getString("ort");
										this.tel = standort.getString("tel");
										this.fax = standort.getString("fax");
										this.email = standort.getString("email");
										this.filialLogoName = standort.getString("bild");

										// Every value from the count onward, except the image name
										// and the id, is written with a trailing space; the sort
										// value, for example, is stored as "3 ". The image loop
										// below removes spaces again when it builds file names.
										database.execSQL("insert into tbl_standorte("
												+ "db_st_titel,db_st_anzahl,db_st_reihenfolge,db_st_strasse,"
												+ "db_st_hausnummer,db_st_plz,db_st_ort,db_st_tel,db_st_fax,"
												+ "db_st_email,db_st_bildname,db_index) values ('"
												+ this.titel.replace("'", "") + "','"
												+ locationsAnzahl.replace("'", "") + " ','"
												+ this.sort.replace("'", "") + " ','"
												+ this.street.replace("'", "") + " ','"
												+ this.housenumber.replace("'", "") + " ','"
												+ this.plz.replace("'", "") + " ','"
												+ this.ort.replace("'", "") + " ','"
												+ this.tel.replace("'", "") + " ','"
												+ this.fax.replace("'", "") + " ','"
												+ this.email.replace("'", "") + " ','"
												+ this.filialLogoName.replace("'", "") + "','"
												+ this.branchId.replace("'", "") + "')");

										// Entries are looked up with openingIndex, which keeps
										// counting across locations rather than starting at 0 for
										// each one. A first location with two entries reads the
										// keys "0" and "1", and the next location starts at "2".
										this.oeffnungszeiten = this.standort.getJSONObject("oeffnungszeiten");

										if (this.oeffnungszeiten.length() != 0) {

											for (int k = 0; k < this.oeffnungszeiten.length(); k++) {

												openingHoursEntry = this.oeffnungszeiten.getJSONObject("" + openingIndex);

												this.department = openingHoursEntry.getString("abteilung");
												this.mondayHours = openingHoursEntry.getString("mo");
												this.mondayText = openingHoursEntry.getString("mo_text");
												this.tuesdayHours = openingHoursEntry.getString("di");
												this.tuesdayText = openingHoursEntry.getString("di_text");
												this.wednesdayHours = openingHoursEntry.getString("mi");
												this.wednesdayText = openingHoursEntry.getString("mi_text");
												this.thursdayHours = openingHoursEntry.getString("do");
												this.thursdayText = openingHoursEntry.getString("do_text");
												this.fridayHours = openingHoursEntry.getString("fr");
												this.fridayText = openingHoursEntry.getString("fr_text");
												this.saturdayHours = openingHoursEntry.getString("sa");
												this.saturdayText = openingHoursEntry.getString("sa_text");
												this.sundayHours = openingHoursEntry.getString("so");
												this.sundayText = openingHoursEntry.getString("so_text");

												// Each opening-hours entry adds one department row
												// and one hours row, both linked to the location id.
												this.database.execSQL("insert into tbl_abteilungen("
														+ "db_standort_id,db_abteilung) values ('"
														+ this.branchId.replace("'", "") + "','"
														+ this.department.replace("'", "") + "')");

												this.database.execSQL("insert into tbl_oeffnungszeiten("
														+ "db_standort_id,db_mo,db_di,db_mi,db_do,db_fr,db_sa,db_so,"
														+ "db_mo_txt,db_di_txt,db_mi_txt,db_do_txt,db_fr_txt,db_sa_txt,db_so_txt)"
														+ " values ('"
														+ this.branchId.replace("'", "") + "','"
														+ this.mondayHours.replace("'", "") + "','"
														+ this.tuesdayHours.replace("'", "") + "','"
														+ this.wednesdayHours.replace("'", "") + "','"
														+ this.thursdayHours.replace("'", "") + "','"
														+ this.fridayHours.replace("'", "") + "','"
														+ this.saturdayHours.replace("'", "") + "','"
														+ this.sundayHours.replace("'", "") + "','"
														+ this.mondayText.replace("'", "") + "','"
														+ this.tuesdayText.replace("'", "") + "','"
														+ this.wednesdayText.replace("'", "") + "','"
														+ this.thursdayText.replace("'", "") + "','"
														+ this.fridayText.replace("'", "") + "','"
														+ this.saturdayText.replace("'", "") + "','"
														+ this.sundayText.replace("'", "") + "')");

												openingIndex++;
											}

										} else {
											// A location with no opening hours still gets one
											// hours row, filled with single spaces.
											this.database.execSQL("insert into tbl_oeffnungszeiten("
													+ "db_standort_id,db_mo,db_di,db_mi,db_do,db_fr,db_sa,db_so,"
													+ "db_mo_txt,db_di_txt,db_mi_txt,db_do_txt,db_fr_txt,db_sa_txt,db_so_txt)"
													+ " values ('"
													+ this.branchId.replace("'", "")
													+ "',' ',' ',' ',' ',' ',' ',' ',' ',' ',' ',' ',' ',' ',' ')");
										}
									}

									// Reads back every location's image name and sort value to
									// build the list of files to download.
									this.cursor = this.database.rawQuery(
											"select db_st_bildname, db_st_reihenfolge from tbl_standorte",
											null);

									// Standort-Bilder und Reihenfolge mit "," zusammensetzen
									String[] sortIndexes = new String[] { "" };
									String sortList = "";
									int row = 0;

									// Joins the image names and sort values with commas; an empty
									// name is kept as a single-space placeholder. Names "a.jpg",
									// "" and "c.jpg" give "a.jpg, ,c.jpg", which splits into three
									// entries whose middle one is " ".
									while (this.cursor.moveToNext()) {
										if (row == 0) {
											this.cursor.moveToPosition(0);
											this.branchImages = this.cursor.getString(0).equals("") ? " "
													: this.cursor.getString(0);
											sortList = this.cursor.getString(1);
										} else {
											this.branchImages = this.cursor.getString(0).equals("") ? this.branchImages + ", "
													: this.branchImages + "," + this.cursor.getString(0);
											sortList = sortList + "," + this.cursor.getString(1);
										}
										row++;
									}

									// With a single location the lists hold no comma, so the
									// single values are stored in element 0 instead of being
									// split.
									if (this.branchImages != null && sortList != null) {
										if (!this.branchImages.equals("") && !sortList.equals("")) {
											if (this.branchImages.contains(",") && sortList.contains(",")) {
												branchImageNames = this.branchImages.split(",");
												sortIndexes = sortList.split(",");
											} else {
												branchImageNames[0] = this.branchImages;
												sortIndexes[0] = sortList;
											}
										}

										// Moves to the next step and publishes how many image
										// slots there are.
										progressStep++;
										publishProgress(branchImageNames.length);

										File sdCardDir = activity.getFilesDir();
										File[] myFileList = sdCardDir.listFiles();

										// Loesche alte Bilder
										for (int j = 0; j < myFileList.length; j++) {
											if (myFileList[j].getAbsolutePath().toString()
													.contains("st_img")) {
												myFileList[j].delete();
											}
										}

										int total = sortIndexes.length;

										// Standort-Bilder laden
										for (int i = 0, j = 0; i < total; i++, j++) {

											String index = sortIndexes[i];

											// A " " placeholder means the location has no image.
											// Any other name is downloaded from "filiale/" under
											// the image base URL and saved as "st_img" plus the
											// space-free sort value plus ".jpg", so sort "3 "
											// becomes st_img3.jpg.
											if (branchImageNames[j].equals(" ") == false) {

												URL url = new URL(this.globals
														.getImageUrls()[0] + "filiale/"
														+ branchImageNames[j]);

												URLConnection ucon = url
														.openConnection();

												ucon.connect();
												this.contentLength = ucon
														.getContentLength();
												this.bytesRead = 0L;
												InputStream is = url.openStream();

												// The nested finally blocks close the file and then
												// the network stream even when a read fails; the
												// exception still reaches the section's retry loop.
												try {
													FileOutputStream fos = new FileOutputStream(
															new File(
																	sdCardDir,
																	(new StringBuilder(
																			"/st_img"))
																			.append(index
																					.replace(
																							" ",
																							""))
																			.append(".jpg")
																			.toString()));

													try {
														byte[] buffer = new byte[4096];

														progressStep++;
														int len1;
														while ((len1 = is.read(buffer, 0,
																buffer.length)) >= 0) {
															this.bytesRead += len1;
															publishProgress((int) (this.bytesRead
																	* 100L / this.contentLength));

															fos.write(buffer, 0, len1);
														}
													} finally {
														fos.close();
													}
												} finally {
													is.close();
												}
											}
										}
									}
								}
								success = true;
							} catch (Exception e) {
								success = false;
							}
						} while (!success);
					}

					// Premium-Daten werden hier nicht geladen
					if (localCounters[4].equals(server_counter[4]) == false
							&& moduleAccess[0].equals("1")
							&& salesFlags[0].equals("1")) {
					}

					// Ansprechpartner
					if (localCounters[5].equals(server_counter[5]) == false
							&& moduleAccess[2].equals("1")
							&& this.contactFlags[0].equals("1")) {
						// Contacts are reloaded when counter 5 changed, the contact module is on
						// and contact flag 0 is "1". The request also sends a version value.
						do {
							try {
								progressStep = this.progressOffset + 17;
								publishProgress(1);

								this.params = new LinkedHashMap<String, Object>();
								this.params.put("aktion", "asp");
								this.params.put("version", "1.0.1");
								this.params.put("hash", this.globals.getServerConfig()[1]);
								this.params.put("m_id", activity.getString(R.string.schnittstelle_mandant_id));

								System.out.println("LINE_ASP==");

								body = server.post(this.activity, new URL(
										this.globals.getServerConfig()[0]), this.params);

								// Both contact tables are cleared before the body is checked, so a
								// null response leaves them empty.
								database.delete("tbl_asp_bereich", null, null);
								database.delete("tbl_asp", null, null);

								if (body != null) {
									JSONObject main = new JSONObject(body);

									// Anzahl der Mitarbeiter
									staffCount = main.getString("anzahl");

									// Staff members are stored under the keys "0" up to anzahl
									// minus 1, and each has its own branch list with its own
									// count.
									for (int i = 0; i < Integer.valueOf(staffCount); i++) {
										this.staffMember = main.getJSONObject("" + i);
										this.salutation = this.staffMember.getString("anrede");
										this.firstName = this.staffMember.getString("vorname");
										this.lastName = this.staffMember.getString("nachname");
										this.position = this.staffMember.getString("position");
										this.staffEmail = this.staffMember.getString("email");
										this.staffImage = this.staffMember.getString("bild");
										this.staffAreaIds = this.staffMember.getString("bereiche");
										this.staffBranches = this.staffMember.getJSONObject("filialdaten");
										this.staffBranchCount = this.staffBranches.getString("anzahl");

										// Mitarbeiter + Standorte
										this.branchIds = "";
										this.branchPhones = "";
										this.branchFaxes = "";

										// Filialen zusammensetzen
										for (int m = 0; m < Integer.valueOf(this.staffBranchCount); m++) {

											this.branch = this.staffBranches.getJSONObject("" + m);

											// Branch ids get a ";" in front and, after the loop,
											// one at the end, so every id is enclosed by
											// semicolons: ids 4 and 7 give ";4;7;". Phones and
											// faxes are joined without those outer semicolons,
											// with "---" for empty values.
											if (m == 0) {
												this.branchIds = ";"
														+ BBCorrect(this.branch.getString(
																"db_filial_id"));
												this.branchPhones = BBCorrect(this.branch
														.getString("db_telefon"));
												this.branchFaxes = BBCorrect(this.branch
														.getString("db_fax"));
											} else {
												this.branchIds = this.branchIds + ";"
														+ BBCorrect(this.branch.getString(
																"db_filial_id"));
												this.branchPhones = this.branchPhones
														+ ";"
														+ BBCorrect(this.branch.getString(
																"db_telefon"));
												this.branchFaxes = this.branchFaxes
														+ ";"
														+ BBCorrect(this.branch.getString(
																"db_fax"));
											}
										}

										this.branchIds = this.branchIds + ";";

										database.execSQL("insert into tbl_asp("
												+ "db_bereich_id,db_betrieb_id,db_anzahl_filialen,db_anrede,db_vorname,db_nachname,db_telefon,db_fax," +
												"db_bild,db_email,db_position)"
												+ " values ('"
												+ this.staffAreaIds.replace(
														"'", "") + "','"
												+ this.branchIds.replace("'", "") + "','"
												+ this.staffBranchCount.replace("'", "") + "','"
												+ this.salutation.replace("'", "") + "','"
												+ this.firstName.replace("'", "") + "','"
												+ this.lastName.replace("'", "") + "','"
												+ this.branchPhones.replace("'", "") + "','"
												+ this.branchFaxes.replace("'", "") + "','"
												+ this.staffImage.replace("'", "") + "','"
												+ this.staffEmail.replace("'", "") + "','"
												+ this.position.replace("'", "") + "')");
									}

									// Mitarbeiterbereiche
									this.areas = main.getJSONArray("bereiche");

									// Staff areas come as an array of name and id pairs, and each
									// pair becomes one row.
									for (int m = 0; m < this.areas.length(); m++) {

										this.area = this.areas.getJSONObject(m);

										this.areaName = this.area.getString("name");
										this.areaIndex = this.area.getString("id");

										this.database
												.execSQL("insert into tbl_asp_bereich("
														+ "db_bereich,db_index) values ('"
														+ this.areaName.replace("'", "")
														+ "','"
														+ this.areaIndex.replace("'",
																"") + "')");
									}
								}
								// The closing step is published only after all staff and area rows
								// are written.
								progressStep = this.progressOffset + 18;
								publishProgress(1);
								success = true;
							} catch (Exception e) {
								success = false;
							}
						} while (!success);
					}

					// Videogalerie
					if (this.localCounters[6].equals(server_counter[6]) == false
							&& this.moduleAccess[3].equals("1")
							&& this.newsFlags[4].equals("1")) {
						// Videos are reloaded when counter 6 changed, the news module is on and
						// news flag 4 is "1". A null body counts as zero videos, so the table is
						// cleared and nothing is inserted.
						do {
							try {
								progressStep = this.progressOffset + 21;
								publishProgress(1);

								this.params = new LinkedHashMap<String, Object>();
								this.params.put("aktion", "videogalerie");
								this.params.put("hash", this.globals.getServerConfig()[1]);
								this.params.put("m_id", activity.getString(R.string.schnittstelle_mandant_id));

								body = server.post(this.activity, new URL(
										this.globals.getServerConfig()[0]), this.params);

								String videoAnzahl;
								if (body != null) {
									JSONObject main = new JSONObject(body);

									videoAnzahl = main.getString("anzahl");

									if (!videoAnzahl.equals("0")) {
										this.videoIds = main.getJSONArray("id");
										this.videoTitles = main.getJSONArray("titel");
										this.videoTexts = main.getJSONArray("text");
									}
								} else {
									videoAnzahl = "0";
								}

								this.database.delete("tbl_video", null, null);

								// The id, title and text arrays are read in parallel at index i,
								// up to the count the server sent.
								for (int i = 0; i < Integer.valueOf(videoAnzahl); i++) {

									this.database.execSQL("insert into tbl_video("
											+ "db_index,db_titel,db_beschreibung)"
											+ " values ('"
											+ this.videoIds.getString(i).replace("'", "") + "','"
											+ this.videoTitles.getString(i).replace("'", "")
											+ "','" + this.videoTexts.getString(i).replace("'", "") + "')");
								}
								progressStep = this.progressOffset + 22;
								publishProgress(1);
								success = true;
							} catch (Exception e) {
								success = false;
							}
						} while (!success);
					}

					// Fotogalerie
					if (this.localCounters[7].equals(server_counter[7]) == false
							&& this.moduleAccess[3].equals("1")
							&& this.newsFlags[3].equals("1")) {
						// Gallery entries are gated by news flag 3. The number of rows comes from
						// the length of the "anz_bilder" array, not from "anzahl".
						do {
							try {
								progressStep = this.progressOffset + 19;
								publishProgress(1);

								this.params = new LinkedHashMap<String, Object>();
								this.params.put("aktion", "bildergalerie");
								this.params.put("hash", this.globals.getServerConfig()[1]);
								this.params.put("m_id", activity.getString(R.string.schnittstelle_mandant_id));

								body = server.post(this.activity, new URL(
										this.globals.getServerConfig()[0]), this.params);

								if (body != null) {
									JSONObject main = new JSONObject(body);

									// Cleared after parsing, so a failed insert is followed by a
									// clean retry.
									this.database.delete("tbl_galerie", null, null);

									if (!main.getString("anzahl").equals("0")) {
										this.galleryCounts = main
												.getJSONArray("anz_bilder");
										this.galleryIds = main.getJSONArray("id");
										this.galleryTitles = main
												.getJSONArray("titel");
										this.galleryTexts = main
												.getJSONArray("text");

										for (int i = 0; i < this.galleryCounts.length(); i++) {
											this.database
													.execSQL("insert into tbl_galerie("
															+ "db_index,db_anz_bilder,db_titel,db_beschreibung)"
															+ " values ('"
															+ this.galleryIds.getString(i)
																	.replace("'", "")
															+ "','"
															+ this.galleryCounts
																	.getString(i)
																	.replace("'", "")
															+ "','"
															+ this.galleryTitles
																	.getString(i)
																	.replace("'", "")
															+ "','"
															+ this.galleryTexts
																	.getString(i)
																	.replace("'", "")
															+ "')");

										}
									}
								}
								progressStep = this.progressOffset + 20;
								publishProgress(1);
								success = true;
							} catch (Exception e) {
								success = false;
							}
						} while (!success);
					}

					// Stores all thirteen server counters unquoted. Sections that were skipped
					// because their module is off still get the server counter stored, so they are
					// not fetched again until that counter changes once more.
					this.database.execSQL("insert into tbl_zaehler("
							+ "db_news_zaehler,db_events_zaehler,db_serviceaktionen_zaehler,db_standorte_zaehler," +
							"db_premium_zaehler,db_asp_zaehler,db_video_zaehler,db_galerie_zaehler," +
							"db_slideshow_zaehler,db_stammdaten_zaehler,db_einstellungen_zaehler," +
							"db_navigation_zaehler,db_grafiken_zaehler) values ("
							+ newsCount.replace("'", "") + ","
							+ eventsCount.replace("'", "") + ","
							+ serviceActionCount.replace("'", "") + ","
							+ locationCount.replace("'", "") + ","
							+ premiumCount.replace("'", "") + ","
							+ aspCount.replace("'", "") + ","
							+ videoCount.replace("'", "") + ","
							+ galleryCount.replace("'", "") + ","
							+ slideshowCount.replace("'", "") + ","
							+ masterDataCount.replace("'", "") + ","
							+ settingsCount.replace("'", "") + ","
							+ navigationCount.replace("'", "") + ","
							+ graphicsCount.replace("'", "") + ")");

				}

				// Ends the outer loop both after a full sync and when the server reported no
				// changes.
				success = true;

			} catch (Exception e1) {
				// The stack trace is printed, and after a 4 s pause the pass restarts from the
				// update check.
				e1.printStackTrace();

				// Vor erneutem Versuch warten
				try {
					Thread.sleep(4000L);
				} catch (InterruptedException e2) {
				}
				success = false;
			}

		} while (success == false);

		// Closing happens only after the outer loop ends; the cursor closed here is the one
		// assigned last.
		database.close();
		this.cursor.close();
		this.dbHelper.close();
		endTime = System.currentTimeMillis();
		duration = endTime - startTime;

		// Sets the navigation activity's static counter back to 1, marks the update as done in the
		// global data and publishes 100 as the final progress value.
		NavigationActivity.counter = 1;

		globals.setUpdateDone(true);

		publishProgress(100);

		return null;
	}

	/**
	 * Loeschen von alten grafiken
	 * 
	 * @param fileOrDirectory
	 */
	void deleteRecursively(File fileOrDirectory) {

		// Deletes depth-first: the files and subfolders of a directory go first, then the
		// directory itself. For a path that does not exist, isDirectory is false and the final
		// delete does nothing.
		if (fileOrDirectory.isDirectory()) {
			String[] children = fileOrDirectory.list();
			for (int i = 0; i < children.length; i++) {
				File f = new File(fileOrDirectory, children[i]);
				if (f.isDirectory()) {
					deleteRecursively(f);
				} else {
					f.delete();
				}
			}
		}
		fileOrDirectory.delete();
	}

	/**
	 * Berechtigungen fuer Module aus der DB auslesen innerhalb eines Arrays
	 * modulzugriff
	 */
	public String[] loadModuleAccess() {

		// Uses its own helper and readable database rather than the task's fields. Each switch
		// comes from the first row of tbl_module, which must hold one. The values are written into
		// the moduleAccess field, and that same array is returned.
		DatabaseHelper dbHelper = new DatabaseHelper(this.activity);
		SQLiteDatabase database = dbHelper.getReadableDatabase();

		// Auslesen von Verkauf
		Cursor cursor = database.rawQuery(
				"select db_modul_verkauf from tbl_module", null);
		cursor.moveToPosition(0);
		this.moduleAccess[0] = cursor.getString(0);

		// Auslesen von Service
		cursor = database.rawQuery("select db_modul_service from tbl_module",
				null);
		cursor.moveToPosition(0);
		this.moduleAccess[1] = cursor.getString(0);

		// Auslesen von Kontakt
		cursor = database.rawQuery("select db_modul_kontakt from tbl_module",
				null);
		cursor.moveToPosition(0);
		this.moduleAccess[2] = cursor.getString(0);

		// Auslesen von Aktuelles
		cursor = database.rawQuery("select db_modul_aktuelles from tbl_module",
				null);
		cursor.moveToPosition(0);
		this.moduleAccess[3] = cursor.getString(0);

		// Auslesen von Tools
		cursor = database.rawQuery("select db_modul_tools from tbl_module",
				null);
		cursor.moveToPosition(0);
		this.moduleAccess[4] = cursor.getString(0);

		// Only the cursor from the last query is closed here, after the database.
		database.close();
		cursor.close();
		dbHelper.close();

		return this.moduleAccess;
	}
	
	/**
	 * Google-Analytics-Einstellungen aus den globalen Daten lesen
	 */
	public void loadAnalyticsSettings(){				
		
		//Google aktiv
		String checkedAnalytics = globals.getAnalyticsSettings()[0];
		
		//Google Analytics Account-ID
		analyticsUser = globals.getAnalyticsSettings()[1];
	}

}
