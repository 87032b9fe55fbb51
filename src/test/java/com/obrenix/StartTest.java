package com.obrenix;

import static start.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.TransitionDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.github.telranix.permission.PermissionActivity;
import com.kbm.R;
import com.obrenix.aktuelles.ServiceangeboteDetail;

import datenbank.DataRepository;
import datenbank.DatabaseHelper;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Locale;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import start.AppDriver;

/** The start path and the frame every screen inherits, run from the launcher against the dealer server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	AppDriver app;

	@Before
	public void vorbereiten() throws Exception {
		// the app reads its update stamp out of the German long date
		Locale.setDefault(Locale.GERMANY);
		// the frame's statics live as long as the process, here as long as the test class
		NavigationActivity.startedCount = 0;
		NavigationActivity.navLaunched = 0;
		NavigationActivity.navOpen = false;
		NavigationActivity.swipeAllowed = true;
		NavigationActivity.launchReady = false;
		NavigationActivity.counter = 0;
		NavigationActivity.lastIndex = 0;
		app = new AppDriver();
	}

	/** The launcher until the quick-start overlay shows; the push question on the way is declined. */
	Loading ersterStart() {
		Loading loading = (Loading) app.startApp("Loading");
		for (long ende = System.currentTimeMillis() + 120_000; loading.preferences == null; app.step(100)) {
			assertTrue("kein Schnellstart", System.currentTimeMillis() < ende);
			Dialog frage = ShadowDialog.getLatestDialog();
			if (frage != null && frage.isShowing()) {
				tap(((AlertDialog) frage).getButton(AlertDialog.BUTTON_NEGATIVE));
			}
		}
		app.step(100);
		return loading;
	}

	static void beruehre(View view, int aktion, long zeit, float x, float y) {
		MotionEvent event = MotionEvent.obtain(zeit, zeit, aktion, x, y, 0);
		view.dispatchTouchEvent(event);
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
		return ((TextView) ((ViewGroup) zeile.getChildAt(1)).getChildAt(0)).getText().toString();
	}

	static TableRow zeile(Activity screen, String text) {
		ViewGroup menue = screen.findViewById(R.id.navigation_punkte);
		for (int i = 0; i < menue.getChildCount(); i++) {
			if (menue.getChildAt(i) instanceof TableRow && zeilentext((TableRow) menue.getChildAt(i)).equals(text)) {
				return (TableRow) menue.getChildAt(i);
			}
		}
		throw new AssertionError("kein Menüpunkt " + text);
	}

	@Test
	public void ersterStartLaedtStammdatenUndFuehrtZurStartseite() throws Exception {
		Loading loading = ersterStart();
		assertEquals(loading.getString(R.string.loading_erfolgreich), loading.titleView.getText().toString());
		Context context = RuntimeEnvironment.getApplication();
		assertTrue(context.getDatabasePath("Masterapp.sqlite").exists());
		assertTrue(new File(context.getFilesDir(), "image_pakage_data_grunddaten/startbilder/1@2x.png").exists());
		assertTrue(new File(context.getFilesDir(), "image_pakage_data/Navigation/1-weiss@2x.png").exists());
		assertEquals(View.VISIBLE, loading.findViewById(R.id.quick_start).getVisibility());
		assertEquals("Fahrzeuge", ((TextView) loading.findViewById(R.id.qs_text_3)).getText().toString());
		AppDriver.screenshot(loading, "schnellstart");

		Startseite startseite = startseite(loading);
		assertEquals(6, ((ViewGroup) startseite.findViewById(R.id.nav_ganz)).getChildCount());
		// the README's start command: each screen reached, printed and saved under target/screens/
		for (int i = 0; i < app.screens.size(); i++) {
			String name = (i + 1) + "_" + app.screens.get(i).getClass().getSimpleName();
			System.out.println("screen " + name + " -> " + AppDriver.screenshot(app.screens.get(i), name));
		}
	}

	/** The permission screen the app started last, opened as the system would. */
	static PermissionActivity rechtefrage() {
		for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
			if (intent.getComponent() != null && intent.getComponent().getClassName().equals(PermissionActivity.class.getName())) {
				return Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
			}
		}
		throw new AssertionError("keine Rechtefrage");
	}

	@Test
	public void abgelehnteRechteZeigenDenHinweisDessenTippErneutFragt() {
		String[] rechte = { "android.permission.CAMERA", "android.permission.CALL_PHONE", "android.permission.ACCESS_FINE_LOCATION",
				"android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE" };
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(rechte);
		Loading loading = Robolectric.buildActivity(Loading.class).setup().get();
		rechtefrage().onRequestPermissionsResult(1001, rechte, new int[] { PackageManager.PERMISSION_DENIED, 0, 0, 0, 0, 0 });
		TextView hinweis = loading.findViewById(R.id.qs_text_1);
		assertEquals(loading.getString(R.string.toast_perm_check), hinweis.getText().toString());
		assertEquals(null, loading.titleView);

		// a tap on the hint asks again; granted, the start goes on
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(rechte);
		hinweis.performClick();
		rechtefrage();
		assertEquals(loading.findViewById(R.id.progressText), loading.titleView);
	}

	@Test
	public void ohneNetzWirdGewartetBisEinNetzDaIst() {
		ConnectivityManager netz = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wlan = netz.getActiveNetworkInfo();
		shadowOf(netz).setActiveNetworkInfo(null);
		Loading loading = (Loading) app.startApp("Loading");
		for (int i = 0; i < 50; i++) {
			app.step(100);
		}
		assertEquals(loading.getString(R.string.loading_update_pruefung), loading.titleView.getText().toString());
		assertFalse(new File(loading.getFilesDir(), "image_pakage_data_grunddaten").exists());

		shadowOf(netz).setActiveNetworkInfo(wlan);
		for (long ende = System.currentTimeMillis() + 60_000; !loading.titleView.getText().toString().equals(loading.getString(R.string.loading_erfolgreich)); app.step(100)) {
			assertTrue("kein Update", System.currentTimeMillis() < ende);
		}
		assertTrue(new File(loading.getFilesDir(), "image_pakage_data_grunddaten/logo/logo@2x.png").exists());
	}

	@Test
	public void schnellstartZiehenOeffnetDasModulUnterDemCursor() throws Exception {
		QuickStartHelper schnellstart = ersterStart().preferences;
		int[] cursor = new int[2];
		int[] ziel = new int[2];
		schnellstart.cursorImg.getLocationOnScreen(cursor);
		schnellstart.qstart_img4.getLocationOnScreen(ziel);
		// the finger drags the cursor down and to the left onto the fourth target, the dealer's second module
		long t = SystemClock.uptimeMillis();
		beruehre(schnellstart.cursorImg, MotionEvent.ACTION_DOWN, t, 36, 36);
		beruehre(schnellstart.cursorImg, MotionEvent.ACTION_MOVE, t + 100, 36 + (ziel[0] - cursor[0]) / 2f, 36 + (ziel[1] - cursor[1]) / 2f);
		beruehre(schnellstart.cursorImg, MotionEvent.ACTION_MOVE, t + 200, 36 + ziel[0] - cursor[0], 36 + ziel[1] - cursor[1]);
		beruehre(schnellstart.cursorImg, MotionEvent.ACTION_UP, t + 300, 36 + ziel[0] - cursor[0], 36 + ziel[1] - cursor[1]);
		app.runUntil("Servicetermin", 30_000);
	}

	@Test
	public void startseiteBlendetBilderUeberUndOeffnetMenueUndAngebot() throws Exception {
		Startseite startseite = startseite();
		ImageView bild = startseite.findViewById(R.id.aktuell);
		for (int i = 0; i < 50 && !(bild.getDrawable() instanceof TransitionDrawable); i++) {
			app.step(100);
		}
		assertSame(startseite.transitionDrawable, bild.getDrawable());

		// the sales tile builds the sales menu and opens it
		tap(startseite.salesIcon);
		assertEquals(startseite.getString(R.string.navigation_verkauf), ((TextView) startseite.findViewById(R.id.navigation_ueberschrift)).getText().toString());
		zeile(startseite, startseite.getString(R.string.navigation_fahrzeuge));
		zeile(startseite, startseite.getString(R.string.navigation_parkplatz) + " (0)");
		assertEquals(View.VISIBLE, startseite.findViewById(R.id.navi_complete).getVisibility());
		app.step(600);
		assertTrue(NavigationActivity.navOpen);
		startseite.findViewById(R.id.navi_complete).clearAnimation();
		AppDriver.screenshot(startseite, "startseite_menue");

		// the slide's "Mehr Infos" opens the service offer behind it
		NavigationActivity.navOpen = false;
		startseite.sliderFrame.performClick();
		AlertDialog frage = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(startseite.getString(R.string.startseite_news), shadowOf(frage).getTitle().toString());
		frage.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ServiceangeboteDetail.class.getName(), shadowOf(startseite).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void seitenmenueOeffnetModulLogoFuehrtHeimZurueckFragtAmEnde() throws Exception {
		Startseite startseite = startseite();
		tap(startseite.salesIcon);
		app.step(600);
		zeile(startseite, startseite.getString(R.string.navigation_fahrzeuge)).performClick();
		// the menu closes first; its end starts the chosen screen
		app.step(600);
		Activity suche = app.runUntil("Fahrzeugsuche", 30_000);

		suche.findViewById(R.id.btn_home).performClick();
		Activity heim = app.runUntil("Startseite", 30_000);
		assertNotSame(startseite, heim);

		// at the root of the back stack, back asks whether to leave
		((NavigationActivity) heim).goBack(null);
		AlertDialog frage = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Möchten Sie die App wirklich beenden?", shadowOf(frage).getMessage().toString());
	}

	@Test
	public void schnellstartleisteOeffnetKurzwahlUndEinstellungen() throws Exception {
		Loading loading = ersterStart();
		new DataRepository(loading).saveQuickstartEntry("1", "Fahrzeuge");
		Startseite startseite = startseite(loading);
		// "+" shows the shortcut and, in the last slot, the settings
		tap(startseite.findViewById(R.id.btn_imp));
		app.step(600);
		assertEquals(View.VISIBLE, startseite.schnellstartPunkt1.getVisibility());
		assertEquals(View.VISIBLE, startseite.schnellstartPunkt2.getVisibility());
		AppDriver.screenshot(startseite, "schnellstartleiste");
		tap(startseite.schnellstartItem1);
		app.runUntil("Fahrzeugsuche", 30_000);
		tap(startseite.schnellstartItem2);
		app.runUntil("Einstellungen", 30_000);
	}

	@Test
	public void rueckkehrAusDemHintergrundAktualisiertDieDaten() throws Exception {
		Startseite startseite = startseite();
		// the server has newer news than the app
		SQLiteDatabase db = new DatabaseHelper(startseite).getWritableDatabase();
		db.execSQL("update tbl_zaehler set db_news_zaehler = 0");
		// the home screen goes to the background and comes back (the launcher screen below it stopped when it opened)
		NavigationActivity.navLaunched = 0;
		Instrumentation system = InstrumentationRegistry.getInstrumentation();
		system.callActivityOnPause(startseite);
		system.callActivityOnStop(startseite);
		system.callActivityOnRestart(startseite);
		system.callActivityOnStart(startseite);
		system.callActivityOnResume(startseite);
		for (long ende = System.currentTimeMillis() + 30_000; !(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()); app.step(100)) {
			assertTrue("keine Frage", System.currentTimeMillis() < ende);
		}
		AlertDialog frage = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Ihre Daten sind nicht aktuell!\nWollen Sie diese aktualisieren?", shadowOf(frage).getMessage().toString());
		frage.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		for (long ende = System.currentTimeMillis() + 60_000; !startseite.isFinishing(); app.step(100)) {
			assertTrue("kein Neustart", System.currentTimeMillis() < ende);
		}
		assertNotEquals("0", new DataRepository(startseite).readValue("tbl_zaehler", "db_news_zaehler", null));
		assertNotSame(startseite, app.runUntil("Startseite", 30_000));
	}
}
