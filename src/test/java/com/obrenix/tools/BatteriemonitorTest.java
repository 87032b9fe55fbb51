package com.obrenix.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.kbm.R;
import com.obrenix.service.Ablauf;

import start.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class BatteriemonitorTest {

	/** The level and the standby time follow the battery broadcast, red at 15 % and below; the info page opens and closes. */
	@Test
	public void ladestandUndInfoseite() throws Exception {
		Ablauf app = new Ablauf();
		AppDriver driver = app.driver;
		Batteriemonitor monitor = app.oeffne("Tools", "Batteriemonitor", Batteriemonitor.class);

		akku(monitor, 50);
		driver.step(100);
		assertEquals("50%", text(monitor, R.id.prozent));
		assertEquals("Standby: 355 Stunden", text(monitor, R.id.standby));
		assertSame(monitor.greenFillBitmap, ((BitmapDrawable) monitor.akkuImage.getDrawable()).getBitmap());

		akku(monitor, 15);
		driver.step(100);
		assertEquals("15%", text(monitor, R.id.prozent));
		assertSame(monitor.redFillBitmap, ((BitmapDrawable) monitor.akkuImage.getDrawable()).getBitmap());

		monitor.findViewById(R.id.btn_info).performClick();
		Batteriemonitor_info info = (Batteriemonitor_info) driver.runUntil("Batteriemonitor_info", 5000);
		info.findViewById(R.id.impressum_schliessen).performClick();
		driver.step(100);
		assertEquals(Batteriemonitor.class, driver.current().getClass());
	}

	private static void akku(Batteriemonitor monitor, int level) {
		monitor.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level));
	}

	private static String text(Batteriemonitor monitor, int id) {
		return ((TextView) monitor.findViewById(id)).getText().toString();
	}
}
