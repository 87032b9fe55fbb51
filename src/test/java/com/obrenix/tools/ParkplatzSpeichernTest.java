package com.obrenix.tools;

import static start.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import com.google.android.gms.maps.b.j;
import com.kbm.R;
import com.obrenix.service.Ablauf;

import kankan.wheel.widget.WheelView;
import start.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class ParkplatzSpeichernTest {

	/** New spot: position with address and marker, a photo, a text, 1:30 parking time, 15 minutes lead; saved. */
	@Test
	public void parkplatzAnlegen() throws Exception {
		PPAssistent assistent = anlegen(new Ablauf(), Color.BLACK);
		SharedPreferences prefs = assistent.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
		assertEquals("48.7296", prefs.getString("latTo", ""));
		assertEquals(1, prefs.getInt("ppreststd", 0));
		assertEquals(30, prefs.getInt("pprestmin", 0));
		assertEquals("Neben dem Baum", prefs.getString("edittext", ""));
		assertEquals(15, prefs.getInt("pp_minutes_before_first_notification", 0));
		assertTrue("wiederfinden ist jetzt aktiv", assistent.btnFind.hasOnClickListeners());
	}

	/** The spot above saved through the assistant's screens, with a 400x300 photo of one colour from the gallery; the assistant shows again. */
	static PPAssistent anlegen(Ablauf app, int fotoFarbe) {
		AppDriver driver = app.driver;
		PPAssistent assistent = (PPAssistent) app.menue("Tools", "Parkplatzassistent", "PPAssistent");
		tap(assistent.findViewById(R.id.btn_ppspeichern));
		ja(driver);
		PPStandort standort = (PPStandort) driver.runUntil("PPStandort", 5000);
		// the question whether to open the location settings (the network location is off)
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));

		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(48.7296);
		fix.setLongitude(9.3361);
		shadowOf((LocationManager) standort.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		driver.step(100);
		assertEquals("Plochinger Straße 120 73730 Esslingen am Neckar", ((TextView) standort.findViewById(R.id.tv_standort)).getText().toString());
		j marker = standort.rh.map.markers.get(0);
		assertEquals(48.7296, marker.e().latitude, 1e-6);
		assertTrue(standort.btnWeiter.isEnabled());
		tap(standort.btnWeiter);
		PPDetailEinstellen details = (PPDetailEinstellen) driver.runUntil("PPDetailEinstellen", 5000);

		tap(details.findViewById(R.id.btn_ppfoto));
		tap(details.findViewById(R.id.btn_galerie));
		Intent auswahl = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, auswahl.getAction());
		Uri foto = Uri.parse("content://fotos/parkplatz.png");
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap bild = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		bild.eraseColor(fotoFarbe);
		bild.compress(Bitmap.CompressFormat.PNG, 100, png);
		shadowOf(details.getContentResolver()).registerInputStreamSupplier(foto, () -> new ByteArrayInputStream(png.toByteArray()));
		shadowOf(details).receiveResult(auswahl, Activity.RESULT_OK, new Intent().setData(foto));
		driver.step(500);
		assertEquals(1, PPDetailEinstellen.photoSaved);
		assertTrue(new File(Environment.getExternalStorageDirectory(), details.getString(R.string.app_name) + "/pp_img.jpg").length() > 0);

		tap(details.findViewById(R.id.btn_pptext));
		PPDetail_Text text = (PPDetail_Text) driver.runUntil("PPDetail_Text", 5000);
		((EditText) text.findViewById(R.id.et_text)).setText("Neben dem Baum");
		tap(text.findViewById(R.id.btn_uebernehmen));
		details = (PPDetailEinstellen) driver.runUntil("PPDetailEinstellen", 5000);

		tap(details.findViewById(R.id.btn_ppparkzeit));
		PPDetail_Parkzeit parkzeit = (PPDetail_Parkzeit) driver.runUntil("PPDetail_Parkzeit", 5000);
		((WheelView) parkzeit.findViewById(R.id.stunde)).setCurrentItem(1);
		((WheelView) parkzeit.findViewById(R.id.minute)).setCurrentItem(30);
		assertEquals("01:30", ((TextView) parkzeit.findViewById(R.id.tv_parkzeit)).getText().toString());
		tap(parkzeit.findViewById(R.id.btn_uebernehmen));
		details = (PPDetailEinstellen) driver.runUntil("PPDetailEinstellen", 5000);

		tap(details.findViewById(R.id.btn_fertig));
		ja(driver);
		((WheelView) details.findViewById(R.id.restlaufzeit)).setCurrentItem(15);
		tap(details.findViewById(R.id.btn_popup_fertig2));
		driver.step(500);
		ja(driver);
		return (PPAssistent) driver.runUntil("PPAssistent", 5000);
	}

	private static void ja(AppDriver driver) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
		driver.step(100);
	}
}
