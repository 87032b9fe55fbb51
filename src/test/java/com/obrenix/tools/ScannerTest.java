/*
 * Checks the scanner screen, reached through the app menu, by answering each scan directly: scanne
 * confirms that the button launched CaptureActivity, then returns an OK result whose "result"
 * extra carries the code. The single test runs four codes in a fixed order: a contact code, a bare
 * "asp" code, and two price-tag codes. Each dialog must be closed before the next tap, because
 * dialog() and getNextStartedActivity always read the newest dialog or started activity.
 */
package com.obrenix.tools;

import static start.AppDriver.tap;
import static com.obrenix.service.Ablauf.dialog;
import static com.obrenix.service.Ablauf.druecke;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.ContactsContract;

import com.obrenix.service.Ablauf;

import datenbank.GlobaleDaten;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import qrscanner.CaptureActivity;
import start.AppDriver;

/** The QR scanner: a contact code offers the address book, a price-tag code opens the vehicle, an unknown one says so. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobaleDaten.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannerTest {

	/** The scan the button started, answered by the scanner with this code. */
	static void scanne(Scanner scanner, String code) {
		// getNextStartedActivity removes the intent it returns, so every button tap must be
		// matched by exactly one scanne call before the next intent is read.
		Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
		// The result is delivered to the scanner together with the intent that launched it, so the
		// scanner sees the request it sent itself.
		shadowOf(scanner).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", code));
		// Idling runs the dialog or activity start that the result triggers, so the following
		// lines can find them.
		Ablauf.idle();
	}

	@Test
	public void kontaktUndFahrzeugWerdenGescannt() throws Exception {
		Ablauf app = new Ablauf();
		Scanner scanner = (Scanner) app.menue("Service", "Scanner", "Scanner");
		AppDriver.screenshot(scanner, "scanner");

		tap(scanner.contactButton);
		scanne(scanner, "asp;j.schmid@autohaus-neckartal.example");
		// The negative button is the one that hands the contact to the address book, as the
		// started intent below shows.
		druecke(dialog(), AlertDialog.BUTTON_NEGATIVE);
		Intent kontakt = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The intent is SHOW_OR_CREATE_CONTACT, with the name and mail address from the code
		// passed as Insert extras.
		assertEquals(ContactsContract.Intents.SHOW_OR_CREATE_CONTACT, kontakt.getAction());
		assertEquals("Julia Schmid", kontakt.getStringExtra(ContactsContract.Intents.Insert.NAME));
		assertEquals("j.schmid@autohaus-neckartal.example", kontakt.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
		// a code without ";" holds no contact
		tap(scanner.contactButton);
		scanne(scanner, "asp");
		assertEquals("Leider ist dieser Ansprechpartner nicht vorhanden!", shadowOf(dialog()).getMessage().toString());
		druecke(dialog(), AlertDialog.BUTTON_POSITIVE);

		tap(scanner.vehicleButton);
		// With id 999 the vehicle is not opened; only a dialog titled "Scanner" appears, and it
		// must be closed before the next scan.
		scanne(scanner, "999;Preisschild");
		assertEquals("Scanner", shadowOf(dialog()).getTitle().toString());
		druecke(dialog(), AlertDialog.BUTTON_POSITIVE);

		tap(scanner.vehicleButton);
		scanne(scanner, "200422;Preisschild");
		// The id from the code reaches the server's fahrzeugliste request as i_id; only the newest
		// request is checked, because earlier screens also query that list.
		java.util.List<java.util.Map<String, String>> abfragen = app.driver.server.requests("fahrzeugliste");
		assertEquals("200422", abfragen.get(abfragen.size() - 1).get("i_id"));
		// runUntil waits up to 20 000 ms of driver time for the Detail screen, which opens after
		// the server has answered.
		com.obrenix.verkauf.Detail detail = (com.obrenix.verkauf.Detail) app.driver.runUntil("Detail", 20_000);
		AppDriver.screenshot(detail, "scanner_detail");
		Ablauf.text(detail, "Volkswagen Passat Variant 2.0 TDI Highline");
	}
}
