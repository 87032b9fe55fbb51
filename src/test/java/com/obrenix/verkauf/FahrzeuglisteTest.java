/*
 * Tests the result list. One test picks five vehicles a page in the settings, loads a second page
 * from the list's last row, re-sorts by price descending and checks the request sent to the test
 * server. The other test marks vehicles for comparison and checks the comparison pager and how it
 * closes. imFenster reads a wheel's selected entry by capturing the drawText calls the wheel makes
 * while drawing.
 */
package com.obrenix.verkauf;

import static start.AppDriver.tap;
import static start.AppDriver.tapInSight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.kbm.R;
import com.obrenix.Einstellungen;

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
		Activity start = app.startseite();
		// five vehicles a page, chosen on the settings' wheel (the quick-start bar's last slot opens the settings)
		tap(start.findViewById(R.id.btn_imp));
		// Steps 600 ms so that the bar opened by btn_imp is shown before item_1 is tapped.
		app.driver.step(600);
		tap(start.findViewById(R.id.item_1));
		Einstellungen einstellungen = app.bis(Einstellungen.class);
		tapInSight(einstellungen.findViewById(R.id.fahrzeuganzahl));
		app.driver.step(500);
		WheelView rad = einstellungen.findViewById(R.id.WebViewSpinner_1);
		rad.setCurrentItem(4);
		// The wheel at index 4 must display "5", which is checked from the drawn text rather than
		// from the adapter.
		assertEquals("5", imFenster(rad));
		tap(einstellungen.findViewById(R.id.btn_auswahl));
		app.driver.step(500);
		tap(einstellungen.findViewById(R.id.btn_home));
		app.driver.step(600);
		Fahrzeugliste liste = app.liste();
		assertEquals(5, liste.vehicles.size());
		// Tapping the last position of the list view, after the five vehicle rows, loads the next
		// page, and vehicles grows from 5 to 10.
		app.tippeZeile(liste.listView, liste.listView.getCount() - 1);
		app.warte(() -> liste.vehicles.size() == 10);

		// back at the top, price descending
		liste.listView.setSelection(0);
		app.driver.step(100);
		tap(liste.sortHeaderButton);
		((WheelView) liste.findViewById(R.id.WebViewSpinner)).setCurrentItem(1);
		tap(liste.findViewById(R.id.radioAb));
		// Taking the request count before fertig is tapped lets the wait tell the new sorted load
		// apart from the earlier page loads.
		int bisher = app.driver.server.requests("fahrzeugliste").size();
		tap(liste.findViewById(R.id.fertig));
		app.warte(() -> app.driver.server.requests("fahrzeugliste").size() > bisher && liste.loadingBar.getVisibility() != View.VISIBLE);
		List<Map<String, String>> danach = app.driver.server.requests("fahrzeugliste");
		// The last list request carries sort=2 for price descending, and the first row's
		// getFirstName then holds the highest price, 34800.
		assertEquals("2", danach.get(danach.size() - 1).get("sort"));
		assertEquals("34800", liste.vehicles.get(0).getFirstName());
		assertEquals(liste.getString(R.string.fahrzeugliste_preis_ab), liste.sortLabelView.getText().toString());
	}

	/** The name a wheel shows in its value window: of the words it draws, the one nearest its middle. */
	static String imFenster(View rad) {
		// One-element arrays let the anonymous Canvas below update the best word and its distance,
		// which it could not do with captured plain locals.
		String[] wort = { null };
		// m receives the canvas's 3x3 matrix, whose vertical translation is added to each text's
		// baseline y.
		float[] abstand = { Float.MAX_VALUE }, m = new float[9];
		// The wheel draws onto an offscreen bitmap of its own size. createBitmap throws if the
		// view has not been laid out with a positive width and height.
		rad.draw(new Canvas(Bitmap.createBitmap(rad.getWidth(), rad.getHeight(), Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
				getMatrix().getValues(m);
				// This is the distance from the text's translated baseline to the wheel's middle,
				// and the strict < keeps the first of two equally near words. For a wheel 300 px
				// high, a word at y 152 (distance 2) beats one at y 100 (distance 50).
				if (Math.abs(m[Matrix.MTRANS_Y] + y - rad.getHeight() / 2f) < abstand[0]) {
					abstand[0] = Math.abs(m[Matrix.MTRANS_Y] + y - rad.getHeight() / 2f);
					wort[0] = text.subSequence(start, end).toString();
				}
			}
		});
		// Returns null if the wheel drew no text.
		return wort[0];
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
			// A row counts as whole when it sits below the header views, fits fully between the
			// list's top and bottom, and shows a non-empty name.
			if (liste.listView.getFirstVisiblePosition() + i >= liste.listView.getHeaderViewsCount() && zeile.getTop() >= 0 && zeile.getBottom() <= liste.listView.getHeight()
					&& ((TextView) zeile.findViewById(R.id.Bezeichnung)).length() > 0) ganze++;
		}
		assertTrue(ganze >= 2);
		// each button reads what it does: the header's sorts, the one above the list compares
		tap(VerkaufApp.knopf(liste, "Vergleichen"));
		// With compare mode on, tapping row 1 ticks one vehicle. Tapping Vergleichen again with
		// only one vehicle ticked raises the dialog.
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
		// Ending the comparison clears the pager's adapter and hides the compare popup.
		app.warte(() -> liste.pager.getAdapter() == null);
		assertEquals(View.INVISIBLE, liste.comparePopupLayout.getVisibility());
	}
}
