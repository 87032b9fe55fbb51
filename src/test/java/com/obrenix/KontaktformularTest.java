/*
 * Fills in and sends the contact form under Robolectric from each screen that opens it: a
 * vehicle's detail page, a location's page, the settings and the voucher login. Inquiries pass the
 * consent screen Dse before MailAllgemein, and the tests read what was sent from the test server's
 * recorded requests, taking the last one of each kind. Dialogs are found with
 * AppStart.offenerDialog and answered by their button constants, and success is read from the
 * latest toast.
 */
package com.obrenix;

import static start.AppDriver.tap;
import static start.AppDriver.tapInSight;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.kbm.R;
import com.obrenix.verkauf.Detail;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import start.AppDriver;

/** The contact form in its modes, as the app's screens open it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KontaktformularTest {


	/** From a vehicle's detail page: the consent is asked first (all three answers), then the inquiry goes out with the vehicle's number. */
	@Test
	public void fahrzeuganfrageNachEinverstaendnis() throws Exception {
		FormsApp app = new FormsApp();
		Startseite start = (Startseite) app.startseite();
		Activity suche = app.menue(start, start.salesIcon, start.getString(R.string.navigation_fahrzeuge), "Fahrzeugsuche");
		// Searches only once the vehicle count reads 10, which shows that the search has loaded.
		AppStart.laufen(app.driver, () -> FormsApp.text(suche, R.id.textAnzahl_Fahrzeuge).equals("10"));
		Activity liste = app.tippeBis(suche.findViewById(R.id.btnSuchen), "Fahrzeugliste");
		ListView zeilen = (ListView) liste.findViewById(android.R.id.list);
		// More than one child means the header and at least the first vehicle are laid out.
		AppStart.laufen(app.driver, () -> zeilen.getChildCount() > 1);
		// row 0 is the sort header, row 1 the first vehicle (the Golf, EN-2417)
		tap(zeilen.getChildAt(1));
		Detail detail = (Detail) app.driver.runUntil("Detail", 30_000);
		// Waits until field 7 of the vehicle data is filled, so the detail has its vehicle before
		// the mail button is used.
		AppStart.laufen(app.driver, () -> !detail.appData.getVehicleData()[7].equals(""));

		AppDriver.scrollTo(detail.findViewById(R.id.btnMail1));
		Dse dse = (Dse) app.tippeBis(detail.findViewById(R.id.btnMail1), "Dse");
		// Continuing before giving any answer shows a hint whose message ends with the three
		// channels, one per line.
		tapInSight(dse.findViewById(R.id.btn_weiter));
		AlertDialog hinweis = AppStart.offenerDialog();
		assertEquals(true, shadowOf(hinweis).getMessage().toString().endsWith("\n=> Telefon\n=> Mail\n=> Post"));
		tap(hinweis.getButton(AlertDialog.BUTTON_POSITIVE));
		// Phone yes, mail and post no; the phone answer is what makes the phone field required
		// below.
		tapInSight(dse.findViewById(R.id.rgtJa));
		tapInSight(dse.findViewById(R.id.rgmNein));
		tapInSight(dse.findViewById(R.id.rgpNein));
		AppDriver.screenshot(dse, "dse");
		AppDriver.scrollTo(dse.findViewById(R.id.btn_weiter));
		MailAllgemein form = (MailAllgemein) app.tippeBis(dse.findViewById(R.id.btn_weiter), "MailAllgemein");

		// the phone consent makes the phone number a required field
		tapInSight(form.findViewById(R.id.btn_absenden));
		assertEquals("Bitte geben Sie eine Telefonnummer an!", shadowOf(AppStart.offenerDialog()).getMessage().toString());
		tap(AppStart.offenerDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		tapInSight(form.findViewById(R.id.radioHerr));
		((EditText) form.findViewById(R.id.etNachname)).setText("Maier");
		((EditText) form.findViewById(R.id.etEMail)).setText("klaus.maier@example.org");
		((EditText) form.findViewById(R.id.etTelefon)).setText("07121 12345");
		((EditText) form.findViewById(R.id.etMitteilung)).setText("Ist der Wagen noch da?");
		tapInSight(form.findViewById(R.id.btn_absenden));
		// Waits until any toast has been shown, then checks its text.
		AppStart.laufen(app.driver, () -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Die Nachricht wurde erfolgreich versendet!", ShadowToast.getTextOfLatestToast());

		List<Map<String, String>> anfragen = app.driver.server.requests("fahrzeuganfrage");
		Map<String, String> anfrage = anfragen.get(anfragen.size() - 1);
		// The inquiry carries the number of the vehicle whose detail page was open, which is why
		// row 1 was chosen.
		assertEquals("EN-2417", anfrage.get("fzg_nr"));
		assertEquals("Herr", anfrage.get("anrede"));
		assertEquals("Maier", anfrage.get("nachname"));
		assertEquals("07121 12345", anfrage.get("telefon"));
		assertEquals("Ist der Wagen noch da?", anfrage.get("mitteilung"));
		// the dealer's address for vehicle inquiries
		assertEquals("verkauf@autohaus-neckartal.example", anfrage.get("email_empfaenger"));
	}

	/** From a location's page: the privacy statement can be read; after the consent, the location inquiry goes to that location, with a copy to the sender. */
	@Test
	public void standortanfrageMitKopie() throws Exception {
		FormsApp app = new FormsApp();
		Startseite start = (Startseite) app.startseite();
		Activity standort = app.menue(start, start.contactIcon, start.getString(R.string.navigation_standorte), "Standort");
		ViewGroup seiten = standort.findViewById(R.id.viewpager);
		AppStart.laufen(app.driver, () -> seiten.getChildCount() > 0);
		// the location's page that the pager shows
		View mail = null;
		// The page on show is the child whose left edge equals the pager's scroll offset; if no
		// child matches, mail stays null and the scroll below fails.
		for (int i = 0; i < seiten.getChildCount(); i++) {
			if (seiten.getChildAt(i).getLeft() == seiten.getScrollX()) mail = seiten.getChildAt(i).findViewById(R.id.btn_stand_email);
		}
		AppDriver.scrollTo(mail);
		Dse dse = (Dse) app.tippeBis(mail, "Dse");
		// the privacy statement opens from the consent screen and leads back to it
		AppDriver.scrollTo(dse.findViewById(R.id.btn_dse));
		Datenschutz datenschutz = (Datenschutz) app.tippeBis(dse.findViewById(R.id.btn_dse), "Datenschutz");
		AppDriver.screenshot(datenschutz, "datenschutz");
		AppDriver.scrollTo(datenschutz.findViewById(R.id.btnZurueck));
		// Back on the consent screen, which may be a new Dse instance, so the answers are given on
		// the one returned.
		Dse wieder = (Dse) app.tippeBis(datenschutz.findViewById(R.id.btnZurueck), "Dse");
		tapInSight(wieder.findViewById(R.id.rgtNein));
		tapInSight(wieder.findViewById(R.id.rgmJa));
		tapInSight(wieder.findViewById(R.id.rgpNein));
		AppDriver.scrollTo(wieder.findViewById(R.id.btn_weiter));
		MailAllgemein form = (MailAllgemein) app.tippeBis(wieder.findViewById(R.id.btn_weiter), "MailAllgemein");

		tapInSight(form.findViewById(R.id.radioFrau));
		((EditText) form.findViewById(R.id.etNachname)).setText("Lang");
		((EditText) form.findViewById(R.id.etEMail)).setText("petra.lang@example.org");
		// Asking for a copy makes sending open a dialog for the copy's address.
		tapInSight(form.findViewById(R.id.radioMailCopyJa));
		tapInSight(form.findViewById(R.id.btn_absenden));
		AlertDialog kopie = AppStart.offenerDialog();
		assertEquals("Bitte E-Mail für die Kopie eintragen:", shadowOf(kopie).getMessage().toString());
		((EditText) shadowOf(kopie).getView()).setText("petra@example.org");
		// "Okay" is the dialog's second button
		tap(kopie.getButton(AlertDialog.BUTTON_NEGATIVE));
		AppStart.laufen(app.driver, () -> "Die Nachricht wurde erfolgreich versendet!".equals(ShadowToast.getTextOfLatestToast()));

		List<Map<String, String>> anfragen = app.driver.server.requests("anfrage_standort");
		Map<String, String> anfrage = anfragen.get(anfragen.size() - 1);
		// the address of the location shown, Esslingen
		assertEquals("esslingen@autohaus-neckartal.example", anfrage.get("email_empfaenger").trim());
		assertEquals("Lang", anfrage.get("nachname"));
		// "1" marks that a copy was asked for; its address comes from the dialog.
		assertEquals("1", anfrage.get("kopie"));
		assertEquals("petra@example.org", anfrage.get("kopie_email"));
	}

	/** The settings' contact data form: the personal data are saved on leaving, shown again, and deleted on request. */
	MailAllgemein kontaktdaten(FormsApp app, Einstellungen einstellungen) {
		// Scrolls the entry into view first, since it may lie outside the visible part of the
		// settings.
		AppDriver.scrollTo(einstellungen.findViewById(R.id.formular_konfigurieren));
		return (MailAllgemein) app.tippeBis(einstellungen.findViewById(R.id.formular_konfigurieren), "MailAllgemein");
	}

	/** From the settings: the personal data are saved on leaving, shown again, and deleted on request. */
	@Test
	public void persoenlicheDatenSpeichernUndLoeschen() throws Exception {
		FormsApp app = new FormsApp();
		MailAllgemein form = kontaktdaten(app, app.einstellungen());
		tapInSight(form.findViewById(R.id.radioHerr));
		((EditText) form.findViewById(R.id.etVorname)).setText("Jonas");
		((EditText) form.findViewById(R.id.etNachname)).setText("Becker");
		((EditText) form.findViewById(R.id.etOrt)).setText("Esslingen");
		// Leaving with changed data asks whether to save them.
		tapInSight(form.findViewById(R.id.btn_zurueck));
		AlertDialog speichern = AppStart.offenerDialog();
		assertEquals("Wollen Sie die Änderungen an Ihren Kontaktdaten speichern?", shadowOf(speichern).getMessage().toString());
		// "Ja" is the dialog's second button
		tap(speichern.getButton(AlertDialog.BUTTON_NEGATIVE));
		Einstellungen einstellungen = (Einstellungen) app.driver.runUntil("Einstellungen", 30_000);

		form = kontaktdaten(app, einstellungen);
		assertEquals("Becker", FormsApp.text(form, R.id.etNachname));
		assertEquals("Esslingen", FormsApp.text(form, R.id.etOrt));
		// Herr shows pressed
		assertEquals(R.drawable.segmented_control_left_pressed, shadowOf(form.findViewById(R.id.radioHerr).getBackground()).getCreatedFromResId());
		AppDriver.screenshot(form, "persoenliche_daten");
		// With saved data, the send button's label reads "Löschen" and the button deletes.
		assertEquals("Löschen", FormsApp.text(form, R.id.tv_absenden));
		tapInSight(form.findViewById(R.id.btn_absenden));
		AlertDialog loeschen = AppStart.offenerDialog();
		assertEquals("Wollen Sie wirklich alle Kontaktdaten löschen?", shadowOf(loeschen).getMessage().toString());
		// The negative button, the second one as in the save dialog, confirms the deletion.
		tap(loeschen.getButton(AlertDialog.BUTTON_NEGATIVE));
		einstellungen = (Einstellungen) app.driver.runUntil("Einstellungen", 30_000);

		form = kontaktdaten(app, einstellungen);
		// After deletion the surname is empty and the salutation button is back on its unpressed
		// drawable.
		assertEquals("", FormsApp.text(form, R.id.etNachname));
		assertEquals(R.drawable.segmented_control_left, shadowOf(form.findViewById(R.id.radioHerr).getBackground()).getCreatedFromResId());
	}

	/** The birthday wheels: a day that the chosen month lacks falls back to its last day, and "Fertig" writes dd.mm.yyyy. */
	@Test
	public void geburtstagAusDenRaedern() throws Exception {
		FormsApp app = new FormsApp();
		MailAllgemein form = kontaktdaten(app, app.einstellungen());
		tapInSight(form.findViewById(R.id.rlGeburtsdatum2));
		app.driver.step(500);
		kankan.wheel.widget.WheelView tag = (kankan.wheel.widget.WheelView) form.findViewById(R.id.day);
		kankan.wheel.widget.WheelView monat = (kankan.wheel.widget.WheelView) form.findViewById(R.id.month);
		kankan.wheel.widget.WheelView jahr = (kankan.wheel.widget.WheelView) form.findViewById(R.id.year);
		// January, then day item 30 (the 31st), then April: April lacks a 31st, so the day falls
		// back to the 30th. Year item 110 is read by the assertion below as 40 years before the
		// current year.
		monat.setCurrentItem(0);
		tag.setCurrentItem(30);
		monat.setCurrentItem(3);
		jahr.setCurrentItem(110);
		// the day wheel turns back to the 30th
		app.driver.step(1000);
		AppDriver.screenshot(form, "geburtstag");
		tap(form.findViewById(R.id.btn_fertig2));

		// The expected year follows the clock, so the assertion holds in any year.
		int jahreszahl = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 40;
		assertEquals("30.04." + jahreszahl, FormsApp.text(form, R.id.tvGeburtsdatum2));
	}

	/** From the voucher login (Service > Gutscheine) with an address the dealer does not know: the customer is registered for vouchers and the login opens again. */
	@Test
	public void gutscheinKundeAnmelden() throws Exception {
		FormsApp app = new FormsApp();
		Startseite start = (Startseite) app.startseite();
		Activity login = app.menue(start, start.serviceIcon2, start.getString(R.string.navigation_gutschein), "Gutschein_login");
		// Registering asks for an address in a dialog; that address then prefills the form.
		tapInSight(login.findViewById(R.id.gutschein_register));
		AlertDialog frage = AppStart.offenerDialog();
		((EditText) shadowOf(frage).getView()).setText("lisa.neu@example.org");
		tap(frage.getButton(AlertDialog.BUTTON_POSITIVE));
		MailAllgemein form = (MailAllgemein) app.driver.runUntil("MailAllgemein", 30_000);
		assertEquals("lisa.neu@example.org", FormsApp.text(form, R.id.etEMail));

		tapInSight(form.findViewById(R.id.radioFrau));
		((EditText) form.findViewById(R.id.etVorname)).setText("Lisa");
		((EditText) form.findViewById(R.id.etNachname)).setText("Neu");
		tapInSight(form.findViewById(R.id.btn_absenden));
		// Waits until a Gutschein_login screen appears after the first MailAllgemein in the screen
		// history, that is, until the login has opened again.
		AppStart.laufen(app.driver, () -> app.driver.names().lastIndexOf("Gutschein_login") > app.driver.names().indexOf("MailAllgemein"));

		List<Map<String, String>> anfragen = app.driver.server.requests("neuer_kunde_gutschein");
		Map<String, String> anfrage = anfragen.get(anfragen.size() - 1);
		// The request carries the address from the dialog, and the surname under "name".
		assertEquals("lisa.neu@example.org", anfrage.get("e_mail"));
		assertEquals("Neu", anfrage.get("name"));
		assertEquals(form.getString(R.string.alert_status_kunde_erfolgreich), ShadowToast.getTextOfLatestToast());
	}
}
