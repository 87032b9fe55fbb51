/*
 * Performs one step: calls Taschenlampe.releaseCamera, swaps the button image to lightOffBitmap
 * and advances the shared morsePhase counter by one.
 */
package com.obrenix.tools;

class FlashlightPulseTask2 implements Runnable {

    final Taschenlampe flashlight;

    FlashlightPulseTask2(Taschenlampe flashlight) {
        this.flashlight = flashlight;
    }

    public void run() {
        flashlight.releaseCamera();
        flashlight.lightButton.setImageBitmap(null);
        flashlight.lightButton.setImageBitmap(flashlight.lightOffBitmap);
        flashlight.morsePhase++;
    }
}
