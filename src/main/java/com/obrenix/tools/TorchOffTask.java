/*
 * Runnable step that opens the Taschenlampe camera, shows lightOnBitmap on the light button, and
 * advances morsePhase by one.
 */
package com.obrenix.tools;

class TorchOffTask implements Runnable {
	final Taschenlampe flashlight;

	TorchOffTask(Taschenlampe t) {
		flashlight = t;
	}
	
	@Override
    public void run()
    {
		flashlight.openCamera();
		flashlight.lightButton.setImageBitmap(null);
		flashlight.lightButton.setImageBitmap(flashlight.lightOnBitmap);
		flashlight.morsePhase++;
    }
}
