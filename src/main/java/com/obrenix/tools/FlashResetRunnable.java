/*
 * Puts the flashlight screen back to off: clears flashState and morsePhase, releases the camera
 * and shows the off image on the light button.
 */
package com.obrenix.tools;

class FlashResetRunnable implements Runnable {
    final Taschenlampe taschenlampe;

    FlashResetRunnable(Taschenlampe taschenlampe) {
        this.taschenlampe = taschenlampe;
    }

    public void run() {
        taschenlampe.flashState = 0;
        taschenlampe.releaseCamera();
        taschenlampe.lightButton.setImageBitmap(null);
        taschenlampe.lightButton.setImageBitmap(taschenlampe.lightOffBitmap);
        taschenlampe.morsePhase = 0;
    }
}
