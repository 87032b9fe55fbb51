/*
 * Wraps an AppDriver with the steps a user takes to reach the sales screens, plus helpers that
 * read views the way the tests assert on them. The constructor resets NavigationActivity's static
 * fields and starts a fresh driver, so each test that creates a VerkaufApp begins from a first
 * start. oeffne starts the app if no screen exists yet, and liste, detail and tippeZeile build on
 * it to reach a vehicle. warte, bis and echtzeit decide how app time passes, while text, karten,
 * dialog, knopf and finde look up what a screen shows.
 */
package com.obrenix.verkauf;

import static start.AppDriver.tap;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.kbm.R;
import com.obrenix.NavigationActivity;
import com.obrenix.service.Ablauf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.shadows.ShadowDialog;

import start.AppDriver;

/** The app as the user starts it: the launcher, the home screen and the sales menu. */
class VerkaufApp {
	/**
	 * Holds the screen stack, the recorded server requests and the clock steps; every waiting
	 * helper here goes through it.
	 */
	final AppDriver driver;

	VerkaufApp() throws Exception {
		// the app formats its update stamp from the German long date
		Locale.setDefault(Locale.GERMANY);
		// the frame's statics live as long as the process, not as long as one test
		NavigationActivity.startedCount = 0;
		NavigationActivity.navLaunched = 0;
		NavigationActivity.navOpen = false;
		NavigationActivity.swipeAllowed = true;
		NavigationActivity.launchReady = false;
		NavigationActivity.counter = 0;
		NavigationActivity.lastIndex = 0;
		NavigationActivity.widgetUpdatePending = false;
		driver = new AppDriver();
	}

	/** Lets the app run until the condition holds. */
	void warte(BooleanSupplier bedingung) {
		// The deadline is 60 s of wall-clock time. Each failed check advances the app by 100 ms of
		// looper time, and a timeout lists the screens reached in its message.
		for (long ende = System.currentTimeMillis() + 60000; !bedingung.getAsBoolean(); ) {
			assertTrue("Zeit abgelaufen bei " + driver.names(), System.currentTimeMillis() < ende);
			driver.step(100);
		}
	}

	/** Lets the app run for that long with the clock at real speed (for steps the app times against downloads). */
	void echtzeit(long millis) {
		// Runs in steps of 50 ms: each one sleeps for real so background threads progress, then
		// idles the main looper by the same 50 ms. For example, 3000 ms becomes 60 such steps.
		for (long i = 0; i < millis; i += 50) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}

	/** Lets the app run until a screen of that class is on top. */
	@SuppressWarnings("unchecked")
	<T extends Activity> T bis(Class<T> screen) {
		// Waits up to 60 s for a non-finishing screen whose simple name equals that of the given
		// class.
		return (T) driver.runUntil(screen.getSimpleName(), 60000);
	}

	/** The first start: master data loaded, then the home screen. */
	Activity startseite() {
		return driver.startseite();
	}

	/** The screen as the user opens it from the home screen (after the first start, if not yet started): the Verkauf tile's side menu, then its entry. */
	<T extends Activity> T oeffne(Class<T> screen) {
		// An empty screen list means the app was never launched in this driver, so the first start
		// runs before the menu can be opened.
		if (driver.screens.isEmpty()) startseite();
		Activity start = driver.current();
		// The side menu is opened on the current screen and given 500 ms to slide in before its
		// entry is searched.
		Ablauf.seitenmenue(start, "Verkauf");
		driver.step(500);
		// Only these four screens are mapped; any other class falls back to the Inzahlungnahme
		// entry.
		String eintrag = screen == Fahrzeugsuche.class ? "Fahrzeuge" : screen == Parkplatzliste.class ? "Parkplatz" : screen == Probefahrt.class ? "Probefahrt" : "Inzahlungnahme";
		// finde matches by prefix and returns the clickable row that holds the label, so the tap
		// lands on the menu entry and not on its text.
		tap(finde(start.findViewById(R.id.navigation_punkte), eintrag));
		return bis(screen);
	}


	/** The search with all vehicles, then its list. */
	Fahrzeugliste liste() {
		Fahrzeugsuche suche = oeffne(Fahrzeugsuche.class);
		// The search counts its vehicles asynchronously; it is ready when the count reads 10.
		warte(() -> text(suche, R.id.textAnzahl_Fahrzeuge).equals("10"));
		tap(suche.findViewById(R.id.btnSuchen));
		Fahrzeugliste liste = bis(Fahrzeugliste.class);
		// The list is ready when it holds vehicles and its loading bar is no longer visible.
		warte(() -> liste.vehicles.size() > 0 && liste.loadingBar.getVisibility() != View.VISIBLE);
		return liste;
	}

	/** From the list, the detail of the vehicle with that id: its row scrolled into sight and tapped (the sort header is row 0). */
	Detail detail(Fahrzeugliste liste, String id) {
		// Scans the loaded vehicles for the id. The id must be among them, otherwise get runs past
		// the end and throws.
		int zeile = 0;
		while (!liste.vehicles.get(zeile).getId().equals(id)) zeile++;
		// One is added because row 0 of the list view is the sort header.
		tippeZeile(liste.listView, zeile + 1);
		Detail detail = bis(Detail.class);
		warte(() -> !text(detail, R.id.detailBez).equals(""));
		return detail;
	}

