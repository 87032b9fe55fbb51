package com.obrenix.aktuelles;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.kbm.R;

import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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
		Activity loading = d.startApp("Loading");
		bis(() -> {
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog instanceof AlertDialog && dialog.isShowing()) {
				((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			}
			return loading.findViewById(R.id.myCursor_img).isShown();
		});
		View cursor = loading.findViewById(R.id.myCursor_img);
		long t = SystemClock.uptimeMillis();
		for (long zeit : new long[] { t, t + 50, t + 150, t + 200 }) {
			MotionEvent event = MotionEvent.obtain(zeit, zeit, zeit == t || zeit == t + 150 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP,
					cursor.getWidth() / 2f, cursor.getHeight() / 2f, 0);
			cursor.dispatchTouchEvent(event);
			event.recycle();
		}
		Activity home = d.runUntil("Startseite", 60_000);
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
