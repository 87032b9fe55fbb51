package com.obrenix.verkauf;

import static start.AppDriver.tap;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kbm.R;
import com.obrenix.NavigationActivity;

import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.shadows.ShadowDialog;

import start.AppDriver;

/** The app as the user starts it: the launcher, the home screen and the sales menu. */
class VerkaufApp {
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
		for (long ende = System.currentTimeMillis() + 60000; !bedingung.getAsBoolean(); ) {
			assertTrue("Zeit abgelaufen bei " + driver.names(), System.currentTimeMillis() < ende);
			driver.step(100);
		}
	}

	/** Lets the app run for that long with the clock at real speed (for steps the app times against downloads). */
	void echtzeit(long millis) {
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
		return (T) driver.runUntil(screen.getSimpleName(), 60000);
	}

	/** The first start: master data loaded, then the home screen. */
	Activity startseite() {
		return driver.startseite();
	}

	/** After the first start, the screen as the app's menu opens it. */
	<T extends Activity> T oeffne(Class<T> screen) {
		startseite();
		NavigationActivity.navLaunched = 1;
		driver.launch(new Intent(driver.current(), screen));
		return bis(screen);
	}

	/** The search with all vehicles, then its list. */
	Fahrzeugliste liste() {
		Fahrzeugsuche suche = oeffne(Fahrzeugsuche.class);
		warte(() -> text(suche, R.id.textAnzahl_Fahrzeuge).equals("10"));
		tap(suche.findViewById(R.id.btnSuchen));
		Fahrzeugliste liste = bis(Fahrzeugliste.class);
		warte(() -> liste.vehicles.size() > 0 && liste.loadingBar.getVisibility() != View.VISIBLE);
		return liste;
	}

	/** From the list, the detail of the vehicle with that id (the list's sort header is row 0). */
	Detail detail(Fahrzeugliste liste, String id) {
		int zeile = 0;
		while (!liste.vehicles.get(zeile).getId().equals(id)) zeile++;
		liste.listView.performItemClick(liste.listView, zeile + 1, zeile + 1);
		Detail detail = bis(Detail.class);
		warte(() -> !text(detail, R.id.detailBez).equals(""));
		return detail;
	}

	/** The text of a text view of the screen. */
	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The dialog showing now, or null. */
	static AlertDialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
	}

	/** The message of a dialog. */
	static String shadowMessage(AlertDialog dialog) {
		return org.robolectric.Shadows.shadowOf(dialog).getMessage().toString();
	}

	/** The clickable view that holds a text view with that text. */
	static View finde(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View treffer = finde(((ViewGroup) view).getChildAt(i), text);
				if (treffer != null) {
					return treffer.isClickable() || !(view.isClickable()) ? treffer : view;
				}
			}
		}
		return null;
	}

}
