/*
 * Drives the app from its first start through the push opt-in, a push broadcast, the notification
 * it produces and a tap on it, ending on the News screen. Between steps it waits with
 * AppStart.laufen until each effect appears.
 */
package app.maps.ui;

import static start.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.obrenix.AppStart;
import com.obrenix.PushAlert;
import com.obrenix.aktuelles.News;

import datenbank.GlobaleDaten;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

	/**
	 * A known customer switches push on at the first start. A push message then shows its notification, whose tap
	 * asks through PushAlert and opens the screen its art names with the message's extras.
	 */
	@Test
	public void pushNachrichtOeffnetIhrenBildschirm() throws Exception {
		GlobaleDaten app = (GlobaleDaten) RuntimeEnvironment.getApplication();
		AppDriver driver = new AppDriver();
		// The first dialog of a first start is taken here as the push opt-in, which asks for an
		// e-mail address.
		AlertDialog pushFrage = AppStart.bisZumErstenDialog(driver);
		((EditText) shadowOf(pushFrage).getView()).setText("petra.lang@example.org");
		tap(pushFrage.getButton(AlertDialog.BUTTON_POSITIVE));
		// The opt-in counts as done once the first push data field reads "1".
		AppStart.laufen(driver, () -> app.getPushData()[0].equals("1"));

		// The message carries title, message and art extras; art 3 is expected to lead to News.
		Intent nachricht = new Intent("com.google.android.c2dm.intent.RECEIVE");
		nachricht.putExtra("title", "Neue News");
		nachricht.putExtra("message", "Sommerfest am Samstag");
		nachricht.putExtra("art", "3");
		// setClass delivers the broadcast straight to GcmMessageParser instead of by matching the
		// action.
		app.sendBroadcast(nachricht.setClass(app, GcmMessageParser.class));
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		AppStart.laufen(driver, () -> !shadowOf(manager).getAllNotifications().isEmpty());
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("Sommerfest am Samstag", shadowOf(notification).getContentText().toString());

		// Tapping the notification must reach PushAlert first, not the target screen.
		Intent tippen = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(PushAlert.class.getName(), tippen.getComponent().getClassName());
		// the system starts what the notification holds
		driver.launch(tippen);
		AlertDialog frage = AppStart.offenerDialog();
		assertEquals("Neue News", shadowOf(frage).getTitle().toString());
		// Confirming is expected to open News with the original message as an extra; runUntil
		// waits up to 30 seconds for it.
		tap(frage.getButton(AlertDialog.BUTTON_POSITIVE));
		News news = (News) driver.runUntil("News", 30_000);
		assertEquals("Sommerfest am Samstag", news.getIntent().getStringExtra("message"));
	}
}
