/*
 * Runs the emergency screen, the accident-help hub with its first steps and important numbers, and
 * the accident-report wizard, each test starting from the app's menu through an Ablauf driver.
 * Small helpers are shared: gestartet takes the next recorded activity start, standort feeds one
 * GPS fix to the location service, and anruf confirms a call dialog and returns the dialled
 * number. The report tests fill the wizard pages in their fixed order, then check the mail
 * intent's text, the saved-reports list and the photo files that speichere, waehle and foto
 * handle.
 */
package com.obrenix.tools;

import static start.AppDriver.tap;
import static start.AppDriver.tapInSight;
import static com.obrenix.service.Ablauf.dialog;
import static com.obrenix.service.Ablauf.druecke;
import static com.obrenix.service.Ablauf.text;
import static com.obrenix.tools.BatteriemonitorTest.aufDemSchirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import com.kbm.R;
import com.obrenix.service.Ablauf;
import com.obrenix.service.Servicerufnummer_Notruf;
import com.obrenix.service.Wichtige_Rufnummer;

import datenbank.GlobaleDaten;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import start.AppDriver;

/** Emergency, accident help and the accident report, each run from the app's start against the dealer server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobaleDaten.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnfallTest {

	/**
	 * Robolectric queues started activities, and each call removes the oldest, so callers must
	 * read them in the order the app started them.
	 */
	static Intent gestartet() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The phone's position as the location service reports it (Esslingen, Marktplatz). */
	static void standort(Activity activity) {
		Location ort = new Location(LocationManager.GPS_PROVIDER);
		ort.setLatitude(48.7413);
		ort.setLongitude(9.3081);
		// The fix is delivered to the activity's location listeners; a location-settings dialog
		// that the screen shows must already be dismissed by the caller.
		shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(ort);
		// Lets the work the fix triggers finish, so the caller can assert on the shown address
		// straight away.
		Ablauf.idle();
	}

	/** Confirms the call dialog and returns the number dialled. */
	static String anruf() {
		// Confirming is what starts the call, so the started intent can only be read after the
		// press.
		druecke(dialog(), AlertDialog.BUTTON_POSITIVE);
		Intent anruf = gestartet();
		assertEquals(Intent.ACTION_CALL, anruf.getAction());
		// For a data URI of "tel:112" the scheme-specific part is "112".
		return anruf.getData().getSchemeSpecificPart();
	}

	/** Emergency: the own address from the position, 112 and 110 dialled, the breakdown numbers, then "what to do". */
	@Test
	public void notrufZeigtAdresseUndWaehlt() throws Exception {
		Ablauf app = new Ablauf();
		Notruf notruf = (Notruf) app.menue("Tools", "Notruf", "Notruf");
		// the question whether to open the location settings (the network location is off)
		druecke(dialog(), AlertDialog.BUTTON_NEGATIVE);
		standort(notruf);
		// The street address is derived from the simulated fix alone; nothing is typed on this
		// screen.
		assertEquals("Marktplatz 1, 73728 Esslingen am Neckar, Deutschland", notruf.tvAddress.getText().toString());
		AppDriver.screenshot(notruf, "notruf");

		tap(notruf.notrufBtn);
		assertEquals("112", anruf());
		tap(notruf.polizeiBtn);
		assertEquals("110", anruf());

		tap(notruf.pannenhilfeBtn);
		// weiter returns the screen with the given name once it is current, which the cast relies
		// on.
		Servicerufnummer_Notruf pannenhilfe = (Servicerufnummer_Notruf) app.weiter("Servicerufnummer_Notruf");
		tap(text(pannenhilfe, "Service-Hotline 24h"));
		assertEquals("07119876540", anruf());
		// "Abbrechen" leads back to the emergency screen
		tap(pannenhilfe.findViewById(R.id.btn_abbrechen));
		// Cancelling shows the emergency screen anew, and it asks about the location settings
		// again, hence the second dismissal.
		notruf = (Notruf) app.weiter("Notruf");
		druecke(dialog(), AlertDialog.BUTTON_NEGATIVE);
		tap(notruf.wasTunImNotfallBtn);
		// Only reaching the first-steps page is checked here.
		app.weiter("Schritt_1");
	}

	/** Accident help hub and first steps: the steps to take with the current address, then the emergency call with that address and 112. */
	@Test
	public void ersteSchritteZeigenSchritteUndStandort() throws Exception {
		Ablauf app = new Ablauf();
		Unfallhilfe hilfe = (Unfallhilfe) app.menue("Tools", "Unfallhilfe", "Unfallhilfe");
		tap(hilfe.unfallButton);
		Schritt_1 schritt1 = (Schritt_1) app.weiter("Schritt_1");
		// The fix is given on page one only; page two still shows the same address below.
		standort(schritt1);
		AppDriver.screenshot(schritt1, "schritt_1");
		assertTrue(aufDemSchirm(schritt1, R.id.TextView01).startsWith("1. Ruhe bewahren"));
		assertTrue(aufDemSchirm(schritt1, R.id.TextView07).startsWith("2. Warnweste anziehen"));
		assertTrue(aufDemSchirm(schritt1, R.id.TextView03).startsWith("3. Verletzten Erste Hilfe"));
		assertEquals("Marktplatz 1, 73728 Esslingen am Neckar, Deutschland", aufDemSchirm(schritt1, R.id.tv_adresse));

		tap(schritt1.nextButton);
		Schritt_2 schritt2 = (Schritt_2) app.weiter("Schritt_2");
		AppDriver.screenshot(schritt2, "schritt_2");
		assertTrue(aufDemSchirm(schritt2, R.id.TextView01).startsWith("4. Bei Verletzten"));
		assertTrue(aufDemSchirm(schritt2, R.id.TextView07).startsWith("5. Sagen Sie, wo"));
		assertEquals("Marktplatz 1, 73728 Esslingen am Neckar, Deutschland", aufDemSchirm(schritt2, R.id.tv_adresse));
		tap(schritt2.emergencyButton);
		// The emergency button of the second page dials the same number as the emergency screen.
		assertEquals("112", anruf());
	}

	/** Important numbers (from the accident help hub): 112 and 110 dialled on confirm, and the breakdown list opened. */
	@Test
	public void wichtigeRufnummernWerdenGewaehlt() throws Exception {
		Ablauf app = new Ablauf();
		Unfallhilfe hilfe = (Unfallhilfe) app.menue("Tools", "Unfallhilfe", "Unfallhilfe");
		tap(hilfe.rufnummernButton);
		Wichtige_Rufnummer nummern = (Wichtige_Rufnummer) app.weiter("Wichtige_Rufnummer");
		// These buttons are looked up by id, since the screen exposes no fields for them.
		tap(nummern.findViewById(R.id.btn_notruf));
		assertEquals("112", anruf());
		tap(nummern.findViewById(R.id.btn_polizei));
		assertEquals("110", anruf());
		// the breakdown list, whose hotline the emergency test dials
		tap(nummern.findViewById(R.id.btn_pannenhilfe));
		app.weiter("Servicerufnummer_Notruf");
	}

	/** Swipes the view into sight and taps it. */
	static void zeigeUndTippe(android.view.View view) {
		tapInSight(view);
	}

	/**
	 * Sets the text directly, with no focus or key events; the id must name an EditText on that
	 * activity, or the cast or lookup fails.
	 */
	static void tippe(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/**
	 * Accident report (from the accident help hub): the four answers, own data, the other party, a witness, the time from the wheels, the
	 * description and the place from the position; then the mail chooser with the report text, and the report saved under a name.
	 */
	@Test
	public void schadenmeldungWirdGemailtUndGespeichert() throws Exception {
		Ablauf app = new Ablauf();
		Unfallhilfe hilfe = (Unfallhilfe) app.menue("Tools", "Unfallhilfe", "Unfallhilfe");
		tap(hilfe.schadenmeldungButton);
		Vorseite_Schadenmeldung vorseite = (Vorseite_Schadenmeldung) app.weiter("Vorseite_Schadenmeldung");
		// No report is saved yet, so the saved-reports button starts off.
		assertTrue(!vorseite.gespButton.isEnabled());
		tap(vorseite.neuButton);
		Schadenmeldung_Seite_Eins eins = (Schadenmeldung_Seite_Eins) app.weiter("Schadenmeldung_Seite_Eins");
		// The four answers come out in the mail text: police yes and persons no as "Ja" and
		// "Nein"; opponent and witness yes open their sections on page two.
		tap(eins.policeYesButton);
		tap(eins.personsNoButton);
		// These buttons and the next button lie below the fold and are scrolled into sight before
		// the tap.
		zeigeUndTippe(eins.opponentYesButton);
		zeigeUndTippe(eins.witnessYesButton);
		zeigeUndTippe(eins.nextButton);

		Schadenmeldung_Seite_Zwei zwei = (Schadenmeldung_Seite_Zwei) app.weiter("Schadenmeldung_Seite_Zwei");
		// The own data spans three pages; "fertig" on the last returns to page two.
		tap(zwei.personsButton);
		Activity pers = app.weiter("Schadenmeldung_Pers_Angaben_S_Eins");
		tippe(pers, R.id.et_vorname, "Petra");
		tippe(pers, R.id.et_nachname, "Lang");
		tippe(pers, R.id.et_strasse, "Neckarstr. 4");
		tippe(pers, R.id.et_ort, "Plochingen");
		zeigeUndTippe(pers.findViewById(R.id.btn_weiter));
		pers = app.weiter("Schadenmeldung_Pers_Angaben_S_Zwei");
		tippe(pers, R.id.et_kennzeichen, "ES-PL 44");
		tap(pers.findViewById(R.id.btn_weiter));
		pers = app.weiter("Schadenmeldung_Pers_Angaben_S_Drei");
		tippe(pers, R.id.et_ver_nummer, "V-2024-17");
		tap(pers.findViewById(R.id.btn_fertig));

		// Page two is shown again after each section, so it is fetched anew before the next
		// button.
		zwei = (Schadenmeldung_Seite_Zwei) app.weiter("Schadenmeldung_Seite_Zwei");
		tap(zwei.opponentButton);
		Activity gegner = app.weiter("Schadenmeldung_Unfallgegner_S_Eins");
		tippe(gegner, R.id.et_vorname, "Jonas");
		tippe(gegner, R.id.et_nachname, "Becker");
		tippe(gegner, R.id.et_ort, "Stuttgart");
		tap(gegner.findViewById(R.id.btn_weiter));
		gegner = app.weiter("Schadenmeldung_Unfallgegner_S_Zwei");
		tippe(gegner, R.id.et_anbieter, "Neckar Versicherung");
		tap(gegner.findViewById(R.id.btn_weiter));
		gegner = app.weiter("Schadenmeldung_Unfallgegner_S_Drei");
		tippe(gegner, R.id.et_kennzeichen, "S-XY 99");
		tippe(gegner, R.id.et_hersteller, "Opel");
		tap(gegner.findViewById(R.id.btn_fertig));

		zwei = (Schadenmeldung_Seite_Zwei) app.weiter("Schadenmeldung_Seite_Zwei");
		tap(zwei.witnessButton);
		Schadenmeldung_Zeuge_S_Eins zeugen = (Schadenmeldung_Zeuge_S_Eins) app.weiter("Schadenmeldung_Zeuge_S_Eins");
		tap(zeugen.findViewById(R.id.btn_neuer_zeuge));
		Activity zeuge = app.weiter("Schadenmeldung_Zeugen_S_Zwei");
		tippe(zeuge, R.id.et_vorname, "Elena");
		tippe(zeuge, R.id.et_nachname, "Fischer");
		tap(zeuge.findViewById(R.id.btn_fertig));
		zeugen = (Schadenmeldung_Zeuge_S_Eins) app.weiter("Schadenmeldung_Zeuge_S_Eins");
		// One more step lets the witness list fill before it is read; the entry holds first and
		// last name joined by a space.
		app.schritt();
		assertEquals("Elena Fischer", zeugen.zeugen.get(0).getFirst());
		// back walks the pages' stack: the witness form, the list, then the hub
		tap(zeugen.zurueckButton);
		zeigeUndTippe(app.weiter("Schadenmeldung_Zeugen_S_Zwei").findViewById(R.id.btn_zurueck));
		tap(app.weiter("Schadenmeldung_Zeuge_S_Eins").findViewById(R.id.btn_zurueck));

		zwei = (Schadenmeldung_Seite_Zwei) app.weiter("Schadenmeldung_Seite_Zwei");
		zeigeUndTippe(zwei.nextButton);
		Schadenmeldung_Seite_Drei drei = (Schadenmeldung_Seite_Drei) app.weiter("Schadenmeldung_Seite_Drei");
		// The time dialog shows wheels for the time; hour item 14 and minute item 5 appear in the
		// mail as "14:5", with the minute not zero-padded.
		tap(drei.timeButton);
		app.schritt();
		AppDriver.screenshot(drei, "schadenmeldung_zeitpunkt");
		((kankan.wheel.widget.WheelView) drei.findViewById(R.id.hours)).setCurrentItem(14);
		((kankan.wheel.widget.WheelView) drei.findViewById(R.id.minutes)).setCurrentItem(5);
		tap(drei.takeOverButton);
		app.schritt();
		tap(drei.descriptionButton);
		Activity hergang = app.weiter("Schadenmeldung_Unfallhergang");
		tippe(hergang, R.id.et_text, "Beim Ausparken gestreift.");
		tap(hergang.findViewById(R.id.btn_uebernehmen));
		drei = (Schadenmeldung_Seite_Drei) app.weiter("Schadenmeldung_Seite_Drei");
		tap(drei.locationButton);
		Schadenmeldung_Unfallort ort = (Schadenmeldung_Unfallort) app.weiter("Schadenmeldung_Unfallort");
		// Declines the location-settings question so the fix can be fed next.
		druecke(dialog(), AlertDialog.BUTTON_NEGATIVE);
		standort(ort);
		// The postcode is filled from the fix, as on the emergency screen.
		assertEquals("73728", ((TextView) ort.findViewById(R.id.tv_plz)).getText().toString());
		AppDriver.screenshot(ort, "schadenmeldung_unfallort");
		tap(ort.fertigButton);
		drei = (Schadenmeldung_Seite_Drei) app.weiter("Schadenmeldung_Seite_Drei");
		AppDriver.screenshot(drei, "schadenmeldung_seite_drei");
		// reopened, the page shows the saved place
		tap(drei.locationButton);
		ort = (Schadenmeldung_Unfallort) app.weiter("Schadenmeldung_Unfallort");
		druecke(dialog(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals("73728", ((TextView) ort.findViewById(R.id.tv_plz)).getText().toString());
		assertEquals("Esslingen am Neckar", ((TextView) ort.findViewById(R.id.tv_ort)).getText().toString());
		zeigeUndTippe(ort.zurueckButton);
		drei = (Schadenmeldung_Seite_Drei) app.weiter("Schadenmeldung_Seite_Drei");

		// The report is marked done before mailing.
		tap(drei.doneButton);
		tap(drei.emailButton);
		// The started intent is a chooser; the mail intent itself sits in its EXTRA_INTENT.
		Intent mail = gestartet().getParcelableExtra(Intent.EXTRA_INTENT);
		String text = mail.getStringExtra(Intent.EXTRA_TEXT);
		// Fields left empty keep their labels with nothing after them, as postcode and country
		// here.
		assertTrue(text, text.contains("Persönliche Angaben (Versicherungsnehmer)\nVorname: Petra\nNachname: Lang\nStraße/Hausnr.: Neckarstr. 4\nPLZ: \nOrt: Plochingen\nLand: \n"));
		assertTrue(text, text.contains("Kennzeichen: ES-PL 44"));
		assertTrue(text, text.contains("Vertragsnummer: V-2024-17"));
		assertTrue(text, text.contains("Polizei involviert: Ja\nPersonenschaden: Nein"));
		// the day wheel was left as it opened: today
		assertTrue(text, text.contains("Zeitpunkt: " + new java.text.SimpleDateFormat("EEE d MMM yyyy").format(new java.util.Date()) + " 14:5\n"));
		assertTrue(text, text.contains("Unfallgegner (Versicherungsnehmer)\nVorname: Jonas\nNachname: Becker\nStrasse/Hausnr.: \nPLZ: \nOrt: Stuttgart\nLand: \n"));
		assertTrue(text, text.contains("Anbieter: Neckar Versicherung") && text.contains("Marke: Opel"));
		assertTrue(text, text.contains("Unfallhergang\nBeim Ausparken gestreift."));
		// The place section carries the street and postcode derived from the fix.
		assertTrue(text, text.contains("Strasse/Hausnr.: Marktplatz 1") && text.contains("PLZ: 73728"));
		app.schritt();

		// Saving leads back to the intro page, whose saved-reports button is now on and whose
		// first saved entry is the given name.
		vorseite = speichere(app, drei, "Parkplatzrempler");
		assertTrue(vorseite.gespButton.isEnabled());
		assertEquals("Parkplatzrempler", vorseite.db.getSavedEntries().get(0)[0]);
	}

	/** Two witnesses, one with a ";" in the name: the list shows both under their names. */
	@Test
	public void zeugeMitStrichpunktImNamenWirdGelistet() throws Exception {
		Ablauf app = new Ablauf();
		// The wizard is also reached straight from the Tools menu, without the accident-help hub.
		tap(((Vorseite_Schadenmeldung) app.menue("Tools", "Schadenmeldung", "Vorseite_Schadenmeldung")).neuButton);
		Schadenmeldung_Seite_Eins eins = (Schadenmeldung_Seite_Eins) app.weiter("Schadenmeldung_Seite_Eins");
		zeigeUndTippe(eins.witnessYesButton);
		zeigeUndTippe(eins.nextButton);
		tap(((Schadenmeldung_Seite_Zwei) app.weiter("Schadenmeldung_Seite_Zwei")).witnessButton);
		for (String vorname : new String[] { "Anna;Maria", "Elena" }) {
			tap(app.weiter("Schadenmeldung_Zeuge_S_Eins").findViewById(R.id.btn_neuer_zeuge));
			Activity zeuge = app.weiter("Schadenmeldung_Zeugen_S_Zwei");
			tippe(zeuge, R.id.et_vorname, vorname);
			tippe(zeuge, R.id.et_nachname, "Fischer");
			tap(zeuge.findViewById(R.id.btn_fertig));
		}
		Schadenmeldung_Zeuge_S_Eins zeugen = (Schadenmeldung_Zeuge_S_Eins) app.weiter("Schadenmeldung_Zeuge_S_Eins");
		app.schritt();
		// Two rows for two witnesses: the semicolon neither splits the name into extra entries nor
		// is dropped from the shown name.
		assertEquals(2, zeugen.zeugenList.getAdapter().getCount());
		assertEquals("Anna;Maria Fischer", zeugen.zeugen.get(0).getFirst());
	}

	/** The report is finished and saved under that name; the wizard returns to its first page. */
	static Vorseite_Schadenmeldung speichere(Ablauf app, Schadenmeldung_Seite_Drei drei, String name) {
		// The report is marked done before saving.
		tap(drei.doneButton);
		tap(drei.saveButton);
		app.schritt();
		// The save dialog's own view is the name field, which the cast relies on.
		AlertDialog frage = dialog();
		((EditText) shadowOf(frage).getView()).setText(name);
		druecke(frage, AlertDialog.BUTTON_POSITIVE);
		return (Vorseite_Schadenmeldung) app.weiter("Vorseite_Schadenmeldung");
	}

	/** Taps the list row showing this text. */
	static void waehle(Ablauf app, android.widget.ListView liste, String text) {
		// the list may still be laying out its rows
		for (int versuch = 0; versuch < 20; versuch++, app.schritt()) {
			// Rows are matched by the text of their tv_listitem view; a row whose view lacks it
			// would make the cast or the text read fail.
			for (int i = 0; i < liste.getChildCount(); i++) {
				TextView zeile = (TextView) liste.getChildAt(i).findViewById(R.id.tv_listitem);
				if (text.equals(zeile.getText().toString())) {
					// The row is tapped and one step run so the selection takes effect before the
					// caller taps a list button.
					tap(zeile);
					app.schritt();
					return;
				}
			}
		}
		// After 20 scans, each followed by a step, the missing row fails the test with its text
		// named.
		throw new AssertionError("keine Zeile " + text);
	}

	/** The accident photo of this slot in the app's folder on the external storage. */
	static java.io.File foto(Activity a, String zusatz) {
		// With an empty suffix this is the open report's working photo; with a saved report's time
		// key it is that report's own copy, both as schaden_img0 plus the suffix plus ".jpg" in a
		// folder named after the app.
		return new java.io.File(android.os.Environment.getExternalStorageDirectory() + java.io.File.separator + a.getString(R.string.app_name)
				+ java.io.File.separator + "schaden_img0" + zusatz + ".jpg");
	}

	/**
	 * Saved reports: a report with a gallery photo is saved, then listed; it is mailed with its photo, reopened for
	 * editing with its values and photo restored, and deleted.
	 */
	@Test
	public void gespeicherteSchadenmeldungMailenBearbeitenLoeschen() throws Exception {
		Ablauf app = new Ablauf();
		Vorseite_Schadenmeldung vorseite = (Vorseite_Schadenmeldung) app.menue("Tools", "Schadenmeldung", "Vorseite_Schadenmeldung");
		tap(vorseite.neuButton);
		Schadenmeldung_Seite_Eins eins = (Schadenmeldung_Seite_Eins) app.weiter("Schadenmeldung_Seite_Eins");
		zeigeUndTippe(eins.opponentYesButton);
		zeigeUndTippe(eins.nextButton);
		Schadenmeldung_Seite_Zwei zwei = (Schadenmeldung_Seite_Zwei) app.weiter("Schadenmeldung_Seite_Zwei");
		tap(zwei.personsButton);
		Activity pers = app.weiter("Schadenmeldung_Pers_Angaben_S_Eins");
		tippe(pers, R.id.et_vorname, "Klaus");
		tippe(pers, R.id.et_ort, "Plochingen");
		zeigeUndTippe(pers.findViewById(R.id.btn_weiter));
		tap(app.weiter("Schadenmeldung_Pers_Angaben_S_Zwei").findViewById(R.id.btn_weiter));
		tap(app.weiter("Schadenmeldung_Pers_Angaben_S_Drei").findViewById(R.id.btn_fertig));
		zwei = (Schadenmeldung_Seite_Zwei) app.weiter("Schadenmeldung_Seite_Zwei");
		tap(zwei.opponentButton);
		Activity gegner = app.weiter("Schadenmeldung_Unfallgegner_S_Eins");
		tippe(gegner, R.id.et_ort, "Stuttgart");
		tap(gegner.findViewById(R.id.btn_weiter));
		tap(app.weiter("Schadenmeldung_Unfallgegner_S_Zwei").findViewById(R.id.btn_weiter));
		tap(app.weiter("Schadenmeldung_Unfallgegner_S_Drei").findViewById(R.id.btn_fertig));
		zwei = (Schadenmeldung_Seite_Zwei) app.weiter("Schadenmeldung_Seite_Zwei");
		zeigeUndTippe(zwei.nextButton);
		Schadenmeldung_Seite_Drei drei = (Schadenmeldung_Seite_Drei) app.weiter("Schadenmeldung_Seite_Drei");

		// a photo from the gallery into the first slot
		tap(drei.photosButton);
		Schadenmeldung_unfallfotos fotos = (Schadenmeldung_unfallfotos) app.weiter("Schadenmeldung_unfallfotos");
		zeigeUndTippe(fotos.findViewById(R.id.click_vo_li));
		tap(fotos.galleryButton);
		Intent galerie = gestartet();
		// A 300×300 PNG written to the cache serves as the gallery pick.
		java.io.File bild = new java.io.File(fotos.getCacheDir(), "kratzer.png");
		try (java.io.FileOutputStream out = new java.io.FileOutputStream(bild)) {
			android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		}
		// The result is matched to the gallery request by its intent, so the app handles it as
		// that request's answer.
		shadowOf(fotos).receiveResult(galerie, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(bild)));
		app.schritt();
		assertTrue(foto(fotos, "").exists());
		// a picked file that is no picture leaves the slot's photo
		zeigeUndTippe(fotos.findViewById(R.id.click_vo_li));
		tap(fotos.galleryButton);
		java.io.File keinBild = new java.io.File(fotos.getCacheDir(), "notiz.txt");
		java.nio.file.Files.write(keinBild.toPath(), "kein Bild".getBytes());
		shadowOf(fotos).receiveResult(gestartet(), Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(keinBild)));
		app.schritt();
		// After the second, non-picture pick the slot's photo is still there and not empty.
		assertTrue(foto(fotos, "").length() > 0);
		tap(fotos.doneButton);
		drei = (Schadenmeldung_Seite_Drei) app.weiter("Schadenmeldung_Seite_Drei");
		// The time is taken over with the wheels as they opened.
		tap(drei.timeButton);
		tap(drei.takeOverButton);
		app.schritt();
		vorseite = speichere(app, drei, "Hagelschaden");
		// The saved report's time key, read from the preferences, is the suffix of its photo copy.
		String zeitpunkt = vorseite.getSharedPreferences("myPrefs", 0).getString("schade_sdays", "");
		assertTrue(foto(vorseite, zeitpunkt).exists());
		// a new report empties the wizard and its photo; its back button leads to the intro page
		tap(vorseite.neuButton);
		zeigeUndTippe(app.weiter("Schadenmeldung_Seite_Eins").findViewById(R.id.btn_zurueck));
		vorseite = (Vorseite_Schadenmeldung) app.weiter("Vorseite_Schadenmeldung");
		// Starting a new report removes the working photo, and the intro page is reached through
		// the first page's back button.
		assertTrue(!foto(vorseite, "").exists());

		// the list
		tap(vorseite.gespButton);
		Schadenmeldung_Gesp gesp = (Schadenmeldung_Gesp) app.weiter("Schadenmeldung_Gesp");
		// One step lets the saved list fill before a row is picked.
		app.schritt();
		AppDriver.screenshot(gesp, "schadenmeldung_gesp");
		// mailed with its values and photo
		waehle(app, gesp.witnessList, "Hagelschaden");
		tap(gesp.emailButton);
		Intent mail = gestartet().getParcelableExtra(Intent.EXTRA_INTENT);
		String text = mail.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.contains("Persönliche Angaben (Versicherungsnehmer)\nVorname: Klaus\nNachname: \nStraße/Hausnr.: \nPLZ: \nOrt: Plochingen\nLand: \n"));
		assertTrue(text, text.contains("Unfallgegner (Versicherungsnehmer)\nVorname: \nNachname: \nStrasse/Hausnr.: \nPLZ: \nOrt: Stuttgart\nLand: \n"));
		// The first attached stream is the saved report's photo copy, not the working photo.
		assertEquals(android.net.Uri.fromFile(foto(gesp, zeitpunkt)), mail.<android.net.Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0));
		app.schritt();

		// reopened for editing: the new report had emptied the wizard and its photo
		waehle(app, gesp.witnessList, "Hagelschaden");
		tap(gesp.editButton);
		eins = (Schadenmeldung_Seite_Eins) app.weiter("Schadenmeldung_Seite_Eins");
		// Editing writes the saved values back into the wizard's preferences, and the working
		// photo is restored from the copy.
		assertEquals("Klaus", eins.getSharedPreferences("myPrefs", 0).getString("pavorname", ""));
		assertTrue(foto(eins, "").exists());

		// deleted: the list is empty, so the intro page shows with its saved-reports button off
		tap(eins.findViewById(R.id.btn_home));
		app.weiter("Startseite");
		tap(((Vorseite_Schadenmeldung) app.menue("Tools", "Schadenmeldung", "Vorseite_Schadenmeldung")).gespButton);
		gesp = (Schadenmeldung_Gesp) app.weiter("Schadenmeldung_Gesp");
		app.schritt();
		waehle(app, gesp.witnessList, "Hagelschaden");
		// Deleting the only report returns to the intro page with the saved-reports button off and
		// the photo copy removed.
		tap(gesp.deleteButton);
		vorseite = (Vorseite_Schadenmeldung) app.weiter("Vorseite_Schadenmeldung");
		assertTrue(!vorseite.gespButton.isEnabled());
		assertTrue(!foto(vorseite, zeitpunkt).exists());
	}
}
