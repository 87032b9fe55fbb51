package com.obrenix.kontakt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.kbm.R;
import com.obrenix.Dse;
import com.obrenix.VorschaltseiteMap;
import com.obrenix.aktuelles.Ablauf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import start.AppDriver;

/** The Kontakt jobs with the sample dealer of the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class KontaktTest {

	/** Contact persons: all of them, then filtered by a branch chosen on the wheel; one page per branch with its phone. */
	@Test
	public void ansprechpartnerNachBetrieb() throws Exception {
		Ablauf a = new Ablauf();
		Ansprechpartnerliste liste = a.oeffne(Ansprechpartnerliste.class);
		a.bis(() -> liste.listView.getAdapter() != null && liste.ready);
		assertEquals(5, liste.listView.getAdapter().getCount());
		View zeile = liste.listView.getAdapter().getView(0, null, liste.listView);
		assertEquals("E-Mail: m.brenner@autohaus-neckartal.example", ((TextView) zeile.findViewById(R.id.tv_email)).getText().toString());
		ViewPager seiten = zeile.findViewById(999); // the row's pager gets the id position * 100 + 999
		assertEquals(2, seiten.getAdapter().getCount());
		AppDriver.screenshot(liste, "kontakt_ansprechpartner");

		liste.branchesButton.performClick();
		a.bis(() -> liste.ready);
		liste.wheel.setCurrentItem(java.util.Arrays.asList(liste.branchNames).indexOf("Autohaus Neckartal Stuttgart"));
		liste.doneButton.performClick();
		a.bis(() -> liste.ready && liste.contacts.size() == 3);
		assertEquals("Betrieb: Autohaus Neckartal Stuttgart", liste.chosenBranchView.getText().toString());
	}

	/** Call a contact person (asks, then dials the phone of the branch page shown) or mail them. */
	@Test
	public void ansprechpartnerAnrufenUndMailen() throws Exception {
		Ablauf a = new Ablauf();
		Ansprechpartnerliste liste = a.oeffne(Ansprechpartnerliste.class);
		a.bis(() -> liste.listView.getAdapter() != null && liste.ready);
		a.bis(() -> liste.findViewById(999) != null);

		liste.listView.performItemClick(null, 0, 0);
		assertEquals(View.VISIBLE, liste.bothPopup.getVisibility());
		liste.phoneButton.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent anruf = a.fremderAufruf();
		assertEquals(Intent.ACTION_CALL, anruf.getAction());
		assertEquals("tel:07119876500", anruf.getDataString());

		liste.emailButton.performClick();
		Intent mail = a.fremderAufruf();
		Intent inhalt = mail.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, inhalt.getAction());
		assertEquals("m.brenner@autohaus-neckartal.example", inhalt.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}

	/** Locations: one page each; call asks and dials, e-mail opens the contact form to it (after the consent screen), route opens the map screen. */
	@Test
	public void standortAnrufenMailenRoute() throws Exception {
		Ablauf a = new Ablauf();
		Standort standort = a.oeffne(Standort.class);
		assertEquals(2, standort.viewPager.getAdapter().getCount());
		View seite = seite(standort, "Autohaus Neckartal Esslingen");
		// the stored location values end with a space, as UpdateTask writes them
		assertEquals("Tel: 07119876540", ((TextView) seite.findViewById(R.id.tv_stand_tel)).getText().toString().trim());
		AppDriver.screenshot(standort, "kontakt_standort");

		seite.findViewById(R.id.btn_stand_telefon).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("tel:07119876540", a.fremderAufruf().getDataString().trim());

		seite.findViewById(R.id.btn_stand_email).performClick();
		// the sample dealer asks for the consent screen before the contact form
		Dse dse = (Dse) a.d.runUntil("Dse", 30_000);
		assertEquals("esslingen@autohaus-neckartal.example", dse.appData.getMailRecipients()[6].trim());

		seite.findViewById(R.id.btn_stand_route).performClick();
		VorschaltseiteMap karte = (VorschaltseiteMap) a.d.runUntil("VorschaltseiteMap", 30_000);
		assertEquals("Plochinger Straße 120,73730,Esslingen am Neckar", karte.appData.ra()[1].replaceAll(" +", " ").replace(" ,", ",").trim());
	}

	/** Opening hours of a location: its departments, Monday to Sunday, with the notes. */
	@Test
	public void oeffnungszeiten() throws Exception {
		Ablauf a = new Ablauf();
		Standort standort = a.oeffne(Standort.class);
		View knopf = seite(standort, "Autohaus Neckartal Esslingen").findViewById(R.id.btn_stand_oeffnungszeiten);
		assertEquals(View.VISIBLE, knopf.getVisibility());
		knopf.performClick();
		Oeffnungszeiten zeiten = (Oeffnungszeiten) a.d.runUntil("Oeffnungszeiten", 30_000);
		a.bis(() -> zeiten.dayColumns[6].getChildCount() > 0);
		assertTrue(text(zeiten.dayColumns[0]).contains("Verkauf") && text(zeiten.dayColumns[0]).contains("Service"));
		assertTrue(text(zeiten.dayColumns[0]).contains("09:00 - 19:00"));
		assertTrue(text(zeiten.dayColumns[6]).contains("(Schautag 11:00 - 16:00, keine Beratung"));
		AppDriver.screenshot(zeiten, "kontakt_oeffnungszeiten");
	}

	/** About us: the dealer's image. */
	@Test
	public void ueberUns() throws Exception {
		Ueber_Uns ueberUns = new Ablauf().oeffne(Ueber_Uns.class);
		assertNotNull(((ImageView) ueberUns.findViewById(R.id.ueber_uns)).getDrawable());
	}

	/** Rate the dealer: without a star it asks for one; with stars and a comment it mails them to the rating address. */
	@Test
	public void haendlerBewerten() throws Exception {
		Ablauf a = new Ablauf();
		Bewertung bewertung = a.oeffne(Bewertung.class);
		bewertung.sendButton.performClick();
		assertEquals("Bitte wählen Sie eine Bewertung aus!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		bewertung.star4.performClick();
		((EditText) bewertung.findViewById(R.id.text)).setText("Freundliche Beratung");
		bewertung.sendButton.performClick();
		Intent mail = a.fremderAufruf().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("info@autohaus-neckartal.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		String text = mail.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.contains("4 von 5") && text.contains("Freundliche Beratung"));
	}

	/** Rate the app: "ja" in the store dialog opens the store link of the master data. */
	@Test
	public void appImStoreBewerten() throws Exception {
		Ablauf a = new Ablauf();
		Bewertung bewertung = a.oeffne(Bewertung.class);
		bewertung.storeButton.performClick();
		AlertDialog frage = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Ja", frage.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		frage.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Intent store = a.fremderAufruf();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.kbm", store.getDataString());
	}

	/** Recommend: an empty recipient is refused; a recipient picked from the contacts gets the mail. */
	@Test
	public void empfehlen() throws Exception {
		Robolectric.setupContentProvider(Kontakte.class, "com.android.contacts");
		Ablauf a = new Ablauf();
		Empfehlung empfehlung = a.oeffne(Empfehlung.class);
		((EditText) empfehlung.findViewById(R.id.text)).setText("Schau dir die App an");
		empfehlung.sendButton.performClick();
		assertEquals("Bitte geben Sie einen Empfänger an!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();

		empfehlung.contactsButton.performClick();
		empfehlung.emailButton.performClick();
		Intent auswahl = a.fremderAufruf();
		assertEquals(Intent.ACTION_PICK, auswahl.getAction());
		shadowOf(empfehlung).receiveResult(auswahl, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/1")));
		assertEquals("freund@example.org", empfehlung.recipientField.getText().toString());

		empfehlung.sendButton.performClick();
		Intent mail = a.fremderAufruf().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("freund@example.org", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Schau dir die App an", mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	/** The phone's contacts with one entry, as the contacts app hands it back (column data1). */
	public static class Kontakte extends ContentProvider {
		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			MatrixCursor c = new MatrixCursor(new String[] { "data1" });
			c.addRow(new Object[] { "freund@example.org" });
			return c;
		}
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	/** The pager page of the location with this name. */
	private static View seite(Standort standort, String name) {
		for (int i = 0; i < standort.viewPager.getChildCount(); i++) {
			View seite = standort.viewPager.getChildAt(i);
			if (name.equals(((TextView) seite.findViewById(R.id.tv_standort)).getText().toString())) return seite;
		}
		throw new AssertionError("no page " + name);
	}

	/** All texts under a view, one after another. */
	private static String text(View v) {
		if (v instanceof TextView) return ((TextView) v).getText() + "|";
		StringBuilder s = new StringBuilder();
		if (v instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) s.append(text(((android.view.ViewGroup) v).getChildAt(i)));
		}
		return s.toString();
	}
}
