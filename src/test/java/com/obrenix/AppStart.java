/*
 * Static test helpers: they start the app at the Loading screen, find the showing alert dialog,
 * and step the driver in 100 ms steps until a condition holds or 90 seconds of real time have
 * passed.
 */
package com.obrenix;

import android.app.AlertDialog;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowAlertDialog;

import start.AppDriver;

/** Test support on start.AppDriver: the first start up to its first dialog, and running the app until a condition holds. */
public final class AppStart {

	private AppStart() {}

	/** Starts the app on a first start and runs it until its first dialog (beacon or push opt-in) shows. */
	public static AlertDialog bisZumErstenDialog(AppDriver driver) {
		driver.startApp("Loading");
		laufen(driver, () -> offenerDialog() != null);
		return offenerDialog();
	}

	public static AlertDialog offenerDialog() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// The latest dialog counts only while it is showing, so a dismissed one reads as null.
		return d != null && d.isShowing() ? d : null;
	}

	/** Lets the app run, as AppDriver.step does, until fertig holds. */
	public static void laufen(AppDriver driver, BooleanSupplier fertig) {
		for (long ende = System.currentTimeMillis() + 90_000; !fertig.getAsBoolean(); driver.step(100)) {
			// On timeout, the error lists the driver's screen names to show where the app stopped.
			if (System.currentTimeMillis() > ende) throw new AssertionError("not reached; screens " + driver.names());
		}
	}
}
