/*
 * Checks the torch screen, reached through the menu: the light button opens the camera in torch
 * mode and releases it again. The SOS button starts a timed blink cycle, which the driver advances
 * in fixed steps, and a second tap stops it for good.
 */
package com.obrenix.tools;

import static start.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.hardware.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.kbm.R;
import com.obrenix.service.Ablauf;

import start.AppDriver;

/**
 * No application class is configured here, so Robolectric uses the one from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class TaschenlampeTest {

	/** The torch goes on and off; SOS blinks (off and on again after 1.3 s) and stays off once stopped. */
	@Test
	public void lichtUndSos() throws Exception {
		Ablauf app = new Ablauf();
		AppDriver driver = app.driver;
		Taschenlampe lampe = (Taschenlampe) app.menue("Tools", "Taschenlampe", "Taschenlampe");

		tap(lampe.findViewById(R.id.btn_light));
		// The camera field is set only while the light is on; the second tap below sets it back to
		// null.
		assertNotNull(lampe.camera);
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, lampe.camera.getParameters().getFlashMode());
		tap(lampe.findViewById(R.id.btn_light));
		assertNull(lampe.camera);

		tap(lampe.findViewById(R.id.img_sos));
		// The SOS start runs on the looper, so 100 ms must pass before the first signal's camera
		// exists.
		driver.step(100);
		Camera erstesSignal = lampe.camera;
		assertNotNull("SOS: erstes Signal an", erstesSignal);
		driver.step(1300);
		// After 1.3 s the cycle has reached morsePhase 3, and the light has been switched off and
		// on again, which gives a new Camera instance instead of the first one.
		assertEquals(3, lampe.morsePhase);
		assertNotSame("SOS: nach 1,3 s aus und wieder an", erstesSignal, lampe.camera);

		tap(lampe.findViewById(R.id.img_sos));
		// 100 ms lets the stop take effect on the looper before the camera is expected to be null.
		driver.step(100);
		assertNull(lampe.camera);
		// Thirty seconds in one-second steps shows that no blink already scheduled before the stop
		// reopens the camera.
		for (int i = 0; i < 30; i++) {
			driver.step(1000);
			assertNull("nach dem Stopp blinkt nichts mehr", lampe.camera);
		}
	}
}
