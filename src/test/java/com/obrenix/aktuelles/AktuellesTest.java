package com.obrenix.aktuelles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.kbm.R;
import com.obrenix.gross;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import start.AppDriver;

/** The Aktuelles jobs with the sample dealer of the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AktuellesTest {

	/** News: the stored news as a list, one opens its detail, + makes the text larger. */
	@Test
	public void newsListeUndDetail() throws Exception {
		Ablauf a = new Ablauf();
		News news = a.oeffne(News.class);
		a.bis(() -> news.listView.getAdapter() != null);
		assertEquals(3, news.listView.getAdapter().getCount());
		AppDriver.screenshot(news, "aktuelles_news");

		news.listView.performItemClick(null, 0, 0);
		NewsDetail detail = (NewsDetail) a.d.runUntil("NewsDetail", 30_000);
		assertEquals("Neue Öffnungszeiten im Service", ((TextView) detail.findViewById(R.id.ueberschrift)).getText().toString());
		assertEquals("02.03.2025", ((TextView) detail.findViewById(R.id.datum)).getText().toString());
		TextView inhalt = detail.findViewById(R.id.inhalt);
		assertTrue(inhalt.getText().toString().startsWith("Ab sofort hat unsere Werkstatt"));
		detail.findViewById(R.id.btn_plus).performClick();
		assertEquals(15f, detail.textSize, 0f);
		a.bis(() -> detail.detailImage.getDrawable() != null);
		AppDriver.screenshot(detail, "aktuelles_newsdetail");
	}

	/** Events: the stored events as a list, one opens its detail. */
	@Test
	public void eventsListeUndDetail() throws Exception {
		Ablauf a = new Ablauf();
		Events events = a.oeffne(Events.class);
		a.bis(() -> events.listView.getAdapter() != null);
		assertEquals(2, events.listView.getAdapter().getCount());

		events.listView.performItemClick(null, 0, 0);
		EventDetail detail = (EventDetail) a.d.runUntil("EventDetail", 30_000);
		assertEquals("Frühlingsfest im Autohaus", ((TextView) detail.findViewById(R.id.ueberschrift)).getText().toString());
		assertEquals("05.04.2025", ((TextView) detail.findViewById(R.id.datum)).getText().toString());
	}

	/** Service offers: one offer opens its detail, which downloads its PDF and hands it to a viewer. */
	@Test
	public void serviceangebotPdf() throws Exception {
		Ablauf a = new Ablauf();
		Serviceangebote liste = a.oeffne(Serviceangebote.class);
		a.bis(() -> liste.listView.getAdapter() != null);
		assertEquals(3, liste.listView.getAdapter().getCount());

		liste.listView.performItemClick(null, 1, 1);
		Intent viewer = a.fremderAufruf();
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertEquals("application/pdf", viewer.getType());
		File pdf = new File(viewer.getData().getPath());
		assertTrue(pdf.length() > 0);
		assertEquals("Gebrauchtwagen-Wochen", ((TextView) a.d.current().findViewById(R.id.ueberschrift)).getText().toString());
	}

	/** Photo galleries: one gallery as a cover flow of its downloaded photos, a photo tapped shows full screen. */
	@Test
	public void fotogalerieUndGrossansicht() throws Exception {
		Ablauf a = new Ablauf();
		Fotogalerie galerien = a.oeffne(Fotogalerie.class);
		a.bis(() -> galerien.listView.getAdapter() != null);
		assertEquals(2, galerien.listView.getAdapter().getCount());

		galerien.listView.performItemClick(null, 0, 0);
		FotogalerieDetail detail = (FotogalerieDetail) a.d.runUntil("FotogalerieDetail", 30_000);
		a.bis(() -> detail.coverFlow != null && detail.coverFlow.getAdapter() != null);
		assertEquals(4, detail.coverFlow.getAdapter().getCount());
		assertTrue(new File(detail.getFilesDir(), "galerie_img4.jpg").length() > 0);
		AppDriver.screenshot(detail, "aktuelles_fotogalerie");

		detail.coverFlow.performItemClick(null, 1, 1);
		gross bild = (gross) a.d.runUntil("gross", 30_000);
		assertNotNull(((ImageView) bild.findViewById(R.id.bild_gross)).getDrawable());
	}

	/** Video gallery: one video plays in the player, streamed from the dealer's server. */
	@Test
	public void videoAbspielen() throws Exception {
		Ablauf a = new Ablauf();
		Videogalerie galerie = a.oeffne(Videogalerie.class);
		a.bis(() -> galerie.listView.getAdapter() != null);
		assertEquals(2, galerie.listView.getAdapter().getCount());

		galerie.listView.performItemClick(null, 0, 0);
		Videoplayer player = (Videoplayer) a.d.runUntil("Videoplayer", 30_000);
		assertEquals("Rundgang durch die Werkstatt", ((TextView) player.findViewById(R.id.gal_info)).getText().toString());
		String uri = Shadows.shadowOf((VideoView) player.findViewById(R.id.videoView1)).getVideoURIString();
		assertTrue(uri, uri.startsWith("http://localhost:18080/") && uri.endsWith("videos/7/videos/video.mp4"));
	}

	/** A push (extras title, message, art other than 1 or 2) opens the news and shows the update overlay. */
	@Test
	public void pushOeffnetNewsMitUpdate() throws Exception {
		Ablauf a = new Ablauf();
		a.oeffne(Events.class);
		Intent push = new Intent(a.d.current(), News.class);
		push.putExtra("title", "Neu").putExtra("message", "Neue Nachrichten").putExtra("art", "3");
		News news = (News) a.d.launch(push);
		a.d.step(100);
		// the overlay's stub is inflated (and so gone from the tree) once it shows
		assertNull(news.findViewById(R.id.stub_import_include_update_app));
	}
}
