package com.obrenix.verkauf;

import static start.AppDriver.tap;
import static start.AppDriver.tapInSight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.facebook.android.Facebook;
import com.kbm.R;
import com.obrenix.Dse;
import com.obrenix.NavigationActivity;
import com.obrenix.OAuthHelper;
import com.obrenix.PrepareRequestTokenActivity;
import com.obrenix.Startseite;
import com.obrenix.service.Ablauf;

import net.OrientationTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import datenbank.GlobaleDaten;
import start.AppDriver;

/** The detail of a vehicle: paging through the list, parking, images, video, contact and sharing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobaleDaten.class)
public class DetailTest {

	/** The next detail screen, once the one shown before has gone. */
	static Detail naechstes(VerkaufApp app, Detail vorher) {
		app.warte(() -> app.driver.current() != vorher && app.driver.current() instanceof Detail);
		Detail detail = (Detail) app.driver.current();
		app.warte(() -> !VerkaufApp.text(detail, R.id.detailBez).equals(""));
		return detail;
	}

	@Test
	public void blaettertDurchDieListeUndParkt() throws Exception {
		VerkaufApp app = new VerkaufApp();
		Fahrzeugliste liste = app.liste();
		// the Passat, second in the list, and the Tiguan after it
		Detail detail = app.detail(liste, "200422");
		assertEquals("Volkswagen Passat Variant 2.0 TDI Highline", VerkaufApp.text(detail, R.id.detailBez));
		AppDriver.screenshot(detail, "verkauf_detail");
		tapInSight(detail.parkenButton);
		assertTrue(NavigationActivity.widgetUpdatePending);

		tapInSight(detail.weiterButton);
		Detail weiter = naechstes(app, detail);
		assertEquals("Volkswagen Tiguan 2.0 TDI 4MOTION", VerkaufApp.text(weiter, R.id.detailBez));
		tapInSight(weiter.zurueckButton);
		Detail zurueck = naechstes(app, weiter);
		assertEquals("Volkswagen Passat Variant 2.0 TDI Highline", VerkaufApp.text(zurueck, R.id.detailBez));
		// opened anew, the Passat shows it is parked; unparked, the home screen's Verkauf menu counts none
		assertTrue(zurueck.geparktIcon.isShown());
		tapInSight(zurueck.parkenButton);
		tap(zurueck.findViewById(R.id.btn_home));
		Activity start = app.bis(Startseite.class);
		Ablauf.seitenmenue(start, "Verkauf");
		app.driver.step(500);
		Ablauf.text(start.findViewById(R.id.navigation_punkte), "Parkplatz (0)");
	}

	@Test
	public void bilderImVollbildUndVideoImQuerformat() throws Exception {
		VerkaufApp app = new VerkaufApp();
		// the Passat: five images and a video
		Detail detail = app.detail(app.liste(), "200422");
		app.warte(() -> detail.gallery != null && detail.gallery.getCount() == 5);
		// the gallery lays out anew as each image arrives: its first picture is taken once in sight
		AppDriver.scrollTo(detail.gallery);
		tap(detail.gallery.getChildAt(0));
		Detail_ImageSlider slider = app.bis(Detail_ImageSlider.class);
		app.warte(() -> ((ViewPager) slider.findViewById(R.id.viewpager)).getAdapter() != null);
		assertEquals(5, ((ViewPager) slider.findViewById(R.id.viewpager)).getAdapter().getCount());
		slider.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		Detail wieder = app.bis(Detail.class);

		app.echtzeit(1500);
		wieder.onChanged(OrientationTracker.Orientation.LANDSCAPE);
		Detail_Video video = app.bis(Detail_Video.class);
		video.onChanged(OrientationTracker.Orientation.LANDSCAPE);
		app.echtzeit(1500);
		video.onChanged(OrientationTracker.Orientation.PORTRAIT);
		app.bis(Detail.class);
	}

	@Test
	public void anrufUndMailAnDenHaendler() throws Exception {
		VerkaufApp app = new VerkaufApp();
		Detail detail = app.detail(app.liste(), "200422");
		app.warte(() -> detail.standortObject != null);
		tapInSight(detail.tele1Button);
		tap(VerkaufApp.dialog().getButton(AlertDialog.BUTTON_POSITIVE));
		Intent anruf = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, anruf.getAction());
		// the Passat stands in Esslingen
		assertEquals("tel:07119876540", anruf.getDataString());

		// the dealer asks for consent before the mail form (flag 13)
		tapInSight(detail.mail1Button);
		Dse mail = app.bis(Dse.class);
		mail.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		app.bis(Detail.class);
	}

	@Test
	public void twitterAnmeldenUndTeilen() throws Exception {
		VerkaufApp app = new VerkaufApp();
		// the dealer has Twitter sharing on
		app.driver.server.variante("teilen");
		Fahrzeugliste liste = app.liste();
		Detail detail = app.detail(liste, "200422");
		app.warte(() -> new java.io.File(detail.getFilesDir(), "detail_img_1.jpg").exists());
		tapInSight(VerkaufApp.knopf(detail, "Twitter"));
		tap(VerkaufApp.knopf(detail, "Anmelden"));
		app.warte(() -> app.driver.names().contains("PrepareRequestTokenActivity") && app.driver.current() == detail);

		// signed in, the popup offers the tweet
		tapInSight(VerkaufApp.knopf(detail, "Twitter"));
		tap(VerkaufApp.knopf(detail, "Tweet"));
		((EditText) detail.findViewById(R.id.et_texttwitter)).setText("Probefahrt?");
		AppDriver.screenshot(detail, "verkauf_detail_twitter");
		int vorher = OAuthHelper.posts.size();
		tap(detail.findViewById(R.id.btn_tweet));
		app.warte(() -> OAuthHelper.posts.size() > vorher);
		String tweet = OAuthHelper.posts.get(OAuthHelper.posts.size() - 1).text;
		assertTrue(tweet.startsWith("Volkswagen Passat Variant 2.0 TDI Highline f\u00fcr "));
		assertTrue(tweet.contains("\nProbefahrt?\n"));

		// a tweet that can't be sent (its image is gone) brings the input back as typed
		tapInSight(VerkaufApp.knopf(detail, "Twitter"));
		tap(VerkaufApp.knopf(detail, "Tweet"));
		new java.io.File(detail.getFilesDir(), "detail_img_1.jpg").delete();
		tap(detail.findViewById(R.id.btn_tweet));
		app.warte(() -> detail.findViewById(R.id.ll_twitter).isShown());
		assertEquals("Probefahrt?", ((EditText) detail.findViewById(R.id.et_texttwitter)).getText().toString());
		assertEquals(vorher + 1, OAuthHelper.posts.size());
	}

	@Test
	public void facebookAnmeldenTeilenAbmelden() throws Exception {
		VerkaufApp app = new VerkaufApp();
		// the dealer has Facebook sharing on
		app.driver.server.variante("teilen");
		Detail detail = app.detail(app.liste(), "200422");
		app.warte(() -> detail.details[0] != null);
		View facebook = VerkaufApp.knopf(detail, "Facebook");
		AppDriver.scrollTo(facebook);
		AppDriver.screenshot(detail, "verkauf_detail_teilen");
		tap(facebook);
		tap(VerkaufApp.knopf(detail, "Anmelden"));

		// logged in, the popup offers posting and logging out
		tapInSight(VerkaufApp.knopf(detail, "Facebook"));
		int vorher = Facebook.posts.size();
		tap(VerkaufApp.knopf(detail, "Posten"));
		assertEquals(vorher + 1, Facebook.posts.size());
		Bundle post = Facebook.posts.get(vorher);
		assertEquals("feed", post.getString("action"));
		assertEquals("Volkswagen Passat Variant 2.0 TDI Highline f\u00fcr 27490 EUR", post.getString("name"));
		assertEquals(detail.getString(R.string.facebook_post_link), post.getString("link"));

		tapInSight(VerkaufApp.knopf(detail, "Facebook"));
		tap(VerkaufApp.knopf(detail, "Abmelden"));
		// logged out, the popup offers logging in again
		tapInSight(VerkaufApp.knopf(detail, "Facebook"));
		VerkaufApp.knopf(detail, "Anmelden");
	}

	@Test
	public void googlePlusTeilen() throws Exception {
		VerkaufApp app = new VerkaufApp();
		// the dealer has Google+ sharing on
		app.driver.server.variante("teilen");
		Detail detail = app.detail(app.liste(), "200422");
		app.warte(() -> detail.details[0] != null);
		tapInSight(VerkaufApp.knopf(detail, "Google+"));
		tap(VerkaufApp.knopf(detail, "Anmelden"));
		shadowOf(Looper.getMainLooper()).idle();

		// logged in, the popup offers posting
		tapInSight(VerkaufApp.knopf(detail, "Google+"));
		tap(VerkaufApp.knopf(detail, "Posten"));
		shadowOf(Looper.getMainLooper()).idle();
		Intent teilen = shadowOf(detail).getNextStartedActivity();
		assertTrue(teilen.getStringExtra(Intent.EXTRA_TEXT).startsWith("Volkswagen Passat Variant 2.0 TDI Highline f\u00fcr 27490 EUR\n"));
	}
}
