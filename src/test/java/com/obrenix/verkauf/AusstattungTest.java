/*
 * Checks the equipment and body-type page of the vehicle search: waehle opens it from a search
 * row, ticks one item and leaves by the chosen button. It then waits on the fresh search screen
 * until the vehicle count matches. Counts are fetched from the server asynchronously, so every
 * check polls with warte, and letzteZaehlung reads the newest fahrzeuganzahl request to see the
 * filters that were sent.
 */
package com.obrenix.verkauf;

import static start.AppDriver.tap;
import static start.AppDriver.tapInSight;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;

import com.kbm.R;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import datenbank.GlobaleDaten;

/** Equipment and body type chosen on their own screen go back into the search and its count. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobaleDaten.class)
public class AusstattungTest {

	/**
	 * Four runs of waehle build on one another: each returns the new search screen, which the next
	 * run starts from.
	 */
	@Test
	public void ausstattungUndFahrzeugartGehenInDieSuche() throws Exception {
		VerkaufApp app = new VerkaufApp();
		Fahrzeugsuche suche = app.oeffne(Fahrzeugsuche.class);
		// Before any filter is set, the server's count for the whole stock is 10.
		app.warte(() -> VerkaufApp.text(suche, R.id.textAnzahl_Fahrzeuge).equals("10"));

		// "Zurück" drops the tick, "Übernehmen" takes it over
		Fahrzeugsuche ohne = waehle(app, suche, R.id.rowAusstattung, R.id.layout_anh, R.id.btnZurueck, "10");
		// five of the ten vehicles have a tow bar, four of them are estate cars
		Fahrzeugsuche mitAnhaenger = waehle(app, ohne, R.id.rowAusstattung, R.id.layout_anh, R.id.btnUebernehmen, "5");
		// Backing out of the body-type page keeps the tow-bar filter, so the count stays at 5.
		Fahrzeugsuche ohneArt = waehle(app, mitAnhaenger, R.id.rowArt, R.id.layout_kom, R.id.btnZurueck, "5");
		Fahrzeugsuche kombi = waehle(app, ohneArt, R.id.rowArt, R.id.layout_kom, R.id.btnUebernehmen, "4");
		// The body-type filter reaches the server as i_karosserie only after the count request
		// runs, so this value is polled; the tow-bar filter is sent as "1".
		app.warte(() -> "2,288,42".equals(letzteZaehlung(app).get("i_karosserie")));
		assertEquals("1", letzteZaehlung(app).get("i_anhaengerkupplung"));

		// "Neue Suche" ("Ja") drops both again
		tapInSight(kombi.findViewById(R.id.btnNeueSuche));
		// In this dialog the negative button means "Ja", so both filters are dropped and the count
		// goes back to 10.
		tap(VerkaufApp.dialog().getButton(AlertDialog.BUTTON_NEGATIVE));
		app.warte(() -> VerkaufApp.text(kombi, R.id.textAnzahl_Fahrzeuge).equals("10"));
	}

	/** From the search, the row's page: the item ticked, then that button; back on the search, the count shown. */
	static Fahrzeugsuche waehle(VerkaufApp app, Fahrzeugsuche suche, int zeile, int punkt, int knopf, String anzahl) {
		// Rows and buttons can be off screen, so every tap scrolls the view into sight first.
		tapInSight(suche.findViewById(zeile));
		Ausstattung_und_Fahrzeugart seite = app.bis(Ausstattung_und_Fahrzeugart.class);
		tapInSight(seite.findViewById(punkt));
		tapInSight(seite.findViewById(knopf));
		// The search opens again as a new screen, so the returned instance has to be used from now
		// on.
		Fahrzeugsuche zurueck = app.bis(Fahrzeugsuche.class);
		app.warte(() -> VerkaufApp.text(zurueck, R.id.textAnzahl_Fahrzeuge).equals(anzahl));
		return zurueck;
	}

	/** The last count the search asked the server for. */
	static Map<String, String> letzteZaehlung(VerkaufApp app) {
		// Earlier count requests stay in the log, so only the newest one shows the current
		// filters.
		List<Map<String, String>> anfragen = app.driver.server.requests("fahrzeuganzahl");
		return anfragen.get(anfragen.size() - 1);
	}
}
