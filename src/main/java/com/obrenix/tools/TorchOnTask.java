/*
 * Runnable step that releases the Taschenlampe camera, shows lightOffBitmap on the light button,
 * and advances morsePhase by one.
 */
package com.obrenix.tools;

class TorchOnTask implements Runnable {
	final Taschenlampe flashlight;

	TorchOnTask(Taschenlampe t) {
		flashlight = t;
	}
	
	@Override
    public void run()
    {
		flashlight.releaseCamera();
		flashlight.lightButton.setImageBitmap(null);
		flashlight.lightButton.setImageBitmap(flashlight.lightOffBitmap);
		flashlight.morsePhase++;
    }
}
