package com.obrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
		AlertDialog frage = app.pushFrage();
		((EditText) shadowOf(frage).getView()).setText("nina.neu@example.org");
		frage.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		return (MailAllgemein) app.driver.runUntil("MailAllgemein", 60_000);
	}

	/** The form sends neuer_kunde and token_optionen, says the registration succeeded and starts the app again. */
	@Test
	public void registrierungMeldetKundenUndPushAn() throws Exception {
		FormsApp app = new FormsApp();
		MailAllgemein form = formular(app);
		AppDriver.screenshot(form, "registrierung");
		assertFalse(form.emailField.isEnabled());
		assertEquals("nina.neu@example.org", form.emailField.getText().toString());

		form.findViewById(R.id.radioFrau).performClick();
		((EditText) form.findViewById(R.id.etVorname)).setText("Nina");
		((EditText) form.findViewById(R.id.etNachname)).setText("Neu");
		form.findViewById(R.id.btn_absenden).performClick();
		AppStart.laufen(app.driver, () -> app.driver.names().lastIndexOf("Loading") > 0);

		List<Map<String, String>> anfragen = app.driver.server.requests("neuer_kunde");
		Map<String, String> kunde = anfragen.get(anfragen.size() - 1);
		assertEquals("Frau", kunde.get("anrede"));
		assertEquals("Nina", kunde.get("vorname"));
		assertEquals("Neu", kunde.get("name"));
		assertEquals("nina.neu@example.org", kunde.get("e_mail"));
		List<Map<String, String>> optionen = app.driver.server.requests("token_optionen");
		assertEquals(kunde.get("token"), optionen.get(optionen.size() - 1).get("token"));
		assertEquals("Registrierung erfolgreich!", ShadowToast.getTextOfLatestToast());
		assertEquals("1", form.appData.getPushData()[0]);
	}

	/** Without a last name the form is refused with its message and nothing is sent. */
	@Test
	public void ohneNachnameWirdNichtGesendet() throws Exception {
		FormsApp app = new FormsApp();
		MailAllgemein form = formular(app);
		form.findViewById(R.id.radioHerr).performClick();
		((EditText) form.findViewById(R.id.etVorname)).setText("Nils");
		int vorher = app.driver.server.requests("neuer_kunde").size();
		form.findViewById(R.id.btn_absenden).performClick();
		app.driver.step(500);

		AlertDialog fehler = AppStart.offenerDialog();
		assertEquals("Bitte geben Sie einen Nachnamen an!", shadowOf(fehler).getMessage().toString());
		assertEquals(vorher, app.driver.server.requests("neuer_kunde").size());
	}
}
