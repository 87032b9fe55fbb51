/*
 * Releases the camera, shows lightOffBitmap on lightButton and adds one to morsePhase, so phase 1
 * becomes 2.
 */
package com.obrenix.tools;

class TaschenlampeIncrementRunnable implements Runnable {

	final Taschenlampe activity;
	
	TaschenlampeIncrementRunnable(Taschenlampe taschenlampe) {
		activity = taschenlampe;
	}
	
	public void run() {
		activity.releaseCamera();
		activity.lightButton.setImageBitmap(null);
		activity.lightButton.setImageBitmap(activity.lightOffBitmap);	
		activity.morsePhase = activity.morsePhase + 1;	
	}
}
