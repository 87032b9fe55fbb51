package com.obrenix.aktuelles;

import static com.obrenix.service.Ablauf.text;
import static start.AppDriver.tap;
import static start.AppDriver.tapInSight;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.kbm.R;
import com.obrenix.NavigationActivity;

import java.util.function.BooleanSupplier;

import start.AppDriver;

/** A run of the app for the Aktuelles and Kontakt jobs: the app's start, then the screen as the user opens it. */
public class Ablauf {
	public final AppDriver d;

	/** The first start with the push question declined, a double tap on the quick-start cursor to the home screen. */
	public Ablauf() throws Exception {
		// the frame's statics live as long as the process
		NavigationActivity.navOpen = false;
		NavigationActivity.launchReady = false;
		d = new com.obrenix.service.Ablauf().driver;
	}

	/** From the home screen: the section's tile opens its side menu, a tap on the entry (scrolled to) opens the screen. */
	public <T extends Activity> T oeffne(String bereich, String eintrag, Class<T> screen) {
		Activity start = d.current();
		View kachel = text(start.findViewById(R.id.nav_ganz), bereich);
		while (kachel.findViewById(R.id.navigation_img) == null) kachel = (View) kachel.getParent();
		tap(kachel.findViewById(R.id.navigation_img));
		d.step(600);
		View zeile = text(start.findViewById(R.id.navigation_punkte), eintrag);
		tapInSight(zeile);
		return screen.cast(d.runUntil(screen.getSimpleName(), 20_000));
	}

	/** Lets the app run until the condition holds. */
	public void bis(BooleanSupplier bedingung) {
		for (long ende = System.currentTimeMillis() + 90_000; System.currentTimeMillis() < ende; d.step(100)) {
			if (bedingung.getAsBoolean()) return;
		}
		throw new AssertionError("condition not met; screens " + d.names());
	}

	/** Lets the app run until it hands an intent to another app (dialer, mail, viewer), and returns it. */
	public Intent fremderAufruf() {
		int vorher = d.external.size();
		bis(() -> d.external.size() > vorher);
		return d.external.get(vorher);
	}
}
