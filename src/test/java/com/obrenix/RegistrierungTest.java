/*
 * Drives the push opt-in for an address the dealer does not know through the registration form,
 * and checks what the form sends and what the settings show afterwards. formular answers the push
 * question with an address and returns the form, and absenden fills salutation and names and
 * sends. The first test reads the latest recorded neuer_kunde and token_optionen requests from the
 * driver's server and compares their tokens. It then follows the restart into the settings, where
 * gedrueckt reads each switch's pressed side from its background. The second test leaves the last
 * name empty and checks that the neuer_kunde request count does not change.
 */
package com.obrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static start.AppDriver.tap;
import static start.AppDriver.tapInSight;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.kbm.R;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import start.AppDriver;

/** Push opt-in at the first start with an address the dealer does not know: the registration form. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegistrierungTest {

	/** Opens the registration form as the push opt-in at the first start does for an unknown address. */
	private static MailAllgemein formular(FormsApp app) {
		// The dialog's content view is cast to EditText, so the address field is the dialog's
		// whole view.
		AlertDialog frage = app.pushFrage();
		((EditText) shadowOf(frage).getView()).setText("nina.neu@example.org");
		// The positive button submits the typed address; because the dealer does not know it, the
		// app continues to the registration form instead of finishing the opt-in.
		tap(frage.getButton(DialogInterface.BUTTON_POSITIVE));
		// runUntil takes a screen name and a limit in milliseconds, here one minute, and its
		// result is cast to the form.
		return (MailAllgemein) app.driver.runUntil("MailAllgemein", 60_000);
	}

	/** Frau Nina Neu typed into the form and sent. */
	private static void absenden(MailAllgemein form) {
		// The salutation is chosen by tapping its radio button, so the form's own click handling
		// records it; this choice is what arrives as anrede "Frau".
		tapInSight(form.findViewById(R.id.radioFrau));
		((EditText) form.findViewById(R.id.etVorname)).setText("Nina");
		((EditText) form.findViewById(R.id.etNachname)).setText("Neu");
		// Sending goes through the button's handler, which both validates and issues the requests
		// read later.
		tapInSight(form.findViewById(R.id.btn_absenden));
	}

	/** The side of a switch that shows pressed. */
	private static boolean gedrueckt(View seite, int links) {
		// A side counts as pressed when its background was inflated from the given drawable
		// resource, for example notificationsOnButton against segmented_control_left_pressed.
		return shadowOf(seite.getBackground()).getCreatedFromResId() == links;
	}

	/**
	 * The form sends neuer_kunde and token_optionen (general and personal messages on), says the registration
	 * succeeded and starts the app again; its settings then show push on with general and personal messages on.
	 */
	@Test
	public void registrierungMeldetKundenUndPushAn() throws Exception {
		// Each test builds its own FormsApp, so server requests and screens start fresh.
		FormsApp app = new FormsApp();
		MailAllgemein form = formular(app);
		AppDriver.screenshot(form, "registrierung");
		// The address from the push question arrives prefilled and disabled, so the registration
		// can only use what the user typed before.
		assertFalse(form.emailField.isEnabled());
		assertEquals("nina.neu@example.org", form.emailField.getText().toString());

		absenden(form);
		// After a successful send the app starts again at the Loading screen, which is awaited for
		// up to 30 seconds.
		Loading neu = (Loading) app.driver.runUntil("Loading", 30_000);

		List<Map<String, String>> anfragen = app.driver.server.requests("neuer_kunde");
		// The last request is taken because the list may hold earlier ones; an empty list makes
		// get(-1) throw and fails the test.
		Map<String, String> kunde = anfragen.get(anfragen.size() - 1);
		assertEquals("Frau", kunde.get("anrede"));
		assertEquals("Nina", kunde.get("vorname"));
		assertEquals("Neu", kunde.get("name"));
		assertEquals("nina.neu@example.org", kunde.get("e_mail"));
		List<Map<String, String>> optionen = app.driver.server.requests("token_optionen");
		Map<String, String> gesendet = optionen.get(optionen.size() - 1);
		// Both requests carry the same device token, which ties the push options to the newly
		// registered customer.
		assertEquals(kunde.get("token"), gesendet.get("token"));
		// "1" means on, for both the general and the personal messages.
		assertEquals("1", gesendet.get("allgemein"));
		assertEquals("1", gesendet.get("persoenlich"));
		assertEquals("Registrierung erfolgreich!", ShadowToast.getTextOfLatestToast());

		// startseite leads the restarted Loading screen on to the home screen, and einstellungen
		// opens the settings from there.
		Einstellungen einstellungen = app.einstellungen(app.driver.startseite(neu));
		assertEquals("nina.neu@example.org", FormsApp.text(einstellungen, R.id.push_mail));
		assertTrue(gedrueckt(einstellungen.notificationsOnButton, R.drawable.segmented_control_left_pressed));
		assertTrue(gedrueckt(einstellungen.generalOnButton, R.drawable.segmented_control_left_pressed));
		assertTrue(gedrueckt(einstellungen.personalOnButton, R.drawable.segmented_control_left_pressed));

		// push switched off and on again with another new address: the settings open the form, which registers anew
		tapInSight(einstellungen.notificationsOffButton);
		// Switching push off and then on again raises the address question anew; offenerDialog
		// returns the dialog currently open.
		tapInSight(einstellungen.notificationsOnButton);
		AlertDialog frage = AppStart.offenerDialog();
		((EditText) shadowOf(frage).getView()).setText("nina.neu2@example.org");
		tap(frage.getButton(DialogInterface.BUTTON_POSITIVE));
		// The second address is unknown too, so the same form opens again.
		form = (MailAllgemein) app.driver.runUntil("MailAllgemein", 60_000);
		absenden(form);
		// The second send restarts the app as well; the settings are read from the new home
		// screen, not from the old instance.
		einstellungen = app.einstellungen(app.driver.startseite(app.driver.runUntil("Loading", 30_000)));
		assertTrue(gedrueckt(einstellungen.generalOnButton, R.drawable.segmented_control_left_pressed));
		assertTrue(gedrueckt(einstellungen.personalOnButton, R.drawable.segmented_control_left_pressed));
	}

	/** Without a last name the form is refused with its message and nothing is sent. */
	@Test
	public void ohneNachnameWirdNichtGesendet() throws Exception {
		FormsApp app = new FormsApp();
		MailAllgemein form = formular(app);
		tapInSight(form.findViewById(R.id.radioHerr));
		((EditText) form.findViewById(R.id.etVorname)).setText("Nils");
		// The count is taken before sending, so requests from the first start do not matter.
		int vorher = app.driver.server.requests("neuer_kunde").size();
		tapInSight(form.findViewById(R.id.btn_absenden));
		// Half a second of app time lets the form's validation show its dialog.
		app.driver.step(500);

		AlertDialog fehler = AppStart.offenerDialog();
		assertEquals("Bitte geben Sie einen Nachnamen an!", shadowOf(fehler).getMessage().toString());
		// An unchanged count shows that the refusal stopped the request before it reached the
		// server.
		assertEquals(vorher, app.driver.server.requests("neuer_kunde").size());
	}
}
