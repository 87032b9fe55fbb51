/*
 * Drives the app under Robolectric to check that user data outlives a simulated reinstall.
 * Settings, a quick-start shortcut and a parked vehicle's checklist are entered through the
 * screens. Then the database and the other preferences files are deleted, the backup's preferences
 * file is kept, and a fresh Ablauf starts the app again. Every helper starts from the home screen:
 * parken returns to it, while schnellstart and checkliste return the screen they open. The
 * reinstall runs twice, the second time after changes made on the restored data, so anything saved
 * after a restore must reach the backup again.
 */
package com.obrenix;

import static start.AppDriver.tap;
import static start.AppDriver.tapInSight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.app.backup.BackupManager;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.kbm.R;
import com.obrenix.service.Ablauf;

import datenbank.GlobaleDaten;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import kankan.wheel.widget.WheelView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackupTest {

	/**
	 * Casts to TextView, so it throws ClassCastException on any other view; used for list row
	 * labels and checklist fields.
	 */
	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/** A field tapped where the user sees it, then typed into. */
	static void tippe(Activity screen, int id, String text) {
		// Tapping first brings the field into view and focus as a user would; the text is then set
		// in one go rather than typed key by key.
		tapInSight(screen.findViewById(id));
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** From the home screen: the quick-start bar's "+", then its slot opens the screen. */
	static Activity schnellstart(Ablauf app, int slot, String bildschirm) {
		Activity start = app.driver.current();
		// btn_imp is the quick-start bar's "+"; the driver's step lets the bar open before its
		// slot is tapped on the same start screen.
		tap(start.findViewById(R.id.btn_imp));
		app.driver.step(600);
		tap(start.findViewById(slot));
		// The caller names the screen the slot should open and gets that screen back, so a slot
		// holding another screen fails here.
		return app.weiter(bildschirm);
	}

	/** From the home screen: the parked vehicles' list shows these names in its rows, the first one's checklist opens. */
	static Activity checkliste(Ablauf app, String... namen) {
		// The menu entry carries the number of parked vehicles, so with two names it must read
		// "Parkplatz (2)"; a different count finds no such entry.
		Activity liste = app.menue("Verkauf", "Parkplatz (" + namen.length + ")", "Parkplatzliste");
		ListView zeilen = liste.findViewById(android.R.id.list);
		// Row 0 is the sort header, so the list needs more children than names: two names wait for
		// at least three rows.
		AppStart.laufen(app.driver, () -> zeilen.getChildCount() > namen.length);
		// Names are checked in the given order against rows 1 onward, which is the order the list
		// shows the parked vehicles in.
		for (int i = 0; i < namen.length; i++) assertEquals(namen[i], text(zeilen.getChildAt(i + 1).findViewById(R.id.Bezeichnung)));
		// Row 1 is the first parked vehicle; selecting it is what the checklist button then acts
		// on.
		tap(zeilen.getChildAt(1));
		app.driver.step(300);
		tap(liste.findViewById(R.id.btn_parkplatz_checkliste));
		return app.weiter("Checkliste");
	}

	static final String GOLF = "Volkswagen Golf 1.5 TSI Comfortline", PASSAT = "Volkswagen Passat Variant 2.0 TDI Highline";

	/** From the home screen: the vehicle in that row of the search's list parked on its detail page, then back home. */
	static void parken(Ablauf app, int zeile, String name) {
		Activity suche = app.menue("Verkauf", "Fahrzeuge", "Fahrzeugsuche");
		// The search is tapped only once its vehicle count reads 10, which shows that its data has
		// loaded.
		AppStart.laufen(app.driver, () -> text(suche.findViewById(R.id.textAnzahl_Fahrzeuge)).equals("10"));
		tap(suche.findViewById(R.id.btnSuchen));
		ListView fahrzeuge = app.weiter("Fahrzeugliste").findViewById(android.R.id.list);
		// zeile counts the sort header as row 0, so 1 is the first vehicle and 2 the second.
		AppStart.laufen(app.driver, () -> fahrzeuge.getChildCount() > zeile);
		tap(fahrzeuge.getChildAt(zeile));
		Activity detail = app.weiter("Detail");
		// Waits for the detail title to equal the expected name, which also checks that the row
		// opened that vehicle.
		AppStart.laufen(app.driver, () -> text(detail.findViewById(R.id.detailBez)).equals(name));
		tapInSight(detail.findViewById(R.id.btn_parken1));
		tap(detail.findViewById(R.id.btn_home));
		app.weiter("Startseite");
		// the system stops the detail page the user left (the host runs no lifecycle for screens under the top one)
		Instrumentation system = InstrumentationRegistry.getInstrumentation();
		system.callActivityOnPause(detail);
		system.callActivityOnStop(detail);
		app.schritt();
	}

	/** A reinstall: the database and every preferences file are lost, then the backup puts its preferences file back. */
	static void neuinstallation(GlobaleDaten daten) {
		// The preferences file named by the string google_backup_api_key is the one the backup
		// keeps; its entries are copied into a HashMap first, so they outlive the file's deletion
		// below.
		SharedPreferences backup = daten.getSharedPreferences(daten.getString(R.string.google_backup_api_key), 0);
		Map<String, ?> gesichert = new HashMap<>(backup.getAll());
		daten.deleteDatabase("Masterapp.sqlite");
		// Every preferences file the test expects the app to use is deleted, the backup's own
		// included; the backup's file is then rebuilt from the copy.
		for (String name : new String[] { "myPrefs", "prefs_push", "widgetPrefs", "fahrzeug_vergleich", "galerie", daten.getString(R.string.google_backup_api_key) }) {
			daten.deleteSharedPreferences(name);
		}
		SharedPreferences.Editor zurueck = daten.getSharedPreferences(daten.getString(R.string.google_backup_api_key), 0).edit();
		// putString with a cast restores String values only; any other type in the file would stop
		// the test with a ClassCastException.
		for (Map.Entry<String, ?> e : gesichert.entrySet()) zurueck.putString(e.getKey(), (String) e.getValue());
		// commit writes synchronously, so the next start reads the restored file.
		zurueck.commit();
	}

	/**
	 * What the user stored goes into the backup: the contact data and a quick-start slot, then, saved last, a
	 * parked vehicle's checklist; after a reinstall the first start restores them. A vehicle parked after that
	 * without a checklist, which re-saves the checklists, is back after the next reinstall too, and the first
	 * one's checklist, its note typed again with a comma, opens with its ratings.
	 */
	@Test
	public void gesichertesUeberstehtNeuinstallation() throws Exception {
		// The application object is shared by every start in this test and holds the preferences
		// and database that the reinstall clears.
		GlobaleDaten daten = (GlobaleDaten) RuntimeEnvironment.getApplication();
		// Each new Ablauf is one start of the app; this first one begins with no user data.
		Ablauf app = new Ablauf();
		// the contact data and a quick-start slot in the settings
		tapInSight(schnellstart(app, R.id.item_1, "Einstellungen").findViewById(R.id.formular_konfigurieren));
		MailAllgemein form = (MailAllgemein) app.weiter("MailAllgemein");
		tapInSight(form.findViewById(R.id.radioHerr));
		tippe(form, R.id.etNachname, "Becker");
		tippe(form, R.id.etOrt, "Esslingen");
		tapInSight(form.findViewById(R.id.btn_zurueck));
		// "Ja" is the dialog's second button
		tap(Ablauf.dialog().getButton(AlertDialog.BUTTON_NEGATIVE));
		tapInSight(app.weiter("Einstellungen").findViewById(R.id.schnellstarter_konfigurieren));
		Schnellstarter_konfigurieren konfig = (Schnellstarter_konfigurieren) app.weiter("Schnellstarter_konfigurieren");
		konfig.iconWheel.setCurrentItem(17);
		// The failure message lists the names, so a missing entry shows what the wheel offered.
		assertTrue("Impressum in " + Arrays.toString(konfig.activityNames), Arrays.asList(konfig.activityNames).contains("Impressum"));
		// The wheel is set by the entry's index, so the choice holds whatever order activityNames
		// has.
		konfig.activityWheel.setCurrentItem(Arrays.asList(konfig.activityNames).indexOf("Impressum"));
		tapInSight(konfig.saveButton);
		tap(konfig.findViewById(R.id.btn_home));
		app.weiter("Startseite");

		// a vehicle parked on its detail page, its checklist filled in last
		parken(app, 1, GOLF);
		Activity checkliste = checkliste(app, GOLF);
		// The row opens a wheel; item 1, confirmed with btn_auswahl, is read back as "Ja" after
		// the restore.
		tapInSight(checkliste.findViewById(R.id.trScheinBrief));
		app.schritt();
		((WheelView) checkliste.findViewById(R.id.WebViewSpinner_1)).setCurrentItem(1);
		tap(checkliste.findViewById(R.id.btn_auswahl));
		tippe(checkliste, R.id.etMitteilung, "Kratzer hinten links");
		tapInSight(checkliste.findViewById(R.id.btn_speichern));
		app.weiter("Parkplatzliste");
		// Robolectric's BackupManager shadow records whether dataChanged was called; the save must
		// have signalled it before the data is wiped.
		assertTrue(shadowOf(new BackupManager(daten)).isDataChanged());
		neuinstallation(daten);

		// the first start after it: the quick-start slot opens Impressum, the settings (its next slot) show the contact data
		Ablauf neu = new Ablauf();
		// Slot 1 now holds the restored shortcut, so it opens Impressum instead of the settings.
		tap(schnellstart(neu, R.id.item_1, "Impressum").findViewById(R.id.btn_home));
		neu.weiter("Startseite");
		// The settings moved on to slot 2 because one shortcut is restored.
		tapInSight(schnellstart(neu, R.id.item_2, "Einstellungen").findViewById(R.id.formular_konfigurieren));
		MailAllgemein wieder = (MailAllgemein) neu.weiter("MailAllgemein");
		assertEquals("Becker", FormsApp.text(wieder, R.id.etNachname));
		assertEquals("Esslingen", FormsApp.text(wieder, R.id.etOrt));
		// Herr shows pressed
		assertEquals(R.drawable.segmented_control_left_pressed, shadowOf(wieder.findViewById(R.id.radioHerr).getBackground()).getCreatedFromResId());
		tap(wieder.findViewById(R.id.btn_home));
		neu.weiter("Startseite");

		// the parked vehicle with its checklist
		Activity geparkt = checkliste(neu, GOLF);
		assertEquals("Ja", text(geparkt.findViewById(R.id.tv_scheinbrief)));
		// The restored note comes back with a trailing space after its text.
		assertEquals("Kratzer hinten links ", text(geparkt.findViewById(R.id.etMitteilung)));
		// its note typed again, with a comma
		tippe(geparkt, R.id.etMitteilung, "Dachbox, Skiträger");
		// This save on restored data must reach the backup again, or the next reinstall would
		// bring back the old note.
		tapInSight(geparkt.findViewById(R.id.btn_speichern));
		tap(neu.weiter("Parkplatzliste").findViewById(R.id.btn_home));
		neu.weiter("Startseite");

		// a second vehicle parked last, without a checklist; after the next reinstall both are parked, the first one's checklist opens
		parken(neu, 2, PASSAT);
		neuinstallation(daten);
		// A third start must list both vehicles in parking order; row 1 is the first vehicle, and
		// its checklist opens.
		Activity danach = checkliste(new Ablauf(), GOLF, PASSAT);
		assertEquals("Ja", text(danach.findViewById(R.id.tv_scheinbrief)));
		// Typed as "Dachbox, Skiträger", the note returns as "Dachbox Skiträger ": the comma is
		// dropped and a space ends it, as on the first restore.
		assertEquals("Dachbox Skiträger ", text(danach.findViewById(R.id.etMitteilung)));
	}
}
