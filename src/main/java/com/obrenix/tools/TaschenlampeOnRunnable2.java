/*
 * Opens the camera, shows lightOnBitmap and resets morsePhase to 1, the value
 * TaschenlampeIncrementRunnable counts up from.
 */
package com.obrenix.tools;

class TaschenlampeOnRunnable2 implements Runnable{

	final Taschenlampe activity;
	
	TaschenlampeOnRunnable2(Taschenlampe taschenlampe) {
		activity = taschenlampe;
	}
	
	public void run() {
		activity.openCamera();
		activity.lightButton.setImageBitmap(null);
		activity.lightButton.setImageBitmap(activity.lightOnBitmap);	
		activity.morsePhase = 1;
	}
}
