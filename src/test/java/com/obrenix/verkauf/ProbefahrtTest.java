/*
 * Fills the test-drive request form step by step and checks both the dealer's required-field
 * dialog and the parameters the app sends. The form is opened through the sales menu and submitted
 * once with time and e-mail missing, which brings up the error dialog. It is then completed
 * through the time and date pickers and submitted again. The request recorded by the server is
 * compared field by field with what was entered.
 */
package com.obrenix.verkauf;

import static start.AppDriver.tap;
import static start.AppDriver.tapInSight;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.EditText;

import com.kbm.R;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import datenbank.GlobaleDaten;
import start.AppDriver;

/** The test drive request: the dealer's required fields, then the request to the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobaleDaten.class)
public class ProbefahrtTest {

	/**
	 * Sets the text directly without a tap, so the field need not be in sight or focused.
	 */
	static void schreibe(Probefahrt probefahrt, int id, String text) {
		((EditText) probefahrt.findViewById(id)).setText(text);
	}

	@Test
	public void pflichtfelderDannAnfrageAnDenHaendler() throws Exception {
		VerkaufApp app = new VerkaufApp();
		Probefahrt probefahrt = app.oeffne(Probefahrt.class);
		schreibe(probefahrt, R.id.etModell, "Passat Variant");
		tapInSight(probefahrt.findViewById(R.id.radioHerr));
		schreibe(probefahrt, R.id.etVorname, "Klaus");
		schreibe(probefahrt, R.id.etNachname, "Maier");

		// the dealer asks for time and e-mail too; the last missing field is named
		tapInSight(probefahrt.findViewById(R.id.btn_absenden));
		assertEquals("Bitte geben Sie eine E-Mail Adresse an!", VerkaufApp.shadowMessage(VerkaufApp.dialog()));
		// The dialog must be dismissed before the next tap, since tap fails on any view lying
		// under a dialog.
		tap(VerkaufApp.dialog().getButton(AlertDialog.BUTTON_POSITIVE));

		schreibe(probefahrt, R.id.etEMail, "klaus.maier@example.org");
		tapInSight(probefahrt.findViewById(R.id.trUhrzeit));
		TimePickerDialog uhrzeit = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// updateTime sets the picker's hour and minute. The positive button then hands 10:30 to
		// the form, which the request later carries as uhrzeit.
		uhrzeit.updateTime(10, 30);
		tap(uhrzeit.getButton(TimePickerDialog.BUTTON_POSITIVE));
		// the date picker offers the day four days ahead
		tapInSight(probefahrt.findViewById(R.id.trDatum));
		// The date picker is confirmed without changing its preset day.
		tap(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE));
		AppDriver.screenshot(probefahrt, "verkauf_probefahrt");
		// The expected text is built as the form shows the date: the day unpadded and the month
		// padded to two digits, so day 5 of month 3 shows as 5.03 followed by the year.
		Calendar tag = Calendar.getInstance();
		tag.add(Calendar.DAY_OF_YEAR, 4);
		assertEquals(String.format("%d.%02d.%d", tag.get(Calendar.DAY_OF_MONTH), tag.get(Calendar.MONTH) + 1, tag.get(Calendar.YEAR)),
				VerkaufApp.text(probefahrt, R.id.tvDatum));
		tapInSight(probefahrt.findViewById(R.id.btn_absenden));
		// The request runs in the background; waiting until the server has recorded one avoids
		// reading an empty list.
		app.warte(() -> !app.driver.server.requests("anfrage_probefahrt").isEmpty());

		List<Map<String, String>> anfragen = app.driver.server.requests("anfrage_probefahrt");
		Map<String, String> anfrage = anfragen.get(0);
		assertEquals("Passat Variant", anfrage.get("modell"));
		assertEquals("10:30", anfrage.get("uhrzeit"));
		assertEquals("Klaus", anfrage.get("vorname"));
		assertEquals("Maier", anfrage.get("nachname"));
		assertEquals("klaus.maier@example.org", anfrage.get("email"));
		// The date is compared with the text the form shows rather than recomputed, so both come
		// from the same picker choice.
		assertEquals(VerkaufApp.text(probefahrt, R.id.tvDatum), anfrage.get("datum"));
		// The success toast arrives after the server answers, so it is awaited rather than
		// asserted at once.
		app.warte(() -> "Die Nachricht wurde erfolgreich versendet!".equals(ShadowToast.getTextOfLatestToast()));
	}
}
