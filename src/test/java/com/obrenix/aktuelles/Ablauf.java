/*
 * Wraps the service package's Ablauf so the Aktuelles and Kontakt tests share its start and menu
 * steps, and adds two waits on the same driver d. bis polls a condition while stepping the app,
 * and fremderAufruf builds on it to wait for the next intent that leaves the app.
 */
package com.obrenix.aktuelles;

import android.app.Activity;
import android.content.Intent;

import java.util.function.BooleanSupplier;

import start.AppDriver;

/** A run of the app for the Aktuelles and Kontakt jobs: the app's start, then the screen as the user opens it. */
public class Ablauf {
	final com.obrenix.service.Ablauf start;
	public final AppDriver d;

	/** The first start with the push question declined, a double tap on the quick-start cursor to the home screen. */
	public Ablauf() throws Exception {
		start = new com.obrenix.service.Ablauf();
		d = start.driver;
	}

	/** From the home screen: the section's tile opens its side menu, a tap on the entry (scrolled to) opens the screen. */
	public <T extends Activity> T oeffne(String bereich, String eintrag, Class<T> screen) {
		// cast throws if the screen reached is of another class.
		return screen.cast(start.menue(bereich, eintrag, screen.getSimpleName()));
	}

	/** Lets the app run until the condition holds. */
	public void bis(BooleanSupplier bedingung) {
		// The deadline is wall-clock time, 90 seconds; each miss advances the app by 100 ms, and
		// the condition is checked once before the first step.
		for (long ende = System.currentTimeMillis() + 90_000; System.currentTimeMillis() < ende; d.step(100)) {
			if (bedingung.getAsBoolean()) return;
		}
		throw new AssertionError("condition not met; screens " + d.names());
	}

	/** Lets the app run until it hands an intent to another app (dialer, mail, viewer), and returns it. */
	public Intent fremderAufruf() {
		// The count taken before the wait marks where new intents begin; index vorher is the first
		// intent sent afterwards, even if more arrive in the same step.
		int vorher = d.external.size();
		bis(() -> d.external.size() > vorher);
		return d.external.get(vorher);
	}
}