	/** Taps the row of a list at that position, scrolled into sight as a user's swipe would; the list handles the tap a moment later. */
	void tippeZeile(ListView liste, int position) {
		// A row outside the visible range is selected first so the list scrolls it into view. The
		// last visible position also triggers the scroll.
		if (position < liste.getFirstVisiblePosition() || position >= liste.getLastVisiblePosition()) {
			liste.setSelection(position);
			driver.step(100);
		}
		// Children are indexed from the first visible position, so the position is shifted by it.
		// For example, position 5 with the first visible row at 3 is child 2.
		tap(liste.getChildAt(position - liste.getFirstVisiblePosition()));
		driver.step(300);
	}

	/** The text of a text view of the screen. */
	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The names the comparison's cards show, in page order. */
	static List<String> karten(ViewGroup pager) {
		// Keyed by each card's left edge, so the sorted map yields the names left to right, in
		// page order, whatever order the pager keeps its children in. Two cards at the same left
		// edge keep only the later one.
		TreeMap<Integer, String> namen = new TreeMap<>();
		for (int i = 0; i < pager.getChildCount(); i++) {
			View karte = pager.getChildAt(i);
			namen.put(karte.getLeft(), ((TextView) karte.findViewById(R.id.tv_bezeichnung)).getText().toString());
		}
		return new ArrayList<>(namen.values());
	}

	/**
	 * The contrast (1 to 21) of a text view's colour against what is drawn behind its left padding, in a
	 * screenshot of the screen saved under that name; text is well read from 4.5 on.
	 */
	static double kontrast(Activity screen, TextView text, String name) throws Exception {
		Bitmap bild = BitmapFactory.decodeFile(AppDriver.screenshot(screen, name).getPath());
		int[] ort = new int[2];
		text.getLocationInWindow(ort);
		// a is the luminance of the text colour; b is that of the screenshot pixel one step right
		// of the view's left edge, at half its height.
		double a = leuchte(text.getCurrentTextColor()), b = leuchte(bild.getPixel(ort[0] + 1, ort[1] + text.getHeight() / 2));
		// The ratio of the lighter luminance to the darker, each plus 0.05. Black on white gives
		// (1 + 0.05) / (0 + 0.05) = 21, and equal colours give 1.
		return (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05);
	}

	/**
	 * Relative luminance of an RGB colour, ignoring alpha: each 8-bit channel is linearised and
	 * weighted, so white gives 0.2126 + 0.7152 + 0.0722 = 1.
	 */
	private static double leuchte(int farbe) {
		double l = 0;
		double[] gewicht = { 0.2126, 0.7152, 0.0722 };
		for (int i = 0; i < 3; i++) {
			// i = 0, 1, 2 shifts by 16, 8 and 0 bits, picking red, green and blue in turn.
			double c = ((farbe >> (16 - 8 * i)) & 0xFF) / 255.0;
			l += gewicht[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
		}
		return l;
	}

	/** The dialog showing now, or null. */
	static AlertDialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Only the latest dialog is considered. If it is not an AlertDialog or has been dismissed,
		// the result is null even when an older dialog still shows.
		return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
	}

	/** The message of a dialog. */
	static String shadowMessage(AlertDialog dialog) {
		return org.robolectric.Shadows.shadowOf(dialog).getMessage().toString();
	}

	/** The button a user finds by its word: the shown word lies on it, in the same frame, or it draws the word itself. */
	static View knopf(Activity screen, String wort) {
		View knopf = wort(screen.getWindow().getDecorView(), wort);
		assertTrue("kein Knopf " + wort, knopf != null);
		// A hit that is a text view is taken as the label on or beside the button, so the first
		// child of its parent is returned. A hit found by content description on a non-text view
		// is returned as it is.
		return knopf instanceof TextView ? ((ViewGroup) knopf.getParent()).getChildAt(0) : knopf;
	}

	private static View wort(View view, String wort) {
		// Depth-first search: a shown view matches by content description or, for text views, by
		// exact text, and the first match in child order wins.
		if (view.isShown() && (wort.equals(view.getContentDescription()) || view instanceof TextView && wort.equals(((TextView) view).getText().toString()))) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View treffer = wort(((ViewGroup) view).getChildAt(i), wort);
			if (treffer != null) return treffer;
		}
		return null;
	}

	/** The clickable view that holds a text view with that text. */
	static View finde(View view, String text) {
		// A prefix match, unlike wort, so a label followed by more text still counts.
		if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View treffer = finde(((ViewGroup) view).getChildAt(i), text);
				if (treffer != null) {
					// On the way back up, a clickable parent replaces a non-clickable hit, so the
					// result is the innermost clickable ancestor of the text. The hit stays when
					// it is clickable itself or when the parent isn't.
					return treffer.isClickable() || !(view.isClickable()) ? treffer : view;
				}
			}
		}
		return null;
	}

}
