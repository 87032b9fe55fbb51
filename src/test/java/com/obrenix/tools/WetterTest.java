/*
 * Drives the weather screen: its opening dialog asks for a place, and the weather is then fetched
 * in the background and shown. The tests poll in 100 ms driver steps until the result or a new
 * dialog appears. Then they check the text shown, the 5 s background flip and, for an unknown
 * place, the notice and the empty stored place.
 */
package com.obrenix.tools;

import static start.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import com.kbm.R;
import com.obrenix.service.Ablauf;

import start.AppDriver;

/**
 * No application class is configured here, so Robolectric uses the one from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class WetterTest {

	/** A place is entered, its weather is fetched and shown; the background alternates every 5 s. */
	@Test
	public void wetterFuerEingegebenenOrt() throws Exception {
		Ablauf app = new Ablauf();
		AppDriver driver = app.driver;
		Wetter wetter = (Wetter) app.menue("Tools", "Wetter", "Wetter");

		// The input dialog opens with the screen, so the latest dialog is the one that asks for
		// the place.
		AlertDialog eingabe = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(eingabe).getView()).setText("Stuttgart");
		tap(eingabe.getButton(AlertDialog.BUTTON_POSITIVE));
		TextView temperatur = (TextView) wetter.findViewById(R.id.tv_wetter_temperatur);
		// The fetch runs asynchronously; up to 50 steps of 100 ms wait for the temperature text,
		// and the loop ends as soon as it is not empty.
		for (int i = 0; i < 50 && temperatur.getText().length() == 0; i++) driver.step(100);

		assertEquals("Stuttgart", ((TextView) wetter.findViewById(R.id.tv_wetter_ort)).getText().toString());
		// The pattern only requires an optional minus and whole degrees, so it matches whatever
		// temperature the server returns.
		assertTrue(temperatur.getText().toString(), temperatur.getText().toString().matches("-?\\d+ °C"));
		assertTrue(((TextView) wetter.findViewById(R.id.tv_wetter_details)).getText().toString().contains("Luftfeuchtigkeit"));

		// Every 5 s the background animation switches between the next and back flips, so two
		// steps show both in turn.
		driver.step(5000);
		assertSame(wetter.animationFlipNextPic, wetter.layoutBackgroundImage.getAnimation());
		driver.step(5000);
		assertSame(wetter.animationFlipBackPic, wetter.layoutBackgroundImage.getAnimation());
	}

	/** A place the weather service does not know gives a notice, and nothing is stored for it. */
	@Test
	public void unbekannterOrt() throws Exception {
		Ablauf app = new Ablauf();
		AppDriver driver = app.driver;
		Wetter wetter = (Wetter) app.menue("Tools", "Wetter", "Wetter");

		AlertDialog eingabe = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(eingabe).getView()).setText("Atlantis");
		tap(eingabe.getButton(AlertDialog.BUTTON_POSITIVE));
		// Waiting ends when a newer dialog replaces the input dialog, or after 5 s.
		for (int i = 0; i < 50 && ShadowAlertDialog.getLatestAlertDialog() == eingabe; i++) driver.step(100);

		TextView hinweis = (TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
		assertEquals("Für \"Atlantis\" wurden keine Wetterdaten gefunden.", hinweis.getText().toString());
		// The place is stored only after a successful fetch, so wetter_ort keeps its empty
		// default.
		assertEquals("", wetter.getSharedPreferences("myPrefs", 0).getString("wetter_ort", ""));
	}
}
