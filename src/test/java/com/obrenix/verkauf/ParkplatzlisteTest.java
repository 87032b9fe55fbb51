/*
 * Drives the sales app's parked-vehicle list under Robolectric as a user would. mitZweiGeparkten
 * parks two vehicles from their detail screens and opens the list. Each test starts a fresh
 * VerkaufApp, builds that state, and then taps rows, the row menu, the delete button, the
 * comparison or the sort popup. The helpers zeile and name read rows of liste.listView and skip
 * row 0, which holds the sort header. Lists fill after server requests, not at once, so every wait
 * goes through VerkaufApp.warte, which steps the app until a condition holds.
 */
package com.obrenix.verkauf;

import static start.AppDriver.tap;
import static start.AppDriver.tapInSight;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.kbm.R;
import com.obrenix.Startseite;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import datenbank.GlobaleDaten;
import start.AppDriver;

/** The parked vehicles: the list from the parked ids, its row menu and the delete button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobaleDaten.class)
public class ParkplatzlisteTest {

	/** Two vehicles parked on their detail screens (the Passat, then one further the Tiguan), then the parked list from the menu. */
	static Parkplatzliste mitZweiGeparkten(VerkaufApp app) {
		// Opens the full result list and the Passat's detail by its id. weiterButton then moves on
		// to the next vehicle, whose detail naechstes returns.
		Detail passat = app.detail(app.liste(), "200422");
		tapInSight(passat.parkenButton);
		tapInSight(passat.weiterButton);
		Detail tiguan = DetailTest.naechstes(app, passat);
		tapInSight(tiguan.parkenButton);
		// Home is tapped and the home screen awaited before oeffne, because oeffne opens the side
		// menu on whatever screen is current.
		tap(tiguan.findViewById(R.id.btn_home));
		app.bis(Startseite.class);
		Parkplatzliste liste = app.oeffne(Parkplatzliste.class);
		// The list fills asynchronously, so waiting for the Tiguan's row keeps the tests from
		// reading the list before it is filled.
		app.warte(() -> name(liste, "Volkswagen Tiguan 2.0 TDI 4MOTION") != null);
		return liste;
	}

	@Test
	public void menueOeffnetDetailUndParktAus() throws Exception {
		VerkaufApp app = new VerkaufApp();
		Parkplatzliste liste = mitZweiGeparkten(app);
		// Both checks run before any tap: the header shows the parking title and the count of the
		// two vehicles parked above.
		assertEquals(liste.getString(R.string.txt_parkplatz), VerkaufApp.text(liste, R.id.tv_fzg_1));
		assertEquals("2 Fahrzeuge", VerkaufApp.text(liste, R.id.anzahl_fzg_liste));

		// the row showing the Passat opens its menu; "Details" opens the vehicle
		tap(name(liste, "Volkswagen Passat Variant 2.0 TDI Highline"));
		// The row menu appears a moment after the tap, so 300 ms of app time pass before its
		// visibility is checked.
		app.driver.step(300);
		assertEquals(View.VISIBLE, liste.menuLayout.getVisibility());
		AppDriver.screenshot(liste, "verkauf_parkplatz_menue");
		assertEquals("Volkswagen Passat Variant 2.0 TDI Highline", VerkaufApp.text(liste, R.id.menu_parkplatz_titel));
		tap(liste.findViewById(R.id.btn_parkplatz_detail));
		Detail detail = app.bis(Detail.class);
		app.warte(() -> !VerkaufApp.text(detail, R.id.detailBez).equals(""));
		assertEquals("Volkswagen Passat Variant 2.0 TDI Highline", VerkaufApp.text(detail, R.id.detailBez));

		// back in the list ("Zur Liste"), the row showing the Passat and "Ausparken" remove it; the Tiguan stays
		tapInSight(detail.zurueckListeButton);
		// Zur Liste brings a Parkplatzliste on top again. runUntil returns whichever non-finishing
		// Parkplatzliste is current, so the waits below use this screen and not liste.
		Parkplatzliste wieder = (Parkplatzliste) app.driver.runUntil("Parkplatzliste", 20000);
		app.warte(() -> name(wieder, "Volkswagen Passat Variant 2.0 TDI Highline") != null);
		tap(name(wieder, "Volkswagen Passat Variant 2.0 TDI Highline"));
		app.driver.step(300);
		tap(wieder.findViewById(R.id.btn_parkplatz_ausparken));
		// Two children remain after the Passat is removed: the sort header at 0 and the Tiguan at
		// 1, which is why zeile reads position 1.
		app.warte(() -> wieder.listView.getChildCount() == 2);
		assertEquals("Volkswagen Tiguan 2.0 TDI 4MOTION", zeile(wieder, 1));
		assertEquals("1 Fahrzeuge", VerkaufApp.text(wieder, R.id.anzahl_fzg_liste));
	}

	/** The name the row at that position of the parked list shows (the sort header is row 0). */
	static String zeile(Parkplatzliste liste, int position) {
		// Position counts child views of the ListView, so it matches the adapter position only
		// while the list is scrolled to its top.
		return ((TextView) liste.listView.getChildAt(position).findViewById(R.id.Bezeichnung)).getText().toString();
	}

	/** The name a row of the parked list shows, or null while no row shows it. */
	static View name(Parkplatzliste liste, String name) {
		// Starts at 1 to skip the sort header. Only rows currently laid out as children are
		// searched, and isShown skips hidden rows, so a scrolled-off vehicle also yields null.
		for (int i = 1; i < liste.listView.getChildCount(); i++) {
			TextView zeile = liste.listView.getChildAt(i).findViewById(R.id.Bezeichnung);
			if (zeile.isShown() && zeile.getText().toString().equals(name)) return zeile;
		}
		return null;
	}

	@Test
	public void loeschenLeertDenParkplatzNachRueckfrage() throws Exception {
		VerkaufApp app = new VerkaufApp();
		Parkplatzliste liste = mitZweiGeparkten(app);
		// The delete button asks first. The positive button of that dialog confirms, after which
		// the list empties and reports no vehicles in a second dialog.
		tap(liste.deleteButton);
		assertEquals(liste.getString(R.string.parkplatz_loeschen), VerkaufApp.shadowMessage(VerkaufApp.dialog()));
		tap(VerkaufApp.dialog().getButton(AlertDialog.BUTTON_POSITIVE));
		app.warte(() -> VerkaufApp.text(liste, R.id.anzahl_fzg_liste).equals("0 Fahrzeuge"));
		assertEquals("Es sind keine Fahrzeuge vorhanden.", VerkaufApp.shadowMessage(VerkaufApp.dialog()));
	}

	@Test
	public void vergleichtDieGeparktenWieDieErgebnisliste() throws Exception {
		VerkaufApp app = new VerkaufApp();
		Parkplatzliste liste = mitZweiGeparkten(app);
		// The first Vergleichen tap comes before picking rows 1 and 2, the two vehicles below the
		// header. The second tap opens the comparison of the picked vehicles.
		tap(VerkaufApp.knopf(liste, "Vergleichen"));
		app.tippeZeile(liste.listView, 1);
		app.tippeZeile(liste.listView, 2);
		tap(VerkaufApp.knopf(liste, "Vergleichen"));
		// the list gives the images of the comparison two seconds to arrive
		app.echtzeit(3000);
		app.warte(() -> liste.comparePager.getAdapter() != null);
		assertEquals(2, liste.comparePager.getAdapter().getCount());
		// karten orders the cards by their left edge, so this checks page order, with the Passat
		// first.
		assertEquals(Arrays.asList("Volkswagen Passat Variant 2.0 TDI Highline", "Volkswagen Tiguan 2.0 TDI 4MOTION"), VerkaufApp.karten(liste.comparePager));
		assertEquals(View.VISIBLE, liste.compareFooter.getVisibility());

		tap(VerkaufApp.knopf(liste, "Vergleich beenden"));
		// Ending the comparison clears the pager's adapter; the popup is then invisible rather
		// than gone.
		app.warte(() -> liste.comparePager.getAdapter() == null);
		assertEquals(View.INVISIBLE, liste.comparePopup.getVisibility());
	}

	@Test
	public void sortiertNachPreisAbsteigend() throws Exception {
		VerkaufApp app = new VerkaufApp();
		Parkplatzliste liste = mitZweiGeparkten(app);
		tap(liste.sortHeaderButton);
		assertEquals(View.VISIBLE, liste.popupLayout.getVisibility());
		((kankan.wheel.widget.WheelView) liste.findViewById(R.id.WebViewSpinner)).setCurrentItem(1);
		tap(liste.findViewById(R.id.radioAb));
		// The request count is taken before fertig, so the wait and the index bisher below address
		// exactly the request this sort sends, whose sort parameter must be 2.
		int bisher = app.driver.server.requests("fahrzeugliste").size();
		tap(liste.findViewById(R.id.fertig));
		app.warte(() -> app.driver.server.requests("fahrzeugliste").size() > bisher && liste.listLoadingBar.getVisibility() != View.VISIBLE);
		assertEquals("2", app.driver.server.requests("fahrzeugliste").get(bisher).get("sort"));
		assertEquals(liste.getString(R.string.fahrzeugliste_preis_ab), liste.sortLabelView.getText().toString());
		// the Passat (27490 EUR) before the Tiguan (26900 EUR)
		app.driver.step(100);
		assertEquals("Volkswagen Passat Variant 2.0 TDI Highline", zeile(liste, 1));
		assertEquals("Volkswagen Tiguan 2.0 TDI 4MOTION", zeile(liste, 2));
	}
}
