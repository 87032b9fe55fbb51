package com.obrenix.verkauf;

import static start.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import com.kbm.R;
import com.obrenix.NavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import datenbank.DataRepository;
import datenbank.GlobaleDaten;

/** The parked vehicles: the list from the parked ids, its row menu and the delete button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobaleDaten.class)
public class ParkplatzlisteTest {

	/** After the first start, two vehicles parked (as the detail screen parks them), then the list. */
	static Parkplatzliste mitZweiGeparkten(VerkaufApp app) {
		app.startseite();
		DataRepository db = new DataRepository(app.driver.current());
		db.insertParkplatz("200422");
		db.insertParkplatz("200462");
		NavigationActivity.navLaunched = 1;
		app.driver.launch(new android.content.Intent(app.driver.current(), Parkplatzliste.class));
		Parkplatzliste liste = app.bis(Parkplatzliste.class);
		app.warte(() -> liste.vehicles.size() == 2);
		return liste;
	}

	@Test
	public void menueOeffnetDetailUndParktAus() throws Exception {
		VerkaufApp app = new VerkaufApp();
		Parkplatzliste liste = mitZweiGeparkten(app);
		assertEquals(liste.getString(R.string.txt_parkplatz), VerkaufApp.text(liste, R.id.tv_fzg_1));
		assertEquals("2 Fahrzeuge", VerkaufApp.text(liste, R.id.anzahl_fzg_liste));

		// a row opens its menu; "Details" opens the vehicle
		int zeile = liste.vehicles.get(0).getId().equals("200422") ? 0 : 1;
		liste.listView.performItemClick(liste.listView, zeile + 1, zeile + 1);
		assertEquals(View.VISIBLE, liste.menuLayout.getVisibility());
		assertEquals(liste.vehicles.get(zeile).getName(), VerkaufApp.text(liste, R.id.menu_parkplatz_titel));
		tap(liste.findViewById(R.id.btn_parkplatz_detail));
		Detail detail = app.bis(Detail.class);
		assertEquals("200422", detail.appData.getFzgDaten()[0]);

		// back in the list, "Ausparken" removes the vehicle
		NavigationActivity.navLaunched = 1;
		app.driver.launch(new android.content.Intent(detail, Parkplatzliste.class));
		Parkplatzliste wieder = app.bis(Parkplatzliste.class);
		app.warte(() -> wieder.vehicles.size() == 2);
		int z = wieder.vehicles.get(0).getId().equals("200422") ? 0 : 1;
		wieder.listView.performItemClick(wieder.listView, z + 1, z + 1);
		tap(wieder.findViewById(R.id.btn_parkplatz_ausparken));
		app.warte(() -> wieder.vehicles.size() == 1);
		assertEquals("200462", wieder.db.getParkplatzIds());
		assertEquals("200462", wieder.vehicles.get(0).getId());
		assertTrue(NavigationActivity.widgetUpdatePending);
	}

	@Test
	public void loeschenLeertDenParkplatzNachRueckfrage() throws Exception {
		VerkaufApp app = new VerkaufApp();
		Parkplatzliste liste = mitZweiGeparkten(app);
		tap(liste.deleteButton);
		assertEquals(liste.getString(R.string.parkplatz_loeschen), VerkaufApp.shadowMessage(VerkaufApp.dialog()));
		VerkaufApp.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		app.warte(() -> liste.vehicles.isEmpty());
		assertEquals("", liste.db.getParkplatzIds());
		assertEquals("0 Fahrzeuge", VerkaufApp.text(liste, R.id.anzahl_fzg_liste));
	}

	@Test
	public void vergleichtDieGeparktenWieDieErgebnisliste() throws Exception {
		VerkaufApp app = new VerkaufApp();
		Parkplatzliste liste = mitZweiGeparkten(app);
		tap(liste.sortButton);
		liste.listView.performItemClick(liste.listView, 1, 1);
		liste.listView.performItemClick(liste.listView, 2, 2);
		tap(liste.sortButton);
		// the list gives the images of the comparison two seconds to arrive
		app.echtzeit(3000);
		app.warte(() -> liste.comparePager.getAdapter() != null);
		assertEquals(2, liste.comparePager.getAdapter().getCount());
		assertEquals(liste.vehicles.get(0).getName(), liste.compareValues[0][0]);
		assertEquals(liste.vehicles.get(1).getName(), liste.compareValues[1][0]);
		assertEquals(View.VISIBLE, liste.compareFooter.getVisibility());

		tap(liste.compareFinishButton);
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
		int bisher = app.driver.server.requests("fahrzeugliste").size();
		tap(liste.findViewById(R.id.fertig));
		app.warte(() -> app.driver.server.requests("fahrzeugliste").size() > bisher && liste.listLoadingBar.getVisibility() != View.VISIBLE);
		assertEquals("2", app.driver.server.requests("fahrzeugliste").get(bisher).get("sort"));
		assertEquals(liste.getString(R.string.fahrzeugliste_preis_ab), liste.sortLabelView.getText().toString());
		// the Skoda (28450 EUR) before the Passat (27490 EUR)
		assertEquals("200462", liste.vehicles.get(0).getId());
		assertEquals("200422", liste.vehicles.get(1).getId());
	}
}
