/*
 * Drives the Kontakt screens from a fresh app start and checks contact persons, locations, opening
 * hours, the about page, dealer and app rating and the recommendation mail against the sample
 * dealer data. Most actions end in an intent to another app, which the tests read through
 * fremderAufruf. Calls first pass a confirm dialog, and mails arrive wrapped in a chooser whose
 * EXTRA_INTENT carries the send intent. The contact list is driven through fields the test reads
 * directly: ready before each step, the wheel and done button for filters, and the popups for call
 * and mail. Kontakte answers the contacts query of the recommendation test, and seite and texte
 * search the view tree.
 */
package com.obrenix.kontakt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.obrenix.service.Ablauf.text;
import static start.AppDriver.tap;
import static start.AppDriver.tapInSight;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.kbm.R;
import com.obrenix.Dse;
import com.obrenix.aktuelles.Ablauf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import start.AppDriver;

/** The Kontakt jobs with the sample dealer of the server stand-in, from the home screen's Kontakt menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class KontaktTest {

	/** Contact persons: all of them, then filtered by a branch chosen on the wheel; one page per branch with its phone. */
	@Test
	public void ansprechpartnerNachBetrieb() throws Exception {
		Ablauf a = new Ablauf();
		Ansprechpartnerliste liste = a.oeffne("Kontakt", "Ansprechpartner", Ansprechpartnerliste.class);
		// ready together with laid-out rows means the list has finished loading; the count check
		// needs both.
		a.bis(() -> liste.listView.getChildCount() > 0 && liste.ready);
		// Six contacts before any filter.
		assertEquals(6, liste.listView.getAdapter().getCount());
		View zeile = liste.listView.getChildAt(0);
		assertEquals("E-Mail: m.brenner@autohaus-neckartal.example", ((TextView) zeile.findViewById(R.id.tv_email)).getText().toString());
		ViewPager seiten = zeile.findViewById(999); // the row's pager gets the id position * 100 + 999
		// Two pages in the first contact's pager, one per branch.
		assertEquals(2, seiten.getAdapter().getCount());
		// the first screen shows the next contact too: picture, name, area and mail wholly inside the list
		ViewGroup naechste = (ViewGroup) liste.listView.getChildAt(1);
		TextView name = naechste.findViewById(R.id.tv_nachname);
		assertEquals("Keller", name.getText().toString().trim());
		// The row's top plus its first child's bottom is the lower edge of that block within the
		// list; it must not pass the list's height.
		assertTrue(naechste.getTop() + naechste.getChildAt(0).getBottom() <= liste.listView.getHeight());
		AppDriver.screenshot(liste, "kontakt_ansprechpartner");

		// The branch button opens the wheel; waiting for ready lets the branch names load before
		// they are indexed.
		tap(liste.branchesButton);
		a.bis(() -> liste.ready);
		// The wheel index is the branch's position in branchNames, so the test follows whatever
		// order the data gives.
		liste.wheel.setCurrentItem(java.util.Arrays.asList(liste.branchNames).indexOf("Autohaus Neckartal Stuttgart"));
		tap(liste.doneButton);
		// Four contacts belong to that branch; ready and laid-out rows make sure the list was
		// rebuilt before the label is read.
		a.bis(() -> liste.ready && liste.listView.getAdapter().getCount() == 4 && liste.listView.getChildCount() > 0);
		assertEquals("Betrieb: Autohaus Neckartal Stuttgart", liste.chosenBranchView.getText().toString());
	}

	/** Call a contact person (the popup shows the name, asks, then dials the phone of the branch page shown) or mail them. */
	@Test
	public void ansprechpartnerAnrufenUndMailen() throws Exception {
		Ablauf a = new Ablauf();
		Ansprechpartnerliste liste = a.oeffne("Kontakt", "Ansprechpartner", Ansprechpartnerliste.class);
		a.bis(() -> liste.listView.getChildCount() > 0 && liste.ready);

		// a row reacts through its branch pages (the row holds a focusable pager); the first page is the Esslingen branch
		View seite = text(liste.findViewById(999), "Tel: 07119876500");
		// findViewById(999) finds the first row's pager, since row 0 gets id 999; tapInSight
		// scrolls the page into view before tapping.
		tapInSight(seite);
		// The contact has both phone and mail, so the popup with both buttons must show.
		a.bis(() -> liste.bothPopup.isShown() && liste.ready);
		TextView name = liste.bothPopup.findViewById(R.id.popup_tv_name);
		// Runs of spaces collapse and the ends are trimmed, so the name is compared without extra
		// spaces.
		assertEquals("Markus Brenner", name.getText().toString().replaceAll(" +", " ").trim());
		AppDriver.screenshot(liste, "kontakt_ansprechpartner_popup");
		tap(liste.phoneButton);
		// The call waits for a confirm dialog; its positive button dials.
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		Intent anruf = a.fremderAufruf();
		assertEquals(Intent.ACTION_CALL, anruf.getAction());
		// The number dialled is the phone of the branch page that was tapped.
		assertEquals("tel:07119876500", anruf.getDataString());

		tap(liste.emailButton);
		// The mail leaves as a chooser; the send intent sits inside it as EXTRA_INTENT.
		Intent inhalt = a.fremderAufruf().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, inhalt.getAction());
		assertEquals("m.brenner@autohaus-neckartal.example", inhalt.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}

	/** A contact person without an e-mail address (chosen by area): the popup shows the name and offers only the call. */
	@Test
	public void ansprechpartnerOhneEMailAnrufen() throws Exception {
		Ablauf a = new Ablauf();
		Ansprechpartnerliste liste = a.oeffne("Kontakt", "Ansprechpartner", Ansprechpartnerliste.class);
		a.bis(() -> liste.listView.getChildCount() > 0 && liste.ready);
		// The area filter uses the same wheel, reached through the areas button.
		tap(liste.areasButton);
		a.bis(() -> liste.ready);
		liste.wheel.setCurrentItem(java.util.Arrays.asList(liste.areaNames).indexOf("Teile und Zubehör"));
		tap(liste.doneButton);
		// Two contacts remain in that area.
		a.bis(() -> liste.ready && liste.listView.getAdapter().getCount() == 2 && liste.listView.getChildCount() > 0);

		// The first row of the filtered list, its page found by the phone text.
		View seite = text(liste.findViewById(999), "Tel: 07115551240");
		tapInSight(seite);
		// Without an e-mail the phone-only popup shows instead of the one with both buttons.
		a.bis(() -> liste.phonePopup.isShown() && liste.ready);
		assertEquals("Jonas Roth", ((TextView) liste.phonePopup.findViewById(R.id.popup_tv_name_2)).getText().toString().replaceAll(" +", " ").trim());
		AppDriver.screenshot(liste, "kontakt_ansprechpartner_nur_telefon");
		tap(liste.phoneButton2);
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		// The dialled number equals the tapped page's phone.
		assertEquals("tel:07115551240", a.fremderAufruf().getDataString());
	}

	/** Locations: one page each with the address; call asks and dials, e-mail opens the contact form to it (after the consent screen). */
	@Test
	public void standortAnrufenUndMailen() throws Exception {
		Ablauf a = new Ablauf();
		Standort standort = a.oeffne("Kontakt", "Standorte", Standort.class);
		// Two locations, one pager page each.
		assertEquals(2, standort.viewPager.getAdapter().getCount());
		View seite = seite(standort, "Autohaus Neckartal Esslingen");
		TextView strasse = seite.findViewById(R.id.tv_strasse);
		// getGlobalVisibleRect is false when the street lies entirely off screen.
		assertTrue("street not on the first screen", strasse.getGlobalVisibleRect(new Rect()));
		// the stored location values end with a space, as UpdateTask writes them
		assertEquals("Plochinger Straße 120", strasse.getText().toString().replaceAll(" +", " ").trim());
		// trim removes the trailing space of the stored value.
		assertEquals("Tel: 07119876540", ((TextView) seite.findViewById(R.id.tv_stand_tel)).getText().toString().trim());
		// the sample dealer has the route option off
		assertFalse(seite.findViewById(R.id.btn_stand_route).isShown());
		AppDriver.screenshot(standort, "kontakt_standort");

		// Call asks first; the positive button sends the dial intent.
		tap(seite.findViewById(R.id.btn_stand_telefon));
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		// trim, since the number keeps the stored trailing space.
		assertEquals("tel:07119876540", a.fremderAufruf().getDataString().trim());

		tap(seite.findViewById(R.id.btn_stand_email));
		// the sample dealer asks for the consent screen before the contact form
		Dse dse = (Dse) a.d.runUntil("Dse", 30_000);
		// The location's mail address goes into the app data's recipient list, read here at index
		// 6 with its trailing space trimmed.
		assertEquals("esslingen@autohaus-neckartal.example", dse.appData.getMailRecipients()[6].trim());
	}

	/** Opening hours of a location: Monday to Sunday with its departments and notes; closing returns to the location once. */
	@Test
	public void oeffnungszeiten() throws Exception {
		Ablauf a = new Ablauf();
		Standort standort = a.oeffne("Kontakt", "Standorte", Standort.class);
		View knopf = seite(standort, "Autohaus Neckartal Esslingen").findViewById(R.id.btn_stand_oeffnungszeiten);
		tapInSight(knopf);
		Oeffnungszeiten zeiten = (Oeffnungszeiten) a.d.runUntil("Oeffnungszeiten", 30_000);
		// A filled column 6 means all seven day columns, from Monday to Sunday, have been built.
		a.bis(() -> zeiten.dayColumns[6].getChildCount() > 0);
		// texte on the columns' common parent walks them in order, so the string runs day by day,
		// with each label and value followed by |.
		String woche = texte((View) zeiten.dayColumns[0].getParent());
		assertTrue(woche, woche.startsWith("Montag|Verkauf|09:00 - 19:00|Service|07:00 - 18:00|Dienstag|Verkauf|"));
		// contains rather than startsWith, since Sunday comes after all the other days' entries.
		assertTrue(woche, woche.contains("|Sonntag|Verkauf|geschlossen|(Schautag 11:00 - 16:00, keine Beratung)|Service|geschlossen|"));
		AppDriver.screenshot(zeiten, "kontakt_oeffnungszeiten");

		tap(zeiten.closeButton);
		a.d.runUntil("Standort", 30_000);
		// An extra second gives a second start of the location screen time to appear before the
		// count.
		a.d.step(1000);
		// Standort must appear exactly twice in the driver's screen names; any other count fails
		// with the full list as the message.
		assertEquals(a.d.names().toString(), 2, java.util.Collections.frequency(a.d.names(), "Standort"));
	}

	/** About us: the dealer's image. */
	@Test
	public void ueberUns() throws Exception {
		Ueber_Uns ueberUns = new Ablauf().oeffne("Kontakt", "Über uns", Ueber_Uns.class);
		// A drawable in the about image means the dealer's picture was set.
		assertNotNull(((ImageView) ueberUns.findViewById(R.id.ueber_uns)).getDrawable());
	}

	/** Rate the dealer: without a star it asks for one; with stars and a comment it mails them to the rating address. */
	@Test
	public void haendlerBewerten() throws Exception {
		Ablauf a = new Ablauf();
		Bewertung bewertung = a.oeffne("Kontakt", "Bewertung", Bewertung.class);
		// Sending without a star shows a hint dialog instead of a mail.
		tapInSight(bewertung.sendButton);
		AlertDialog hinweis = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Bitte wählen Sie eine Bewertung aus!", shadowOf(hinweis).getMessage().toString());
		// The neutral button closes the hint so the next tap reaches the screen.
		tap(hinweis.getButton(DialogInterface.BUTTON_NEUTRAL));

		// Star 4 yields the text 4 von 5 in the mail.
		tapInSight(bewertung.star4);
		((EditText) bewertung.findViewById(R.id.text)).setText("Freundliche Beratung");
		tapInSight(bewertung.sendButton);
		Intent mail = a.fremderAufruf().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("info@autohaus-neckartal.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		String text = mail.getStringExtra(Intent.EXTRA_TEXT);
		// Both the rating and the typed comment must be in the body.
		assertTrue(text, text.contains("4 von 5") && text.contains("Freundliche Beratung"));
	}

	/** Rate the app: "ja" in the store dialog opens the store link of the master data. */
	@Test
	public void appImStoreBewerten() throws Exception {
		Ablauf a = new Ablauf();
		Bewertung bewertung = a.oeffne("Kontakt", "Bewertung", Bewertung.class);
		tapInSight(bewertung.storeButton);
		AlertDialog frage = ShadowAlertDialog.getLatestAlertDialog();
		// Ja sits on the negative button, so that is the button tapped.
		assertEquals("Ja", frage.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		tap(frage.getButton(DialogInterface.BUTTON_NEGATIVE));
		Intent store = a.fremderAufruf();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.kbm", store.getDataString());
	}

	/** Recommend: an empty recipient is refused; a recipient picked from the contacts gets the mail. */
	@Test
	public void empfehlen() throws Exception {
		// The provider must be registered under the contacts authority before the app starts, so
		// the picked URI below resolves to Kontakte.
		Robolectric.setupContentProvider(Kontakte.class, "com.android.contacts");
		Ablauf a = new Ablauf();
		Empfehlung empfehlung = a.oeffne("Kontakt", "Empfehlung", Empfehlung.class);
		((EditText) empfehlung.findViewById(R.id.text)).setText("Schau dir die App an");
		// Sending without a recipient shows a hint and sends nothing.
		tapInSight(empfehlung.sendButton);
		AlertDialog hinweis = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Bitte geben Sie einen Empfänger an!", shadowOf(hinweis).getMessage().toString());
		tap(hinweis.getButton(DialogInterface.BUTTON_NEUTRAL));

		tapInSight(empfehlung.contactsButton);
		// Half a second lets the contacts choice open before its e-mail button is tapped.
		a.d.step(500);
		tapInSight(empfehlung.emailButton);
		Intent auswahl = a.fremderAufruf();
		assertEquals(Intent.ACTION_PICK, auswahl.getAction());
		// receiveResult hands the pick back as the contacts app would; Kontakte answers the data
		// URI, and its data1 value fills the recipient field.
		shadowOf(empfehlung).receiveResult(auswahl, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/1")));
		assertEquals("freund@example.org", empfehlung.recipientField.getText().toString());

		tapInSight(empfehlung.sendButton);
		Intent mail = a.fremderAufruf().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("freund@example.org", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		// The body is the text typed before the first attempt, kept across the hint.
		assertEquals("Schau dir die App an", mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	/** The phone's contacts with one entry, as the contacts app hands it back (column data1). */
	public static class Kontakte extends ContentProvider {
		@Override public boolean onCreate() { return true; }
		/**
		 * Every query returns the same single row, whatever the URI, projection or selection, so a
		 * read of any column other than data1 finds nothing.
		 */
		@Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			MatrixCursor c = new MatrixCursor(new String[] { "data1" });
			c.addRow(new Object[] { "freund@example.org" });
			return c;
		}
		@Override public String getType(Uri uri) { return null; }
		/**
		 * Writes change nothing: insert returns null, and delete and update report zero rows.
		 */
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	/** The pager page of the location with this name. */
	private static View seite(Standort standort, String name) {
		// Only the pages the pager has added as children are searched; the AssertionError names
		// the missing location.
		for (int i = 0; i < standort.viewPager.getChildCount(); i++) {
			View seite = standort.viewPager.getChildAt(i);
			if (name.equals(((TextView) seite.findViewById(R.id.tv_standort)).getText().toString())) return seite;
		}
		throw new AssertionError("no page " + name);
	}

	/** All texts under a view, one after another. */
	private static String texte(View v) {
		// Each text ends with |, so neighbouring texts stay apart in the joined string; views that
		// are neither text nor group add nothing.
		if (v instanceof TextView) return ((TextView) v).getText() + "|";
		StringBuilder s = new StringBuilder();
		if (v instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) s.append(texte(((android.view.ViewGroup) v).getChildAt(i)));
		}
		return s.toString();
	}
}
