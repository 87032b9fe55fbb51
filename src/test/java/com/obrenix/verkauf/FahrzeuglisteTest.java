package com.obrenix.verkauf;

import static start.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.kbm.R;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import datenbank.GlobaleDaten;
import start.AppDriver;

/** The result list: pages, sorting and the comparison. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobaleDaten.class)
public class FahrzeuglisteTest {

	@Test
	public void mehrLaedtDieNaechsteSeiteUndDieSortierungLaedtNeu() throws Exception {
		VerkaufApp app = new VerkaufApp();
		app.startseite();
		// five vehicles a page, as set in the settings
		((GlobaleDaten) app.driver.current().getApplication()).setVehicleSettings(new String[] { "5" }, new int[] { 0 });
		Fahrzeugliste liste = app.liste();
		assertEquals(5, liste.vehicles.size());
		app.tippeZeile(liste.listView, liste.listView.getCount() - 1);
		app.warte(() -> liste.vehicles.size() == 10);

		// back at the top, price descending
		liste.listView.setSelection(0);
		app.driver.step(100);
		tap(liste.sortHeaderButton);
		((WheelView) liste.findViewById(R.id.WebViewSpinner)).setCurrentItem(1);
		tap(liste.findViewById(R.id.radioAb));
		int bisher = app.driver.server.requests("fahrzeugliste").size();
		tap(liste.findViewById(R.id.fertig));
		app.warte(() -> app.driver.server.requests("fahrzeugliste").size() > bisher && liste.loadingBar.getVisibility() != View.VISIBLE);
		List<Map<String, String>> danach = app.driver.server.requests("fahrzeugliste");
		assertEquals("2", danach.get(danach.size() - 1).get("sort"));
		assertEquals("34800", liste.vehicles.get(0).getFirstName());
		assertEquals(liste.getString(R.string.fahrzeugliste_preis_ab), liste.sortLabelView.getText().toString());
	}

	@Test
	public void vergleichZeigtDieGewaehltenUndWeistEinenAllein() throws Exception {
		VerkaufApp app = new VerkaufApp();
		Fahrzeugliste liste = app.liste();
		AppDriver.screenshot(liste, "verkauf_fahrzeugliste");
		// the first screen shows two whole vehicles under the sort header
		int ganze = 0;
		for (int i = 0; i < liste.listView.getChildCount(); i++) {
			View zeile = liste.listView.getChildAt(i);
			if (liste.listView.getFirstVisiblePosition() + i >= liste.listView.getHeaderViewsCount() && zeile.getTop() >= 0 && zeile.getBottom() <= liste.listView.getHeight()
					&& ((TextView) zeile.findViewById(R.id.Bezeichnung)).length() > 0) ganze++;
		}
		assertTrue(ganze >= 2);
		// each button reads what it does: the header's sorts, the one above the list compares
		tap(VerkaufApp.knopf(liste, "Vergleichen"));
		app.tippeZeile(liste.listView, 1);
		tap(VerkaufApp.knopf(liste, "Vergleichen"));
		app.warte(() -> VerkaufApp.dialog() != null);
		assertEquals("Bitte w\u00e4hlen Sie mindestens zwei Fahrzeuge f\u00fcr einen Vergleich aus!", VerkaufApp.shadowMessage(VerkaufApp.dialog()));
		tap(VerkaufApp.dialog().getButton(AlertDialog.BUTTON_POSITIVE));

		// the first vehicle stays ticked; a second one makes the comparison
		tap(VerkaufApp.knopf(liste, "Vergleichen"));
		app.tippeZeile(liste.listView, 3);
		tap(VerkaufApp.knopf(liste, "Vergleichen"));
		// the list gives the images of the comparison two seconds to arrive
		app.echtzeit(3000);
		app.warte(() -> liste.pager.getAdapter() != null);
		AppDriver.screenshot(liste, "verkauf_vergleich");
		assertEquals(2, liste.pager.getAdapter().getCount());
		// the first and third vehicle of the stand-in's list
		assertEquals(Arrays.asList("Volkswagen Golf 1.5 TSI Comfortline", "Volkswagen Tiguan 2.0 TDI 4MOTION"), VerkaufApp.karten(liste.pager));

		tap(VerkaufApp.knopf(liste, "Vergleich beenden"));
		app.warte(() -> liste.pager.getAdapter() == null);
		assertEquals(View.INVISIBLE, liste.comparePopupLayout.getVisibility());
	}
}
