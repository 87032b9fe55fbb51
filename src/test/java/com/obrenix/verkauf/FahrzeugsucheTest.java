/*
 * Drives the vehicle search against the test server's ten vehicles. Filters are chosen on wheels
 * in a popup, each choice makes the screen recount, and the test waits for the count text before
 * the next step. oeffneAuswahl opens the popup and waits for its options. waehle and waehleBereich
 * then turn the wheels to the index of the wanted text in the screen's fromOptions and toOptions
 * arrays. bereich adds the wait for the new count and checks the summary built from three text
 * views, and namen reads the vehicle names back from the result list.
 */
package com.obrenix.verkauf;

import static start.AppDriver.tap;
import static start.AppDriver.tapInSight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.kbm.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import datenbank.GlobaleDaten;
import start.AppDriver;

/** The vehicle search against the dealer server stand-in's ten vehicles. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobaleDaten.class)
public class FahrzeugsucheTest {

	/** Scrolls a filter's row into sight, opens its picker and lets it load its entries. */
	static void oeffneAuswahl(VerkaufApp app, Fahrzeugsuche suche, int zeile) {
		tapInSight(suche.findViewById(zeile));
		// The popup turns visible once the picker is open, and the options arrays are read only
		// after this wait.
		app.warte(() -> suche.findViewById(R.id.popup).getVisibility() == View.VISIBLE);
	}

	/** Turns the single wheel to the entry shown with that text and takes it. */
	static void waehle(VerkaufApp app, Fahrzeugsuche suche, int zeile, String eintrag) {
		oeffneAuswahl(app, suche, zeile);
		// Fails with the offered options in its message when the wanted text is missing, instead
		// of turning the wheel to index -1.
		assertTrue(eintrag + " in " + Arrays.toString(suche.fromOptions), Arrays.asList(suche.fromOptions).contains(eintrag));
		((WheelView) suche.findViewById(R.id.WebViewSpinner_1)).setCurrentItem(Arrays.asList(suche.fromOptions).indexOf(eintrag));
		tap(suche.findViewById(R.id.btn_auswahl));
	}

	/** Turns the two wheels of a range to the entries shown with those texts and takes them. */
	static void waehleBereich(VerkaufApp app, Fahrzeugsuche suche, int zeile, String von, String bis) {
		oeffneAuswahl(app, suche, zeile);
		// Both bounds must be offered. The lower bound is looked up in fromOptions and the upper
		// bound in toOptions, and each wheel is indexed like its array.
		assertTrue(von + " - " + bis, Arrays.asList(suche.fromOptions).contains(von) && Arrays.asList(suche.toOptions).contains(bis));
		((WheelView) suche.findViewById(R.id.WebViewSpinner_dual_1)).setCurrentItem(Arrays.asList(suche.fromOptions).indexOf(von));
		((WheelView) suche.findViewById(R.id.WebViewSpinner_dual_2)).setCurrentItem(Arrays.asList(suche.toOptions).indexOf(bis));
		tap(suche.findViewById(R.id.btn_auswahl));
	}

	@Test
	public void markeModellUndVarianteZaehlenNeuUndSuchenOeffnetDieListe() throws Exception {
		VerkaufApp app = new VerkaufApp();
		// the stand-in's dealer has the extended search on (the variant's row)
		Fahrzeugsuche suche = app.oeffne(Fahrzeugsuche.class);
		// Unfiltered, the search counts all ten vehicles, and each later choice is followed by a
		// wait for the new count.
		app.warte(() -> VerkaufApp.text(suche, R.id.textAnzahl_Fahrzeuge).equals("10"));

		waehle(app, suche, R.id.rowMarke, "Audi");
		app.warte(() -> VerkaufApp.text(suche, R.id.textAnzahl_Fahrzeuge).equals("2"));
		waehle(app, suche, R.id.rowModell, "A4");
		app.warte(() -> VerkaufApp.text(suche, R.id.textAnzahl_Fahrzeuge).equals("1"));
		waehle(app, suche, R.id.rowModellVariante, "A4 Avant 40 TDI quattro");
		app.warte(() -> VerkaufApp.text(suche, R.id.TextModellVariante).equals("A4 Avant 40 TDI quattro"));
		// The count request sent for the variant carries its id, 211, rather than its name.
		assertEquals("211", AusstattungTest.letzteZaehlung(app).get("i_modellvariante"));
		AppDriver.scrollTo(suche.findViewById(R.id.rowMarke));
		assertEquals("A4", VerkaufApp.text(suche, R.id.TextModell));
		// The model text must reach a contrast ratio of at least 4.5, the WCAG minimum for
		// normal-size text.
		assertTrue("Modell lesbar", VerkaufApp.kontrast(suche, (TextView) suche.findViewById(R.id.TextModell), "verkauf_fahrzeugsuche") >= 4.5);

		tapInSight(suche.findViewById(R.id.btnSuchen));
		Fahrzeugliste liste = app.bis(Fahrzeugliste.class);
		app.warte(() -> liste.loadingBar.getVisibility() != View.VISIBLE && !namen(liste).isEmpty());
		// The list's count label matches the single hit of the search.
		assertEquals("1 Fahrzeuge", VerkaufApp.text(liste, R.id.anzahl_fzg_liste));
		assertEquals(Arrays.asList("Audi A4 Avant 40 TDI quattro"), namen(liste));
	}

	/** The names the list's rows show. */
	static List<String> namen(Fahrzeugliste liste) {
		List<String> namen = new ArrayList<>();
		for (int i = 0; i < liste.listView.getChildCount(); i++) {
			TextView name = (TextView) liste.listView.getChildAt(i).findViewById(R.id.Bezeichnung);
			// Rows whose name view is missing, hidden or empty are skipped, so only filled vehicle
			// rows are returned.
			if (name != null && name.isShown() && name.length() > 0) namen.add(name.getText().toString());
		}
		return namen;
	}

	/** Takes a range, waits for the count to change (or the no-results dialog) and checks the count and the row's words. */
	static void bereich(VerkaufApp app, Fahrzeugsuche suche, int zeile, String von, String bis, String anzahl, String wort, int... worte) {
		String vorher = VerkaufApp.text(suche, R.id.textAnzahl_Fahrzeuge);
		waehleBereich(app, suche, zeile, von, bis);
		// The wait also ends on a dialog, so a choice with no hits, which may leave the count
		// unchanged, does not stall the test.
		app.warte(() -> !VerkaufApp.text(suche, R.id.textAnzahl_Fahrzeuge).equals(vorher) || VerkaufApp.dialog() != null);
		assertEquals(anzahl, VerkaufApp.text(suche, R.id.textAnzahl_Fahrzeuge));
		// worte must hold at least three ids, whose texts join into the summary. For example
		// "2019" + " - " + "2020" gives "2019 - 2020", and with the lower bound unset the join
		// reads "bis 2016".
		assertEquals(wort, VerkaufApp.text(suche, worte[0]) + VerkaufApp.text(suche, worte[1]) + VerkaufApp.text(suche, worte[2]));
	}

	@Test
	public void erstzulassungVonBisOhneMarke() throws Exception {
		VerkaufApp app = new VerkaufApp();
		Fahrzeugsuche suche = app.oeffne(Fahrzeugsuche.class);
		app.warte(() -> VerkaufApp.text(suche, R.id.textAnzahl_Fahrzeuge).equals("10"));

		// from 2019 to 2020: the Passat, Tiguan, A3, Fabia and 320d
		bereich(app, suche, R.id.rowErst, "2019", "2020", "5", "2019 - 2020", R.id.TextErstVon, R.id.TextView13, R.id.TextErstBis);

		// no lower bound, up to 2016: the Polo alone
		bereich(app, suche, R.id.rowErst, "Von", "2016", "1", "bis 2016", R.id.TextErstVon, R.id.TextView13, R.id.TextErstBis);
	}

	@Test
	public void preisLeistungUndKilometerAbOhneObergrenze() throws Exception {
		VerkaufApp app = new VerkaufApp();
		Fahrzeugsuche suche = app.oeffne(Fahrzeugsuche.class);
		app.warte(() -> VerkaufApp.text(suche, R.id.textAnzahl_Fahrzeuge).equals("10"));

		// from 25000 EUR, no upper bound: the Passat, Tiguan, ID.3, A4, Octavia and 320d
		bereich(app, suche, R.id.rowPreis, "25000 \u20ac", "Bis", "6", "ab 25000 \u20ac", R.id.TextPreisVon, R.id.TextView16, R.id.TextPreisBis);

		// and from 110 kW: all but the ID.3
		bereich(app, suche, R.id.rowLeistung, "110 kW", "Bis", "5", "ab 110 kW", R.id.TextLeistungVon, R.id.zwischenLeistung, R.id.TextLeistungBis);

		// and from 50000 km, no upper bound: the Passat, Tiguan and 320d
		bereich(app, suche, R.id.rowKilo, "50000 km", "Beliebig", "3", "ab 50000 km", R.id.TextKiloVon, R.id.textView5, R.id.textKiloBis);
	}

	@Test
	public void ohneTrefferSetztNeueSucheAllesZurueck() throws Exception {
		VerkaufApp app = new VerkaufApp();
		Fahrzeugsuche suche = app.oeffne(Fahrzeugsuche.class);
		app.warte(() -> VerkaufApp.text(suche, R.id.textAnzahl_Fahrzeuge).equals("10"));

		// a price up to 501 EUR: no vehicle
		oeffneAuswahl(app, suche, R.id.rowPreis);
		((WheelView) suche.findViewById(R.id.WebViewSpinner_dual_2)).setCurrentItem(1);
		// The upper wheel's index 1 gives the summary "bis 501 €" and no hits, so the no-results
		// dialog appears instead of a new count.
		tap(suche.findViewById(R.id.btn_auswahl));
		app.warte(() -> VerkaufApp.dialog() != null);
		assertEquals(suche.getString(R.string.fahrzeugsuche_keine_fahrzeuge_gefunden), VerkaufApp.shadowMessage(VerkaufApp.dialog()));
		assertEquals("bis 501 \u20ac", VerkaufApp.text(suche, R.id.TextPreisVon) + VerkaufApp.text(suche, R.id.TextView16) + VerkaufApp.text(suche, R.id.TextPreisBis));

		// The negative button starts a new search: every filter is cleared, the count returns to
		// 10, and the price summary reads "Alle".
		tap(VerkaufApp.dialog().getButton(AlertDialog.BUTTON_NEGATIVE));
		app.warte(() -> VerkaufApp.text(suche, R.id.textAnzahl_Fahrzeuge).equals("10"));
		assertEquals("Alle", VerkaufApp.text(suche, R.id.TextPreisVon) + VerkaufApp.text(suche, R.id.TextView16) + VerkaufApp.text(suche, R.id.TextPreisBis));
	}
}
