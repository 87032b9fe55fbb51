/*
 * Drives the Aktuelles screens from a fresh app start through the shared Ablauf and checks what
 * the sample dealer data puts on them: list sizes, detail texts, downloaded pictures and files,
 * the PDF handed to a viewer and the video address. The looper is paused, so the app only moves
 * when the driver steps or a wait polls; every check that depends on a download goes through
 * a.bis, or through runUntil for a new screen. The helpers at the end check that a row is on
 * screen, convert text size to sp and measure button contrast.
 */
package com.obrenix.aktuelles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static start.AppDriver.tap;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.kbm.R;
import com.obrenix.gross;

import datenbank.DataRepository;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import start.AppDriver;

/** The Aktuelles jobs with the sample dealer of the server stand-in, from the home screen's Aktuelles menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AktuellesTest {

	/** News: the stored news as a list with their pictures, one opens its detail, A+ makes the text larger. */
	@Test
	public void newsListeUndDetail() throws Exception {
		Ablauf a = new Ablauf();
		News news = a.oeffne("Aktuelles", "News", News.class);
		// Three rows means all stored news are laid out; the picture check below reads row 2, so
		// it must exist first.
		a.bis(() -> news.listView.getChildCount() == 3);
		// the pictures arrive while the list lays out its rows
		a.bis(() -> ((BitmapDrawable) ((ImageView) news.listView.getChildAt(2).findViewById(R.id.listenbild)).getDrawable()).getBitmap() != news.placeholderBitmap);
		AppDriver.screenshot(news, "aktuelles_news");

		// Row 0 is the news whose headline and date are checked next.
		tap(news.listView.getChildAt(0));
		NewsDetail detail = (NewsDetail) a.d.runUntil("NewsDetail", 30_000);
		assertEquals("Neue Öffnungszeiten im Service", ((TextView) detail.findViewById(R.id.ueberschrift)).getText().toString());
		assertEquals("02.03.2025", ((TextView) detail.findViewById(R.id.datum)).getText().toString());
		TextView inhalt = detail.findViewById(R.id.inhalt);
		assertTrue(inhalt.getText().toString().startsWith("Ab sofort hat unsere Werkstatt"));
		// The detail picture loads after the screen opens, so the screenshot waits for it.
		a.bis(() -> detail.detailImage.getDrawable() != null);
		View plus = detail.findViewById(R.id.btn_plus);
		// Scrolled into view so the screenshot shows the size buttons and the tap lands on a
		// visible view.
		AppDriver.scrollTo(plus);
		AppDriver.screenshot(detail, "aktuelles_newsdetail");
		assertTrue("A+ unreadable", kontrast(plus) >= 4.5);
		tap(plus);
		// One tap on A+ leaves the body at 15 sp; the tolerance only absorbs the float division in
		// sp.
		assertEquals(15f, sp(inhalt), 0.01f);
	}

	/** Events: the stored events as a list, one opens its detail, A− makes the text smaller. */
	@Test
	public void eventsListeUndDetail() throws Exception {
		Ablauf a = new Ablauf();
		Events events = a.oeffne("Aktuelles", "Events", Events.class);
		a.bis(() -> events.listView.getChildCount() == 2);

		tap(events.listView.getChildAt(0));
		EventDetail detail = (EventDetail) a.d.runUntil("EventDetail", 30_000);
		assertEquals("Frühlingsfest im Autohaus", ((TextView) detail.findViewById(R.id.ueberschrift)).getText().toString());
		assertEquals("05.04.2025", ((TextView) detail.findViewById(R.id.datum)).getText().toString());
		View minus = detail.findViewById(R.id.btn_minus);
		AppDriver.scrollTo(minus);
		AppDriver.screenshot(detail, "aktuelles_eventdetail");
		assertTrue("A- unreadable", kontrast(minus) >= 4.5);
		tap(minus);
		// One tap on A− leaves the body at 13 sp.
		assertEquals(13f, sp((TextView) detail.findViewById(R.id.inhalt)), 0.01f);
	}

	/** Service offers: one offer opens its detail, which downloads its PDF and hands it to a viewer. */
	@Test
	public void serviceangebotPdf() throws Exception {
		Ablauf a = new Ablauf();
		Serviceangebote liste = a.oeffne("Aktuelles", "Serviceangebote", Serviceangebote.class);
		a.bis(() -> liste.listView.getChildCount() == 3);

		tap(liste.listView.getChildAt(1));
		// The tap on row 1 starts the download; fremderAufruf waits until the viewer intent leaves
		// the app.
		Intent viewer = a.fremderAufruf();
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertEquals("application/pdf", viewer.getType());
		// A file longer than zero bytes at the intent's path shows the PDF was written before
		// being handed on.
		assertTrue(new File(viewer.getData().getPath()).length() > 0);
		// The offer's detail is still the current screen after the hand-off, with its headline.
		assertEquals("Gebrauchtwagen-Wochen", ((TextView) a.d.current().findViewById(R.id.ueberschrift)).getText().toString());
	}

	/** Photo galleries: one gallery as a cover flow of its downloaded photos, the photo tapped shows full screen. */
	@Test
	public void fotogalerieUndGrossansicht() throws Exception {
		Ablauf a = new Ablauf();
		Fotogalerie galerien = a.oeffne("Aktuelles", "Fotogalerie", Fotogalerie.class);
		a.bis(() -> galerien.listView.getChildCount() > 0);
		// The child count only shows that layout happened; the adapter count is the number of
		// galleries.
		assertEquals(2, galerien.listView.getAdapter().getCount());
		assertTitelInSicht(galerien.listView, "Frühlingsfest 2024");

		tap(galerien.listView.getChildAt(0));
		FotogalerieDetail detail = (FotogalerieDetail) a.d.runUntil("FotogalerieDetail", 30_000);
		// coverFlow stays null until the gallery is built, and a selected view exists only once it
		// has laid out.
		a.bis(() -> detail.coverFlow != null && detail.coverFlow.getSelectedView() != null);
		assertEquals(4, detail.coverFlow.getAdapter().getCount());
		// This stored photo file must be non-empty, so the downloads reached the disk.
		assertTrue(new File(detail.getFilesDir(), "galerie_img4.jpg").length() > 0);
		AppDriver.screenshot(detail, "aktuelles_fotogalerie");

		tap(detail.coverFlow.getSelectedView());
		gross bild = (gross) a.d.runUntil("gross", 30_000);
		assertNotNull(((ImageView) bild.findViewById(R.id.bild_gross)).getDrawable());
	}

	/** A gallery whose photo count the dealer left open (null) opens with its placeholder, and the wait closes. */
	@Test
	public void fotogalerieOhneAnzahl() throws Exception {
		Ablauf a = new Ablauf();
		// Writes the text null into the photo count of the gallery row with index 15, before the
		// list is opened, so the list and the detail read the changed row.
		new DataRepository(a.d.current()).update("tbl_galerie", "db_anz_bilder", "null", "db_index", "15");
		Fotogalerie galerien = a.oeffne("Aktuelles", "Fotogalerie", Fotogalerie.class);
		a.bis(() -> galerien.listView.getChildCount() > 0);

		// Row 1 is tapped here; its detail must open with a single item.
		tap(galerien.listView.getChildAt(1));
		FotogalerieDetail detail = (FotogalerieDetail) a.d.runUntil("FotogalerieDetail", 30_000);
		// The wait ends only when the progress dialog has closed; if it never closes, bis fails
		// after 90 seconds.
		a.bis(() -> detail.coverFlow != null && !detail.progressDialog.isShowing());
		// One adapter item is the placeholder shown in place of photos.
		assertEquals(1, detail.coverFlow.getAdapter().getCount());
	}

	/** Video gallery: one video plays in the player, streamed from the dealer's server. */
	@Test
	public void videoAbspielen() throws Exception {
		Ablauf a = new Ablauf();
		Videogalerie galerie = a.oeffne("Aktuelles", "Videogalerie", Videogalerie.class);
		a.bis(() -> galerie.listView.getChildCount() > 0);
		assertEquals(2, galerie.listView.getAdapter().getCount());
		assertTitelInSicht(galerie.listView, "Der ID.3 im Alltag");

		tap(galerie.listView.getChildAt(0));
		Videoplayer player = (Videoplayer) a.d.runUntil("Videoplayer", 30_000);
		assertEquals("Rundgang durch die Werkstatt", ((TextView) player.findViewById(R.id.gal_info)).getText().toString());
		String uri = Shadows.shadowOf((VideoView) player.findViewById(R.id.videoView1)).getVideoURIString();
		// Only the start and the end are compared: the start is the local test server's address
		// and the end is the video's path.
		assertTrue(uri, uri.startsWith("http://localhost:18080/") && uri.endsWith("videos/7/videos/video.mp4"));
	}

	/** Both rows of a gallery list show on the first screen, the second with its title. */
	static void assertTitelInSicht(ListView liste, String titel) {
		// Exactly two rows laid out means both galleries fit the list without scrolling.
		assertEquals(2, liste.getChildCount());
		TextView text = liste.getChildAt(1).findViewById(R.id.Bezeichnung);
		assertEquals(titel, text.getText().toString());
		// getGlobalVisibleRect returns false when no part of the text lies on screen.
		assertTrue(titel, text.getGlobalVisibleRect(new Rect()));
	}

	/** The size the text is drawn in, in sp. */
	static float sp(TextView text) {
		// getTextSize is in pixels; dividing by the scaled density gives sp, so 30 px at a scaled
		// density of 2 is 15 sp.
		return text.getTextSize() / text.getResources().getDisplayMetrics().scaledDensity;
	}

	/** The contrast of a button's word to the button's colour (1 to 21; text reads well from 4.5). */
	static double kontrast(View knopf) {
		// The button's word is taken as the second child of the button's parent; the cast fails if
		// the layout puts something else there.
		TextView wort = (TextView) ((ViewGroup) knopf.getParent()).getChildAt(1);
		double w = Color.luminance(wort.getCurrentTextColor());
		// The background must be a GradientDrawable; the default colour of its colour list is
		// compared.
		double b = Color.luminance(((GradientDrawable) knopf.getBackground()).getColor().getDefaultColor());
		// The 0.05 keeps the ratio finite for black: white text on a black button gives (1 + 0.05)
		// / (0 + 0.05) = 21, and equal colours give 1.
		return (Math.max(w, b) + 0.05) / (Math.min(w, b) + 0.05);
	}
}
