/*
 * Runnable that calls releaseCamera on the Taschenlampe it was given, shows that object's
 * lightOffBitmap on lightButton and sets morsePhase back to zero.
 */
package com.obrenix.tools;

class FlashlightResetTask implements Runnable {
    final Taschenlampe flashlight;
    private static final int PHASE_RESET = 0;

    FlashlightResetTask(Taschenlampe taschenlampe) {
        this.flashlight = taschenlampe;
    }

    @Override
    public void run() {
        this.flashlight.releaseCamera();
        this.flashlight.lightButton.setImageBitmap(null);
        this.flashlight.lightButton.setImageBitmap(this.flashlight.lightOffBitmap);
        this.flashlight.morsePhase = PHASE_RESET;
    }
}
