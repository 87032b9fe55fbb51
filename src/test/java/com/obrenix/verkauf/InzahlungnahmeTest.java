package com.obrenix.verkauf;

import static start.AppDriver.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import com.kbm.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import datenbank.GlobaleDaten;

/** The trade-in request: intro page, the form's tabs, the required fields, then the mail with all fields and photos. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobaleDaten.class)
public class InzahlungnahmeTest {

	@Test
	public void formularPruefenUndPerMailSenden() throws Exception {
		VerkaufApp app = new VerkaufApp();
		VorseiteInzahlungnahme vorseite = app.oeffne(VorseiteInzahlungnahme.class);
		tap(vorseite.findViewById(R.id.btn_weiter));
		Inzahlungnahme form = app.bis(Inzahlungnahme.class);
		app.warte(() -> form.submitButton != null && form.wishesField != null);

		EditText[] felder = { form.firstNameField, form.lastNameField, form.zipField, form.cityField, form.brandField,
				form.typeField, form.plateField, form.chassisField, form.firstRegField, form.previousOwnersField,
				form.powerField, form.huField, form.colorField, form.upholsteryField, form.rimsField };
		String[] werte = { "Klaus", "Maier", "73728", "Esslingen", "Volkswagen", "Golf VII", "ES-KM 123", "WVWZZZAUZHW000001",
				"03/2017", "1", "98000 km", "06/2025", "Silber", "Stoff", "gut" };
		for (int i = 0; i < felder.length; i++) felder[i].setText(werte[i]);
		tap(form.threeDoorsButton);
		tap(form.accidentFreeYesButton);
		tap(form.note2Button);
		tap(form.rgtYesButton);
		tap(form.rgmYesButton);
		tap(form.rgpNoButton);

		// "weiter" leads to the privacy tab; there the form is checked: the e-mail is missing
		tap(form.submitButton);
		assertEquals(5, form.currentTab);
		tap(form.submitButton);
		assertEquals("Bitte geben Sie eine E-Mail Adresse an!", VerkaufApp.shadowMessage(VerkaufApp.dialog()));
		VerkaufApp.dialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		form.mailField.setText("klaus.maier@example.org");
		tap(form.submitButton);
		shadowOf(Looper.getMainLooper()).idle();
		Intent auswahl = shadowOf(form).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, auswahl.getAction());
		Intent mail = auswahl.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
		assertArrayEquals(new String[] { "ankauf@autohaus-neckartal.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Inzahlungnahme App", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		String text = mail.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.contains("Anrede: Herr\nName: Klaus Maier\n"));
		assertTrue(text.contains("\nT\u00fcren: 3 T\u00fcren\n"));
		assertTrue(text.contains("\nUnfallfrei: Ja\n"));
		assertTrue(text.contains("\nKontakt via Telefon: Ja\nKontakt via E-Mail: Ja\nKontakt via Post: Nein\n"));
		ArrayList<Uri> fotos = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		assertEquals(13, fotos.size());
	}

	@Test
	public void fotoAusDerGalerieFuerDieMail() throws Exception {
		VerkaufApp app = new VerkaufApp();
		VorseiteInzahlungnahme vorseite = app.oeffne(VorseiteInzahlungnahme.class);
		tap(vorseite.findViewById(R.id.btn_weiter));
		Inzahlungnahme form = app.bis(Inzahlungnahme.class);
		app.warte(() -> form.submitButton != null && form.wishesField != null);
		tap(form.findViewById(R.id.tab_fotos));

		// "vorne links", then the gallery: the picked image becomes the slot's photo
		tap(form.fotosFragment.u().findViewById(R.id.click_vo_li));
		tap(form.galleryButton);
		shadowOf(Looper.getMainLooper()).idle();
		Intent auswahl = shadowOf(form).getNextStartedActivity();
		Intent galerie = auswahl.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, galerie.getAction());
		File bild = new File(form.getCacheDir(), "auto.png");
		try (FileOutputStream out = new FileOutputStream(bild)) {
			Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(form).receiveResult(auswahl, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(bild)));

		File foto = new File(Environment.getExternalStorageDirectory(), form.getString(R.string.app_name) + "/inz_img0.jpg");
		assertTrue(foto.length() > 0);
		// shown halved, as long as both sides stay at 140 px or more
		assertEquals(200, ((BitmapDrawable) form.photoFrontLeftTab.getDrawable()).getBitmap().getWidth());
	}
}
