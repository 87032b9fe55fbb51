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

	@Test
	public void ausstattungUndFahrzeugartGehenInDieSuche() throws Exception {
		VerkaufApp app = new VerkaufApp();
		Fahrzeugsuche suche = app.oeffne(Fahrzeugsuche.class);
		app.warte(() -> VerkaufApp.text(suche, R.id.textAnzahl_Fahrzeuge).equals("10"));

		// "Zurück" drops the tick, "Übernehmen" takes it over
		tapInSight(suche.findViewById(R.id.rowAusstattung));
		Ausstattung_und_Fahrzeugart verworfen = app.bis(Ausstattung_und_Fahrzeugart.class);
		tapInSight(verworfen.findViewById(R.id.layout_anh));
		tapInSight(verworfen.findViewById(R.id.btnZurueck));
		Fahrzeugsuche ohne = app.bis(Fahrzeugsuche.class);
		app.warte(() -> VerkaufApp.text(ohne, R.id.textAnzahl_Fahrzeuge).equals("10"));
		tapInSight(ohne.findViewById(R.id.rowAusstattung));
		Ausstattung_und_Fahrzeugart ausstattung = app.bis(Ausstattung_und_Fahrzeugart.class);
		tapInSight(ausstattung.findViewById(R.id.layout_anh));
		tapInSight(ausstattung.findViewById(R.id.btnUebernehmen));
		Fahrzeugsuche mitAnhaenger = app.bis(Fahrzeugsuche.class);
		// five of the ten vehicles have a tow bar, four of them are estate cars
		app.warte(() -> VerkaufApp.text(mitAnhaenger, R.id.textAnzahl_Fahrzeuge).equals("5"));

		tapInSight(mitAnhaenger.findViewById(R.id.rowArt));
		Ausstattung_und_Fahrzeugart artVerworfen = app.bis(Ausstattung_und_Fahrzeugart.class);
		tapInSight(artVerworfen.findViewById(R.id.layout_kom));
		tapInSight(artVerworfen.findViewById(R.id.btnZurueck));
		Fahrzeugsuche ohneArt = app.bis(Fahrzeugsuche.class);
		app.warte(() -> VerkaufApp.text(ohneArt, R.id.textAnzahl_Fahrzeuge).equals("5"));
		tapInSight(ohneArt.findViewById(R.id.rowArt));
		Ausstattung_und_Fahrzeugart art = app.bis(Ausstattung_und_Fahrzeugart.class);
		tapInSight(art.findViewById(R.id.layout_kom));
		tapInSight(art.findViewById(R.id.btnUebernehmen));
		Fahrzeugsuche kombi = app.bis(Fahrzeugsuche.class);
		app.warte(() -> "2,288,42".equals(letzteZaehlung(app).get("i_karosserie")));
		assertEquals("1", letzteZaehlung(app).get("i_anhaengerkupplung"));
		app.warte(() -> VerkaufApp.text(kombi, R.id.textAnzahl_Fahrzeuge).equals("4"));

		// "Neue Suche" ("Ja") drops both again
		tapInSight(kombi.findViewById(R.id.btnNeueSuche));
		tap(VerkaufApp.dialog().getButton(AlertDialog.BUTTON_NEGATIVE));
		app.warte(() -> VerkaufApp.text(kombi, R.id.textAnzahl_Fahrzeuge).equals("10"));
	}

	/** The last count the search asked the server for. */
	static Map<String, String> letzteZaehlung(VerkaufApp app) {
		List<Map<String, String>> anfragen = app.driver.server.requests("fahrzeuganzahl");
		return anfragen.get(anfragen.size() - 1);
	}
}
