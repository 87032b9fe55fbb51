/*
 * Drives the parking spot assistant end to end under Robolectric. anlegen saves a spot through the
 * position, photo, text and parking time screens, and the tests then check the display, countdown,
 * big photo, map, route and delete screens. Location fixes, gallery results, dialogs and the
 * minute alarm are all faked through Robolectric shadows, so each step feeds a value and then
 * advances the driver before reading views. The remaining time moves only when the test fires the
 * scheduled alarm's PendingIntent itself, one send per minute. details and anlegen hold the shared
 * setup as a chain: details reaches the details screen, and anlegen finishes the spot from there.
 */
package com.obrenix.tools;

import static start.AppDriver.tap;
import static start.AppDriver.tapInSight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import com.google.android.gms.maps.model.MarkerOptions;
import com.kbm.R;
import com.obrenix.service.Ablauf;

import kankan.wheel.widget.WheelView;
import start.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class ParkplatzWiederfindenTest {

	/** A spot saved through the assistant with a red photo: times, text and that photo, the remaining-time notice, big photo, marker, route with distance and duration, delete. */
	@Test
	public void parkplatzWiederfinden() throws Exception {
		Ablauf app = new Ablauf();
		AppDriver driver = app.driver;
		// A solid red photo can be recognised on every screen that shows it, through rot's
		// middle-pixel check.
		PPAssistent assistent = anlegen(app, Color.RED);
		tap(assistent.btnFind);
		PPAnzeigen anzeigen = (PPAnzeigen) driver.runUntil("PPAnzeigen", 5000);
		driver.step(100);
		assertEquals("Zeit: 01:30", text(anzeigen, R.id.tv_zeit));
		assertEquals("Rest: 01:30", text(anzeigen, R.id.tv_rest));
		assertEquals("Neben dem Baum", text(anzeigen, R.id.tv_info));
		rot(anzeigen.imgPp);

		// The next scheduled alarm is taken as the minute tick, and each send below stands for one
		// minute passing.
		ShadowAlarmManager.ScheduledAlarm minutenTakt = shadowOf((AlarmManager) anzeigen.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		// 75 ticks take 1:30 down to 0:15, which equals the 15 minute lead set in anlegen, so the
		// notice must be posted by now.
		for (int minute = 0; minute < 75; minute++) {
			minutenTakt.operation.send();
			driver.step(10);
		}
		assertEquals("Rest: 00:15", text(anzeigen, R.id.tv_rest));
		// The notice is looked up by its id. The same id is checked again at the end to see that
		// deleting removes it.
		Notification notiz = shadowOf((NotificationManager) anzeigen.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(13413);
		assertEquals("Ihre Parkzeit ist in 15 Minuten abgelaufen!", notiz.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

		tap(anzeigen.imgPp);
		PP_Bild_Gross gross = (PP_Bild_Gross) driver.runUntil("PP_Bild_Gross", 5000);
		rot((ImageView) gross.findViewById(R.id.img_gross));
		tap(gross.btnZurueck);
		anzeigen = (PPAnzeigen) driver.runUntil("PPAnzeigen", 5000);

		// imgGross leads to the map screen, and the marker there must carry the longitude of the
		// fix given in details.
		tap(anzeigen.imgGross);
		PP_Anzeigen_Map karte = (PP_Anzeigen_Map) driver.runUntil("PP_Anzeigen_Map", 5000);
		assertEquals(9.3361, karte.rh.map.markers.get(0).getPosition().longitude, 1e-6);
		tap(karte.btnZurueckMap);
		anzeigen = (PPAnzeigen) driver.runUntil("PPAnzeigen", 5000);

		tap(anzeigen.btnRoute);
		PP_Route_Zu_PP route = (PP_Route_Zu_PP) driver.runUntil("PP_Route_Zu_PP", 5000);
		// the question whether to open the location settings (the network location is off)
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
		// The saved spot's address appears again here, the same text details checked when the spot
		// was placed.
		assertEquals("Plochinger Straße 120 73730 Esslingen am Neckar", text(route, R.id.tv_standort));
		Location hier = new Location(LocationManager.GPS_PROVIDER);
		hier.setLatitude(48.7784);
		hier.setLongitude(9.1800);
		// A second fix, for the user's own position, goes to the route screen's location manager.
		// The second address below belongs to this fix.
		shadowOf((LocationManager) route.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(hier);
		driver.step(100);
		assertEquals("Schlossplatz 1 70173 Stuttgart", text(route, R.id.tv_selber));
		tap(route.btnWeiter);
		PP_Route_Map routenKarte = (PP_Route_Map) driver.runUntil("PP_Route_Map", 5000);
		// The route text is polled in 100 ms steps for at most 50 rounds until it contains
		// "Fahrzeit", since the text is not final right after the screen opens.
		for (int i = 0; i < 50 && text(routenKarte, R.id.tv_route_laden).indexOf("Fahrzeit") < 0; i++) driver.step(100);
		// (?s) lets .* span line breaks. The text must end with a distance in km, a newline and a
		// non-empty travel time.
		assertTrue(text(routenKarte, R.id.tv_route_laden), text(routenKarte, R.id.tv_route_laden).matches("(?s).*km\nFahrzeit: .+"));
		tap(routenKarte.findViewById(R.id.btn_zurueck_map));
		route = (PP_Route_Zu_PP) driver.runUntil("PP_Route_Zu_PP", 5000);
		// Returning to the route screen raises the location settings question again, and it is
		// answered no as before.
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
		tapInSight(route.findViewById(R.id.btn_zurueck));
		anzeigen = (PPAnzeigen) driver.runUntil("PPAnzeigen", 5000);

		tapInSight(anzeigen.btnDelete);
		// The positive button confirms the delete, after which the assistant must come back.
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		assistent = (PPAssistent) driver.runUntil("PPAssistent", 5000);
		// the spot is gone: finding it opens nothing again, and the remaining-time notice is withdrawn
		tap(assistent.btnFind);
		driver.step(300);
		// After the step the driver must still show the assistant, which proves no display screen
		// opened.
		assertEquals("wiederfinden ist wieder gesperrt", assistent, driver.current());
		assertNull(shadowOf((NotificationManager) assistent.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(13413));
	}

	/** The remaining time keeps counting after the screen went off and on again. */
	@Test
	public void restzeitNachBildschirmAus() throws Exception {
		Ablauf app = new Ablauf();
		tap(anlegen(app, Color.RED).btnFind);
		PPAnzeigen anzeigen = (PPAnzeigen) app.driver.runUntil("PPAnzeigen", 5000);
		Instrumentation system = InstrumentationRegistry.getInstrumentation();
		system.callActivityOnPause(anzeigen);
		system.callActivityOnResume(anzeigen);
		// One tick after pause and resume must take 1:30 to 1:29. If pausing dropped the tick or
		// resuming reset the time, the text would not read 01:29.
		shadowOf((AlarmManager) anzeigen.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation.send();
		app.driver.step(10);
		assertEquals("Rest: 01:29", text(anzeigen, R.id.tv_rest));
	}

	/** A file from the gallery that is no picture: no photo is taken over, the details screen stays. */
	@Test
	public void dateiOhneBild() throws Exception {
		Ablauf app = new Ablauf();
		PPDetailEinstellen details = details(app);
		tap(details.findViewById(R.id.btn_ppfoto));
		tap(details.findViewById(R.id.btn_galerie));
		Uri datei = Uri.parse("content://dateien/notiz.txt");
		// The resolver serves plain text bytes under the URI the screen will open as the chosen
		// picture.
		shadowOf(details.getContentResolver()).registerInputStreamSupplier(datei, () -> new ByteArrayInputStream("Neben dem Baum".getBytes()));
		// receiveResult answers the gallery intent the screen started, as if the user had picked
		// this file.
		shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(datei));
		app.driver.step(100);
		// photoSaved is read from the class, not from the screen, and must still be 0 after the
		// failed pick.
		assertEquals(0, PPDetailEinstellen.photoSaved);
		assertEquals(details, app.driver.current());
	}

	/** The photo a view shows is the red one: its middle pixel. */
	private static void rot(ImageView bild) {
		Bitmap foto = ((BitmapDrawable) bild.getDrawable()).getBitmap();
		// The middle pixel is sampled, and the delta of 8 per channel allows small colour shifts
		// when the photo is scaled for display.
		int mitte = foto.getPixel(foto.getWidth() / 2, foto.getHeight() / 2);
		assertEquals(255, Color.red(mitte), 8);
		assertEquals(0, Color.green(mitte), 8);
		assertEquals(0, Color.blue(mitte), 8);
	}

	/** A spot saved through the assistant's screens: position with address and marker, a 400x300 photo of one colour from the gallery, the text "Neben dem Baum", 1:30 parking time, 15 minutes lead; the assistant shows again. */
	static PPAssistent anlegen(Ablauf app, int fotoFarbe) {
		AppDriver driver = app.driver;
		PPDetailEinstellen details = details(app);

		tap(details.findViewById(R.id.btn_ppfoto));
		tap(details.findViewById(R.id.btn_galerie));
		Intent auswahl = shadowOf(details).getNextStartedActivity();
		// The gallery button must have started an ACTION_GET_CONTENT request. That same intent is
		// handed back in receiveResult so the result matches the screen's request.
		assertEquals(Intent.ACTION_GET_CONTENT, auswahl.getAction());
		Uri foto = Uri.parse("content://fotos/parkplatz.png");
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap bild = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		bild.eraseColor(fotoFarbe);
		bild.compress(Bitmap.CompressFormat.PNG, 100, png);
		// The supplier builds a new stream on every call, so the screen can open the photo more
		// than once and still read all the PNG bytes.
		shadowOf(details.getContentResolver()).registerInputStreamSupplier(foto, () -> new ByteArrayInputStream(png.toByteArray()));
		shadowOf(details).receiveResult(auswahl, Activity.RESULT_OK, new Intent().setData(foto));
		driver.step(500);

		tap(details.findViewById(R.id.btn_pptext));
		PPDetail_Text text = (PPDetail_Text) driver.runUntil("PPDetail_Text", 5000);
		((EditText) text.findViewById(R.id.et_text)).setText("Neben dem Baum");
		tap(text.findViewById(R.id.btn_uebernehmen));
		details = (PPDetailEinstellen) driver.runUntil("PPDetailEinstellen", 5000);

		tap(details.findViewById(R.id.btn_ppparkzeit));
		PPDetail_Parkzeit parkzeit = (PPDetail_Parkzeit) driver.runUntil("PPDetail_Parkzeit", 5000);
		((WheelView) parkzeit.findViewById(R.id.stunde)).setCurrentItem(1);
		((WheelView) parkzeit.findViewById(R.id.minute)).setCurrentItem(30);
		// Hour index 1 and minute index 30 give 01:30, and this is checked before the value is
		// taken over.
		assertEquals("01:30", ((TextView) parkzeit.findViewById(R.id.tv_parkzeit)).getText().toString());
		tap(parkzeit.findViewById(R.id.btn_uebernehmen));
		details = (PPDetailEinstellen) driver.runUntil("PPDetailEinstellen", 5000);

		tap(details.findViewById(R.id.btn_fertig));
		// Finishing asks a first question, answered yes. Then the lead-time wheel on the details
		// screen is set to 15 and confirmed, and a second yes ends the saving.
		ja(driver);
		((WheelView) details.findViewById(R.id.restlaufzeit)).setCurrentItem(15);
		tap(details.findViewById(R.id.btn_popup_fertig2));
		driver.step(500);
		ja(driver);
		// The returned assistant is the screen from which btnFind opens the saved spot.
		return (PPAssistent) driver.runUntil("PPAssistent", 5000);
	}

	/** From the assistant's menu entry through a new spot's position (with its address) to the details screen. */
	static PPDetailEinstellen details(Ablauf app) {
		AppDriver driver = app.driver;
		PPAssistent assistent = (PPAssistent) app.menue("Tools", "Parkplatzassistent", "PPAssistent");
		tap(assistent.findViewById(R.id.btn_ppspeichern));
		// Saving a new spot asks for confirmation before the position screen opens.
		ja(driver);
		PPStandort standort = (PPStandort) driver.runUntil("PPStandort", 5000);
		// the question whether to open the location settings (the network location is off)
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));

		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(48.7296);
		fix.setLongitude(9.3361);
		// The fix reaches the position screen through its own location manager. The address and
		// the marker must follow from it before going on.
		shadowOf((LocationManager) standort.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		driver.step(100);
		assertEquals("Plochinger Straße 120 73730 Esslingen am Neckar", ((TextView) standort.findViewById(R.id.tv_standort)).getText().toString());
		MarkerOptions marker = standort.rh.map.markers.get(0);
		assertEquals(48.7296, marker.getPosition().latitude, 1e-6);
		// btnWeiter must be enabled once the fix has arrived, or the tap below would lead nowhere.
		assertTrue(standort.btnWeiter.isEnabled());
		tap(standort.btnWeiter);
		return (PPDetailEinstellen) driver.runUntil("PPDetailEinstellen", 5000);
	}

	/**
	 * Fails if no dialog is showing; otherwise it confirms the dialog and steps 100 ms so the next
	 * screen or dialog can appear.
	 */
	private static void ja(AppDriver driver) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
		driver.step(100);
	}
	/**
	 * Casts to TextView, so it only suits views that hold text.
	 */
	private static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
