package com.obrenix;

import static start.AppDriver.tap;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.kbm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import start.AppDriver;

/** Imprint, privacy statement and analytics information. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatischeSeitenTest {

	/** The settings open imprint, privacy statement and analytics information, each leading back; the menu's imprint opens the menu. */
	@Test
	public void seitenOeffnenUndZurueck() throws Exception {
		FormsApp app = new FormsApp();
		Einstellungen einstellungen = app.einstellungen();
		Activity impressum = app.tippeBis(einstellungen.findViewById(R.id.impressum), "impressum_von_einstellung");
		AppDriver.screenshot(impressum, "impressum_von_einstellung");
		einstellungen = (Einstellungen) app.tippeBis(impressum.findViewById(R.id.btnZurueck), "Einstellungen");
		Activity datenschutz = app.tippeBis(einstellungen.findViewById(R.id.datenschutz), "datenschutz_von_einstellung");
		einstellungen = (Einstellungen) app.tippeBis(datenschutz.findViewById(R.id.btnZurueck), "Einstellungen");
		Activity analytics = app.tippeBis(einstellungen.findViewById(R.id.google_analytics_info), "Google_Analytics_Info");
		einstellungen = (Einstellungen) app.tippeBis(analytics.findViewById(R.id.btnZurueck), "Einstellungen");

		NavigationActivity.navLaunched = 1;
		Impressum ausMenue = (Impressum) app.driver.launch(new Intent(einstellungen, Impressum.class));
		tap(ausMenue.findViewById(R.id.btn_menu));
		app.driver.step(500);
		assertTrue(NavigationActivity.navOpen);
	}
}
