/*
 * Performs one step: calls Taschenlampe.openCamera, swaps the button image to lightOnBitmap and
 * advances the shared morsePhase counter by one.
 */
package com.obrenix.tools;

class FlashlightAltPulseRepeatTask implements Runnable {

    final Taschenlampe flashlight;

    FlashlightAltPulseRepeatTask(Taschenlampe flashlight) {
        this.flashlight = flashlight;
    }

    public void run() {
        flashlight.openCamera();
        flashlight.lightButton.setImageBitmap(null);
        flashlight.lightButton.setImageBitmap(flashlight.lightOnBitmap);
        flashlight.morsePhase++;
    }
}
