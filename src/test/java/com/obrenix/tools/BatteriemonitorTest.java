/*
 * Drives the battery monitor screen under Robolectric through the app's own menu. It feeds the
 * screen fake battery-changed broadcasts and checks what the first screen shows before any
 * scrolling. Each level is sent, the driver is advanced, and only then are texts read through
 * aufDemSchirm, which fails instead of returning the text of a view cut off by the screen edge.
 * Native graphics mode is set so the screenshot and the battery image use real drawing, and the
 * shown bitmap can be compared with the monitor's green and red fill bitmaps.
 */
package com.obrenix.tools;

import static start.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.kbm.R;
import com.obrenix.service.Ablauf;

import start.AppDriver;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BatteriemonitorTest {

	/** The level and the run times show on the first screen and follow the battery broadcast, red at 15 % and below; the info page opens and closes. */
	@Test
	public void ladestandUndInfoseite() throws Exception {
		Ablauf app = new Ablauf();
		AppDriver driver = app.driver;
		Batteriemonitor monitor = (Batteriemonitor) app.menue("Tools", "Batteriemonitor", "Batteriemonitor");

		// The intent carries only EXTRA_LEVEL and no scale or other extra, so every figure checked
		// below comes from level 50 alone.
		akku(monitor, 50);
		// Advancing the driver gives the screen time to handle the broadcast before its views are
		// read.
		driver.step(100);
		AppDriver.screenshot(monitor, "batteriemonitor");
		assertEquals("50%", aufDemSchirm(monitor, R.id.prozent));
		assertEquals("Musik spielen \n100:00 h", aufDemSchirm(monitor, R.id.musik));
		assertEquals("Video abspielen \n04:00 h", aufDemSchirm(monitor, R.id.video));
		assertEquals("Internet \n03:50 h", aufDemSchirm(monitor, R.id.internet));
		assertEquals("Sprechzeit \n08:50 h", aufDemSchirm(monitor, R.id.sprechen));
		assertEquals("Standby: 355 Stunden", aufDemSchirm(monitor, R.id.standby));
		// assertSame compares identity, so the image must show the monitor's own green bitmap
		// object, not an equal copy.
		assertSame(monitor.greenFillBitmap, ((BitmapDrawable) monitor.akkuImage.getDrawable()).getBitmap());

		// Level 15 sits on the boundary, so this checks that the red fill includes 15 itself.
		akku(monitor, 15);
		driver.step(100);
		assertEquals("15%", aufDemSchirm(monitor, R.id.prozent));
		assertSame(monitor.redFillBitmap, ((BitmapDrawable) monitor.akkuImage.getDrawable()).getBitmap());

		tap(monitor.findViewById(R.id.btn_info));
		// The cast fails if a screen other than the info page comes up.
		Batteriemonitor_info info = (Batteriemonitor_info) driver.runUntil("Batteriemonitor_info", 5000);
		tap(info.findViewById(R.id.impressum_schliessen));
		driver.step(100);
		// Closing the info page must lead back to the monitor, checked by the class of the
		// driver's current screen.
		assertEquals(Batteriemonitor.class, driver.current().getClass());
	}

	/**
	 * The broadcast goes out through the monitor's own context, so a receiver it registered gets
	 * it like a battery update.
	 */
	private static void akku(Batteriemonitor monitor, int level) {
		monitor.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level));
	}

	/** The text of a view that shows whole on the screen as it opened, without scrolling. */
	static String aufDemSchirm(Activity screen, int id) {
		View view = screen.findViewById(id);
		Rect sichtbar = new Rect();
		// All three checks must hold: the view and its parents are visible, part of it lies on
		// screen, and the visible part has its full height. A view cut off by the bottom edge has
		// a shorter visible rect and fails. The resource entry name in the message says which view
		// failed.
		assertTrue(screen.getResources().getResourceEntryName(id) + " ist nicht auf dem ersten Schirm",
				view.isShown() && view.getGlobalVisibleRect(sichtbar) && sichtbar.height() == view.getHeight());
		// Only TextViews are supported; any other view makes this cast throw.
		return ((TextView) view).getText().toString();
	}
}
