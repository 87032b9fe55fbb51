/*
 * Sets the parking clock to 0:30 with a 10 minute lead and follows the countdown by firing its
 * minute alarm by hand. It checks the shown rest time and the notice text at the lead and at zero.
 * It also checks which screen the menu entry leads to: the countdown while a timer runs, and the
 * clock once the timer has run out or been deleted. stelle holds the shared setup steps, and notiz
 * reads the text of the timer's notice.
 */
package com.obrenix.tools;

import static start.AppDriver.tap;
import static start.AppDriver.tapInSight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.TextView;

import java.util.Arrays;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import com.kbm.R;
import com.obrenix.service.Ablauf;

import kankan.wheel.widget.WheelView;
import start.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class ParkuhrTest {

	/** 0:30 with a 10 minute lead: the countdown, the notices at 0:10 and 0:00, the clock opening the countdown; a running timer deleted. */
	@Test
	public void parkuhrStellenAblaufenLoeschen() throws Exception {
		Ablauf app = new Ablauf();
		AppDriver driver = app.driver;
		Restparkzeit rest = stelle(app, (Parkuhr) app.menue("Tools", "Parkuhr", "Parkuhr"));
		assertEquals("00:30", ((TextView) rest.findViewById(R.id.tv_restzeit)).getText().toString());

		ShadowAlarmManager alarme = shadowOf((AlarmManager) rest.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm minutenTakt = alarme.getNextScheduledAlarm();
		// The alarm repeats every 60000 ms, so each send below counts as one minute.
		assertEquals(60000L, minutenTakt.getIntervalMs());
		// 20 ticks take 0:30 down to 0:10, which equals the lead, so the early notice must be
		// posted.
		for (int minute = 0; minute < 20; minute++) {
			minutenTakt.operation.send();
			driver.step(10);
		}
		assertEquals("00:10", ((TextView) rest.findViewById(R.id.tv_restzeit)).getText().toString());
		assertEquals("Ihre Parkzeit ist in 10 Minuten abgelaufen!", notiz(rest));

		// the clock, opened again from the menu while the timer runs, opens the countdown
		tap(rest.findViewById(R.id.btn_home));
		app.weiter("Startseite");
		// Only the screens opened from here on are compared: the menu must open the clock, and the
		// clock must go straight on to the countdown.
		int vorher = driver.screens.size();
		Restparkzeit wieder = (Restparkzeit) app.menue("Tools", "Parkuhr", "Restparkzeit");
		assertEquals(Arrays.asList("Parkuhr", "Restparkzeit"), driver.names().subList(vorher, driver.screens.size()));
		// Ten more ticks reach 0:00. The same repeating alarm object from before keeps being
		// fired.
		for (int minute = 0; minute < 10; minute++) {
			minutenTakt.operation.send();
			driver.step(10);
		}
		assertEquals("00:00", ((TextView) wieder.findViewById(R.id.tv_restzeit)).getText().toString());
		assertEquals("Ihre Parkzeit ist abgelaufen!", notiz(wieder));
		// Once the time has run out, no alarm may stay scheduled.
		assertNull(alarme.getNextScheduledAlarm());

		// run out, the menu opens the clock; a new timer deleted while it runs: the menu opens the clock again
		tap(wieder.findViewById(R.id.btn_home));
		app.weiter("Startseite");
		// After running out, the menu yields the clock again, and a new timer is set on it.
		rest = stelle(app, (Parkuhr) app.menue("Tools", "Parkuhr", "Parkuhr"));
		tapInSight(rest.findViewById(R.id.btn_loeschen));
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		// Deleting the running timer must also cancel its alarm.
		assertNull(alarme.getNextScheduledAlarm());
		// After the delete the driver shows the clock, and its home button leads back to the start
		// page.
		tap(driver.runUntil("Parkuhr", 5000).findViewById(R.id.btn_home));
		app.weiter("Startseite");
		// The last menu call names the clock as the expected screen, so a deleted timer must leave
		// the entry leading to the clock.
		app.menue("Tools", "Parkuhr", "Parkuhr");
	}

	/** The countdown keeps counting after the screen went off and on again. */
	@Test
	public void restzeitNachBildschirmAus() throws Exception {
		Ablauf app = new Ablauf();
		Restparkzeit rest = stelle(app, (Parkuhr) app.menue("Tools", "Parkuhr", "Parkuhr"));
		Instrumentation system = InstrumentationRegistry.getInstrumentation();
		system.callActivityOnPause(rest);
		system.callActivityOnResume(rest);
		shadowOf((AlarmManager) rest.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation.send();
		app.driver.step(10);
		// One tick after pause and resume must take 0:30 to 0:29, so the countdown kept running
		// across the pause.
		assertEquals("00:29", ((TextView) rest.findViewById(R.id.tv_restzeit)).getText().toString());
	}

	/** The clock set to 0:30 with a 10 minute lead and confirmed: the countdown shows. */
	private static Restparkzeit stelle(Ablauf app, Parkuhr uhr) {
		((WheelView) uhr.findViewById(R.id.minute)).setCurrentItem(30);
		// Saving opens the lead-time wheel, which is then set to 10 minutes.
		tap(uhr.findViewById(R.id.btn_pkuhr_speichern));
		((WheelView) uhr.findViewById(R.id.restlaufzeit)).setCurrentItem(10);
		tap(uhr.findViewById(R.id.btn_popup_fertig));
		app.driver.step(500);
		// A last dialog is confirmed with its positive button before the countdown screen is
		// awaited.
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		return (Restparkzeit) app.driver.runUntil("Restparkzeit", 5000);
	}

	private static String notiz(Context context) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// If no notice with this id exists, notiz is null and the next line throws, which fails
		// the test.
		Notification notiz = shadowOf(manager).getNotification(13412);
		return notiz.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
	}
}
