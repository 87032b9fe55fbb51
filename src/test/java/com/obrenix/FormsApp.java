/*
 * Wraps one start of the app for the form and settings tests. The constructor sets the locale and
 * resets the navigation frame's static flags before it builds the AppDriver. The methods then walk
 * from the home screen, through the quick-start bar or a section's tile menu, to a screen. Each
 * one taps, lets the driver run until the wanted screen is current and returns that screen, so
 * calls chain from one screen to the next.
 */
package com.obrenix;

import static start.AppDriver.tap;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.kbm.R;

import java.util.Locale;

import start.AppDriver;

/** The app as the user starts it, for the tests of the forms, settings and static pages. */
class FormsApp {
	/**
	 * Gives the tests the current screen, the history of screen names and the test server's
	 * recorded requests.
	 */
	final AppDriver driver;

	FormsApp() throws Exception {
		// the app formats its update stamp from the German long date
		Locale.setDefault(Locale.GERMANY);
		// the frame's statics live as long as the process, not as long as one test
		NavigationActivity.startedCount = 0;
		NavigationActivity.navLaunched = 0;
		NavigationActivity.navOpen = false;
		NavigationActivity.swipeAllowed = true;
		NavigationActivity.launchReady = false;
		// Built last, so the app it starts sees the reset statics and the German locale.
		driver = new AppDriver();
	}

	/** The first start up to the push opt-in's e-mail question. */
	AlertDialog pushFrage() {
		return AppStart.bisZumErstenDialog(driver);
	}

	/** The first start with its questions declined, then the home screen. */
	Activity startseite() {
		return driver.startseite();
	}

	/** The home screen, then the settings through the quick-start bar's last slot. */
	Einstellungen einstellungen() {
		return einstellungen(startseite());
	}

	/** The settings through this screen's quick-start bar: "+" opens it, its last slot (the first while no shortcut is saved) opens them. */
	Einstellungen einstellungen(Activity screen) {
		tap(screen.findViewById(R.id.btn_imp));
		driver.step(600);
		tap(screen.findViewById(R.id.item_1));
		// Waits until the current screen is an Einstellungen other than the one tapped on, so a
		// call from the settings themselves returns the new instance and not the old one.
		AppStart.laufen(driver, () -> driver.current() != screen && driver.current() instanceof Einstellungen);
		return (Einstellungen) driver.current();
	}

	/** On the home screen, a section's tile opens its menu and the entry (scrolled to) opens its screen. */
	Activity menue(Startseite start, View kachel, String eintrag, String screen) {
		tap(kachel);
		driver.step(600);
		// The entry is found by its label on the home screen and scrolled into view, so the tap
		// lands on a visible row.
		View zeile = StartTest.zeile(start, eintrag);
		AppDriver.scrollTo(zeile);
		return tippeBis(zeile, screen);
	}

	/** Taps a view and lets the app run until that screen shows. */
	Activity tippeBis(View view, String screen) {
		tap(view);
		return driver.runUntil(screen, 30_000);
	}

	static String text(Activity screen, int id) {
		// Throws ClassCastException when the id is not a TextView; returns the shown text, empty
		// when there is none.
		return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
	}
}
