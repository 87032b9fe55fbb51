package com.obrenix.aktuelles;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import start.AppDriver;

/** A run of the app for the Aktuelles and Kontakt jobs: the app's start, then the screen as the app opens it. */
public class Ablauf {
	public final AppDriver d;

	public Ablauf() throws Exception {
		// the app formats its update stamp from the German long date
		Locale.setDefault(Locale.GERMANY);
		d = new AppDriver();
	}

	/**
	 * The first start with the push question declined, a double tap on the quick-start cursor to the home screen,
	 * and from there the screen opened as the app opens it (an intent to it).
	 */
	@SuppressWarnings("unchecked")
	public <T extends Activity> T oeffne(Class<T> screen) {
		Activity home = d.startseite();
		home.startActivity(new Intent(home, screen));
		return (T) d.runUntil(screen.getSimpleName(), 60_000);
	}

	/** Lets the app run until the condition holds. */
	public void bis(BooleanSupplier bedingung) {
		for (long ende = System.currentTimeMillis() + 90_000; System.currentTimeMillis() < ende; d.step(100)) {
			if (bedingung.getAsBoolean()) return;
		}
		throw new AssertionError("condition not met; screens " + d.names());
	}

	/** Lets the app run until it hands an intent to another app (one without a component), and returns it. */
	public Intent fremderAufruf() {
		for (long ende = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < ende; ) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Intent i;
			while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
				if (i.getComponent() == null) return i;
				d.launch(i);
			}
		}
		throw new AssertionError("no intent to another app; screens " + d.names());
	}
}
