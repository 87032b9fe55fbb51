/*
 * Carries a test from app launch to a screen and offers the lookups that the service, Kontakt and
 * Aktuelles tests share. The constructor resets global state and then starts the app. menue chains
 * seitenmenue, a half-second step, a text search in the menu and weiter. text and suche find views
 * by their exact shown text, dialog finds the top dialog, zeigt compares button art with packaged
 * image files, and druecke and idle move the main looper along.
 */
package com.obrenix.service;

import static start.AppDriver.tap;
import static start.AppDriver.tapInSight;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kbm.R;

import java.util.Locale;
import com.obrenix.NavigationActivity;

import org.robolectric.shadows.ShadowDialog;

import start.AppDriver;

/** A run of the app from its launcher, as the user goes: start, home screen, side menu, a screen's buttons. */
public class Ablauf {
	public final AppDriver driver;

	/** Starts the app against the dealer server stand-in and double-taps the quick-start overlay to the home screen. */
	public Ablauf() throws Exception {
		// the app formats its update stamp from the German long date
		Locale.setDefault(Locale.GERMANY);
		// a start is a new process: the frame's statics, which live as long as the test JVM, start unset
		NavigationActivity.navOpen = false;
		NavigationActivity.launchReady = false;
		// The locale and the static resets must come before the driver, which starts the app.
		driver = new AppDriver();
		driver.startseite();
	}

	/** Opens a section's side menu on the home screen and taps one of its entries. */
	public Activity menue(String bereich, String eintrag, String bildschirm) {
		Activity start = driver.current();
		seitenmenue(start, bereich);
		// Half a second lets the side menu build its entries before they are searched.
		driver.step(500);
		// Only the menu entries are searched, so a matching text elsewhere on the home screen is
		// not tapped.
		View zeile = text(start.findViewById(R.id.navigation_punkte), eintrag);
		tapInSight(zeile);
		return weiter(bildschirm);
	}

	/** Taps the icon of the home screen's tile of the section, which builds the section's side menu and opens it. */
	public static void seitenmenue(Activity start, String bereich) {
		// The tile is found by its shown text; assertNotNull reports a missing section.
		View kachel = suche(start.findViewById(R.id.nav_ganz), bereich);
		assertNotNull("keine Kachel " + bereich, kachel);
		while (kachel.findViewById(R.id.navigation_img) == null) kachel = (View) kachel.getParent();
		// The loop above climbs from the text to the first ancestor that holds the tile icon, and
		// the tap goes to that icon.
		tap(kachel.findViewById(R.id.navigation_img));
	}

	/** Lets the app run until the screen shows. */
	public Activity weiter(String bildschirm) {
		// Waits up to 20 seconds for the named screen.
		return driver.runUntil(bildschirm, 20000);
	}

	public void schritt() {
		driver.step(500);
	}

	/** The dialog showing on top; its button is pressed by the caller. */
	public static AlertDialog dialog() {
		Dialog d = null;
		// Later dialogs in the shown list win, so the last one still showing is returned and
		// closed ones are skipped; DatePickerDialog and TimePickerDialog pass the cast as
		// AlertDialog subclasses.
		for (Dialog g : ShadowDialog.getShownDialogs()) if (g.isShowing()) d = g;
		assertNotNull("kein Dialog", d);
		return (AlertDialog) d;
	}

	public static boolean sichtbar(View v) {
		return v != null && v.getVisibility() == View.VISIBLE;
	}

	/** The view showing this text, or the clickable view holding it. */
	public static View text(Activity a, String text) {
		return text(a.getWindow().getDecorView(), text);
	}

	public static View text(View wurzel, String text) {
		View v = suche(wurzel, text);
		assertNotNull("kein Text \"" + text + "\"", v);
		// Climbs from the text through its parents, itself included, and returns the first
		// clickable view, so a tap reaches the view whose listener reacts; if none is clickable,
		// the text view itself is returned.
		for (View w = v; w != null; w = w.getParent() instanceof View ? (View) w.getParent() : null) {
			if (w.isClickable()) return w;
		}
		return v;
	}

	static View suche(View v, String text) {
		// Depth first, children in order: the first shown TextView with exactly this text wins, so
		// hidden copies are passed over.
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View t = suche(((ViewGroup) v).getChildAt(i), text);
				if (t != null) return t;
			}
		}
		return null;
	}

	/** Whether the button shows, in its frame alone, the package art of that name, which carries its word ("Weiter", "Absenden"). */
	public static boolean zeigt(ImageView knopf, String bild) {
		// The parent must hold the image alone, so a button with a separate text label does not
		// count; the pixels are compared with the @2x file in the button art folder under the
		// files directory.
		return knopf.isShown() && ((ViewGroup) knopf.getParent()).getChildCount() == 1 && ((BitmapDrawable) knopf.getDrawable()).getBitmap()
				.sameAs(BitmapFactory.decodeFile(knopf.getContext().getFilesDir() + "/image_pakage_data/Button/" + bild + "@2x.png"));
	}

	/** A dialog button tapped; its listener runs on the main looper. */
	public static void druecke(AlertDialog dialog, int button) {
		tap(dialog.getButton(button));
	}

	/** Runs what is due on the main looper, without launching what the app started. */
	public static void idle() {
		// Only tasks that are already due run; delayed ones wait for the looper's clock to
		// advance.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
