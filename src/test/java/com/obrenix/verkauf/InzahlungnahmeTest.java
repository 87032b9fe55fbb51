/*
 * Fills the trade-in form tab by tab and checks the mail it sends, and in a second test checks a
 * camera photo that arrives only as a bitmap. The field app is set at the start of each test and
 * is used by the helpers foto and reiter, so it must be assigned before they run. Photos are fed
 * in by answering the form's started activity with a result intent. Native graphics mode makes the
 * bitmaps real, so their sizes and the written image files can be checked.
 */
package com.obrenix.verkauf;

import static start.AppDriver.tap;
import static start.AppDriver.tapInSight;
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
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.kbm.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import datenbank.GlobaleDaten;
import start.AppDriver;

/** The trade-in request from the sales menu: the form's tabs one after the other with photos from the gallery and the camera, the required fields, then the mail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobaleDaten.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InzahlungnahmeTest {
	VerkaufApp app;

	@Test
	public void formularUeberDieReiterAusfuellenUndPerMailSenden() throws Exception {
		app = new VerkaufApp();
		// home tile "Verkauf", its side-menu entry, then the intro page's button
		tap(app.oeffne(VorseiteInzahlungnahme.class).findViewById(R.id.btn_weiter));
		Inzahlungnahme form = app.bis(Inzahlungnahme.class);
		// Waits until the form's field references are set before any of them is used.
		app.warte(() -> form.submitButton != null && form.wishesField != null);
		AppDriver.screenshot(form, "inzahlungnahme_daten");

		tippe(form.firstNameField, "Klaus");
		tippe(form.lastNameField, "Maier");
		tippe(form.zipField, "73728");
		tippe(form.cityField, "Esslingen");
		// Herr becomes "Anrede: Herr", the first line of the mail.
		tapInSight(form.herrButton);

		reiter(form, R.id.tab_fahrzeug);
		AppDriver.screenshot(form, "inzahlungnahme_fahrzeug");
		EditText[] felder = { form.brandField, form.typeField, form.plateField, form.hsKeyField, form.tyKeyField, form.chassisField,
				form.kwField, form.firstRegField, form.previousOwnersField, form.powerField, form.huField, form.colorField,
				form.upholsteryField, form.rimsField };
		String[] werte = { "Volkswagen", "Golf VII", "ES-KM 123", "0603", "BJM", "WVWZZZAUZHW000001", "81", "03/2017", "1",
				"98000 km", "06/2025", "Silber", "Stoff", "gut" };
		// Fields and values pair by index, so both arrays must keep the same length and order. The
		// mail later lists the values under labels such as HSN, TSN and kW.
		for (int i = 0; i < felder.length; i++) tippe(felder[i], werte[i]);
		// powerField is the mileage field, and its hint matches the mail's "Gesamtfahrleistung"
		// label.
		assertEquals("Gesamtfahrleistung", form.powerField.getHint().toString());
		tapInSight(form.threeDoorsButton);
		tapInSight(form.accidentFreeYesButton);
		// damage: the Front row opens its boxes in the tab area, the Fahrzeug tab brings the vehicle back; then the Heck row
		tapInSight(form.frontLayout);
		// Steps 500 ms so that the damage boxes opened by the row are shown before they are
		// tapped.
		app.driver.step(500);
		tapInSight(form.scratchFrontButton);
		tapInSight(form.bumpFrontButton);
		reiter(form, R.id.tab_fahrzeug);
		tapInSight(form.trunkButton);
		app.driver.step(500);
		// In the mail, the front's scratch and bump read "Ja" under Kratzer and Beule, the rear
		// glass reads "Ja" under Glasschäden, and every box left untouched reads "Keine Angabe".
		tapInSight(form.glassRearButton);

		reiter(form, R.id.tab_zustand);
		tapInSight(form.note2Button);

		// photos, after the condition tab, whose answers stay: "vorne links" from the gallery becomes inz_img0.jpg
		// and the slot's picture, "vorne rechts" from the camera inz_img1.jpg
		reiter(form, R.id.tab_fotos);
		Intent auswahl = foto(form, R.id.click_vo_li, form.galleryButton, 400, 300);
		// The gallery request is a wrapper whose EXTRA_INTENT holds the ACTION_GET_CONTENT
		// request, while the camera request is ACTION_IMAGE_CAPTURE itself.
		assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) auswahl.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, foto(form, R.id.click_vo_re, form.cameraButton, 600, 480).getAction());
		File foto = new File(Environment.getExternalStorageDirectory(), form.getString(R.string.app_name) + "/inz_img0.jpg");
		File kamerafoto = new File(foto.getParentFile(), "inz_img1.jpg");
		assertTrue(foto.length() > 0 && kamerafoto.length() > 0);
		// shown halved, as long as both sides stay at 140 px or more
		assertEquals(200, ((BitmapDrawable) form.photoFrontLeftTab.getDrawable()).getBitmap().getWidth());
		assertEquals(300, ((BitmapDrawable) form.photoFrontRightTab.getDrawable()).getBitmap().getWidth());

		reiter(form, R.id.tab_datenschutz);
		tapInSight(form.rgtYesButton);
		tapInSight(form.rgmYesButton);
		// These three answers fill the mail's last three lines: contact by telephone yes, by
		// e-mail yes, by post no.
		tapInSight(form.rgpNoButton);

		// "Absenden" checks the form first: the e-mail is missing
		tapInSight(form.submitButton);
		// The e-mail field was left empty, so submitting shows this message first.
		assertEquals("Bitte geben Sie eine E-Mail Adresse an!", VerkaufApp.shadowMessage(VerkaufApp.dialog()));
		// The neutral button closes the message. The address is then typed on the data tab, and
		// the form is submitted again.
		tap(VerkaufApp.dialog().getButton(AlertDialog.BUTTON_NEUTRAL));
		assertTrue(com.obrenix.service.Ablauf.zeigt(form.submitButton, "btn_absenden"));
		reiter(form, R.id.tab_daten);
		tippe(form.mailField, "klaus.maier@example.org");
		reiter(form, R.id.tab_datenschutz);
		tapInSight(form.submitButton);
		app.driver.step(100);

		// The last intent handed outside the app wraps the send intent in EXTRA_INTENT.
		Intent mail = app.driver.external.get(app.driver.external.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
		assertArrayEquals(new String[] { "ankauf@autohaus-neckartal.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Inzahlungnahme App", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		String text = mail.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.startsWith("Anrede: Herr\nName: Klaus Maier\n"));
		assertTrue(text, text.contains("\nPLZ, Ort: 73728, Esslingen\n"));
		assertTrue(text, text.contains("\nE-Mail: klaus.maier@example.org\nMarke: Volkswagen\nTyp: Golf VII\nKennzeichen: ES-KM 123\nHSN: 0603\n"
				+ "TSN: BJM\nFahrgestellnummer: WVWZZZAUZHW000001\nkW: 81\nErstzulassung: 03/2017\n"));
		assertTrue(text, text.contains("\nZahl der Vorbesitzer: 1\nGesamtfahrleistung: 98000 km\nN\u00e4chste HU: 06/2025\n"));
		assertTrue(text, text.contains("\nT\u00fcren: 3 T\u00fcren\n"));
		assertTrue(text, text.contains("\nUnfallfrei: Ja\n"));
		assertTrue(text, text.contains("\nFahrzeugzustand: Note 2\n"));
		// Each damage row starts with a blank line, the row name and another blank line, followed
		// by one line per damage kind.
		assertTrue(text, text.contains("\n\nFront: \n\n Kratzer: Ja\nDelle: Keine Angabe\nBeule: Ja\nGlassch\u00e4den: Keine Angabe\n"));
		assertTrue(text, text.contains("\n\nHeck: \n\n Kratzer: Keine Angabe\nDelle: Keine Angabe\nBeule: Keine Angabe\nGlassch\u00e4den: Ja\n"));
		assertTrue(text, text.endsWith("\nKontakt via Telefon: Ja\nKontakt via E-Mail: Ja\nKontakt via Post: Nein\n"));
		ArrayList<Uri> fotos = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		assertTrue(fotos.contains(Uri.fromFile(foto)) && fotos.contains(Uri.fromFile(kamerafoto)));
	}

	/** The camera hands back only its small picture, as it does without a file to write to: the slot shows it and its file is written. */
	@Test
	public void kamerafotoOhneDateiKommtInDenPlatz() throws Exception {
		app = new VerkaufApp();
		tap(app.oeffne(VorseiteInzahlungnahme.class).findViewById(R.id.btn_weiter));
		Inzahlungnahme form = app.bis(Inzahlungnahme.class);
		app.warte(() -> form.submitButton != null && form.wishesField != null);
		reiter(form, R.id.tab_fotos);
		tapInSight(form.fotosFragment.getView().findViewById(R.id.click_vo_re));
		app.driver.step(500);
		tap(form.cameraButton);
		Intent anfrage = shadowOf(form).getNextStartedActivity();
		// The result carries only a 160 x 120 bitmap under "data" and no URI.
		shadowOf(form).receiveResult(anfrage, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888)));
		app.driver.step(500);
		// Halving 160 x 120 would give 80 x 60, which is below 140 px, so the slot shows the
		// picture at its full width.
		assertEquals(160, ((BitmapDrawable) form.photoFrontRightTab.getDrawable()).getBitmap().getWidth());
		assertTrue(new File(Environment.getExternalStorageDirectory(), form.getString(R.string.app_name) + "/inz_img1.jpg").length() > 0);
	}

	/** A photo slot tapped, then the popup's source; its request answered with a picture of that size, as the picker or camera hands it back; "Abbrechen" closes the popup (it stays open after the source). */
	Intent foto(Inzahlungnahme form, int slot, View quelle, int breite, int hoehe) throws Exception {
		tapInSight(form.fotosFragment.getView().findViewById(slot));
		app.driver.step(500);
		tap(quelle);
		Intent anfrage = shadowOf(form).getNextStartedActivity();
		// The file name holds only the width, so two calls with the same width write the same
		// file.
		File bild = new File(form.getCacheDir(), "auto" + breite + ".png");
		try (FileOutputStream out = new FileOutputStream(bild)) {
			Bitmap.createBitmap(breite, hoehe, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Answers the started request the way a picker or camera would, with RESULT_OK and the
		// file's URI as data.
		shadowOf(form).receiveResult(anfrage, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(bild)));
		app.driver.step(500);
		// The popup stays open after a source has been used, so it is closed before the next slot
		// is tapped.
		tap(form.cancelButton);
		app.driver.step(500);
		return anfrage;
	}

	/** A tab button (above the tab's content) tapped; the tab change runs its course. */
	void reiter(Inzahlungnahme form, int id) {
		tapInSight(form.findViewById(id));
		// Steps 500 ms so that the tab change finishes before the next tap.
		app.driver.step(500);
	}


	/** Typing into a field the user sees. */
	static void tippe(EditText feld, String text) {
		AppDriver.scrollTo(feld);
		// The failure message names the field by its resource entry name. The check makes sure the
		// text goes into a field the user could actually type in.
		assertTrue(feld.getResources().getResourceEntryName(feld.getId()) + " is not shown or not enabled", feld.isShown() && feld.isEnabled());
		feld.setText(text);
	}
}
