/*
 * Runs the app from the launcher against the driver's server and checks the start path and the
 * frame that every screen inherits. Before each test vorbereiten fixes the locale and resets
 * NavigationActivity's statics, which would otherwise carry over between tests. ersterStart polls
 * until Loading has its quick-start helper, declining the push question on the way, and startseite
 * continues to the home screen. The tests cover the data download, denied, granted and broken
 * permission requests, a Japanese locale, a missing network, the quick-start drag, the home slider
 * and menu, and the refresh offered on returning from the background. zeile, zeilentext, gezeigt
 * and beruehre find menu rows, count dialogs by title and send touches.
 */
package com.obrenix;

import static start.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.TransitionDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.github.telranix.permission.PermissionActivity;
import com.kbm.R;

import datenbank.DataRepository;

import java.io.File;
import java.util.Locale;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import start.AppDriver;

/** The start path and the frame every screen inherits, run from the launcher against the dealer server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	/**
	 * A new driver is made for each test in vorbereiten.
	 */
	AppDriver app;

	@Before
	public void vorbereiten() throws Exception {
		// the app reads its update stamp out of the German long date
		Locale.setDefault(Locale.GERMANY);
		// the frame's statics live as long as the process, here as long as the test class
		NavigationActivity.startedCount = 0;
		// Every frame static is set back, so the result does not depend on the order tests run in.
		NavigationActivity.navLaunched = 0;
		NavigationActivity.navOpen = false;
		NavigationActivity.swipeAllowed = true;
		NavigationActivity.launchReady = false;
		NavigationActivity.counter = 0;
		NavigationActivity.lastIndex = 0;
		// The driver is built only after the locale and statics are set, so the app starts in that
		// state.
		app = new AppDriver();
	}

	/** The launcher until the quick-start overlay shows; the push question on the way is declined. */
	Loading ersterStart() {
		return ersterStart((Loading) app.startApp("Loading"));
	}

	Loading ersterStart(Loading loading) {
		// The quick-start helper, preferences, is set once the overlay shows; the loop steps 100
		// ms at a time for up to two minutes of real time.
		for (long ende = System.currentTimeMillis() + 120_000; loading.preferences == null; app.step(100)) {
			assertTrue("kein Schnellstart", System.currentTimeMillis() < ende);
			Dialog frage = ShadowDialog.getLatestDialog();
			if (frage != null && frage.isShowing()) {
				// Any showing latest dialog on the way is taken to be the push question and
				// declined with its negative button.
				tap(((AlertDialog) frage).getButton(AlertDialog.BUTTON_NEGATIVE));
			}
		}
		// One more step runs what the overlay queued before the caller looks at it.
		app.step(100);
		return loading;
	}

	/** A finger on the window at that point. */
	static void beruehre(View fenster, int aktion, long zeit, float x, float y) {
		// Down time and event time are both zeit and meta state 0; the event comes from a pool, so
		// it is recycled after dispatch.
		MotionEvent event = MotionEvent.obtain(zeit, zeit, aktion, x, y, 0);
		// Dispatching to the root view routes the touch by its coordinates, as a real finger
		// would.
		fenster.dispatchTouchEvent(event);
		event.recycle();
	}

	/** The first start, then a double tap on the quick-start cursor opens the home screen. */
	Startseite startseite() {
		return startseite(ersterStart());
	}

	Startseite startseite(Loading loading) {
		return (Startseite) app.startseite(loading);
	}

	static String zeilentext(TableRow zeile) {
		// The label is the first child of the row's second cell.
		return ((TextView) ((ViewGroup) zeile.getChildAt(1)).getChildAt(0)).getText().toString();
	}

	static TableRow zeile(Activity screen, String text) {
		ViewGroup menue = screen.findViewById(R.id.navigation_punkte);
		for (int i = 0; i < menue.getChildCount(); i++) {
			if (menue.getChildAt(i) instanceof TableRow && zeilentext((TableRow) menue.getChildAt(i)).equals(text)) {
				return (TableRow) menue.getChildAt(i);
			}
		}
		// A missing entry fails the test with its label.
		throw new AssertionError("kein Menüpunkt " + text);
	}

	/** The dialogs shown so far with that title. */
	static int gezeigt(String titel) {
		int n = 0;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// String.valueOf turns a missing title into "null", so dialogs without a title do not
			// count.
			if (dialog instanceof AlertDialog && titel.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) n++;
		}
		return n;
	}

	@Test
	public void ersterStartLaedtStammdatenUndFuehrtZurStartseite() throws Exception {
		Loading loading = (Loading) app.startApp("Loading");
		// titleView is set once the update has begun; up to 30 seconds are allowed.
		for (long ende = System.currentTimeMillis() + 30_000; loading.titleView == null; app.step(100)) {
			assertTrue("kein Update", System.currentTimeMillis() < ende);
		}
		// a busy screen thread: the update's progress is shown only after the update has ended
		Thread.sleep(5000);
		// The same Loading instance is carried on, so the start is not launched a second time.
		ersterStart(loading);
		// the start's completion ran once: one push question
		assertEquals(1, gezeigt(loading.getString(R.string.alert_push_title_0)));
		assertEquals(loading.getString(R.string.loading_erfolgreich), loading.titleView.getText().toString());
		Context context = RuntimeEnvironment.getApplication();
		// The database and the downloaded image files prove the master data arrived.
		assertTrue(context.getDatabasePath("Masterapp.sqlite").exists());
		assertTrue(new File(context.getFilesDir(), "image_pakage_data_grunddaten/startbilder/1@2x.png").exists());
		assertTrue(new File(context.getFilesDir(), "image_pakage_data/Navigation/1-weiss@2x.png").exists());
		assertEquals(View.VISIBLE, loading.findViewById(R.id.quick_start).getVisibility());
		// The third quick-start label comes from the downloaded data.
		assertEquals("Fahrzeuge", ((TextView) loading.findViewById(R.id.qs_text_3)).getText().toString());
		AppDriver.screenshot(loading, "schnellstart");

		Startseite startseite = startseite(loading);
		// The home screen's navigation bar has six children.
		assertEquals(6, ((ViewGroup) startseite.findViewById(R.id.nav_ganz)).getChildCount());
		// Loading once, the permission request of its start and the one after the push question
		assertEquals("[Loading, PermissionActivity, PermissionActivity, Startseite]", app.names().toString());
		// the README's start command: each screen reached, printed and saved under target/screens/
		for (int i = 0; i < app.screens.size(); i++) {
			// Names are numbered from 1 in the order reached, for example "1_Loading".
			String name = (i + 1) + "_" + app.screens.get(i).getClass().getSimpleName();
			System.out.println("screen " + name + " -> " + AppDriver.screenshot(app.screens.get(i), name));
		}
	}

	@Test
	public void abgelehnteRechteZeigenDenHinweisDessenTippErneutFragt() {
		String[] rechte = { "android.permission.CAMERA", "android.permission.CALL_PHONE", "android.permission.ACCESS_FINE_LOCATION",
				"android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE" };
		// All six are denied, so the start must ask for them.
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(rechte);
		Loading loading = (Loading) app.startApp("Loading");
		app.step(100);
		// the system asks; the user denies the camera
		((PermissionActivity) app.current()).onRequestPermissionsResult(1001, rechte, new int[] { PackageManager.PERMISSION_DENIED, 0, 0, 0, 0, 0 });
		app.step(100);
		TextView hinweis = loading.findViewById(R.id.qs_text_1);
		assertEquals(loading.getString(R.string.toast_perm_check), hinweis.getText().toString());
		// titleView stays null, so the update never began.
		assertEquals(null, loading.titleView);

		// a tap on the hint asks again; granted, the start goes on
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(rechte);
		// Tapping the hint starts a second request screen, which shows in names.
		tap(hinweis);
		app.step(100);
		assertEquals("[Loading, PermissionActivity, PermissionActivity]", app.names().toString());
		// titleView now holds progressText, so the start went on with the update.
		assertEquals(loading.findViewById(R.id.progressText), loading.titleView);
	}

	/** The system breaks the question off (empty result): the start waits as on a denial. */
	@Test
	public void abgebrocheneRechtefrageStartetNicht() {
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.CAMERA");
		Loading loading = (Loading) app.startApp("Loading");
		app.step(100);
		((PermissionActivity) app.current()).onRequestPermissionsResult(1001, new String[0], new int[0]);
		// The empty result is treated like a denial: the hint shows and the update does not begin.
		app.step(100);
		assertEquals(loading.getString(R.string.toast_perm_check), ((TextView) loading.findViewById(R.id.qs_text_1)).getText().toString());
		assertEquals(null, loading.titleView);
	}

	/** A device set to Japanese, whose long date has fewer words than the German one, starts as well. */
	@Test
	public void ersterStartAufJapanisch() {
		// The default locale is JVM-wide, so it is set here and put back below.
		Locale.setDefault(Locale.JAPAN);
		try {
			Loading loading = ersterStart();
			assertEquals(loading.getString(R.string.loading_erfolgreich), loading.titleView.getText().toString());
		} finally {
			// Restored even when an assertion fails, so later tests run in German.
			Locale.setDefault(Locale.GERMANY);
		}
	}

	@Test
	public void ohneNetzWirdGewartetBisEinNetzDaIst() {
		ConnectivityManager netz = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The current network info is kept so it can be put back.
		NetworkInfo wlan = netz.getActiveNetworkInfo();
		// A null active network makes the device look offline.
		shadowOf(netz).setActiveNetworkInfo(null);
		Loading loading = (Loading) app.startApp("Loading");
		// Fifty steps of 100 ms give the app five seconds offline.
		for (int i = 0; i < 50; i++) {
			app.step(100);
		}
		// The start is still at the update check and has downloaded nothing.
		assertEquals(loading.getString(R.string.loading_update_pruefung), loading.titleView.getText().toString());
		assertFalse(new File(loading.getFilesDir(), "image_pakage_data_grunddaten").exists());

		shadowOf(netz).setActiveNetworkInfo(wlan);
		// With the network back, the update must finish within 60 seconds of real time.
		for (long ende = System.currentTimeMillis() + 60_000; !loading.titleView.getText().toString().equals(loading.getString(R.string.loading_erfolgreich)); app.step(100)) {
			assertTrue("kein Update", System.currentTimeMillis() < ende);
		}
		assertTrue(new File(loading.getFilesDir(), "image_pakage_data_grunddaten/logo/logo@2x.png").exists());
	}

	@Test
	public void schnellstartZiehenOeffnetDasModulUnterDemCursor() throws Exception {
		QuickStartHelper schnellstart = ersterStart().preferences;
		// The root view receives the touches as the window would deliver them.
		View fenster = schnellstart.cursorImg.getRootView();
		int[] cursor = new int[2];
		int[] ziel = new int[2];
		schnellstart.cursorImg.getLocationInWindow(cursor);
		schnellstart.qstart_img4.getLocationInWindow(ziel);
		// the finger drags the cursor down and to the left onto the fourth target, the dealer's second module
		long t = SystemClock.uptimeMillis();
		// The same offset is added to the cursor and target points, so the drag moves by exactly
		// the distance between the two images' corners.
		beruehre(fenster, MotionEvent.ACTION_DOWN, t, cursor[0] + 36, cursor[1] + 36);
		// A move through the midpoint; with the cursor at (100, 500) and the target at (20, 700)
		// it passes (60, 600) plus the offset.
		beruehre(fenster, MotionEvent.ACTION_MOVE, t + 100, (cursor[0] + ziel[0]) / 2f + 36, (cursor[1] + ziel[1]) / 2f + 36);
		beruehre(fenster, MotionEvent.ACTION_MOVE, t + 200, ziel[0] + 36, ziel[1] + 36);
		beruehre(fenster, MotionEvent.ACTION_UP, t + 300, ziel[0] + 36, ziel[1] + 36);
		// Releasing over the fourth target must open Servicetermin.
		app.runUntil("Servicetermin", 30_000);
	}

	/** The slides cross-fade; a tap on the slide asks and its "Mehr Infos" opens the service offer behind it. */
	@Test
	public void startseiteBlendetBilderUeberUndOeffnetDasAngebot() throws Exception {
		Startseite startseite = startseite();
		ImageView bild = startseite.findViewById(R.id.aktuell);
		// The slider is waited on for up to 50 steps until its image holds a cross-fade.
		for (int i = 0; i < 50 && !(bild.getDrawable() instanceof TransitionDrawable); i++) {
			app.step(100);
		}
		// The image must show the screen's own transition drawable, not a copy.
		assertSame(startseite.transitionDrawable, bild.getDrawable());

		tap(startseite.sliderFrame);
		// The latest dialog after the tap is the slide's question.
		AlertDialog frage = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(startseite.getString(R.string.startseite_news), shadowOf(frage).getTitle().toString());
		// Here the negative button leads on, opening the offer's detail screen.
		tap(frage.getButton(AlertDialog.BUTTON_NEGATIVE));
		app.runUntil("ServiceangeboteDetail", 30_000);
	}

	/** The logo leaves the home screen as it is; its sales tile and menu entry open the search, whose logo leads home, where back asks. */
	@Test
	public void seitenmenueOeffnetModulLogoFuehrtHeimZurueckFragtAmEnde() throws Exception {
		Startseite erste = startseite();
		// the logo on the home screen leaves it as it is
		tap(erste.findViewById(R.id.btn_home));
		app.step(600);
		Startseite startseite = (Startseite) app.current();
		// The same instance shows that no new home screen was started.
		assertSame(erste, startseite);
		tap(startseite.salesIcon);
		app.step(600);
		// The menu heading confirms that the sales section opened.
		assertEquals(startseite.getString(R.string.navigation_verkauf), ((TextView) startseite.findViewById(R.id.navigation_ueberschrift)).getText().toString());
		AppDriver.screenshot(startseite, "startseite_menue");
		tap(zeile(startseite, startseite.getString(R.string.navigation_fahrzeuge)));
		// the menu closes first; its end starts the chosen screen
		Activity suche = app.runUntil("Fahrzeugsuche", 30_000);
		// its wait dialog closes when the count of vehicles is in
		for (long ende = System.currentTimeMillis() + 30_000; !((TextView) suche.findViewById(R.id.textAnzahl_Fahrzeuge)).getText().toString().equals("10"); app.step(100)) {
			// Real time bounds the wait for the vehicle count of 10.
			assertTrue("keine Anzahl", System.currentTimeMillis() < ende);
		}

		tap(suche.findViewById(R.id.btn_home));
		app.step(600);
		Activity heim = app.current();
		// The search's logo leads back to the home screen.
		assertTrue(heim instanceof Startseite);

		// at the root of the back stack, the back key asks whether to leave
		heim.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The back key's question is the latest dialog.
		AlertDialog frage = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Möchten Sie die App wirklich beenden?", shadowOf(frage).getMessage().toString());
	}

	@Test
	public void rueckkehrAusDemHintergrundAktualisiertDieDaten() throws Exception {
		Loading loading = ersterStart();
		Startseite startseite = startseite(loading);
		// The news counter is read before the server publishes, as the baseline.
		String news = new DataRepository(startseite).readValue("tbl_zaehler", "db_news_zaehler", null);
		// the dealer publishes news
		app.server.neueDaten("news");
		// the home screen covers the launcher screen, which the system stops; then it goes to the background and comes back
		Instrumentation system = InstrumentationRegistry.getInstrumentation();
		// The calls follow the system's order: the launcher screen stops first, then the home
		// screen leaves and returns.
		system.callActivityOnPause(loading);
		system.callActivityOnStop(loading);
		system.callActivityOnPause(startseite);
		system.callActivityOnStop(startseite);
		system.callActivityOnRestart(startseite);
		system.callActivityOnStart(startseite);
		system.callActivityOnResume(startseite);
		// The app gets up to 30 seconds to show its refresh question.
		for (long ende = System.currentTimeMillis() + 30_000; !(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()); app.step(100)) {
			assertTrue("keine Frage", System.currentTimeMillis() < ende);
		}
		AlertDialog frage = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Ihre Daten sind nicht aktuell!\nWollen Sie diese aktualisieren?", shadowOf(frage).getMessage().toString());
		// Accepting starts the refresh.
		tap(frage.getButton(AlertDialog.BUTTON_POSITIVE));
		// The refresh finishes the old home screen, which marks the restart.
		for (long ende = System.currentTimeMillis() + 60_000; !startseite.isFinishing(); app.step(100)) {
			assertTrue("kein Neustart", System.currentTimeMillis() < ende);
		}
		// The counter must rise by exactly one, for example "4" to "5"; a missing value makes
		// parseInt throw.
		assertEquals(String.valueOf(Integer.parseInt(news) + 1), new DataRepository(startseite).readValue("tbl_zaehler", "db_news_zaehler", null));
		// The restart shows a new home screen instance.
		assertNotSame(startseite, app.runUntil("Startseite", 30_000));
	}
}
