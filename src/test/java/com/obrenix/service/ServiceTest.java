/*
 * Runs each service job from a fresh start with the global data application and checks what leaves
 * the app. That covers dial and store intents, the appointment request recorded by the local test
 * server, the repair mail with its text and photo, and the voucher account's toasts and stored
 * values. Steps go through Ablauf's menu, text and dialog helpers. gestartet reads started intents
 * straight from the application, and tippe taps a field into sight before filling it. Where a
 * screen builds its views late or runs a network task, the test steps half a second at a time on a
 * flag (busy, redeeming, a null field) before checking.
 */
package com.obrenix.service;

import static start.AppDriver.tap;
import static start.AppDriver.tapInSight;
import static com.obrenix.service.Ablauf.dialog;
import static com.obrenix.service.Ablauf.druecke;
import static com.obrenix.service.Ablauf.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;

import com.kbm.R;

import datenbank.GlobaleDaten;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import start.AppDriver;

/** The service section's jobs, each run from the app's start against the dealer server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobaleDaten.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServiceTest {

	/** A field tapped where the user sees it (scrolled into sight), then typed into. */
	static void tippe(android.view.View feld, String text) {
		// Tapping first gives the field focus at a visible spot; the cast fails for a view that is
		// not an EditText.
		tapInSight(feld);
		((android.widget.EditText) feld).setText(text);
	}

	/** The next intent the app started, taken before the driver launches it. */
	static Intent gestartet() {
		// Each call takes the oldest intent not yet read, so a second call returns the next one.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** 24h appointment: the hotline from the master data is listed and dialled on confirm. */
	@Test
	public void vierundzwanzigStundenTerminWaehltHotline() throws Exception {
		Ablauf app = new Ablauf();
		vierundzwanzig_h_termin termin = (vierundzwanzig_h_termin) app.menue("Service", "24h Servicetermin", "vierundzwanzig_h_termin");
		// The appointment button leads to the number list.
		tap(termin.terminButton);
		Servicerufnummer_24h_termin nummern = (Servicerufnummer_24h_termin) app.weiter("Servicerufnummer_24h_termin");
		// The list fills after the screen opens, hence the extra step.
		app.schritt();
		AppDriver.screenshot(nummern, "service_24h");

		// text climbs to the clickable row, so the tap reaches the row's listener.
		tap(text(nummern, "Service-Hotline 24h"));
		// The call needs confirmation; the positive button sends the dial intent.
		druecke(dialog(), AlertDialog.BUTTON_POSITIVE);
		Intent anruf = gestartet();
		assertEquals(Intent.ACTION_CALL, anruf.getAction());
		assertEquals("tel:07119876540", anruf.getData().toString());
	}

	/** 24h appointment: a hotline stored without its number (the value ends in ";") is still listed. */
	@Test
	public void vierundzwanzigStundenTerminOhneNummer() throws Exception {
		Ablauf app = new Ablauf();
		((com.obrenix.NavigationActivity) app.driver.current()).db.setValue("tbl_kunde", "db_24h_servicerufnummer", "Service-Hotline 24h;");
		// The master data is changed before the menu is opened, so the number list reads the entry
		// without a number.
		vierundzwanzig_h_termin termin = (vierundzwanzig_h_termin) app.menue("Service", "24h Servicetermin", "vierundzwanzig_h_termin");
		tap(termin.terminButton);
		Servicerufnummer_24h_termin nummern = (Servicerufnummer_24h_termin) app.weiter("Servicerufnummer_24h_termin");
		app.schritt();
		// text fails through its assertNotNull if the entry is missing; no call is made.
		text(nummern, "Service-Hotline 24h");
	}

	/** Service appointment: the filled form goes to the dealer server as anfrage_servicetermin; a missing field is named first. */
	@Test
	public void serviceterminWirdGesendet() throws Exception {
		Ablauf app = new Ablauf();
		Servicetermin termin = (Servicetermin) app.menue("Service", "Servicetermin", "Servicetermin");

		// the empty form names the last required field it checks
		tapInSight(termin.send_button);
		// dialog returns the error alert on top; its positive button closes it.
		AlertDialog fehler = dialog();
		assertEquals("Bitte geben Sie eine E-Mail Adresse an!", shadowOf(fehler).getMessage().toString());
		druecke(fehler, AlertDialog.BUTTON_POSITIVE);

		// location and service from the wheels
		tapInSight(termin.findViewById(R.id.trStandort));
		// Index 1 on the location wheel; done applies it.
		termin.pickerWheel.setCurrentItem(1);
		tap(termin.findViewById(R.id.fertig));
		tapInSight(termin.findViewById(R.id.trService));
		// Index 3 on the service wheel is the entry sent as Reifenwechsel below.
		termin.pickerWheel.setCurrentItem(3);
		tap(termin.findViewById(R.id.fertig));
		// The step lets the wheel close before the date row is tapped.
		app.schritt();
		// date and time from their dialogs
		tapInSight(termin.findViewById(R.id.trDatum));
		DatePickerDialog datum = (DatePickerDialog) dialog();
		// Months count from 0 here, so 4 is May and the request carries 14.05.2030.
		datum.updateDate(2030, 4, 14);
		druecke(datum, DatePickerDialog.BUTTON_POSITIVE);
		tapInSight(termin.findViewById(R.id.trUhrzeit));
		TimePickerDialog zeit = (TimePickerDialog) dialog();
		// 9 and 5 become 09:05, both padded to two digits.
		zeit.updateTime(9, 5);
		druecke(zeit, TimePickerDialog.BUTTON_POSITIVE);
		// The male button gives the salutation Herr in the request.
		tapInSight(termin.maleButton);
		termin.plateInput.setText("S-AB 123");
		termin.firstNameInput.setText("Max");
		termin.lastNameInput.setText("Muster");
		termin.emailInput.setText("max@example.de");
		AppDriver.screenshot(termin, "service_servicetermin");

		// A step before and after sending gives the send task time to run and post its toast.
		app.schritt();
		tapInSight(termin.send_button);
		app.schritt();
		assertEquals("Die Nachricht wurde erfolgreich versendet!", ShadowToast.getTextOfLatestToast());
		List<Map<String, String>> anfragen = app.driver.server.requests("anfrage_servicetermin");
		// The last recorded request is read, so earlier ones from the same run do not count.
		Map<String, String> anfrage = anfragen.get(anfragen.size() - 1);
		assertEquals("Reifenwechsel", anfrage.get("service"));
		assertEquals("14.05.2030", anfrage.get("datum"));
		assertEquals("09:05", anfrage.get("uhrzeit"));
		assertEquals("Herr", anfrage.get("anrede"));
		assertEquals("S-AB 123", anfrage.get("kennzeichen"));
		assertEquals("max@example.de", anfrage.get("email"));
	}

	/**
	 * Repair cost request: intro page, form prefilled from the personal data typed in the settings, a photo from the
	 * gallery, sent by mail to the dealer; the button under the tabs reads "Weiter" up to the last tab, there "Absenden".
	 */
	@Test
	public void reparaturanfrageGehtPerMailAnDenHaendler() throws Exception {
		Ablauf app = new Ablauf();
		// the contact data in the settings (the quick-start bar's "+", then its first slot), kept with "Ja" on leaving
		android.app.Activity start = app.driver.current();
		tap(start.findViewById(R.id.btn_imp));
		// The step lets the bar open so that item_1 exists.
		app.driver.step(600);
		tap(start.findViewById(R.id.item_1));
		tapInSight(app.weiter("Einstellungen").findViewById(R.id.formular_konfigurieren));
		android.app.Activity kontakt = app.weiter("MailAllgemein");
		int[] felder = { R.id.etVorname, R.id.etNachname, R.id.etPLZ, R.id.etOrt, R.id.etEMail };
		String[] werte = { "Petra", "Lang", "73728", "Esslingen", "petra.lang@example.org" };
		// Each field is tapped and filled in the order of felder and werte, which must keep the
		// same length.
		for (int i = 0; i < felder.length; i++) tippe(kontakt.findViewById(felder[i]), werte[i]);
		tapInSight(kontakt.findViewById(R.id.btn_zurueck));
		// Ja is the negative button of the leave dialog.
		druecke(dialog(), AlertDialog.BUTTON_NEGATIVE);
		tap(app.weiter("Einstellungen").findViewById(R.id.btn_home));
		// Back on the home screen, where menue starts.
		app.weiter("Startseite");
		VorseiteReparaturanfrage vorseite = (VorseiteReparaturanfrage) app.menue("Service", "Reparatur-Kostenanfrage", "VorseiteReparaturanfrage");
		tap(vorseite.nextButton);
		Reparaturanfrage anfrage = (Reparaturanfrage) app.weiter("Reparaturanfrage");
		while (anfrage.firstNameField == null) app.schritt();
		// The loop above steps until the form has built its fields; first name and city come from
		// the settings typed in earlier.
		assertEquals("Petra", anfrage.firstNameField.getText().toString());
		assertEquals("Esslingen", anfrage.cityField.getText().toString());
		// The first tab's button shows the Weiter art.
		assertTrue(Ablauf.zeigt(anfrage.btnAbsenden, "btn_weiter"));

		// vehicle tab, tapped: its required fields, each tapped where it shows, then typed into
		tapInSight(anfrage.findViewById(R.id.tab_fahrzeug));
		app.schritt();
		assertTrue(Ablauf.zeigt(anfrage.btnAbsenden, "btn_weiter"));
		// The hint confirms the vehicle tab's mileage field is the one laid out now.
		assertEquals("Gesamtfahrleistung", anfrage.performanceField.getHint().toString());
		tippe(anfrage.brandField, "Volkswagen");
		tippe(anfrage.typeField, "Golf");
		tippe(anfrage.plateField, "ES-PL 44");
		tippe(anfrage.hsKeyField, "0603");
		tippe(anfrage.tyKeyField, "BHU");
		tippe(anfrage.chassisField, "WVWZZZ1KZAW000001");
		tippe(anfrage.kwField, "90");
		tippe(anfrage.firstRegField, "03.2019");
		tippe(anfrage.preownedField, "1");
		tippe(anfrage.performanceField, "85000");
		tippe(anfrage.huField, "05.2025");
		tippe(anfrage.colorField, "Blau");
		tippe(anfrage.upholsteryField, "Stoff");
		// condition tab
		tapInSight(anfrage.findViewById(R.id.tab_zustand));
		app.schritt();
		tippe(anfrage.fieldZustand, "Delle in der Fahrertür");
		assertTrue(Ablauf.zeigt(anfrage.btnAbsenden, "btn_weiter"));
		// photos tab: the first slot from the gallery
		tapInSight(anfrage.btnAbsenden);
		app.schritt();
		assertTrue(Ablauf.zeigt(anfrage.btnAbsenden, "btn_weiter"));
		// The slot, then fOpen, which starts the gallery intent that is read below.
		tapInSight(anfrage.findViewById(R.id.click_vo_li));
		tapInSight(anfrage.fOpen);
		Intent galerie = gestartet();
		assertEquals(Intent.ACTION_GET_CONTENT, galerie.getAction());
		// A 300 × 300 PNG in the cache serves as the picked picture.
		java.io.File bild = new java.io.File(anfrage.getCacheDir(), "delle.png");
		try (java.io.FileOutputStream out = new java.io.FileOutputStream(bild)) {
			android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		}
		// receiveResult delivers the pick as the gallery would, with a file URI to the PNG.
		shadowOf(anfrage).receiveResult(galerie, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(bild)));
		// The slot shows a picture as soon as the result has been handled.
		assertTrue(anfrage.photoVoLi.getDrawable() != null);
		app.schritt();
		// privacy tab: contact by phone and mail, not by post
		tapInSight(anfrage.btnAbsenden);
		app.schritt();
		tapInSight(anfrage.rgtJa);
		tapInSight(anfrage.rgmJa);
		tapInSight(anfrage.rgpNein);
		// On the privacy tab, the last one, the button switches to Absenden.
		assertTrue(Ablauf.zeigt(anfrage.btnAbsenden, "btn_absenden"));
		AppDriver.screenshot(anfrage, "service_reparaturanfrage");

		tapInSight(anfrage.btnAbsenden);
		// The mail leaves as a chooser; gestartet takes it before the driver starts it.
		Intent auswahl = gestartet();
		Intent mail = auswahl.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
		assertEquals("werkstatt@autohaus-neckartal.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		String text = mail.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.contains("Name: Petra Lang"));
		// The vehicle fields appear in this order, one per line.
		assertTrue(text, text.contains("Marke: Volkswagen\nTyp: Golf\nKennzeichen: ES-PL 44\nHSN: 0603\nTSN: BHU\nFahrgestellnummer: WVWZZZ1KZAW000001\nkW: 90\nErstzulassung: 03.2019\n"));
		assertTrue(text, text.contains("Gesamtfahrleistung: 85000"));
		assertTrue(text, text.contains("Schadensbeschreibung: Delle in der Fahrertür"));
		assertTrue(text, text.contains("Kontakt via Telefon: Ja"));
		assertTrue(text, text.contains("Kontakt via Post: Nein"));
		// the chosen photo is stored for the mail as its first attachment
		android.net.Uri foto = mail.<android.net.Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
		// A non-empty file at the attachment path shows the photo was written.
		assertTrue(foto.toString(), new java.io.File(foto.getPath()).length() > 0);
	}

	/** Repair request: a gallery pick that is no readable picture keeps the slot's earlier photo. */
	@Test
	public void reparaturanfrageBehaeltFotoBeiUnlesbaremBild() throws Exception {
		Ablauf app = new Ablauf();
		tap(((VorseiteReparaturanfrage) app.menue("Service", "Reparatur-Kostenanfrage", "VorseiteReparaturanfrage")).nextButton);
		Reparaturanfrage anfrage = (Reparaturanfrage) app.weiter("Reparaturanfrage");
		while (anfrage.firstNameField == null) app.schritt();
		// Goes straight to the photos tab; the other tabs stay empty.
		tapInSight(anfrage.findViewById(R.id.tab_fotos));
		app.schritt();
		java.io.File bild = new java.io.File(anfrage.getCacheDir(), "delle.png"), defekt = new java.io.File(anfrage.getCacheDir(), "defekt.jpg");
		try (java.io.FileOutputStream out = new java.io.FileOutputStream(bild)) {
			android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		}
		// Three bytes that no image decoder reads.
		java.nio.file.Files.write(defekt.toPath(), new byte[] { 1, 2, 3 });
		// The valid PNG goes first, so the slot already holds a photo when the unreadable file is
		// picked.
		for (java.io.File datei : new java.io.File[] { bild, defekt }) {
			tapInSight(anfrage.findViewById(R.id.click_vo_li));
			tapInSight(anfrage.fOpen);
			shadowOf(anfrage).receiveResult(gestartet(), android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(datei)));
			app.schritt();
		}
		// The kept bitmap must still be usable and not recycled by the failed pick.
		assertTrue(!((android.graphics.drawable.BitmapDrawable) anfrage.photoVoLi.getDrawable()).getBitmap().isRecycled());
	}

	/** Diagnosis: without the diagnosis app the store page is offered; with it installed the app is launched. */
	@Test
	public void diagnoseStartetAppOderBietetSieAn() throws Exception {
		Ablauf app = new Ablauf();
		Vorseite_Diagnose diagnose = (Vorseite_Diagnose) app.menue("Service", "Diagnose", "Vorseite_Diagnose");
		tap(diagnose.nextButton);
		// The question's positive button leads to the store, since the package is not installed.
		druecke(dialog(), AlertDialog.BUTTON_POSITIVE);
		Intent laden = gestartet();
		// The store link carries the diagnosis package name.
		assertEquals("market://details?id=" + diagnose.diagnosePackage, laden.getDataString());

		android.content.pm.PackageInfo paket = new android.content.pm.PackageInfo();
		paket.packageName = diagnose.diagnosePackage;
		// Installs the package in the shadow package manager and then registers a launcher
		// activity, so the launch intent for the package resolves.
		shadowOf(diagnose.getPackageManager()).installPackage(paket);
		Intent start = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(diagnose.diagnosePackage);
		android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
		info.activityInfo = new android.content.pm.ActivityInfo();
		info.activityInfo.packageName = diagnose.diagnosePackage;
		info.activityInfo.name = diagnose.diagnosePackage + ".Start";
		shadowOf(diagnose.getPackageManager()).addResolveInfoForIntent(start, info);
		tap(diagnose.nextButton);
		druecke(dialog(), AlertDialog.BUTTON_POSITIVE);
		// The second tap launches the registered activity instead of the store.
		assertEquals(diagnose.diagnosePackage + ".Start", gestartet().getComponent().getClassName());
	}

	/**
	 * Vouchers on a fresh start: a dealer customer registers, a wrong password is refused, the login fetches the
	 * vouchers, an active one is redeemed and shows its next date; the next visit finds the login kept and logs out.
	 */
	@Test
	public void gutscheinKontoAnmeldungAbmeldung() throws Exception {
		Ablauf app = new Ablauf();
		Gutschein_login login = (Gutschein_login) app.menue("Service", "Gutscheine", "Gutschein_login");
		AppDriver.screenshot(login, "service_gutschein_login");
		tap(login.registerButton);
		AlertDialog frage = dialog();
		((android.widget.EditText) shadowOf(frage).getView()).setText("jonas.becker@example.org");
		druecke(frage, AlertDialog.BUTTON_POSITIVE);
		while (login.busy) app.schritt();
		// The loop above steps until registration is no longer busy; the toast then reports
		// success.
		assertEquals(login.getString(R.string.alert_status_kunde_erfolgreich), ShadowToast.getTextOfLatestToast());

		login.mailField.setText("petra.lang@example.org");
		login.passwordField.setText("falsch");
		tap(login.loginButton);
		while (login.busy) app.schritt();
		// Wrong password: the toast says so and no detail screen opens.
		assertEquals(login.getString(R.string.alert_status_login_falsches_pw), ShadowToast.getTextOfLatestToast());
		login.passwordField.setText("Neckar2025");
		tap(login.loginButton);
		Gutschein_detail detail = (Gutschein_detail) app.weiter("Gutschein_detail");
		// The stored password value must not contain the typed password.
		assertTrue(!login.db.getValue("tbl_gutscheine", "db_pw", "0").contains("Neckar2025"));
		while (detail.viewPager == null || detail.viewPager.getChildCount() == 0) app.schritt();
		// Three vouchers are fetched at login.
		assertEquals(3, detail.viewPager.getAdapter().getCount());
		app.schritt();
		AppDriver.screenshot(detail, "service_gutscheine");

		// gutschein finds the voucher page by its title and the tap goes to its upper-left view.
		tap(gutschein(detail, "Gratis Autowäsche"));
		druecke(dialog(), AlertDialog.BUTTON_POSITIVE);
		while (detail.redeeming) app.schritt();
		assertEquals(login.getString(R.string.alert_status_gutschein_eingeloest), ShadowToast.getTextOfLatestToast());
		// The stored voucher with id 301 has its field 5 set to 0 after redeeming.
		assertEquals("0", detail.db.getVoucher("301")[5]);
		// The voucher now shows the date from which it is available again.
		assertTrue(detail.statusText.getText().toString().startsWith("Wieder verfügbar ab: "));

		tap(detail.findViewById(R.id.btn_home));
		app.weiter("Startseite");
		Gutschein_login wieder = (Gutschein_login) app.menue("Service", "Gutscheine", "Gutschein_login");
		// The login was kept: the mail is filled in, and the mail field and register button are
		// locked.
		assertEquals("petra.lang@example.org", wieder.mailField.getText().toString());
		assertTrue(!wieder.mailField.isEnabled() && !wieder.registerButton.isEnabled());
		tap(wieder.logoutButton);
		while (wieder.busy) app.schritt();
		assertEquals(login.getString(R.string.alert_status_logout_erfolg), ShadowToast.getTextOfLatestToast());
		// Logout writes 0 into the stored mail and unlocks the fields.
		assertEquals("0", wieder.db.getValue("tbl_gutscheine", "db_mail", "0"));
		assertTrue(wieder.mailField.isEnabled() && wieder.registerButton.isEnabled());
	}

	/** The voucher page of the pager showing this title. */
	static android.view.View gutschein(Gutschein_detail detail, String titel) {
		for (int i = 0; i < detail.viewPager.getChildCount(); i++) {
			android.view.View seite = detail.viewPager.getChildAt(i);
			// Only the pages the pager has built are searched; an AssertionError follows when none
			// has the title.
			if (titel.equals(((android.widget.TextView) seite.findViewById(R.id.titel_1)).getText().toString())) {
				// Returns the page's upper-left view as the tap target, not the page itself.
				return seite.findViewById(R.id.gutschein_links_oben);
			}
		}
		throw new AssertionError("kein Gutschein " + titel);
	}
}
