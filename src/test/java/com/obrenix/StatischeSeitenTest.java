/*
 * Checks the app's fixed text pages: the imprint reached from the home screen's contact icon, then
 * the imprint, privacy statement and analytics page, each opened from the settings. Every settings
 * visit keeps the same order: scroll the entry into view, tap it, check the start of the text with
 * zeigt, then tap the page's back button, which must land on Einstellungen again. The activity
 * returned by that tap replaces einstellungen, so the next lookup runs on the screen that is
 * actually showing.
 */
package com.obrenix;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.kbm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import start.AppDriver;

/** Imprint, privacy statement and analytics information. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatischeSeitenTest {

	/** The page's text view shows the text that begins with anfang. */
	static void zeigt(Activity seite, int id, String anfang) {
		// Fails with a NullPointerException when the page has no view of that id; isShown fails
		// for a hidden view or a hidden ancestor.
		TextView text = seite.findViewById(id);
		assertTrue(text.isShown());
		// Only the start is compared, so text further down the page does not affect the check; the
		// full text is the failure message.
		assertTrue(text.getText().toString(), text.getText().toString().startsWith(anfang));
	}

	/** The contact menu's imprint shows its text; the settings open imprint, privacy statement and analytics information, each with its text and leading back. */
	@Test
	public void seitenZeigenIhrenText() throws Exception {
		FormsApp app = new FormsApp();
		Startseite start = (Startseite) app.startseite();
		Activity impressum = app.menue(start, start.contactIcon, start.getString(R.string.navigation_impressum), "Impressum");
		zeigt(impressum, R.id.tv1, "Impressum\n\nAnbieter dieser App ist das Autohaus.");

		// The settings are opened from the imprint screen, so the settings part starts where the
		// contact menu left off.
		Einstellungen einstellungen = app.einstellungen(impressum);
		AppDriver.scrollTo(einstellungen.findViewById(R.id.impressum));
		Activity seite = app.tippeBis(einstellungen.findViewById(R.id.impressum), "impressum_von_einstellung");
		zeigt(seite, R.id.tv1, "Impressum\n\nAnbieter dieser App ist das Autohaus.");
		AppDriver.screenshot(seite, "impressum_von_einstellung");
		// The cast fails if back leads anywhere other than the settings screen.
		einstellungen = (Einstellungen) app.tippeBis(seite.findViewById(R.id.btnZurueck), "Einstellungen");

		AppDriver.scrollTo(einstellungen.findViewById(R.id.datenschutz));
		seite = app.tippeBis(einstellungen.findViewById(R.id.datenschutz), "datenschutz_von_einstellung");
		zeigt(seite, R.id.text_datenschutz, "Datenschutz");
		zeigt(seite, R.id.inhalt_datenschutz, "Ihre Angaben in den Formularen dieser App");
		einstellungen = (Einstellungen) app.tippeBis(seite.findViewById(R.id.btnZurueck), "Einstellungen");

		AppDriver.scrollTo(einstellungen.findViewById(R.id.google_analytics_info));
		seite = app.tippeBis(einstellungen.findViewById(R.id.google_analytics_info), "Google_Analytics_Info");
		zeigt(seite, R.id.tv1, "Google Analytics\n\nDiese App sendet keine Daten an Google Analytics.");
		app.tippeBis(seite.findViewById(R.id.btnZurueck), "Einstellungen");
	}
}
