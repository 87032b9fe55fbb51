package com.obrenix.verkauf;

import static start.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import com.kbm.R;

import java.util.Arrays;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import datenbank.GlobaleDaten;

/** The vehicle search against the dealer server stand-in's ten vehicles. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobaleDaten.class)
public class FahrzeugsucheTest {

	/** Opens a filter's picker and lets it load its entries. */
	static void oeffneAuswahl(VerkaufApp app, Fahrzeugsuche suche, int zeile) {
		tap(suche.findViewById(zeile));
		app.warte(() -> suche.findViewById(R.id.popup).getVisibility() == View.VISIBLE);
	}

	@Test
	public void markeZaehltNeuUndSuchenOeffnetDieListe() throws Exception {
		VerkaufApp app = new VerkaufApp();
		Fahrzeugsuche suche = app.oeffne(Fahrzeugsuche.class);
		app.warte(() -> VerkaufApp.text(suche, R.id.textAnzahl_Fahrzeuge).equals("10"));

		oeffneAuswahl(app, suche, R.id.rowMarke);
		((WheelView) suche.findViewById(R.id.WebViewSpinner_1)).setCurrentItem(Arrays.asList(suche.fromOptions).indexOf("Audi"));
		tap(suche.findViewById(R.id.btn_auswahl));
		app.warte(() -> VerkaufApp.text(suche, R.id.textAnzahl_Fahrzeuge).equals("2"));
		assertEquals("Audi", VerkaufApp.text(suche, R.id.textMarke));

		tap(suche.findViewById(R.id.btnSuchen));
		Fahrzeugliste liste = app.bis(Fahrzeugliste.class);
		app.warte(() -> liste.vehicles.size() == 2);
		assertTrue(liste.vehicles.get(0).getName().startsWith("Audi"));
		assertTrue(liste.vehicles.get(1).getName().startsWith("Audi"));
	}

	@Test
	public void ohneTrefferSetztNeueSucheAllesZurueck() throws Exception {
		VerkaufApp app = new VerkaufApp();
		Fahrzeugsuche suche = app.oeffne(Fahrzeugsuche.class);
		app.warte(() -> VerkaufApp.text(suche, R.id.textAnzahl_Fahrzeuge).equals("10"));

		// a price up to 501 EUR: no vehicle
		oeffneAuswahl(app, suche, R.id.rowPreis);
		((WheelView) suche.findViewById(R.id.WebViewSpinner_dual_2)).setCurrentItem(1);
		tap(suche.findViewById(R.id.btn_auswahl));
		app.warte(() -> VerkaufApp.dialog() != null);
		assertEquals(suche.getString(R.string.fahrzeugsuche_keine_fahrzeuge_gefunden), VerkaufApp.shadowMessage(VerkaufApp.dialog()));

		VerkaufApp.dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		app.warte(() -> VerkaufApp.text(suche, R.id.textAnzahl_Fahrzeuge).equals("10"));
		assertEquals("Bis", suche.appData.getSearchValues()[33]);
	}
}
