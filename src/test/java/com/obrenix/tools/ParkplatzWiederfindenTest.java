package com.obrenix.tools;

import static start.AppDriver.tap;
import static start.AppDriver.tapInSight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import com.kbm.R;
import com.obrenix.service.Ablauf;

import start.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class ParkplatzWiederfindenTest {

	/** A spot saved through the assistant with a red photo: times, text and that photo, the remaining-time notice, big photo, marker, route with distance and duration, delete. */
	@Test
	public void parkplatzWiederfinden() throws Exception {
		Ablauf app = new Ablauf();
		AppDriver driver = app.driver;
		PPAssistent assistent = ParkplatzSpeichernTest.anlegen(app, Color.RED);
		tap(assistent.btnFind);
		PPAnzeigen anzeigen = (PPAnzeigen) driver.runUntil("PPAnzeigen", 5000);
		driver.step(100);
		assertEquals("Zeit: 01:30", text(anzeigen, R.id.tv_zeit));
		assertEquals("Rest: 01:30", text(anzeigen, R.id.tv_rest));
		assertEquals("Neben dem Baum", text(anzeigen, R.id.tv_info));
		Bitmap foto = ((BitmapDrawable) anzeigen.imgPp.getDrawable()).getBitmap();
		int mitte = foto.getPixel(foto.getWidth() / 2, foto.getHeight() / 2);
		assertEquals(255, Color.red(mitte), 8);
		assertEquals(0, Color.green(mitte), 8);
		assertEquals(0, Color.blue(mitte), 8);

		ShadowAlarmManager.ScheduledAlarm minutenTakt = shadowOf((AlarmManager) anzeigen.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		for (int minute = 0; minute < 75; minute++) {
			minutenTakt.operation.send();
			driver.step(10);
		}
		assertEquals("Rest: 00:15", text(anzeigen, R.id.tv_rest));
		Notification notiz = shadowOf((NotificationManager) anzeigen.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(13413);
		assertEquals("Ihre Parkzeit ist in 15 Minuten abgelaufen!", notiz.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

		tap(anzeigen.imgPp);
		PP_Bild_Gross gross = (PP_Bild_Gross) driver.runUntil("PP_Bild_Gross", 5000);
		assertNotNull(((ImageView) gross.findViewById(R.id.img_gross)).getDrawable());
		tap(gross.btnZurueck);
		anzeigen = (PPAnzeigen) driver.runUntil("PPAnzeigen", 5000);

		tap(anzeigen.imgGross);
		PP_Anzeigen_Map karte = (PP_Anzeigen_Map) driver.runUntil("PP_Anzeigen_Map", 5000);
		assertEquals(9.3361, karte.rh.map.markers.get(0).e().longitude, 1e-6);
		tap(karte.btnZurueckMap);
		anzeigen = (PPAnzeigen) driver.runUntil("PPAnzeigen", 5000);

		tap(anzeigen.btnRoute);
		PP_Route_Zu_PP route = (PP_Route_Zu_PP) driver.runUntil("PP_Route_Zu_PP", 5000);
		// the question whether to open the location settings (the network location is off)
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
		assertEquals("Plochinger Straße 120 73730 Esslingen am Neckar", text(route, R.id.tv_standort));
		Location hier = new Location(LocationManager.GPS_PROVIDER);
		hier.setLatitude(48.7784);
		hier.setLongitude(9.1800);
		shadowOf((LocationManager) route.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(hier);
		driver.step(100);
		assertEquals("Schlossplatz 1 70173 Stuttgart", text(route, R.id.tv_selber));
		tap(route.btnWeiter);
		PP_Route_Map routenKarte = (PP_Route_Map) driver.runUntil("PP_Route_Map", 5000);
		for (int i = 0; i < 50 && text(routenKarte, R.id.tv_route_laden).indexOf("Fahrzeit") < 0; i++) driver.step(100);
		assertTrue(text(routenKarte, R.id.tv_route_laden), text(routenKarte, R.id.tv_route_laden).matches("(?s).*km\nFahrzeit: .+"));
		tap(routenKarte.findViewById(R.id.btn_zurueck_map));
		route = (PP_Route_Zu_PP) driver.runUntil("PP_Route_Zu_PP", 5000);
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
		tapInSight(route.findViewById(R.id.btn_zurueck));
		anzeigen = (PPAnzeigen) driver.runUntil("PPAnzeigen", 5000);

		tapInSight(anzeigen.btnDelete);
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		assistent = (PPAssistent) driver.runUntil("PPAssistent", 5000);
		SharedPreferences prefs = assistent.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
		assertEquals(0, prefs.getInt("pprestmin", -1));
		assertFalse("wiederfinden ist wieder gesperrt", assistent.btnFind.hasOnClickListeners());
	}

	private static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
