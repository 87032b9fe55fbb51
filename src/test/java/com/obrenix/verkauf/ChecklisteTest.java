/*
 * Drives the checklist screen of a parked vehicle end to end: it parks two vehicles, opens the
 * first one's checklist through the row menu, sets a wheel answer, a star rating and a note, and
 * saves. It then reopens the checklist from the list shown after saving and reads the same three
 * values back. Both openings go through oeffne, so the list must already hold its vehicles when
 * that helper is called.
 */
package com.obrenix.verkauf;

import static start.AppDriver.tap;
import static start.AppDriver.tapInSight;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.kbm.R;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import datenbank.GlobaleDaten;

/** The checklist of a parked vehicle: ratings, stars and a note, saved and shown again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobaleDaten.class)
public class ChecklisteTest {

	/** From the parked vehicles, the row menu's "Checkliste" of the first one. */
	static Checkliste oeffne(VerkaufApp app, Parkplatzliste liste) {
		// Position 1 of the list view is the row this test pairs with vehicles.get(0).
		app.tippeZeile(liste.listView, 1);
		tap(liste.findViewById(R.id.btn_parkplatz_checkliste));
		return app.bis(Checkliste.class);
	}

	@Test
	public void bewertungSterneUndNotizBleibenGespeichert() throws Exception {
		VerkaufApp app = new VerkaufApp();
		Parkplatzliste liste = ParkplatzlisteTest.mitZweiGeparkten(app);
		// The id is kept to prove that saving returns to a list that still starts with the same
		// vehicle.
		String id = liste.vehicles.get(0).getId();
		Checkliste checkliste = oeffne(app, liste);

		// papers: "Ja" on the wheel
		tapInSight(checkliste.findViewById(R.id.trScheinBrief));
		app.warte(() -> checkliste.popupLayout.getVisibility() == View.VISIBLE);
		((WheelView) checkliste.findViewById(R.id.WebViewSpinner_1)).setCurrentItem(1);
		tap(checkliste.findViewById(R.id.btn_auswahl));
		app.warte(() -> VerkaufApp.text(checkliste, R.id.tv_scheinbrief).equals("Ja"));
		tapInSight(checkliste.findViewById(R.id.stern4));
		((EditText) checkliste.findViewById(R.id.etMitteilung)).setText("Kratzer hinten links");
		tapInSight(checkliste.findViewById(R.id.btn_speichern));

		Parkplatzliste wieder = app.bis(Parkplatzliste.class);
		app.warte(() -> wieder.vehicles.size() == 2);
		assertEquals(id, wieder.vehicles.get(0).getId());
		Checkliste gespeichert = oeffne(app, wieder);
		assertEquals("Ja", VerkaufApp.text(gespeichert, R.id.tv_scheinbrief));
		// starCount holds the rating as a String, so it is compared with "4", not the number 4.
		assertEquals("4", gespeichert.starCount);
		// The expected note ends with one space more than the text typed above.
		assertEquals("Kratzer hinten links ", VerkaufApp.text(gespeichert, R.id.etMitteilung));
	}
}
