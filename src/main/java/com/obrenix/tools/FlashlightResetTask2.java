/*
 * Runnable that switches the light fully off: it resets flashState and morsePhase to 0, releases
 * the camera and puts the off image on the light button, reached through the listener's owner.
 */
package com.obrenix.tools;

class FlashlightResetTask2 implements Runnable {

	final FlashlightToggleClickListener owner;

	FlashlightResetTask2(FlashlightToggleClickListener toggleClickListener) {
		this.owner = toggleClickListener;
	}

	@Override
	public void run() {
		owner.owner.flashState = 0;
		owner.owner.releaseCamera();
		owner.owner.lightButton.setImageBitmap(null);
		owner.owner.lightButton.setImageBitmap(owner.owner.lightOffBitmap);
		owner.owner.morsePhase = 0;
	}
}
