/*
 * Puts the Taschenlampe screen back in its off state. It zeroes the flash and morse counters,
 * releases the camera and shows the light-off bitmap on the light button.
 */
package com.obrenix.tools;

class TaschenlampeResetRunnable implements Runnable {
    final Taschenlampe screen;

    TaschenlampeResetRunnable(Taschenlampe taschenlampe) {
        this.screen = taschenlampe;
    }

    @Override
    public void run() {
        this.screen.flashState = 0;
        this.screen.releaseCamera();
        this.screen.lightButton.setImageBitmap(null);
        this.screen.lightButton.setImageBitmap(this.screen.lightOffBitmap);
        this.screen.morsePhase = 0;
    }
}
