/*
 * Walks the fine calculator screen. It picks a speed band on the wheel and confirms it, then flips
 * the inside-town and outside-town radio buttons and reads the fine text each time. Finally it
 * opens the info dialog. The radio taps are checked with no driver step after them, so the fine
 * text must change at once on the tap. The wheel confirmation, by contrast, is followed by a 1000
 * ms step.
 */
package com.obrenix.tools;

import static start.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import com.kbm.R;
import com.obrenix.service.Ablauf;

import kankan.wheel.widget.WheelView;
import start.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class BussgeldrechnerTest {

	/** 31-40 km/h too fast: 160 Euro inside town, 120 Euro outside; the info dialog names the catalogue. */
	@Test
	public void bussgeldFuerBandUndOrtschaft() throws Exception {
		Ablauf app = new Ablauf();
		AppDriver driver = app.driver;
		Bussgeldrechner rechner = (Bussgeldrechner) app.menue("Tools", "Bußgeldrechner", "Bussgeldrechner");

		// Tapping the speed image brings up the wheel, which must be on screen before it can be
		// set.
		tap(rechner.findViewById(R.id.img_geschwind));
		((WheelView) rechner.findViewById(R.id.webviewSpinnerSort)).setCurrentItem(6);
		tap(rechner.findViewById(R.id.btn_fertig));
		driver.step(1000);
		TextView band = (TextView) rechner.findViewById(R.id.tv_geschwind);
		TextView bussgeld = (TextView) rechner.findViewById(R.id.tv_buss_ausgabe);
		assertEquals("31-40 km/h", band.getText().toString());
		assertEquals("160 Euro, 2 Punkte, 1 Monat Fahrverbot", bussgeld.getText().toString());

		tap(rechner.findViewById(R.id.radio_buss_nein));
		assertEquals("120 Euro, 1 Punkt, 0 Monate Fahrverbot", bussgeld.getText().toString());
		// Switching back must restore the first figure, which checks that the text is recomputed
		// from the radio choice each time.
		tap(rechner.findViewById(R.id.radio_buss_ja));
		assertEquals("160 Euro, 2 Punkte, 1 Monat Fahrverbot", bussgeld.getText().toString());

		tap(rechner.findViewById(R.id.img_buss_info));
		// The dialog is the latest alert dialog Robolectric recorded, and its text sits in the
		// platform's android.R.id.message view.
		String hinweis = ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString();
		// The dialog text doubles as the failure message, so a failed check shows what the dialog
		// said.
		assertTrue(hinweis, hinweis.contains("Bußgeldkatalog"));
	}
}
