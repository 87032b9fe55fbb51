/*
 * Walks every side-menu entry of the five sections from the home screen and checks that each opens
 * its expected screen. For each section the menu is opened again for every row, the nth TableRow
 * is taken, and its label is mapped through ZIELE to a screen name that runUntil must reach. After
 * a screenshot, schliesseDialoge clears whatever the screen put over itself, and the logo leads
 * back home before the next row. When a section has no nth row left, the menu is closed and the
 * next section begins. Activities that the manifest does not declare make the start fail, so
 * missing declarations show up as failed entries.
 */
package com.obrenix;

import static start.AppDriver.tap;
import static start.AppDriver.tapInSight;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.kbm.R;
import com.obrenix.service.Ablauf;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import start.AppDriver;

/** Walks every side-menu entry of every section from the home screen, as the user taps it, and finds its screen open. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SeitenmenueTest {

	/** What the screen shows over itself on opening: a wait dialog is waited out, a question is declined, a notice closed with its button. */
	static void schliesseDialoge(AppDriver d) {
		// The loop steps the app 100 ms at a time and allows 20 seconds of real time before giving
		// up.
		for (long ende = System.currentTimeMillis() + 20_000; ; d.step(100)) {
			Dialog oben = null;
			// The last showing dialog in shown order is taken as the one on top.
			for (Dialog dialog : ShadowDialog.getShownDialogs()) {
				if (dialog.isShowing()) oben = dialog;
			}
			// With no dialog showing the method returns at once, before the time check, so a
			// screen without dialogs costs no waiting.
			if (oben == null) return;
			if (System.currentTimeMillis() > ende) throw new AssertionError("ein Dialog bleibt offen");
			// The negative button is tried first, so a question offering both is declined, while a
			// notice with only a positive button is closed; a dialog with neither, such as a wait
			// dialog, is just waited out.
			for (int welcher : new int[] { AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE }) {
				View knopf = oben instanceof AlertDialog ? ((AlertDialog) oben).getButton(welcher) : null;
				if (knopf != null && knopf.isShown()) {
					tap(knopf);
					// One tap per pass; the next pass looks again for whatever is now on top.
					break;
				}
			}
		}
	}

	/** The screen each menu entry must open. */
	static final Map<String, String> ZIELE = Map.ofEntries(
			Map.entry("Fahrzeuge", "Fahrzeugsuche"), Map.entry("Parkplatz (0)", "Parkplatzliste"), Map.entry("Probefahrt", "Probefahrt"),
			Map.entry("Inzahlungnahme", "VorseiteInzahlungnahme"), Map.entry("24h Servicetermin", "vierundzwanzig_h_termin"),
			Map.entry("Servicetermin", "Servicetermin"), Map.entry("Scanner", "Scanner"), Map.entry("Reparatur-Kostenanfrage", "VorseiteReparaturanfrage"),
			Map.entry("Diagnose", "Vorseite_Diagnose"), Map.entry("Gutscheine", "Gutschein_login"), Map.entry("Ansprechpartner", "Ansprechpartnerliste"),
			Map.entry("Über uns", "Ueber_Uns"), Map.entry("Events", "Events"), Map.entry("Standorte", "Standort"), Map.entry("Bewertung", "Bewertung"),
			Map.entry("Empfehlung", "Empfehlung"), Map.entry("Impressum", "Impressum"), Map.entry("News", "News"),
			Map.entry("Serviceangebote", "Serviceangebote"), Map.entry("Fotogalerie", "Fotogalerie"), Map.entry("Videogalerie", "Videogalerie"),
			Map.entry("Notruf", "Notruf"), Map.entry("Parkplatzassistent", "PPAssistent"), Map.entry("Parkuhr", "Parkuhr"),
			Map.entry("Unfallhilfe", "Unfallhilfe"), Map.entry("Bußgeldrechner", "Bussgeldrechner"), Map.entry("Schadenmeldung", "Vorseite_Schadenmeldung"),
			Map.entry("Taschenlampe", "Taschenlampe"), Map.entry("Batteriemonitor", "Batteriemonitor"), Map.entry("Wetter", "Wetter"));

	/**
	 * Each entry is reached through the real menu tap, so the menu's closing and its screen start
	 * are both exercised.
	 */
	@Test
	public void jederMenuepunktOeffnetSeinenBildschirm() throws Exception {
		Ablauf a = new Ablauf();
		// as on a device, starting an activity the manifest doesn't declare fails
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// Ablauf supplies the driver whose current screen at this point is the home screen.
		AppDriver d = a.driver;
		// Sections are walked in a fixed order; every section starts from the home screen.
		for (String bereich : new String[] { "Verkauf", "Service", "Kontakt", "Aktuelles", "Tools" }) {
			// n is the row index within the section; the menu is reopened for each row because
			// choosing an entry closes it.
			for (int n = 0; ; n++) {
				NavigationActivity start = (NavigationActivity) d.current();
				Ablauf.seitenmenue(start, bereich);
				// Six hundred milliseconds of app time let the menu finish opening before its rows
				// are read.
				d.step(600);
				ViewGroup punkte = start.findViewById(R.id.navigation_punkte);
				TableRow zeile = null;
				for (int i = 0, z = 0; i < punkte.getChildCount(); i++) {
					// z counts only TableRow children, so other views between rows are skipped;
					// with children [header, row, divider, row] and n = 1 the fourth child is
					// taken.
					if (punkte.getChildAt(i) instanceof TableRow && z++ == n) zeile = (TableRow) punkte.getChildAt(i);
				}
				if (zeile == null) {
					// all entries walked: a tap on the content beside the menu closes it again
					tap(start.findViewById(R.id.scrollBlock));
					d.step(600);
					break;
				}
				// The label is the first child of the row's second cell.
				String eintrag = ((TextView) ((ViewGroup) zeile.getChildAt(1)).getChildAt(0)).getText().toString();
				String ziel = ZIELE.get(eintrag);
				// A label missing from ZIELE fails with its section and entry named.
				assertNotNull(bereich + " / " + eintrag, ziel);
				Activity screen;
				try {
					// the menu closes; its end starts the entry's screen
					tapInSight(zeile);
					screen = d.runUntil(ziel, 20_000);
				} catch (RuntimeException e) {
					// A runtime failure, such as a start the manifest does not allow or a timeout,
					// is rethrown naming the section and entry.
					throw new AssertionError(bereich + " / " + eintrag, e);
				}
				// A screen that finishes itself right away counts as a failure even though it was
				// reached.
				assertFalse(bereich + " / " + eintrag, screen.isFinishing());
				AppDriver.screenshot(screen, "walk_" + bereich + "_" + n + "_" + ziel);
				// Dialogs are cleared first so the logo tap reaches the screen beneath.
				schliesseDialoge(d);
				tap(screen.findViewById(R.id.btn_home));
				// The home screen must be back before the next row is taken from its menu.
				d.runUntil("Startseite", 20_000);
			}
		}
	}
}
